/*
 * Binding for the activity_details layout: it finds the layout's nine child views by id in a
 * single pass and exposes them as final fields. It declares no variables and observes no fields,
 * so executeBindings only resets the dirty flags and setVariable accepts any id. Instances come
 * from the inflate and bind factories. One inflate overload goes through DataBindingUtil, while
 * the others check the root tag in bind before calling the constructor.
 */
package talnotro.weather.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talnotro.weather.R;

public class ActivityDetailsBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the
    // LinearLayout read into mboundView0, so the ids start at 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.first_day, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.temp_max, 3);
    sViewsWithIds.put(R.id.temp_min, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.main, 6);
    sViewsWithIds.put(R.id.humidity, 7);
    sViewsWithIds.put(R.id.pressure, 8);
    sViewsWithIds.put(R.id.wind, 9);
  }
  @NonNull
  public final android.widget.TextView date;
  @NonNull
  public final android.widget.TextView firstDay;
  @NonNull
  public final android.widget.TextView humidity;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView main;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView pressure;
  @NonNull
  public final android.widget.TextView tempMax;
  @NonNull
  public final android.widget.TextView tempMin;
  @NonNull
  public final android.widget.TextView wind;
  // True if at least one binding must be rebound
  private long mDirtyFlags = -1;
  public ActivityDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 10 is the slot count: slot 0 plus the nine ids listed above.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.date = (android.widget.TextView) bindings[2];
    this.firstDay = (android.widget.TextView) bindings[1];
    this.humidity = (android.widget.TextView) bindings[7];
    this.icon = (android.widget.ImageView) bindings[5];
    this.main = (android.widget.TextView) bindings[6];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag once the views are mapped; setRootTag below then attaches this binding
    // to root.
    this.mboundView0.setTag(null);
    this.pressure = (android.widget.TextView) bindings[8];
    this.tempMax = (android.widget.TextView) bindings[3];
    this.tempMin = (android.widget.TextView) bindings[4];
    this.wind = (android.widget.TextView) bindings[9];
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit. mDirtyFlags starts at -1, with every bit set, so
        // hasPendingBindings is true from construction until the first executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use when they write the
    // flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and resets the flags in one locked step, so an invalidateAll that comes in between
        // is kept for the next pass; no view is updated from them here.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; DataBindingUtil then inflates activity_details into root.
    return inflate(layoutInflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityDetailsBinding>inflate(layoutInflater, talnotro.weather.R.layout.activity_details, root, attachToRoot, bindingComponent);
  }
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the root tag through bind.
    return bind(layoutInflater.inflate(talnotro.weather.R.layout.activity_details, null, false), bindingComponent);
  }
  public static ActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view with another tag, or with no tag, fails equals and is rejected with RuntimeException.
    if (!"layout/activity_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDetailsBinding(bindingComponent, view);
  }
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // There are no variables, so every id falls through and true is returned.
      switch(variableId) {
      }
      return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change reports false.
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }
}
