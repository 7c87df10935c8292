package app.core;

/**
 * Stand-in for the device-id SDK's advertising-id source, whose native part ("hydeviceid") is not
 * in this build: there is no advertising id, both read null.
 */
public class AdIdProvider {
    public static String getPrimaryId() {
        return null;
    }

    public static String getSecondaryId() {
        return null;
    }
}
