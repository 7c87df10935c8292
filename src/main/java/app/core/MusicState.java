package app.core;

import com.duowan.auk.asignal.Property;

public class MusicState {
    /**
     * Static, so one property is shared by the whole process; it starts false.
     */
    public static final Property<Boolean> isOn = new Property<>(false);
    /**
     * Whether karaoke (accompaniment with vocal) is on; false until the music panel sets it.
     */
    public static final Property<Boolean> karaokeOn = new Property<>(false);
}
