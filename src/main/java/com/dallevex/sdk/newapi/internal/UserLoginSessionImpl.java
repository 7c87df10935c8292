/*
 * Bridges a login session API to the HYMedia singleton: most methods log, wrap their arguments in
 * a YCMediaRequest and pass it to requestMethod, or forward a query straight to HYMedia. login
 * stores the listener, attaches mMsgHandler to HYMedia when a listener is given, and caches the
 * ChannelSession only on success; logout detaches the handler under the same condition. The cached
 * mChannelSession is the state shared by setSessionConfig, changeUserLogin, getAppId and getUid,
 * so these act only after a successful login. Incoming messages reach mMsgHandler on the main
 * looper, which casts each payload by message code and calls the matching listener callback.
 */
package com.dallevex.sdk.newapi.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVideoEncConfig;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaInterface;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.ILoginSessionEventListener;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class UserLoginSessionImpl implements IUserLoginSession {
    public static final String TAG = "UserLoginSessionImpl";
    /**
     * Set by login and read by mMsgHandler on the main thread; while it is null, every incoming
     * message is dropped.
     */
    public ILoginSessionEventListener mLoginSessionEventListener;
    /**
     * Taken in onJoinLiveRoom and reused by onLeaveLiveRoom, so a leave reports the session of the
     * latest enabled join; it stays 0 until such a join happens.
     */
    public long mSessionId;
    /**
     * Assigned only when loginSession succeeds; while it is null, getAppId and getUid return 0 and
     * setSessionConfig and changeUserLogin return false.
     */
    public ChannelSession mChannelSession;

    @Override
    public void onJoinLiveRoom(long anchorId) {
        // Statistics are off unless the dynamic config is present and not "0"; an absent key
        // counts as disabled here, the opposite default from isUseHysdk.
        String enableNoRenderStatistic = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (enableNoRenderStatistic == null || enableNoRenderStatistic.equals("0")) {
            YCLog.info(TAG, "disableNoRenderStatistic");
            return;
        }
        mSessionId = System.currentTimeMillis();
        YCLog.info(this, "joinLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + anchorId);
        // The same millisecond timestamp fills both the first and the third constructor argument.
        YCMediaRequest.YCJoinLiveRoom r = new YCMediaRequest.YCJoinLiveRoom(mSessionId, anchorId, mSessionId);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void onLeaveLiveRoom(long anchorId) {
        String enableNoRenderStatistic = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (enableNoRenderStatistic == null || enableNoRenderStatistic.equals("0")) {
            YCLog.info(TAG, "disableNoRenderStatistic");
            return;
        }
        YCLog.info(this, "leaveLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + anchorId);
        // No new id is made here: the mSessionId of the last enabled join is sent, so a leave with
        // no prior join sends 0.
        YCMediaRequest.YCLeaveLiveRoom r = new YCMediaRequest.YCLeaveLiveRoom(mSessionId);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public boolean getCapacities(String keyString, boolean valueDefault) {
        // The default goes in both as the constructor argument and through setValue, encoded as 1
        // or 0. After requestMethod the value is read back from the same request object, and only
        // exactly 1 gives true. Example: valueDefault true with the value left unchanged returns
        // true.
        YCMediaRequest.YCGetCapacities r = new YCMediaRequest.YCGetCapacities(valueDefault ? 1L : 0L, keyString);
        r.setValue(valueDefault ? 1L : 0L);
        HYMedia.getInstance().requestMethod(r);
        return (r.getValue() == 1L);
    }

    @Override
    public void SetEnableAudioDecodedDataBack(boolean enable) {
        YCLog.info(this, "SetEnableAudioDecodedDataBack" + "  value:" + enable);
        YCMediaRequest.YCSetEnableAudioDecodedDataBack r = new YCMediaRequest.YCSetEnableAudioDecodedDataBack(enable);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void setLocalAnonymousUid(long anonymousUid) {
        YCLog.info(this, "setLocalAnonymousUid" + " uid:" + anonymousUid);
        YCMediaRequest.YCSetLocalAnonymousUid r = new YCMediaRequest.YCSetLocalAnonymousUid(anonymousUid);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void changeAppIdTo(int appId, String appUa) {
        YCLog.info(this, "ChangeAppid" + ":" + appId + " " + "appUa" + ":" + appUa);

        YCMediaRequest.YCChangeAppIdTo r = new YCMediaRequest.YCChangeAppIdTo(appId, appUa);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void reportDownLoadMeasure(int bandwidth) {
        YCLog.info(this, "reportDownLoadMeasure" + " bandwidth:" + bandwidth);
        YCMediaRequest.YCReportDownloadMeasure r = new YCMediaRequest.YCReportDownloadMeasure(bandwidth);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void setVodGlobalCacheConfig(Map<Integer, Integer> configs) {
        YCLog.info(this, "setVodGlobalCacheConfig:" + configs);
        YCMediaRequest.YCVodSetGlobalCacheConfig r = new YCMediaRequest.YCVodSetGlobalCacheConfig(configs);
        HYMedia.getInstance().requestMethod(r);
    }

    @Override
    public void updatePvAbTestConfig(Map<String, String> configs) {
        YCLog.info(TAG,"updatePvAbTestConfig");
        YCMediaRequest.YCUpdatePvAbTestConfig r = new YCMediaRequest.YCUpdatePvAbTestConfig(configs);
        HYMedia.getInstance().requestMethod(r);
    }

    public UserLoginSessionImpl() {

    }

    /**
     * Bound to the main looper, so every listener callback below runs on the main thread. Each
     * case casts msg.obj to the YCMessage type paired with that code, and codes not listed are
     * ignored.
     */
    public Handler mMsgHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {

          switch (msg.what) {
              case 214 : {
                  YCMessage.NoAvailableVP info = (YCMessage.NoAvailableVP)msg.obj;
                  // The listener is checked on every message because login can set it to null.
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onNoAvailableVPInfo(info.appid, info.uid, info.sid, info.vpType);
                  }
              } break;

              case 1302 : {
                  YCMessage.AppIdChanged data = (YCMessage.AppIdChanged)msg.obj;
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onAppIdChanged(data.appId, data.success);
                  }
              } break;

              case 301 : {
                  YCMessage.MediaSdkReadyInfo data = (YCMessage.MediaSdkReadyInfo)msg.obj;
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onMediaSdkReady(data.sid, data.subSid, data.state);
                  }
              } break;

              case 800 : {
                  YCMessage.LoginVerifyRes data = (YCMessage.LoginVerifyRes)msg.obj;
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onLoginVerify(data.resCode);
                  }
              } break;

              case 1712 : {
                  YCMessage.onDynamicConfigs data = (YCMessage.onDynamicConfigs) msg.obj;
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onDynamicConfigs(data.configs);
                  }
              } break;

              case 805 : {
                  YCMessage.HYStreamServerTimeSync data = (YCMessage.HYStreamServerTimeSync) msg.obj;
                  if (mLoginSessionEventListener != null) {
                      mLoginSessionEventListener.onHYStreamServerTimeSync(data.localTime, data.serverTime);
                  }
              } break;
          }
      }
    };

    public boolean login(int appId,
                         long uid,
                         String vkey,
                         HYConstant.SignalClientInfo sdkTypeAndBuildVer,
                         HYConstant.MonitorReportInfo monitorReportInfo,
                         ILoginSessionEventListener listener) {

        // The listener is replaced even when the login below then fails.
        mLoginSessionEventListener = listener;
        // The handler is attached before loginSession runs and only when a listener exists; logout
        // uses the same null check to decide whether to detach it.
        if (mLoginSessionEventListener != null) {
            HYMedia.getInstance().addMainMsgHandler(mMsgHandler);
        }

        boolean ret = HYMedia.getInstance().loginSession(appId, uid, vkey, sdkTypeAndBuildVer, monitorReportInfo);

        // On failure mChannelSession keeps its previous value, which is null if no earlier login
        // succeeded.
        if (ret) {
            mChannelSession = HYMedia.getInstance().getChannelSession();
        }

        return ret;
    }

    /**
     * Logs out of HYMedia first, then detaches the handler; mChannelSession and the listener are
     * left as they are.
     */
    public void logout() {
        HYMedia.getInstance().logoutSession();
        if (mLoginSessionEventListener != null) {
            HYMedia.getInstance().removeMainMsgHandler(mMsgHandler);
        }
    }

    @Override
    public boolean setSessionConfig(int key, int val) {
        // The single pair is wrapped in a one-entry map sent under the session's app id with true
        // as the third argument. True is returned without looking at the request result.
        if (mChannelSession == null) return false;
        YCLog.info(TAG, "setGlobalConfig key:" + key + " val:" + val);
        Map<Integer, Integer> conf = new HashMap<>();
        conf.put(key, val);
        YCMediaRequest.YCSetConfigs set = new YCMediaRequest.YCSetConfigs(mChannelSession.getAppId(), conf, true);
        HYMedia.getInstance().requestMethod(set);
        return true;
    }

    @Override
    public boolean changeUserLogin(long uid, String vKey) {
        if (mChannelSession == null) {
            return false;
        }
        int appId = getAppId();
        // getAppId yields 0 when no session exists. An app id of 0 or -1, or a uid of 0, is
        // refused before any request is made. Example: appId 1 with uid 0 returns false.
        if (uid == 0 || appId == 0 || appId == -1) {
            return false;
        }

        // vKey must not be null, since its bytes in the platform default charset are sent.
        YCMediaRequest.YCSetUserInfo r = new YCMediaRequest.YCSetUserInfo(getAppId(),
                mChannelSession.getAppSrc(), uid, 0,0,0,
                vKey.getBytes(), 0);
        // Unlike setSessionConfig, this returns the result of requestMethod.
        boolean ret = HYMedia.getInstance().requestMethod(r);
        YCLog.info(TAG, "setUserInfo, Uid " + uid);
        return ret;
    }

    @Override
    public HYVideoEncConfig[] getEncConfigs(Map<String, String> rap) {
        return HYMedia.getInstance().getEncConfigs(rap);
    }

    @Override
    public int getAppId() {
        if (mChannelSession == null) return 0;
        return mChannelSession.getAppId();
    }

    @Override
    public long getServerTime() {
        return MediaInterface.getInstance().getNsEpochTime();
    }

    @Override
    public long getUid() {
        if (mChannelSession == null) return 0L;
        return mChannelSession.getUID();
    }

    @Override
    public String getDynamicConfig(String key) {
        return HYMedia.getInstance().getSdkConfig(key);
    }

    @Override
    public LinkedList<String> queryAiImageEnhancementSuportFrameworkList() {
        return HYMedia.getInstance().queryAiImageEnhancementSuportFrameworkList();
    }

    @Override
    public Integer queryAiImageEnhancementSupport(int algorithmType, int algorithmSubType) {
        return HYMedia.getInstance().queryAiImageEnhancementSupport(algorithmType, algorithmSubType);
    }

    @Override
    public HashMap<String, Integer> queryAiImageEnhancementSupportMap(int algorithmType, int algorithmSubType) {
        return HYMedia.getInstance().queryAiImageEnhancementSupportMap(algorithmType, algorithmSubType);
    }

    @Override
    public int queryHDRSupport(int type) {
        // This one-argument overload asks for real HDR support, while the three-argument overload
        // below calls a separate query that also takes the app id and the device level.
        return HYMedia.getInstance().queryRealHDRSupport(type);
    }
    @Override
    public int queryHDRSupport(long appId, int type, int deviceLevel) {
        return HYMedia.getInstance().queryHDRSupport(appId, type, deviceLevel);
    }

    @Override
    public int queryEncodeHevcSupport() {
        return HYMedia.getInstance().queryEncodeHevcSupport();
    }

    @Override
    public int queryHevcSupport(int type) {
        return HYMedia.getInstance().queryHevcSupport(type);
    }

    @Override
    public int isHevcSupport() {
        return HYMedia.getInstance().isHevcSupport();
    }

    @Override
    public boolean isHdrBitrate(int bitrate) {
        // True when either the real or the fake HDR check accepts the bitrate.
        return HYMedia.getInstance().isSupportRealHdr(bitrate) || HYMedia.getInstance().isSupportFakeHdr(bitrate);
    }


    @Override
    public boolean isUseHysdk() {
        String config = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        // Defaults to true: only an explicit "0" turns it off, so an absent key or "1" both return
        // true.
        return config == null || !config.equals("0");
    }
}
