package app.core;

import com.duowan.auk.asignal.Property;

/**
 * Dynamic choice of the JS engine for bundles that name none: "1" JSC, "2" Hermes, "3" V8,
 * anything else the default.
 */
public class ReactEngineConfig {
    public static final Property<String> dynamicEngine = new Property<>("0", "dynamicEngine");
}
