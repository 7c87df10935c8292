/*
 * Classifies SSDP USN strings by case-sensitive prefix; a null string yields false from both
 * checks.
 */
package app.core;

public class UpnpEventUtils {
    public static final boolean isUpnpEvent(String usn) {
        if (usn == null) {
            return false;
        }
        return usn.startsWith("upnp:event");
    }

    public static final boolean isUpnpRootDevice(String usn) {
        if (usn == null) {
            return false;
        }
        return usn.startsWith("upnp:rootdevice");
    }
}
