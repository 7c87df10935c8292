/*
 * Holds a shared string property initialised with a fixed version string.
 */
package app.core;

import com.duowan.auk.asignal.StringProperty;

public class SdkVersionHolder {

    public static StringProperty version = new StringProperty("5.19.20", "");

}
