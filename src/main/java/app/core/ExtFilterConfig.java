package app.core;

import com.duowan.auk.asignal.Property;

/**
 * Dynamic list of extensions ("|"-separated uuids, each wrapped in "|") that a channel without
 * the extension feature sends to the channel settings instead of opening.
 */
public class ExtFilterConfig {
    public static final Property<String> blockedUuids = new Property<>("", "extFilterBlockedUuids");
}
