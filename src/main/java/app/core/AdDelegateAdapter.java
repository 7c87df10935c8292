/*
 * Supplies device, app and user values to the ad toolbox by implementing its IAdDelegate interface
 * on top of a wrapped IHyAdDelegate. Each call goes to one of three sources. Config, IMEI,
 * session, uid, channel, app name, user agent, Android id, env, thread factory and OAID are
 * forwarded to the wrapped delegate. Screen, network, locale, MAC, IP, version, SIM and IMSI
 * values are read by DeviceInfoUtil2, and serial, ROM and CPU ABI come from android.os.Build. No
 * state is kept besides the delegate reference, so every call reads its source again.
 */
package app.core;

import android.os.Build;

import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;

import java.util.Map;
import java.util.concurrent.ThreadFactory;

public class AdDelegateAdapter implements IAdDelegate{
    /**
     * Set only by the constructor; every forwarded getter dereferences it, so it must be non-null
     * before any of those calls.
     */
    public IHyAdDelegate delegate;

    public AdDelegateAdapter(IHyAdDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public LocationInfo getAdConfig() {
        return delegate.getAdConfig();
    }

    @Override
    public String getImei() {
        return delegate.getImei();
    }

    /**
     * The context-based readers here and below pass the application returned by
     * HyAdManagerInner.getApplication() at call time; the wrapped delegate is not consulted for
     * them.
     */
    @Override
    public int getScreenHeight() {
        return DeviceInfoUtil2.getScreenHeight(HyAdManagerInner.getApplication());
    }

    @Override
    public int getScreenWidth() {
        return DeviceInfoUtil2.getScreenWidth(HyAdManagerInner.getApplication());
    }

    @Override
    public String getSessionId() {
        return delegate.getSessionId();
    }

    @Override
    public String getUid() {
        return delegate.getUid();
    }

    @Override
    public String getChannelId() {
        return delegate.getChannelId();
    }

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public String getAndroidId() {
        return delegate.getAndroidId();
    }

    @Override
    public int getNetworkType() {
        return DeviceInfoUtil2.getNetworkType(HyAdManagerInner.getApplication());
    }

    @Override
    public String getIpAddress() {
        return DeviceInfoUtil2.getIpAddress();
    }

    @Override
    public String getDisplayDensity() {
        return DeviceInfoUtil2.getDisplayDensity(HyAdManagerInner.getApplication());
    }

    @Override
    public String getDeviceLanguage() {
        return DeviceInfoUtil2.getDeviceLanguage(HyAdManagerInner.getApplication());
    }

    @Override
    public String getMacAddress() {
        return DeviceInfoUtil2.getMacAddress();
    }

    @Override
    public int getSdkInt() {
        return DeviceInfoUtil2.getSdkInt();
    }

    @Override
    public String getManufacturer() {
        return DeviceInfoUtil2.getManufacturer();
    }

    @Override
    public String getDeviceModel() {
        return DeviceInfoUtil2.getDeviceModel();
    }

    @Override
    public Map<String, String> getEnv() {
        return delegate.getEnv();
    }

    @Override
    public int getAppVersionCode() {
        return DeviceInfoUtil2.getAppVersionCode();
    }

    @Override
    public String getAppVersionName() {
        return DeviceInfoUtil2.getAppVersionName();
    }

    @Override
    public String getSimOperator() {
        return DeviceInfoUtil2.getSimOpStr(HyAdManagerInner.getApplication());
    }

    @Override
    public ThreadFactory getThreadFactory() {
        return delegate.getThreadFactory();
    }

    @Override
    public String getOsVersion() {
        return DeviceInfoUtil2.getOsVersion();
    }

    @Override
    public String getDeviceBrand() {
        return DeviceInfoUtil2.getDeviceBrand();
    }

    @Override
    public String getOaid() {
        return delegate.getOaid();
    }

    @Override
    public String getImsi() {
        return DeviceInfoUtil2.getImsi(HyAdManagerInner.getApplication());
    }

    @Override
    public int getRoot() {
        return DeviceInfoUtil2.getRootStatus();
    }

    /**
     * Serial, ROM display string and CPU ABI are read straight from android.os.Build fields, with
     * neither the delegate nor DeviceInfoUtil2 involved.
     */
    @Override
    public String getBuildSerial() {
        return Build.SERIAL;
    }

    @Override
    public String getRom() {
        return Build.DISPLAY;
    }

    @Override
    public String getCpuAbi() {
        // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the primary one; an
        // empty array yields an empty string instead of an index error.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
