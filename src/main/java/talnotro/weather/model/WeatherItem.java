/*
 * Gson sets main by field name; Serializable so a day holding these can be serialized whole.
 */
package talnotro.weather.model;

import java.io.Serializable;

/**
 * One entry of an item's "weather" array; main names the condition, e.g. Rain.
 */
public class WeatherItem implements Serializable {
    private String main;

    public String getMain() {
        return main;
    }
}
