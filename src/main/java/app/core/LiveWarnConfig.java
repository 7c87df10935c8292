/*
 * Declares two shared properties, a string defaulting to empty and a boolean defaulting to false,
 * each under its own key.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;

public class LiveWarnConfig {

    public static final StringProperty warnParams = new StringProperty("", "liveWarnParams");
    public static final BooleanProperty enableWarning = new BooleanProperty(Boolean.FALSE, "enableLiveWarning");

}
