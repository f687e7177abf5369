/*
 * Holds the minimum and maximum temperature of one day; both activities treat the values as Kelvin
 * and subtract 273.15 before showing them.
 */
package talnotro.weather.model;

import java.io.Serializable;

public class Temp implements Serializable {
    private double min;
    private double max;

    public double getTemp_min() {
        return min;
    }

    public void setTemp_min(double temp_min) {
        this.min = temp_min;
    }

    public double getTemp_max() {
        return max;
    }

    public void setTemp_max(double temp_max) {
        this.max = temp_max;
    }
}
