/*
 * Converts between layout resource ids, root view tags and the generated binding classes for two
 * layouts, activity_details and activity_overview. getDataBinder checks the root view's tag
 * against the tag its layout expects before it builds the matching binding. getLayoutId does the
 * reverse lookup, from a tag string to a layout id. convertBrIdToString turns a binding variable
 * id into its name.
 */
package android.databinding;

import android.view.View;

import talnotro.weather.databinding.ActivityDetailsBinding;
import talnotro.weather.databinding.ActivityOverviewBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layout id other than these two falls through to the final return null.
    switch(layoutId) {
      case talnotro.weather.R.layout.activity_details : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag that does not match exactly raises IllegalArgumentException, so no binding is
        // built over the wrong view tree.
        if(!"layout/activity_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        return new ActivityDetailsBinding(bindingComponent, view);
      }
      case talnotro.weather.R.layout.activity_overview : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_overview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_overview is invalid. Received: " + tag);
        }
        return new ActivityOverviewBinding(bindingComponent, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Always returns null, so no binding is built from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switches on the hash and then compares the full string, so a different tag with the same
    // hash still falls through to 0.
    final int code = tag.hashCode();
    switch(code) {
      case -2071539787: {
        if(tag.equals("layout/activity_overview_0")) {
          return talnotro.weather.R.layout.activity_overview;
        }
        break;
      }
      case -600875192: {
        if(tag.equals("layout/activity_details_0")) {
          return talnotro.weather.R.layout.activity_details;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is in range and maps to "_all"; negative or larger ids give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"};
  }
}
