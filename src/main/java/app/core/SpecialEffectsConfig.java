/*
 * Provides one shared StringProperty, created once when the class loads.
 */
package app.core;

import com.duowan.auk.asignal.StringProperty;

public class SpecialEffectsConfig {
    public final static StringProperty specialEffectsExtUuidProperty = new StringProperty("", "specialEffectsExtUuid");
}
