package app.core;

import com.dallevex.mtp.api.MTPApi;

/**
 * Identity the long-link layer reports to the server; the device id comes from MTP's device-id service.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * The fit build of the app (its own default pictures); off in this one.
     */
    public static boolean fitMode = false;

    public static boolean isFitMode() {
        return fitMode;
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Empty until MTPApi.setDidApi has been called.
     */
    public String getDeviceId() {
        String id = MTPApi.DID == null ? null : MTPApi.DID.getOaid();
        return id == null ? "" : id;
    }
}
