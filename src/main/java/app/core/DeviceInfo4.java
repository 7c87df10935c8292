/*
 * Exposes device identifiers from NativeBridge through one shared instance, and hands the SDID to
 * registered SdidHandler objects. Every native call is guarded by NativeBridge.nativeModuleLoaded;
 * without the module, getters return "" and reportAgain returns "SystemErrors". The static enabled
 * flag only affects whether addHandler delivers an SDID at once, while notifySdid later pushes a
 * given SDID to every handler held by the shared instance.
 */
package app.core;

import com.dallevex.security.SdidHandler;
import com.dallevex.security.hydeviceid.NativeBridge;

import java.util.ArrayList;

public class DeviceInfo4 {
    /**
     * Created at class load; getInstance re-runs init on each call, so NativeBridge.init can run
     * many times.
     */
    public static DeviceInfo4 instance = new DeviceInfo4();
    public static boolean enabled;
    public static long timestamp = 0;
    /**
     * A plain ArrayList with no locking; notifySdid reads the shared instance's list, so handlers
     * added to another instance are never notified.
     */
    public ArrayList<SdidHandler> handlers = new ArrayList<>();

    public static DeviceInfo4 getInstance() {
        instance.init();
        return instance;
    }

    public static void setEnabled(boolean enabled) {
        DeviceInfo4.enabled = enabled;
    }

    /**
     * The handler is kept even when disabled or without the native module, so it still gets later
     * notifySdid calls; when both conditions hold it also gets the current SDID immediately.
     */
    public void addHandler(SdidHandler handler){
        handlers.add(handler);
        if(enabled && NativeBridge.nativeModuleLoaded){
            String sdid = NativeBridge.getSDIDNative();
            handler.onSdid(sdid);

        }
    }

    public String reportAgain(String seqNo) {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.doReportAgain(seqNo) : "SystemErrors";
    }

    public String getCdid() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getCDIDNative() : "";
    }

    public String getGuid() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getGUIDNative() : "";
    }

    public String getMid() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getMIDNative() : "";
    }

    public String getBuildInfo() {
        return DeviceInfo.getBuildInfo();
    }

    public String getSdid() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getSDIDNative() : "";
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void init() {
        if (NativeBridge.nativeModuleLoaded) {
            NativeBridge.init();
        }
    }

    /**
     * Starts a new thread per call and returns at once with no result; does nothing without the
     * native module.
     */
    public void linkAsync(final String keyFile, final String key1, final String key2) {
        if (NativeBridge.nativeModuleLoaded) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.linkNative(keyFile, key1, key2);
                }
            })).start();
        }

    }

    public void notifySdid(String sdid){
        for (SdidHandler handler : getInstance().handlers){
            handler.onSdid(sdid);
        }
    }
    public void setPhoneInfoAsync(final String identifier) {
        if (NativeBridge.nativeModuleLoaded) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    NativeBridge.setPhoneInfo(identifier);
                }
            })).start();
        }

    }

    /**
     * timestamp is static, so setting it through any instance changes what every instance reports.
     */
    public void setTimestamp(long time){
        timestamp = time;
    }

}
