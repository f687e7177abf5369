/*
 * Tests OverviewActivity from launch: the toolbar and date header, the permission request and its
 * refusal, and loading a location fix into the header and thirteen rows. It also covers the prompt
 * when location is off, a location typed into the dialog, and a stopped server. Each test builds
 * the activity fresh against the rule's server. Tests that wait for a load use waitFor, since the
 * answer's callbacks run on the main looper.
 */
package talnotro.weather.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import talnotro.weather.ForecastServerRule;
import talnotro.weather.R;
import talnotro.weather.app.WeatherApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talnotro.weather.ForecastServerRule.assertDay;
import static talnotro.weather.ForecastServerRule.text;
import static talnotro.weather.ForecastServerRule.waitFor;

@RunWith(RobolectricTestRunner.class)
public class OverviewActivityTest {
    @Rule
    public ForecastServerRule server = new ForecastServerRule();

    @Test
    public void opensWithLogoAndTodayAsksForThePermissionsAndClosesWhenNoneIsGranted() {
        // No locate call here, so no permission is granted and the activity must ask.
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().get();

        assertSame(activity.getApplication(), WeatherApplication.getInstance());
        ActionBar bar = activity.getSupportActionBar();
        // Both flags are masked together: the logo must be on and the title off.
        assertEquals(ActionBar.DISPLAY_USE_LOGO, bar.getDisplayOptions() & (ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_TITLE));
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
        // The header shows today's date right away, before any forecast arrives.
        assertEquals("Today, " + new SimpleDateFormat("MMMM d", Locale.getDefault()).format(new Date()), text(activity.findViewById(R.id.today), R.id.date));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // INTERNET comes first, then both location permissions, all in one request.
        assertEquals(Arrays.asList("android.permission.INTERNET", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"), Arrays.asList(request.requestedPermissions));
        // Denying all three makes the activity finish.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsTheForecastOfTheLocationFixIntoTheHeaderAndThirteenRows() throws Exception {
        ForecastServerRule.locate(-33.87, 151.21);
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // Right after setup the latest dialog is the loading one, so the cast holds.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading ...", shadowOf(dialog).getMessage().toString());
        waitFor(() -> !dialog.isShowing());

        JsonArray days = server.forecast("-33.87", "151.21");
        assertDay(days.get(0).getAsJsonObject(), activity.findViewById(R.id.today), "art_");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The answer has 14 days: day 0 fills the header and the other 13 fill the list.
        assertEquals(13, adapter.getItemCount());
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 13; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            day.add(Calendar.DAY_OF_MONTH, 1);
            // The calendar moves one day per row: row 0 reads Tomorrow, row 1 the weekday two days
            // ahead, and so on.
            assertEquals(i == 0 ? "Tomorrow" : day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()),
                    text(row.itemView, R.id.date));
            // Row i shows answer day i + 1 with the small ic_ icon, while the header uses art_.
            assertDay(days.get(i + 1).getAsJsonObject(), row.itemView, "ic_");
        }
    }

    @Test
    public void promptsForTheLocationSettingsWhenTheLocationIsOff() {
        ForecastServerRule.locate(48.85, 2.35);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Permissions are granted but location is off, so setup prompts instead of loading.
        shadowOf(locationManager).setLocationEnabled(false);
        ActivityController<OverviewActivity> controller = Robolectric.buildActivity(OverviewActivity.class).setup();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable GPS to continue", shadowOf(prompt).getMessage().toString());
        // AlertDialog sends button clicks through the main looper, so idling is needed before the
        // listener has run.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Resuming with location still off prompts again; Negative just closes it and starts
        // nothing.
        controller.pause().resume();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void loadsTheForecastOfATypedLocationAndSurvivesAnEmptyOne() throws Exception {
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // The set_location menu opens the Degrees dialog; OK with both fields filled loads that
        // place.
        Dialog dialog = typeLocation(activity, "64.15", "-21.94", R.id.btn_Ok);
        assertEquals("Degrees", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(dialog.isShowing());
        // The header's main text is empty until an answer arrives, so it marks the end of the
        // load.
        waitFor(() -> !text(activity.findViewById(R.id.today), R.id.main).isEmpty());
        assertDay(server.forecast("64.15", "-21.94").get(0).getAsJsonObject(), activity.findViewById(R.id.today), "art_");
        String main = text(activity.findViewById(R.id.today), R.id.main);

        assertFalse(typeLocation(activity, "1", "2", R.id.btn_Cancel).isShowing());
        // With empty fields there is nothing visible to wait on, so the test sleeps and idles. It
        // then checks that the activity lives on, the header is unchanged and the stored latitude
        // is empty.
        typeLocation(activity, "", "", R.id.btn_Ok);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(main, text(activity.findViewById(R.id.today), R.id.main));
        assertEquals("", WeatherApplication.latitude);
    }

    @Test
    public void dismissesTheLoadingDialogWhenTheServerIsDown() throws Exception {
        // The server is stopped before setup, so the first request already fails.
        server.stop();
        ForecastServerRule.locate(48.85, 2.35);
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The loading dialog closes on failure too, and the header stays empty.
        assertEquals("", text(activity.findViewById(R.id.today), R.id.main));
    }

    /**
     * Opens the location dialog from the menu, types both values, presses the given button and
     * returns the dialog for checks.
     */
    private static Dialog typeLocation(OverviewActivity activity, String lat, String lon, int button) {
        shadowOf(activity).clickMenuItem(R.id.set_location);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_lat)).setText(lat);
        ((EditText) dialog.findViewById(R.id.et_lon)).setText(lon);
        dialog.findViewById(button).performClick();
        return dialog;
    }
}
