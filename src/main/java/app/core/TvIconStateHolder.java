/*
 * Holds one static Boolean Property named "onTvIconState" that starts as false.
 */
package app.core;

import com.duowan.auk.asignal.Property;

public class TvIconStateHolder {
    public static Property<Boolean> onTvIconState = new Property<>(false, "onTvIconState");
}
