/*
 * Binding for the activity_overview layout: it maps the toolbar, the today container and its text
 * and icon views, and the recycler view into final fields in a single pass over the view tree. It
 * has no variables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only tracks whether a pass is pending. The inflate overloads either go through
 * DataBindingUtil or inflate directly and then check the tag in bind before constructing.
 */
package talnotro.weather.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talnotro.weather.R;

public class ActivityOverviewBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers for mapBindings; slot 0 is taken by the LinearLayout read into mboundView0, so
    // these eight ids use slots 1 to 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.today, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.temp_max, 4);
    sViewsWithIds.put(R.id.temp_min, 5);
    sViewsWithIds.put(R.id.icon, 6);
    sViewsWithIds.put(R.id.main, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  @NonNull
  public final android.widget.TextView date;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView main;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView tempMax;
  @NonNull
  public final android.widget.TextView tempMin;
  @NonNull
  public final android.widget.LinearLayout today;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  // True if at least one binding must be rebound
  private long mDirtyFlags = -1;
  public ActivityOverviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 9 slots: slot 0 plus the eight ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.date = (android.widget.TextView) bindings[3];
    this.icon = (android.widget.ImageView) bindings[6];
    this.main = (android.widget.TextView) bindings[7];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag after mapping; setRootTag below then stores this binding on root.
    this.mboundView0.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
    this.tempMax = (android.widget.TextView) bindings[4];
    this.tempMin = (android.widget.TextView) bindings[5];
    // The today LinearLayout gets its own slot, so callers can reach the container as well as the
    // date, temperature, icon and main views.
    this.today = (android.widget.LinearLayout) bindings[2];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    setRootTag(root);
    // Flags a pending pass and requests a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with one dirty bit. The initial value of -1 has every bit set, so a
        // fresh binding already reports pending bindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag means a pass is still due; the check holds the same lock as the
        // writers.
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
        // Copies and clears the flags atomically under the lock; there are no variable bindings to
        // apply from them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; DataBindingUtil inflates activity_overview into root and
    // attaches it when attachToRoot is true.
    return inflate(layoutInflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityOverviewBinding>inflate(layoutInflater, talnotro.weather.R.layout.activity_overview, root, attachToRoot, bindingComponent);
  }
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then validates the tag in bind.
    return bind(layoutInflater.inflate(talnotro.weather.R.layout.activity_overview, null, false), bindingComponent);
  }
  public static ActivityOverviewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOverviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Requires the exact tag "layout/activity_overview_0"; a missing or different tag throws
    // RuntimeException.
    if (!"layout/activity_overview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOverviewBinding(bindingComponent, view);
  }
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared, so the empty switch matches nothing and the method returns true
      // for any id.
      switch(variableId) {
      }
      return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every localFieldId reaches default and reports false.
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }
}
