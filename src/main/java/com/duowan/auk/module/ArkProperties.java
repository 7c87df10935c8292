/*
 * Holds a shared Boolean property, built from true and the networkAvailable mark, which
 * NetworkReceiver updates.
 */
package com.duowan.auk.module;

import com.duowan.auk.asignal.Property;

public class ArkProperties {

    public static final String MarkNetworkAvailable = "networkAvailable";

    /** @see com.duowan.auk.module.NetworkReceiver */
    public static final Property<Boolean> networkAvailable = new Property<>(true, MarkNetworkAvailable);
}
