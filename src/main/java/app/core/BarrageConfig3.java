/*
 * Holds one static Property named barrageFrequency, created with initial value 20.
 */
package app.core;

import com.duowan.auk.asignal.Property;

public class BarrageConfig3 {

    public static final Property<Integer> barrageFrequency = new Property<>(20, "barrageFrequency");
}
