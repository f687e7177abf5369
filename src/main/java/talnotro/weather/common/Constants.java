/*
 * Shared constants for a client of the OpenWeatherMap daily forecast API. They cover the base URL
 * and endpoint path, the API key value, and the names of fields in the JSON response. They also
 * hold two data keys, label prefixes and unit suffixes for display text, and HTTP status codes
 * paired with name strings.
 */
package talnotro.weather.common;

public class Constants {

    public static final String BASE_URL = "http://api.openweathermap.org/";
    /**
     * Relative to BASE_URL, which ends with a slash, so plain concatenation gives the full
     * forecast path.
     */
    public static final String API_GET_FORECAST_DAILY = "data/2.5/forecast/daily";
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Field names read from the JSON response: the status code, the message and the array of daily
     * entries.
     */
    public static final String PARAM_CODE = "cod";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_DATA = "list";

    public static final String KEY_DATE = "key_date";
    public static final String KEY_DATA = "key_data";

    /**
     * Most label prefixes end in ": " and unit suffixes start with a space, so each joins straight
     * onto a value; for example, HUMIDITY + 80 gives "Humidity: 80".
     */
    public static final String HUMIDITY = "Humidity: ";
    public static final String MAX_TEMP = "Max temp: ";
    public static final String MIN_TEMP = "Min temp: ";
    public static final String LOCATION = "Location: ";
    public static final String WIND = "Wind: ";
    public static final String DEGREES = "Degrees";
    public static final String KMH = " km/h W";
    public static final String HPA = " hPa";
    public static final String MAIN = "Main: ";
    public static final String PRESSURE = "Pressure: ";
    public static final String LAT = "Lat ";
    public static final String LON = "Lon ";
    public static final String TODAY = "Today";
    public static final String TOMORROW = "Tomorrow";

    /**
     * Each error status pairs a name string with its numeric code; only the success code has no
     * name.
     */
    public static final int HTTP_SUCCESS_CODE = 200;
    public static final String HTTP_BAD_REQUEST = "HTTP_BAD_REQUEST";
    public static final int HTTP_BAD_REQUEST_CODE = 400;
    public static final String HTTP_UNAUTHORIZED = "HTTP_UNAUTHORIZED";
    public static final int HTTP_UNAUTHORIZED_CODE = 401;
    public static final String HTTP_FORBIDDEN = "HTTP_FORBIDDEN";
    public static final int HTTP_FORBIDDEN_CODE = 403;
    public static final String HTTP_NOT_FOUND = "HTTP_NOT_FOUND";
    public static final int HTTP_NOT_FOUND_CODE = 404;
    public static final String HTTP_INTERNAL_SERVER_ERROR = "HTTP_INTERNAL_SERVER_ERROR";
    public static final int HTTP_INTERNAL_SERVER_ERROR_CODE = 500;
    public static final String HTTP_SERVICE_UNAVAILABLE = "HTTP_SERVICE_UNAVAILABLE";
    public static final int HTTP_SERVICE_UNAVAILABLE_CODE = 503;
    public static final String HTTP_GATEWAY_TIMEOUT = "HTTP_GATEWAY_TIMEOUT";
    public static final int HTTP_GATEWAY_TIMEOUT_CODE = 504;

}
