package app.core;

/**
 * Version of this ad module, sent as "sdkVersion" with ad requests.
 */
public class AdSdkInfo {

    public static final String SDK_VERSION = "1.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
