package core;

import com.duowan.auk.asignal.Property;

/**
 * When the anchor last asked to start a live (ms), 0 until then.
 */
public class LiveStartTimeHolder {
    public static final Property<Long> startTime = new Property<>(0L);
}
