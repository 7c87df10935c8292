package app.core;

import com.dallevex.cast.control.Device;

/**
 * 从设备描述地址中取出主机名（http://127.0.0.1:8080/xx 取 127.0.0.1），与 DeviceAppInstaller.parseAddress 一致
 */
public class DeviceHosts {

    public static String getHost(Device device) {
        String location = device.getLocation();
        if (location == null) {
            return "";
        }
        String[] split = location.split(":");
        if (split.length < 2) {
            return "";
        }
        return split[1].replace("//", "");
    }
}
