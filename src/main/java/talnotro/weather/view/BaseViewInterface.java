package talnotro.weather.view;

/**
 * The api argument is the request path string, used as a key to tell calls apart.
 */
public interface BaseViewInterface {
    /**
     * On start the API
     */
    void onStartApi();

    /**
     * On finish the API
     */
    void onFinishApi();

    /**
     * When error by API
     *
     * @param api the API
     * @param resultError the result error
     */
    void onErrorApi(String api, Object resultError);

    /**
     * When success the API
     *
     * @param api the API
     * @param result the result
     */
    void onNextApi(String api, Object result);
}
