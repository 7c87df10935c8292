package app.core;

import com.duowan.auk.asignal.Property;

/**
 * The live banner entry of the "more" panel: the mini-app extension uuid it needs (empty hides the
 * entry) and the banner url it opens (empty opens nothing).
 */
public class LiveBannerConfig {
    public static final Property<String> liveBannerExtUuidProp = new Property<String>("");
    public static final Property<String> bannerUrl = new Property<String>("");
}
