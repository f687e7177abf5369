/*
 * JUnit rule that starts ForecastServer before each test and points WeatherApi at it through the
 * system property. Afterward it stops the server and clears the property. forecast fetches the
 * same answer the app gets, so tests compare views with live JSON instead of fixed values. The
 * static helpers set up Robolectric: locate grants permissions and sets a fix, waitFor pumps the
 * main looper while the Rx callbacks arrive, and assertDay and text read the views back.
 */
package talnotro.weather;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.function.BooleanSupplier;

import forecast.ForecastServer;
import talnotro.weather.app.WeatherApplication;
import talnotro.weather.model.network.WeatherApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the forecast server of stubs/ on loopback and points the app at it.
 */
public class ForecastServerRule extends ExternalResource {
    private HttpServer server;
    private String baseUrl;

    @Override
    protected void before() throws Exception {
        server = ForecastServer.start(0);
        // The real port is read back from the running server rather than assumed.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(WeatherApi.BASE_URL_PROPERTY, baseUrl);
        // Raised before each test; DetailsActivityTest expects it to be still true after returning
        // to the overview.
        WeatherApplication.mReload = true;
    }

    @Override
    protected void after() {
        // stop(0) closes at once without waiting for exchanges in progress.
        server.stop(0);
        System.clearProperty(WeatherApi.BASE_URL_PROPERTY);
    }

    /**
     * Lets a test take the server down early to exercise the app's failure path.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * The "list" that the server answers the app for that place.
     */
    public JsonArray forecast(String lat, String lon) throws Exception {
        URL url = new URL(baseUrl + "data/2.5/forecast/daily?appid=YOUR_API_KEY&cnt=14&lat=" + lat + "&lon=" + lon);
        try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
            // Only the list is returned: index 0 is today and index 1 is tomorrow, as the activity
            // tests read it.
            return new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("list");
        }
    }

    /**
     * Grants the declared permissions and gives the location manager a fix there.
     */
    public static void locate(double lat, double lon) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Robolectric records the fix as the GPS provider's last known location, which GPSTracker
        // reads.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Asserts that the views below parent show that day of the answer, with its art_ or ic_ icon.
     */
    public static void assertDay(JsonObject day, View parent, String icon) {
        JsonObject temp = day.getAsJsonObject("temp");
        String main = day.getAsJsonArray("weather").get(0).getAsJsonObject().get("main").getAsString();
        // Kelvin to Celsius, truncated toward zero: a max of 300.5 gives 27.35 and shows 27°, and
        // -0.9 °C shows 0°.
        assertEquals((int) (temp.get("max").getAsDouble() - 273.15) + "°", text(parent, R.id.temp_max));
        assertEquals((int) (temp.get("min").getAsDouble() - 273.15) + "°", text(parent, R.id.temp_min));
        assertEquals(main, text(parent, R.id.main));
        // The icon must come from the drawable named prefix plus the lowercased main, e.g. art_
        // and Rain give art_rain.
        assertEquals(parent.getResources().getIdentifier(icon + main.toLowerCase(), "drawable", "talnotro.weather"),
                shadowOf(((ImageView) parent.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
            // Idling runs the callbacks posted to the main thread, which Robolectric's looper
            // holds until then; without it, conditions set by those callbacks could never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
