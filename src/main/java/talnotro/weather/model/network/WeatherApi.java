/*
 * Builds the Retrofit services the app calls: Gson converts the bodies and the RxJava adapter
 * makes each call return an Observable.
 */
package talnotro.weather.model.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import talnotro.weather.common.Constants;

public class WeatherApi {
    /**
     * The system property that points the app at another forecast server than Constants.BASE_URL.
     */
    public static final String BASE_URL_PROPERTY = "weather.baseUrl";

    public static ApiServices createServices() {
        // The property is read on every call, not cached. Its value must end with a slash, as
        // Retrofit rejects a base URL whose path does not.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiServices.class);
    }
}
