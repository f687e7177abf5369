/*
 * Binding variable ids; only _all exists, with id 0.
 */
package talnotro.weather;

public class BR {
  public static final int _all = 0;
}
