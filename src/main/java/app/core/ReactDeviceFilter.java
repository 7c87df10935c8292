package app.core;

import com.duowan.auk.asignal.Property;

/**
 * Devices ("brand_model&&release") on which a cached extension panel is not reused.
 */
public class ReactDeviceFilter {
    public static final Property<String> needBlockHyextReactDeviceId = new Property<>("", "needBlockHyextReactDeviceId");
}
