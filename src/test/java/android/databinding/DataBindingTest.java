/*
 * Checks under Robolectric that the generated bindings of the overview and details layouts expose
 * each view under its id. It also checks that DataBinderMapperImpl refuses roots that don't match
 * the layout asked for.
 */
package android.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talnotro.weather.R;
import talnotro.weather.databinding.ActivityDetailsBinding;
import talnotro.weather.databinding.ActivityOverviewBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Inflation goes through the app theme so that theme attributes in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindsEachViewOfTheLayoutToItsField() {
        ActivityOverviewBinding overview = ActivityOverviewBinding.inflate(inflater);
        assertEquals(R.id.toolbar, overview.toolbar.getId());
        assertEquals(R.id.today, overview.today.getId());
        // date is nested inside today, yet the binding still exposes it.
        assertSame(overview.today, overview.date.getParent());
        assertEquals(R.id.icon, overview.icon.getId());
        assertEquals(R.id.recycler_view, overview.recyclerView.getId());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ActivityDetailsBinding details = ActivityDetailsBinding.inflate(inflater, parent, true);
        assertEquals(R.id.first_day, details.firstDay.getId());
        assertEquals(R.id.wind, details.wind.getId());
        // firstDay's parent is the binding root, and that root's parent must be the FrameLayout,
        // which proves the root was attached.
        assertSame(parent, ((View) details.firstDay.getParent()).getParent());
    }

    @Test
    public void refusesARootWithoutTheTagOfItsLayout() {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        View untagged = new View(RuntimeEnvironment.getApplication());
        // A bare View has no layout tag and is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_overview));
        View detailsRoot = inflater.inflate(R.layout.activity_details, null);
        // The details root is tagged for its own layout, so using it for the overview is an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, detailsRoot, R.layout.activity_overview));
        // item_forecast has no binding, so the mapper answers null instead of throwing.
        assertNull(mapper.getDataBinder(null, detailsRoot, R.layout.item_forecast));

        // Tags read layout/<name>_0; a layout without a binding maps to 0.
        assertEquals(R.layout.activity_overview, mapper.getLayoutId("layout/activity_overview_0"));
        assertEquals(R.layout.activity_details, mapper.getLayoutId("layout/activity_details_0"));
        assertEquals(0, mapper.getLayoutId("layout/item_forecast_0"));
    }
}
