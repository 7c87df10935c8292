/*
 * Acts as a static bridge between a native library and Java network and config services, keeping
 * all of its state in static fields. init loads the native library, initialises Config with an
 * MmkvConfig and registers push and guid listeners. Those listeners pass their events into native
 * callbacks. A guid given to setGuid before init is buffered, and init replays it. request turns
 * native parameters into a Request, enqueues it on the long-link service and hands each response
 * to nativeOnResponse. setupDynamicConfig wires the dynamic config manager so that results for its
 * current request tag reach native code, using the user details stored by setUserInfo.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.HYSDK;

import app.core.MmkvConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * HY Signal Proxy Client.
 */
public class SignalClient {

    public static final String TAG = "SignalClient";
    /**
     * Key used by every DynamicConfigManager.getInstance call here, so queries, request params and
     * listeners all address the manager under the same key.
     */
    public static final String FetcherKey = "hysdk";

    /**
     * Set only after HYSDK.loadLibraries returns without error; init returns early while it is
     * false.
     */
    public static boolean mLoadLib = false;
    /**
     * Set only near the end of a successful init, after the context and listeners are in place;
     * setGuid reads it to choose between buffering and forwarding.
     */
    public static boolean mInit = false;
    /**
     * Guid buffered by setGuid before init; isSetGuid records that one was given, and init
     * forwards it only if it is non-empty.
     */
    public static String mGuid;
    public static boolean isSetGuid = false;
    /**
     * Last request id handed out; read and incremented only under mRequestLock, so the first
     * request returns 1.
     */
    public static int mRequestId = 0;
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static boolean mAppTest = false;

    /**
     * mUid, mSdkUa, mToken and mTokenType are written by setUserInfo and read whenever the config
     * manager calls getInitInfo, so a later setUserInfo affects later config requests.
     */
    public static long mUid;
    public static String mSdkUa = "";
    public static String mToken = "";
    public static int mTokenType;
    public static final Object mRequestLock = new Object();


    /**
     * Channel codes accepted by request, which hands them on to Request.Builder.channel as the
     * same numbers.
     */
    public interface ChannelType {
        int ChannelTypeShort = 1;
        int ChannelTypeLong = 2;
        int ChannelTypeBoth = 3;
        int ChannelTypeQuic = 4;
        int ChannelTypeTcpWs = 5;
        int ChannelTypePushchannel = 5;
    }


    public static void loadLibraries() {
        if (mLoadLib) {
            return;
        }

        // Only UnsatisfiedLinkError is caught; the flag then stays false and the next call tries
        // the load again.
        try {
            HYSDK.loadLibraries();
            mLoadLib = true;
        } catch (UnsatisfiedLinkError e) {
            mLoadLib = false;
            String message = e.getMessage();
            YCLog.error(SignalClient.class, "SignalClient LoadLibrary failed " + message);
        }
    }

    public static void enablePushListener() {
        // Forwards each push message and long-link state change straight to native code; the group
        // id string becomes bytes through String.getBytes with the platform default charset.
        NSLongLinkApi.PushListener uri = new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                nativeOnPush(message.getIUri(), message.getSMsg(), message.getSGroupId().getBytes());
            }

