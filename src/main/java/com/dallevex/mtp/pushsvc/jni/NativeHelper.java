/*
 * Links Java code to a native library. The constructor stores a Context and an event handler and
 * then calls nativeInit. dispatchEvent passes a tag and its bytes on to that handler. getSimType
 * and getNetState read device state from the stored Context and return -1 when there is none. The
 * static native methods start and stop the service and pass requests and settings through without
 * an instance.
 */
package com.dallevex.mtp.pushsvc.jni;

import android.content.Context;

import com.dallevex.mtp.pushsvc.util.NetUtil;

import pushcore.DeviceUtil;
import app.core.PushLogger;

public class NativeHelper {
    private Context context = null;
    private INativeEventHandler eventHandler = null;

    public NativeHelper(Context context, INativeEventHandler handler) {
        this.context = context;
        this.eventHandler = handler;

        // Called after both fields are assigned, so code reached from nativeInit already finds the
        // context and handler set.
        nativeInit();
    }

    public void dispatchEvent(int eventTag, byte[] eventData) {
        // The handler is not checked here; a null handler from the constructor makes this throw
        // NullPointerException.
        eventHandler.onEvent(eventTag, eventData);
    }

    public int getSimType() {
        if (context == null) {
            PushLogger.getInstance().log("NativeHelper.getSimType, no context");
            return -1;
        }
        return DeviceUtil.getSimType(context);
    }

    public int getNetState() {
        if (context == null) {
            PushLogger.getInstance().log("NativeHelper.getNetState, no context");
            return -1;
        }
        // Returns the enum position of the state, so reordering NetUtil.ENetworkState constants
        // changes the numbers callers see; the ordinal is never negative, so it cannot collide
        // with the -1 no-context value.
        return NetUtil.getNetworkState(context).ordinal();
    }

    public native void nativeInit();

    public static native void sendRequest(int seq, byte[] data);

    public static native void nativeStart();

    public static native void startService();

    public static native void stopService();

    public static native void setAPIP(byte[] data);

    public static native void setJNILogInfo(byte[] tag, byte[] log);

    public static native void setCrashInfo(int processId, int threadId, byte[] data);

    public static native void setTestFlag();

}
