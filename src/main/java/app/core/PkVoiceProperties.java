/*
 * Declares two named properties: a string whose default is chosen once at class load by whether
 * the build is debuggable, and a boolean defaulting to true.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;

public class PkVoiceProperties {
    public static String virtualPkExtIdValue = ArkValue.debuggable()?"apbylbsd":"q38kw656";
    public static final StringProperty virtualPkExtIdProperty = new StringProperty(virtualPkExtIdValue, "vcVirtualPKExtid");
    public static final BooleanProperty  voicePushTimeOutProperty = new BooleanProperty(true, "enableVoicePushTimeOut");

}
