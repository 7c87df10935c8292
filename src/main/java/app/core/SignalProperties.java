/*
 * Holds a shared Integer Property that starts at 0 and is created once, when the class
 * initializes.
 */
package app.core;

import com.duowan.auk.asignal.Property;

public class SignalProperties {
    public static final Property<Integer> intValue;

    static {
        // created but never stored
        new Property<>(Boolean.FALSE);
        intValue = new Property<>(0);
    }
}
