/*
 * Application subclass that stores itself in a static field when it is created. It lazily creates
 * one API service and one IO scheduler and hands the same instances out afterwards. The static
 * latitude, longitude and mReload fields hold state that any class can read or change.
 */
package talnotro.weather.app;

import android.app.Application;

import talnotro.weather.model.network.ApiServices;
import talnotro.weather.model.network.WeatherApi;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class WeatherApplication extends Application {

    public static String latitude;
    public static String longitude;

    public static boolean mReload = true;
    private ApiServices mWeatherApi;
    private Scheduler mScheduler;
    public static WeatherApplication mApplication;

    public static final String TAG = "WeatherApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mApplication = this;
    }

    public ApiServices getmWeatherApi() {
        // Built on the first call and reused on every later call.
        if (mWeatherApi == null) {
            mWeatherApi = WeatherApi.createServices();
        }
        return mWeatherApi;
    }

    public static WeatherApplication getInstance() {
        return mApplication;
    }

    public Scheduler getScheduler() {
        if (null == mScheduler) {
            // Uses RxJava's shared IO thread pool.
            mScheduler = Schedulers.io();
        }
        return mScheduler;
    }

}
