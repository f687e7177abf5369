/*
 * Opens DetailsActivity the way the overview does, by clicking the today header or the first
 * forecast row. It checks that the started Intent names DetailsActivity and that the screen shows
 * that day of the server's answer, shares it as plain text and goes back up. The @Before step
 * grants the location, builds the overview and waits for its loading dialog to close, so every
 * test starts with data loaded.
 */
package talnotro.weather.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import talnotro.weather.ForecastServerRule;
import talnotro.weather.R;
import talnotro.weather.app.WeatherApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talnotro.weather.ForecastServerRule.assertDay;
import static talnotro.weather.ForecastServerRule.text;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Rule
    public ForecastServerRule server = new ForecastServerRule();

    /**
     * Kept as a controller so a test can pause and resume the overview later.
     */
    private ActivityController<OverviewActivity> overview;

    @Before
    public void loadForecast() throws Exception {
        ForecastServerRule.locate(35.68, 139.69);
        overview = Robolectric.buildActivity(OverviewActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ForecastServerRule.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void showsTodayFromTheHeaderAndKeepsTheOverviewOnReturn() throws Exception {
        // From target 28 on, a start without FLAG_ACTIVITY_NEW_TASK from a non-activity context throws.
        overview.get().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.P;
        overview.get().findViewById(R.id.today).performClick();
        // The header's click starts from the application context, so its intent is read from the
        // application's shadow; the row's click is read from the activity.
        DetailsActivity details = open(shadowOf(overview.get().getApplication()).getNextStartedActivity());

        assertDetails(details, "Today", Calendar.getInstance(), 0);
        // Resuming the overview after details must leave the latest dialog hidden.
        overview.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(WeatherApplication.mReload);
    }

    @Test
    public void showsTomorrowFromTheFirstRowAndSharesIt() throws Exception {
        RecyclerView list = overview.get().findViewById(R.id.recycler_view);
        // A view holder is created and bound by hand so row 0 can be clicked without laying out
        // the list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        DetailsActivity details = open(shadowOf(overview.get()).getNextStartedActivity());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Row 0 of the list is answer index 1, tomorrow.
        assertDetails(details, "Tomorrow", tomorrow, 1);

        shadowOf(details).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the text/plain share.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        View content = details.findViewById(android.R.id.content);
        // The shared text repeats the screen's fields one per line, after the coordinates set in
        // @Before.
        assertEquals("Weather\nLocation: Lat 35.68 Lon 139.69\nTomorrow " + text(content, R.id.date)
                + "\nMain: " + text(content, R.id.main) + "\nMax temp: " + text(content, R.id.temp_max)
                + "\nMin temp: " + text(content, R.id.temp_min) + "\n" + text(content, R.id.humidity)
                + "\n" + text(content, R.id.pressure) + "\n" + text(content, R.id.wind), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void goesBackUp() {
        overview.get().findViewById(R.id.today).performClick();
        DetailsActivity details = open(shadowOf(overview.get()).getNextStartedActivity());
        ActionBar bar = details.getSupportActionBar();
        // Only the DISPLAY_HOME_AS_UP bit is checked, so other display options may vary.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
        // Up just finishes details and starts nothing new.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    private static DetailsActivity open(Intent intent) {
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so details is built from
        // the captured intent.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private void assertDetails(DetailsActivity details, String day, Calendar date, int index) throws Exception {
        // The expected values are fetched again from the server for the same place.
        JsonObject data = server.forecast("35.68", "139.69").get(index).getAsJsonObject();
        View content = details.findViewById(android.R.id.content);
        assertDay(data, content, "art_");
        assertEquals(day, text(content, R.id.first_day));
        // The date is the month name and day, e.g. January 5, in the default locale.
        assertEquals(new SimpleDateFormat("MMMM d", Locale.getDefault()).format(date.getTime()), text(content, R.id.date));
        assertEquals("Humidity: " + data.get("humidity").getAsInt() + " %", text(content, R.id.humidity));
        assertEquals("Pressure: " + data.get("pressure").getAsInt() + " hPa", text(content, R.id.pressure));
        // Speed times 3.6 with three decimals, e.g. 4.1 gives 14.760 km/h; Locale.ROOT keeps the
        // decimal point a dot, and W is fixed.
        assertEquals(String.format(Locale.ROOT, "Wind: %.3f km/h W", data.get("speed").getAsDouble() * 3.6), text(content, R.id.wind));
    }
}
