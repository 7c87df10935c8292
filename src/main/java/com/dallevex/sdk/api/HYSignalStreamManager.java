/*
 * Keeps at most one signal stream request per stream name in a static map, with every operation
 * serialized on the class lock through static synchronized methods. Adding a request registers the
 * shared push-stat listener, then creates the request, starts it and stores it. Removing one stops
 * and releases it before dropping it from the map. Stat info is forwarded only to a request that
 * already exists.
 */
package com.dallevex.sdk.api;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

public class HYSignalStreamManager {
    public static final String TAG = "HYSDK/HYSignalStreamManager";
    /**
     * Keyed by stream name, which holds the one-request-per-name rule. The map is static, so its
     * entries live as long as the class and are shared by every caller.
     */
    public static Map<String, HYSignalStreamReq> mTotalSignalStreamReq =  new HashMap<String, HYSignalStreamReq>();

    /**
     * Returns false for a name that is already present and changes nothing in that case. Otherwise
     * it returns true after starting the new request. The request is stored only after start
     * returns, so if start throws, the map is left unchanged.
     */
    public static synchronized boolean addSignalStreamReq(String streamName, long anchorUid, HYSignalStreamManagerListenerAdapter adapter){
        if (mTotalSignalStreamReq.containsKey(streamName)) {
            YCLog.error(TAG, "addSignalStreamReq streamName = " + streamName + " has exist, not request again");
            return false;
        }

        // A push-stat listener is registered with the long link once, before the first request starts.
        // Its callback is empty, so it only registers.
        enablePushStatListener(streamName);

        HYSignalStreamReq newSignalStreamReq = HYSignalStreamReq.create();
        newSignalStreamReq.start(streamName, anchorUid, adapter);
        mTotalSignalStreamReq.put(streamName, newSignalStreamReq);

        YCLog.info(TAG, "addSignalStreamReq success, streamName = " + streamName
                            + ", anchorUid + " + anchorUid
                            + ", total request number = " + mTotalSignalStreamReq.size());
        return true;
    }


    /**
     * Guarded by the class lock. The flag is set before the listener is registered and is never
     * cleared, so registration is attempted at most once while the class is loaded.
     */
    private static boolean sPushStatListenerAdded = false;

    //  注册推送统计监听，回调不做处理
    public static synchronized void enablePushStatListener(String streamName) {
        if (sPushStatListenerAdded) {
            return;
        }
        sPushStatListenerAdded = true;
        NS.get(NSLongLinkApi.class).addPushStatInfoListener(new NSLongLinkApi.PushStatListener() {
            @Override
            public void onPushStatInfo(final PushMsgType type, final long time, final long value, final String streamName, final long elapsedTime, final long byteCount) {

            }
        });
    }

    /**
     * Returns false for an unknown name. A known request is stopped, then released, then removed,
     * so the map never holds a request that has already been released.
     */
    public static synchronized boolean removeSignalStreamReq(String streamName) {
        if (!mTotalSignalStreamReq.containsKey(streamName)) {
            YCLog.error(TAG, "removeSignalStreamReq streamName = " + streamName + " has not exist, not need to remove");
            return false;
        }

        HYSignalStreamReq oldSignalStreamReq = mTotalSignalStreamReq.get(streamName);
        oldSignalStreamReq.stop();
        oldSignalStreamReq.release();

        mTotalSignalStreamReq.remove(streamName);

        YCLog.info(TAG, "removeSignalStreamReq success, streamName = " + streamName
                        + ", total request number = " + mTotalSignalStreamReq.size());
        return true;
    }

    /**
     * Hands the stat info to the existing request for this name and returns true. For an unknown
     * name it logs the error and returns false without creating a request.
     */
    public static synchronized boolean setSignalStreamStatInfo(String streamName, HYConstant.SignalFrameStatInfo statInfo) {
        if (!mTotalSignalStreamReq.containsKey(streamName)) {
            YCLog.error(TAG, "setSignalStreamStatInfo streamName = " + streamName + " has not exist, not need to remove");
            return false;
        }

        HYSignalStreamReq curSignalStreamReq = mTotalSignalStreamReq.get(streamName);
        curSignalStreamReq.setSignalStreamStatInfo(statInfo);

        return true;
    }
}
