package app.core;

import com.duowan.auk.asignal.Property;

/**
 * State of the live start: pending while a start is under way (cleared when the begin-live task
 * succeeds).
 */
public class StartLiveProperties {
    public static final Property<Boolean> pending = new Property<>(false);
}
