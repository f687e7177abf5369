package talnotro.weather.presenter;

import com.google.gson.JsonObject;

import talnotro.weather.common.Constants;
import talnotro.weather.model.ForecastDaysModel;
import talnotro.weather.model.ResponseDataModel;
import talnotro.weather.utils.Utils;
import talnotro.weather.view.BaseViewInterface;

import retrofit2.Response;

import rx.Subscriber;

public class OverviewPresenter extends BasePresenter {
    public OverviewPresenter(BaseViewInterface viewInterface){
        super(viewInterface);
    }

    /**
     * Load forecast data in the API
     *
     * @param api the API
     * @param forecastDaysModel the model data
     * @param lat the latitude
     * @param lon the longitude
     * @param cnt the count number
     */
    public void loadForecastData(final String api, ForecastDaysModel forecastDaysModel, String lat, String lon, int cnt){
        // The view's start hook runs before the request is issued.
        mBaseViewInterface.onStartApi();
        forecastDaysModel.loadForecastData(lat, lon, Constants.API_KEY, cnt, new Subscriber<Response<JsonObject>>() {
            @Override
            public void onCompleted() {
                mBaseViewInterface.onFinishApi();
            }

            @Override
            public void onError(Throwable e) {
                // Every transport or parsing failure is reported with the fixed code 400, whatever
                // the Throwable.
                mBaseViewInterface.onErrorApi(api, Constants.HTTP_BAD_REQUEST_CODE);
            }

            @Override
            public void onNext(Response<JsonObject> body) {
                // The result is null when the body is missing, as it is for an HTTP error, or
                // lacks any of "message", "cod" or "list"; that is an error without a message.
                ResponseDataModel dataModel = Utils.getBaseModel(body.body());
                // Success depends on the "cod" field of the JSON, not on the HTTP status.
                if (dataModel != null && Utils.callApiIsSuccessful(dataModel)) {
                    mBaseViewInterface.onNextApi(api, dataModel.getResult());
                } else {
                    // A non-empty API message is passed on as it is. Otherwise the HTTP status is
                    // mapped to a name.
                    mBaseViewInterface.onErrorApi(api, Utils.getMessageError(dataModel == null ? null : dataModel.getMessage(), body.code()));
                }
            }
        });
    }
}
