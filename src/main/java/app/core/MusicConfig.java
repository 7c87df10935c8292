package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;

/**
 * Dynamic-config switches of the mic remix (accompaniment) panel. The config keys are guesses: the
 * panel names only the fields.
 */
public class MusicConfig {

    /** The panel lists the installed music apps while mic remix runs. */
    public static final BooleanProperty micRemixOpened = new BooleanProperty(Boolean.TRUE, "micRemixOpened");

    /** "appId:0|appId:1|..." - an app mapped to "0" is left out of the list. */
    public static final StringProperty appMap = new StringProperty("", "micRemixAppMap");

    /** "key:text|..." - tip texts replacing the built-in ones (keys "open", "appRun"). */
    public static final StringProperty tipsMap = new StringProperty("", "micRemixTipsMap");
}
