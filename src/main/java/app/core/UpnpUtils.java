/*
 * Matches UPnP type strings by prefix, so longer strings starting with "upnp:rootdevice" also
 * match; null yields false.
 */
package app.core;

public class UpnpUtils {
    /**
     * 是否是设备的UPnP类型，且该设备为根设备。例：“upnp:rootdevice”
     * @param upnpType UPnP头类型
     * @return 是否是根设备
     */
    public static final boolean isRootDevice(String upnpType) {
        if (upnpType == null) {
            return false;
        }
        return upnpType.startsWith("upnp:rootdevice");
    }
}
