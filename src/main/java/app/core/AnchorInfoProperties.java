/*
 * Exposes one string property whose config key differs between debuggable and release builds.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.StringProperty;

public class AnchorInfoProperties {

    public static final String configKey = ArkValue.debuggable() ? "hkfejc1r" : "buswo21d";
    public static final StringProperty anchorInfoProperty = new StringProperty(AnchorInfoProperties.configKey, "anchorInfoExtid");
}
