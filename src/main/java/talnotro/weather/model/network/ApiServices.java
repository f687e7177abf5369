/*
 * Declares the Retrofit daily-forecast GET, sending lat, lon, appid and cnt as query values and
 * emitting the raw response as an Rx Observable.
 */
package talnotro.weather.model.network;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import talnotro.weather.common.Constants;

public interface ApiServices {
    @GET(Constants.API_GET_FORECAST_DAILY)
    Observable<Response<JsonObject>> getForecastData(@Query("lat") String lat, @Query("lon") String lon, @Query("appid") String appid, @Query("cnt") int cnt);
}
