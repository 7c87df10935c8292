/*
 * Pairs a test of whether a discovered device suits an installer type with a factory that builds
 * that installer. A caller can use match on each candidate and then call createDevice on the one
 * that fits. The generic matcher compares the device with installers that already exist, by host
 * and location. The other two matchers look only at the manufacturer string, one by exact value
 * and one by prefix.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.text.TextUtils;

import com.dallevex.cast.control.Device;

import java.util.Collection;

import okhttp3.OkHttpClient;

import app.core.ApkInstaller;
import app.core.DeviceHosts;
import app.core.DeviceAppInstaller;
import app.core.GenericDeviceAppInstaller;

public interface EquipmentMatcher {
    DeviceAppInstaller createDevice(Application application, Device device, OkHttpClient client);

    /**
     * The existing installers are passed in so that a matcher can compare against them. The
     * matchers that test the manufacturer ignore them.
     */
    boolean match(Collection<DeviceAppInstaller> installers, Device device);

    class GenericMatcher implements EquipmentMatcher {

        @Override
        public DeviceAppInstaller createDevice(Application application, Device device, OkHttpClient client) {
            return new GenericDeviceAppInstaller(application, device, client);
        }

        @Override
        public boolean match(Collection<DeviceAppInstaller> installers, Device device) {
            // The first installer on the same host decides the result: it matches only if its
            // location equals the device's. For example, a known host reporting a new location
            // gives false. With no installer on that host, including an empty collection, the
            // result is true.
            String host = DeviceHosts.getHost(device);
            for (DeviceAppInstaller installer : installers) {
                if (installer.getHost().equals(host)) {
                    return installer.getLocation().equals(device.getLocation());
                }
            }

            return true;
        }
    }

    class XiaomiMatcher implements EquipmentMatcher {

        @Override
        public ApkInstaller createDevice(Application application, Device device, OkHttpClient client) {
            return new ApkInstaller(application, device, client);
        }

        @Override
        public boolean match(Collection<DeviceAppInstaller> installers, Device device) {
            // Exact, case-sensitive comparison. Because the constant comes first, a null
            // manufacturer gives false.
            return "Xiaomi".equals(device.getManufacturer());
        }
    }

    class WhaleyTvMatcher implements EquipmentMatcher {

        @Override
        public DeviceAppInstaller createDevice(Application application, Device device, OkHttpClient client) {
            return new WhaleyTv(application, device, client);
        }

        @Override
        public boolean match(Collection<DeviceAppInstaller> installers, Device device) {
            // The emptiness check comes first so that a null manufacturer returns false instead of
            // failing in startsWith.
            return !TextUtils.isEmpty(device.getManufacturer()) && device.getManufacturer().startsWith("微鲸");
        }
    }
}
