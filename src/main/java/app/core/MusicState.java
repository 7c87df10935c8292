package app.core;

import com.duowan.auk.asignal.Property;

public class MusicState {
    /**
     * Static, so one property is shared by the whole process; it starts false.
     */
    public static final Property<Boolean> defaultFlag = new Property<>(false);
}
