package com.dallevex.hydt.modules.SignalChannel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.logwrapper.KLog;

/**
 * Static bridge between the Java long-link service and native code. The native methods are entry
 * points for link events.
 */
public class HydtSignalClient {

    /**
     * Reads the current long-link status from the NS service. Callers in this package treat 4 as
     * the connected state.
     */
    public static int getLinkStatus2() {
        int status =  NS.get(NSLongLinkApi.class).getLinkStatus();
        KLog.info("HydtSignalClient","getLinkStatus finish, status: " + status);
        return status;
    }

    /**
     * Called when link state change.
     *
     * @param linkState The link state.
     */
    public static native void nativeOnLinkStateChange(int linkState);


    /**
     * Called when request response arrive.
     *
     * @param res_data The response data.
     * @param dwUriId  The uri ID.
     * @param cookie   The cookie.
     */
    public static native void nativeOnResponse(byte[] res_data, int dwUriId, int cookie);


    /**
     * Called when push message arrive.
     *
     * @param uri    The push message uri.
     * @param header The header.
     * @param data   The data.
     */
    public static native void nativeOnPush(int uri, byte[] header, byte[] data);


    /**
     * Called when the GUID is obtained.
     *
     * @param guid The GUID.
     */
    public static native void nativeOnDidGetGuid(String guid);

}