            @Override
            public void onLinkStateChange(int state) {
                YCLog.info(TAG, "onLinkStateChange: " + state);
                nativeOnLinkStateChange(state);
            }
        };
        NS.get(NSLongLinkApi.class).addPushListener(uri);

        YCLog.info(TAG, "addPushListener finish, PushListener,  uri = " + uri);
    }

    public static void enableGuidListener() {
        NS.get(NSLaunchApi.class).addGuidListener(new NSLaunchApi.NSGuidListener() {
            @Override
            public void onGuid(String guid) {
                // Null or empty guids are dropped rather than passed to native code.
                if (!TextUtils.isEmpty(guid)) {
                    YCLog.info(TAG, "onGuid: " + guid);
                    nativeOnDidGetGuid(guid);
                }
            }
        });
    }

    public static void enableHttpDNS(boolean flag) {
        Context ctx = HYMedia.getInstance().getAppContext();
        if (ctx != null) {
            YCLog.info(TAG, "init finish, isAppTest: " + mAppTest + ",enableHttpDNS: " + flag);
        }


    }

    public static void queryMediaConfigs() {
        // Results arrive asynchronously through the listener registered in setupDynamicConfig,
        // which has to have run for them to reach native code.
        DynamicConfigManager.getInstance(FetcherKey).queryDynamicConfig();
    }

    public static void setupDynamicConfig() {
        final IDynamicConfigManager manager = DynamicConfigManager.getInstance(FetcherKey);
        // The manager calls back for device id and user details when it needs them, so it gets
        // whatever setUserInfo has stored by then, not the values at setup time.
        manager.init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return SignalClient.getDeviceId();
            }

            @Override
            public InitInfo getInitInfo() {
                InitInfo initInfo = new InitInfo("huya",
                        SignalClient.mUid,
                        SignalClient.mSdkUa,
                        NS.get(NSLaunchApi.class).getGuid(),
                        SignalClient.mToken,
                        SignalClient.mTokenType);
                return initInfo;
            }
        });
        manager.setPollEnable(false);
        manager.registerListener(new IDataConfigListener() {
            @Override
            public void onParamsConfigResult(Map<String, String> map, String tag) {
                // Callbacks tagged for any request other than the manager's current request tag
                // are ignored, so their results never reach native code.
                if (!tag.equals(manager.getRequestTag())) return;
                // Copies into a new HashMap so native code receives its own map rather than the
                // listener's.
                Map<String, String> tmp = new HashMap<>();
                tmp.putAll(map);
                YCLog.info(TAG, "onParamsConfigResult size:" + tmp.size() + ", requestTag:" + tag);
                nativeOnParamsConfigResult(tmp);
            }

            @Override
            public void onExperimentResult(Map<String, String> map, String tag) {
                if (!tag.equals(manager.getRequestTag())) return;
                Map<String, String> tmp = new HashMap<>();
                tmp.putAll(map);
                YCLog.info(TAG, "onExperimentResult size:" + tmp.size() + ", requestTag:" + tag);
                nativeOnExperimentResult(tmp);
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String tag) {
                if (!tag.equals(manager.getRequestTag())) return;
                YCLog.info(TAG, "onDynamicConfigRequestError:" + errorMsg + ", requestTag:" + tag);
                nativeOnDynamicConfigRequestError(errorMsg);
            }
        });
    }

    /**
     * Returns DeviceUtils.getImei for the app context, or an empty string while HYMedia has no app
     * context.
     */
    public static String getDeviceId() {
        Context ctx = HYMedia.getInstance().getAppContext();
        if (ctx != null) {
            return DeviceUtils.getImei(ctx);
        }
        return "";
    }

    public static String getMId() {
        Context ctx = HYMedia.getInstance().getAppContext();
        if (ctx != null) {
            return DeviceUtils.getAndroidId(ctx);
        }
        return "";
    }

    public static String getSapn() {
        return " ";
    }

    public static int getLocalIpStack() {
        return NS.get(NSNetUtilApi.class).getLocalIPStack().value();
    }

    /**
     * 2G, 3G and 4G collapse to "mobile", wifi gets the SSID appended (for example "wifi" with
     * SSID "Home" gives "wifi-Home"), and any other type string is returned unchanged.
     */
    public static String getNetworkName() {
        if (mContext != null) {
            String netStr = NetworkUtils.getNetWorkType();
            if (netStr.equals("2G") || netStr.equals("3G") || netStr.equals("4G")) {
                return "mobile";
            } else if (netStr.equals("wifi")) {
                netStr += "-" + NetworkUtils.getWifiSSID();
            }
            return netStr;
        } else {
            return " ";
        }
    }

    public static void removeRequestTask(int requestId) {
        // Nothing to cancel here; requests are not tracked on the Java side.
    }

    public static void networkChange() {
        YCLog.info(TAG, "networkChange finish.");

    }

    public static void updateIpList(String[] ipList, String[] ipListV6) {
        YCLog.info(TAG, "updateIpList finish");

    }

    public static String[] getIpListFromHttpDns(String domain) {
        // The resolver's answer is passed back unchanged.
        String[] strs = NS.get(NSDnsApi.class).getHostByName(domain, 0, false);
        YCLog.info(TAG, "getIpListFromHttpDns domain:" + domain);
        return strs;
    }

    public static void updateFrequencyConfig(String sConfig) {
        YCLog.info(TAG, "updateConfig finish, config: " + sConfig);
    }

    public static void setRequestParam(String key, String value) {
        YCLog.info(TAG, "setRequestParam key:" + key + ", value:" + value);
        DynamicConfigManager.getInstance(FetcherKey).setRequestParam(key, value);
    }

    /**
     * Stores the identity that getInitInfo later reports; only the token is masked in the log, as
     * "***" when present and empty otherwise.
     */
    public static void setUserInfo(String userId, long uid, String token, int type) {
        YCLog.info(TAG, "setUserInfo sdkUA:" + userId + ", uid:" + uid
                + ", token:" + (TextUtils.isEmpty(token) ? "" : "***") + ", tokenType:" + type);
        SignalClient.mSdkUa = userId;
        SignalClient.mUid = uid;
        SignalClient.mToken = token;
        SignalClient.mTokenType = type;
    }

    public static int getLinkStatus() {
        int status = NS.get(NSLongLinkApi.class).getLinkStatus();

        YCLog.info(TAG, "getLinkStatus finish, status: " + status);

        return status;
    }

    public static void setAutoConnectInterval(long interval) {
        YCLog.info(TAG, "setAutoConnectInterval finish, interval: " + interval);
    }

    /**
     * Runs once, but only when the native library loads and an app context exists. Otherwise,
     * mInit stays false and a later call retries the whole setup.
     */
    public static void init(boolean isAppTest, boolean useHttpDNS, boolean listener) {
        // After one successful init, later calls return here and their parameters are ignored.
        if (mInit) {
            return;
        }
        // Native callbacks cannot be invoked until the library loads, so setup stops here without
        // it.
        loadLibraries();
        if (!mLoadLib) {
            return;
        }
        // Without an app context nothing is set up and mInit stays false, so the next init call
        // starts over.
        Context ctx = HYMedia.getInstance().getAppContext();
        if (ctx != null) {
            Config.init(ctx, new MmkvConfig());
            YCLog.info(TAG, "HySignalClient init");

            mContext = ctx;

            enablePushListener();
            enableGuidListener();

            mInit = true;
            // mAppTest is stored only on this successful path, so a failed init leaves the
            // previous value.
            mAppTest = isAppTest;

            // Replays a guid that setGuid buffered before init; an empty buffered guid is dropped.
            if (isSetGuid && !TextUtils.isEmpty(mGuid)) {
                YCLog.info(TAG, "setGuid: " + mGuid);
                nativeOnDidGetGuid(mGuid);
            }
            YCLog.info(TAG, "init finish, isAppTest: " + isAppTest
                    + ",useHttpDns = " + useHttpDNS + ", setListener = " + listener);
        }

    }

    /**
     * Before init the guid is only buffered, with the last call winning and even empty values
     * kept; after init a non-empty guid goes straight to native code and an empty one is ignored.
     */
    public static void setGuid(String guid) {
        if (!mInit) {
            mGuid = guid;
            isSetGuid = true;
        } else {
            if (!TextUtils.isEmpty(guid)) {
                YCLog.info(TAG, "setGuid: " + guid);
                nativeOnDidGetGuid(guid);
            }
        }
    }

    /**
     * Byte flags count as true when non-zero; for example, isLimitFlow 2 enables flow limiting.
     */
    public static int request(byte isLimitFlow,
                              byte isLimitFrequency,
                              byte isNetworkStatusSensitive,
                              int cmdID,
                              int retry,
                              int channelType,
                              int totalTimeout,
                              String cgi,
                              byte[] body) {
        YCLog.info(TAG, "cmdId=" + cmdID + ",cgi=" + cgi + ",retryCount=" + retry +
                ",channelType=" + channelType+",totalTimeout="+totalTimeout);
        // Starts from channelType, so codes outside the switch pass through unchanged (7 stays 7),
        // while codes 1 to 5 map to the same numbers.
        int netType = channelType;
        switch (channelType) {
            case ChannelType.ChannelTypeShort:
                netType = 1;
                break;

            case ChannelType.ChannelTypeLong:
                netType = 2;
                break;

            case ChannelType.ChannelTypeBoth:
                netType = 3;
                break;

            case ChannelType.ChannelTypeQuic:
                netType = 4;
                break;

            case ChannelType.ChannelTypeTcpWs:
                netType = 5;
                break;
        }

        // The lock serialises building, enqueuing and the id increment, so concurrent callers each
        // get a distinct id.
        synchronized (mRequestLock){
            Request request = new Request.Builder()
                    .cmdId(cmdID)
                    .cgi(cgi)
                    .retryCount(retry)
                    .body(body)
                    .channel(netType)
                    .limitFlow(isLimitFlow != 0)
                    .limitFrequency(isLimitFrequency != 0)
                    .totalTimeout(totalTimeout)
                    .networkStatusSensitive(isNetworkStatusSensitive != 0)
                    .build();

            NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(byte[] body, int errorType, int errorCode) {
                    // A null body is logged with an empty length instead of throwing.
                    YCLog.info(TAG, "[onResponse]data len: "+(body==null?"":body.length)
                            +" errorType = "+errorType
                            +",errorCode = "+errorCode);
                    // If the native call throws UnsatisfiedLinkError, the error is logged and the
                    // call is tried once more; other throwables propagate.
                    try {
                        // errorCode comes before errorType because the native signature is (data,
                        // errorCode, status), so errorType lands in status.
                        nativeOnResponse(body, errorCode, errorType);
                    } catch (UnsatisfiedLinkError e) {
                        YCLog.info(TAG, "nativeOnResponse, exception=" + e.getMessage());
                        // A second UnsatisfiedLinkError from this retry is logged and does not
                        // propagate out of the callback.
                        try {
                            nativeOnResponse(body, errorCode, errorType);
                        } catch (UnsatisfiedLinkError e2) {
                            YCLog.info(TAG, "nativeOnResponse retry, exception=" + e2.getMessage());
                        }
                    }
                }
            });
            // Ids count up from 1; after Integer.MAX_VALUE the increment wraps to a negative
            // value.
            return ++mRequestId;
        }
    }


    /**
     * Implemented in the library loaded by loadLibraries; the status parameter receives the
     * response's errorType.
     */
    public static native void nativeOnResponse(byte[] data,
                                               int errorCode,
                                               int status);

    /**
     * Receives the raw state value given to the push listener's onLinkStateChange.
     */
    public static native void nativeOnLinkStateChange(int state);

    public static native void nativeOnPush(int uri, byte[] message, byte[] groupid);

    public static native void nativeOnDynamicConfigRequestError(String error);

    /**
     * Receives a copied HashMap built by the config listener, not the map the manager delivered.
     */
    public static native void nativeOnParamsConfigResult(Map<String,String> config);

    public static native void nativeOnExperimentResult(Map<String,String> experiments);

    public static native void nativeOnDns(byte[] host, long alerttime, ArrayList<byte[]> ips);

    public static native void nativeOnDidGetGuid(String guid);

    public static native void nativeOnLongLinkConnectError(int isConnect,
                                                           long rtt,
                                                           int type,
                                                           int isTermincateInResp,
                                                           byte[] desc,
                                                           int httpStatuscode);

    public static native void nativeOnReport(byte[] data);
}
