/*
 * Carries one forecast day as Gson fills it from the answer, and starts the request for those
 * days. loadForecastData runs the Retrofit call on the application's scheduler and hands the raw
 * JSON response to the subscriber on the Android main thread. Turning that response into these
 * objects happens outside this class.
 */
package talnotro.weather.model;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

import retrofit2.Response;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import talnotro.weather.app.WeatherApplication;

/**
 * One day of the answer's "list", filled by Gson by field name. Serializable so it can travel as an
 * Intent extra to DetailsActivity.
 */
public class ForecastDaysModel implements Serializable {
    private Temp temp;
    private List<WeatherItem> weather;
    private int humidity;
    private int pressure;
    /**
     * The wind speed, which the service names "speed".
     */
    private double speed;

    public Temp getTemp() {
        return temp;
    }

    public List<WeatherItem> getWeather() {
        return weather;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getPressure() {
        return pressure;
    }

    /**
     * Returns the speed unconverted; DetailsActivityTest expects the screen to show it times 3.6
     * as km/h.
     */
    public double getWind() {
        return speed;
    }

    /**
     * Load forecast data in the API; the subscriber is called back on the main thread.
     */
    public void loadForecastData(String lat, String lon, String appid, int cnt, Subscriber<Response<JsonObject>> subscriber) {
        WeatherApplication application = WeatherApplication.getInstance();
        application.getmWeatherApi().getForecastData(lat, lon, appid, cnt)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
