package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;

/**
 * Dynamic-config switches of the music and volume panels. The config keys are guesses (the panels
 * name only the fields); the ear-return switch is one value that the panels read under three names,
 * as is the voice-change mode under two.
 */
public class EarReturnConfig {

    /** Ear return (hearing oneself in the headset) may be switched on; on unless the config says otherwise. */
    public static final BooleanProperty enabled = new BooleanProperty(Boolean.TRUE, "enableEarReturn");

    public static final BooleanProperty monitorEnabled = enabled;

    public static final BooleanProperty earReturnEnabled = enabled;

    /** The music panel shows its hot-recommend page and search. */
    public static final BooleanProperty recommendEnabled = new BooleanProperty(Boolean.TRUE, "enableMusicRecommend");

    /** The music menu offers noise reduction. */
    public static final BooleanProperty noiseReduction = new BooleanProperty(Boolean.TRUE, "enableNoiseReduction");

    /**
     * Voice change: 0 off (menu entry and selector hidden), 1 with a headset or a change already
     * set, 2 always. The default 1 is a guess.
     */
    public static final IntegerProperty mode = new IntegerProperty(1, "audioChangeMode");

    public static final IntegerProperty changeType = mode;
}
