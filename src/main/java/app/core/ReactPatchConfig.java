package app.core;

import com.duowan.auk.asignal.BooleanProperty;

/**
 * Dynamic switch for downloading React bundle patches instead of whole bundles.
 */
public class ReactPatchConfig {
    public static final BooleanProperty downloadPatchEnabled = new BooleanProperty(false, "downloadPatchEnabled");
}
