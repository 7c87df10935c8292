package app.core;

import com.duowan.auk.asignal.Property;

/**
 * Mobile speed-up settings and state: whether it is on, the DNS address, carrier types and P2P
 * stream names it applies to, and the correlation id of the running speed-up ("" when none).
 */
public class SpeedUpConfig {
    public static final Property<Boolean> speedUpEnabled = new Property<>(false);
    public static final Property<String> dnsUrl = new Property<>("");
    public static final Property<String> carrierTypes = new Property<>("");
    public static final Property<String> p2pStreamNames = new Property<>("");
    public static final Property<String> correlationId = new Property<>("");
}
