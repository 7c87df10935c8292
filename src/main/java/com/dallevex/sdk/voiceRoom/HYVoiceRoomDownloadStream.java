/*
 * Drives one stream's session in a voice room through the HYMedia singleton. login registers this
 * object as the stream's listener and sends the proxy, config and group-join requests. logout
 * sends the leave and quit requests, and release detaches the message handler and ends its thread.
 * mStatus moves from CLOSE to OPEN at login, from OPEN to FINISH on a login-success callback, and
 * back to CLOSE on logout or timeout. A timer thread started at login logs the room out and
 * reports a timeout unless it is stopped first. Join and leave callbacks keep three id maps in
 * step, and the mute and volume calls use them to turn a session id into a stream id.
 */
package com.dallevex.sdk.voiceRoom;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVoiceRoom;
import com.dallevex.sdk.api.IHYVoiceRoomListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HYVoiceRoomDownloadStream implements IHYVoiceRoomDownloadStreamListener {

    public static final String TAG = "HYSDK/HYVoiceRoomDownloadStream";

    public long mRoomId = 0;
    public long mStreamId = 0;
    /**
     * Holds a LOGIN_STATUS value. It is atomic because login, logout, the timer thread and the SDK
     * callbacks all read and swap it without a shared lock.
     */
    public AtomicInteger mStatus = new AtomicInteger();
    public HYVoiceRoom mVoiceRoom = null;

    public int mAppId = 0;
    public HYConstant.HYVoiceRoomLoginConfig mConfig = null;
    public IHYVoiceRoomListener mLister = null;
    /**
     * Maps session id to uid; onAudioRenderVolume uses it to report the uid.
     */
    public Map<Long,Long>   sessionIdUidMap = new ConcurrentHashMap<>();
    /**
     * Maps session id to stream id; the mute and volume calls use it to find the stream for a
     * user.
     */
    public Map<Long,Long>   sessionIdStreamIdMap = new ConcurrentHashMap<>();
    /**
     * Inverse of sessionIdStreamIdMap, stream id to session id; onUserChange updates both
     * together.
     */
    public Map<Long,Long>   streamIdSessionIdMap = new ConcurrentHashMap<>();

    /**
     * Kept so that users who join after muteAllUsers(true) are muted as well, in onUserChange.
     */
    public AtomicBoolean isMuteAll = new AtomicBoolean();

    /**
     * Non-null only while a timer thread is pending; stopLoginTimer or the timer thread itself
     * sets it back to null.
     */
    public Thread mLoginTimer = null;

    public Handler     mMsgHandler;
    public HandlerThread mHandleThread;

    public class loginTimerMsg {
        public final static int startTimer = 0;
        public final static int onTimerOut = 1;
        public final static int stopTimer = 2;
    };

    /**
     * The ints in value are what mStatus stores and compares.
     */
    public enum LOGIN_STATUS {
        CLOSE(0), //登录status
        OPEN(1),
        FINISH(2);

        public final int value;

        LOGIN_STATUS(int status) {
            this.value = status;
        }

        public int getValue() {
            return value;
        }
    }

    public static HYVoiceRoomDownloadStream create(long roomId, long streamId, HYVoiceRoom voiceRoom) {
        return new HYVoiceRoomDownloadStream(roomId, streamId, voiceRoom);
    }

    public HYVoiceRoomDownloadStream(long roomId, long streamId, HYVoiceRoom voiceRoom) {
        mRoomId = roomId;
        mStreamId = streamId;
        mVoiceRoom = voiceRoom;
        sessionIdUidMap.clear();
        sessionIdStreamIdMap.clear();
        streamIdSessionIdMap.clear();

        mStatus.set(LOGIN_STATUS.CLOSE.getValue());

        mLoginTimer = null;

        // Messages are handled on this dedicated thread, while the SDK callbacks below may arrive
        // on other threads; the three id maps are concurrent maps safe for this access.
        mHandleThread = new HandlerThread("[HY]HYVoiceRoomDownloadStream");
        mHandleThread.start();

        // 初始化 Handler
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // After this registration, HYMedia messages reach handle() on mHandleThread until release
        // removes the handler; the speaker volume starts at 100, the same value release restores.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        HYMedia.getInstance().SetVirtualSpeakerVolume(100);

        YCLog.info(TAG, "create HYVoiceRoomDownloadStream : mRoomId = " + mRoomId + this);
    }

    private void startLoginTimer() {
        YCLog.info(TAG, "HYVoiceRoomDownloadStream startLoginTimer timeout:" + mConfig.mTimeOut);
        // A timeout of zero or less turns the timer off, so no login timeout is enforced.
        if (mConfig.mTimeOut <= 0) {
            return;
        }

        // Only one timer may be pending; a second start while one exists is logged and ignored.
        if (null != mLoginTimer) {
            YCLog.error(TAG, "HYVoiceRoomDownloadStream startLoginTimer fail: loginTimer has exist");
            return;
        }
        mLoginTimer = new Thread(new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "HYVoiceRoomDownloadStream startLoginTimer run");
                try {
                    Thread.sleep(mConfig.mTimeOut);
                    // Clears the field only if it still refers to this thread, so it does not wipe
                    // out a newer timer that replaced this one.
                    if (mLoginTimer == Thread.currentThread()) {
                        mLoginTimer = null;
                    }
                    // getAndSet reads and closes in one step. If logout already set CLOSE, the
                    // timeout does nothing more; if the status was still OPEN after mTimeOut ms,
                    // it leaves the proxy, logs the room out and reports MET_TIMEOUT.
                    int status = mStatus.getAndSet(LOGIN_STATUS.CLOSE.getValue());
                    YCLog.info(TAG, "HYVoiceRoomDownloadStream onLoginTimeOut, status = " + status + ", streamId = " + mStreamId);
                    if (status == LOGIN_STATUS.CLOSE.getValue()) {
                        return;
                    }

                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveMediaProxy(mRoomId, mStreamId));
                    mVoiceRoom.logout();
                    YCLog.info(TAG, "HYVoiceRoomDownloadStream onLoginStatus = " + HYConstant.HYVoiceLoginStatus.MET_TIMEOUT.getValue() + ", streamId = " + mStreamId);
                    if (null != mLister) {
                        mLister.onLoginStatus(mRoomId, HYConstant.HYVoiceLoginStatus.MET_TIMEOUT.getValue());
                    }
                    HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, null);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        });
        mLoginTimer.start();
    }

    private void stopLoginTimer() {
        if (null == mLoginTimer) {
            return;
        }

        YCLog.info(TAG, "HYVoiceRoomDownloadStream stopLoginTimer");

        mLoginTimer.interrupt();
        mLoginTimer = null;
    }

    public void handle(Message msg) {
        // msg.obj is cast to the info type that matches each code; other codes are ignored.
        switch (msg.what) {
            case 216: // audio render volume
                YCMessage.AudioRenderVolumeInfo info = (YCMessage.AudioRenderVolumeInfo)msg.obj;
                onAudioRenderVolume(info.streamId, info.volume);
                break;
            case 212: // audio capture volume
                YCMessage.AudioCaptureVolumeInfo outputInfo = (YCMessage.AudioCaptureVolumeInfo)msg.obj;
                onAudioCaptureVolume(outputInfo.volume);
                break;
            case 208: // audio capture error
                YCMessage.AudioCaptureErrorInfo inputInfo = (YCMessage.AudioCaptureErrorInfo)msg.obj;
                onAudioCaptureError(inputInfo.uid, inputInfo.errorType);
                break;
            default:
                break;
        }
    }

    public void login(HYConstant.HYVoiceRoomLoginConfig loginConfig,
                      IHYVoiceRoomListener lister) {

        int status = LOGIN_STATUS.CLOSE.getValue();
        // Login goes ahead only from CLOSE; a second login while OPEN or FINISH is silently
        // dropped.
        if (mStatus.get() != status) {
            return;
        }

        // Set to OPEN before any request is sent, so a success callback that arrives quickly finds
        // OPEN and is accepted.
        mStatus.set(LOGIN_STATUS.OPEN.getValue());
        YCLog.info(TAG, "HYVoiceRoomDownloadStream login");
        mConfig = loginConfig;
        mLister = lister;

        mAppId = HYMedia.getInstance().getAppId();

        YCLog.info(TAG, "HYVoiceRoomDownloadStream login,mRoomId = " + mRoomId + ", mConfig = " + mConfig.toString() + ", mLister = " + mLister + this);
        // The listener is registered before the requests, so callbacks for this stream reach this
        // object.
        HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, this);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetMediaProxy(mRoomId, mStreamId, mConfig));
        // Sends fixed integer key/value settings for the app id.
        Map<Integer, Integer>  config = new HashMap<Integer, Integer>();
        config.put(0, 1);
        config.put(2101, 150);
        config.put(4201, 4);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, config));

        // The group name is the room id in decimal, for example room 1234 gives "1234".
        String groupName = mRoomId + "";
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, groupName));

        // An empty stream config map is sent for this stream.
        Map<Integer, Integer>  streamConfig = new HashMap<Integer, Integer>();
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, streamConfig, mStreamId));

        startLoginTimer();
        return;
    }

    public void logout() {
        // getAndSet makes logout run only once: a second call sees CLOSE and returns, and so does
        // a logout after the timer has fired.
        int status = mStatus.getAndSet(LOGIN_STATUS.CLOSE.getValue());
        YCLog.info(TAG, "HYVoiceRoomDownloadStream logout,status =" + status + " mRoomId = " + mRoomId + this);
        if (status == LOGIN_STATUS.CLOSE.getValue()) {
            return;
        }
        // Unmutes every known stream and resets isMuteAll before leaving, so the flag does not
        // carry into a later login.
        muteAllUsers(false);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveMediaProxy(mRoomId, mStreamId));
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
        // Stops the timer so it cannot report a timeout after an explicit logout.
        stopLoginTimer();
    }

    public void muteAllUsers(boolean mute) {
        isMuteAll.set(mute);
        // Covers only streams already in the map; users who join later are muted through
        // isMuteAll. A mute of true sends 1, false sends 0.
        for (long streamId : sessionIdStreamIdMap.values()) {
            HYMedia.getInstance().requestMethod(
                    new YCMediaRequest.YCSetUidMute(streamId, mute?1:0)
            );
        }
        YCLog.info(TAG, "HYVoiceRoomDownloadStream muteAllUsers success, roomId = " + mRoomId + ", mute = " + mute + this);
    }

    public void muteSpecificUser(long uid, long sessionId, boolean mute) {
        // An unknown session id sends no request, but the success line is still logged.
        if (sessionIdStreamIdMap.containsKey(sessionId)) {
            HYMedia.getInstance().requestMethod(
                    new YCMediaRequest.YCSetUidMute(sessionIdStreamIdMap.get(sessionId), mute?1:0)
            );
        }
        YCLog.info(TAG, "HYVoiceRoomDownloadStream muteSpecificUser success, roomId = " + mRoomId + ", uid = " + uid + ", sessionId = " + sessionId + ", mute = " + mute + this);
    }

    public void release() {

        // The handler is removed before the looper quits, so HYMedia stops posting messages to it.
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        mHandleThread.quit();

        sessionIdUidMap.clear();
        sessionIdStreamIdMap.clear();
        streamIdSessionIdMap.clear();
        stopLoginTimer();
        // Sets the virtual speaker volume back to 100, as at construction, undoing any
        // setRoomVolume.
        HYMedia.getInstance().SetVirtualSpeakerVolume(100);
        YCLog.info(TAG, "release HYVoiceRoomDownloadStream mRoomId:" + mRoomId);
    }

    public void setLister(IHYVoiceRoomListener lister) {
        this.mLister = lister;
    }

    public void setRoomVolume(int volume){
        // The HYMedia call takes no room or stream argument, only the volume.
        HYMedia.getInstance().SetVirtualSpeakerVolume(volume);
        YCLog.info(TAG, "HYVoiceRoomDownloadStream setRoomVolume success, volume:" + volume);
    }

    public void setSpecificUserVolume(long uid,long sessionId ,int volume){
        // As in muteSpecificUser, an unknown session id sends nothing.
        if(sessionIdStreamIdMap.containsKey(sessionId)){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(sessionIdStreamIdMap.get(sessionId),volume));
        }
        YCLog.info(TAG, "HYVoiceRoomDownloadStream setSpecificUserVolume, uid:" + mRoomId + " sessionId:" + sessionId + " volume:" + volume);
    }

    public void onAudioCaptureError(long uid, int errorType) {
        YCLog.info(TAG, "HYVoiceRoomDownloadStream onAudioCaptureError uid:" + uid + " errType:"+errorType + " listener:" + mLister);
        if (null != mLister) {
            mLister.onAudioCaptureError(mRoomId, errorType);
        }
    }

    public void onAudioCaptureVolume(int volume) {

        if (null != mLister) {
            mLister.onAudioCaptureVolume(mRoomId, volume);
        }
    }

    public void onAudioRenderVolume(long streamId, int volume) {
        if (null != mLister) {
            // Volume is reported only for streams in the map, with the session id and uid looked
            // up from the stream id through two maps.
            if (streamIdSessionIdMap.containsKey(streamId)) {
                long sessionId = streamIdSessionIdMap.get(streamId);
                long uid = sessionIdUidMap.get(sessionId);
                mLister.onAudioRenderVolume(mRoomId, uid, sessionId, volume);
            }

        }
    }

    @Override
    public void onKickByServer(long uid, long sessionId, String kickReason) {
        YCLog.info(TAG, "HYVoiceRoomDownloadStream onKickByServer, uid = " + uid + ", sessionId = " + sessionId +"kickReason : "+ kickReason);
        // The whole voice room is logged out before the listener hears of the kick.
        mVoiceRoom.logout();
        if (null != mLister) {
            mLister.onKickByServer(mRoomId, uid, sessionId, kickReason);
        }
    }

    @Override
    public void onLoginStatus(long streamId, int status) {
        YCLog.info(TAG, "HYVoiceRoomDownloadStream onLoginStatus = " + status + ", streamId = " + streamId);
        // Logout and timeout statuses detach this object from HYMedia for the stream.
        if(status == HYConstant.HYVoiceLoginStatus.MET_LOGOUT.getValue()||status == HYConstant.HYVoiceLoginStatus.MET_TIMEOUT.getValue()){
            HYMedia.getInstance().setVoiceRoomDownloadStreamListener(mStreamId, null);
        }
        // Reconnect puts the status back to OPEN, so the login success that follows is accepted
        // and moves it to FINISH.
        if (status == HYConstant.HYVoiceLoginStatus.MET_RECONNECT.getValue()) {
            mStatus.set(LOGIN_STATUS.OPEN.getValue());
        }

        if (status == HYConstant.HYVoiceLoginStatus.MET_LOGIN_SUCCESS.getValue()) {
            // A success that arrives when not OPEN, for example after logout set CLOSE, is logged
            // and returns without telling the listener.
            if (mStatus.get() != LOGIN_STATUS.OPEN.getValue()) {
                YCLog.error(TAG, "HYVoiceRoomDownloadStream onLoginStatus login success but has no OPEN");
                return;
            }

            mStatus.set(LOGIN_STATUS.FINISH.getValue());
            stopLoginTimer();
        }
        if (null != mLister) {
            mLister.onLoginStatus(mRoomId, status);
        }
    }

    @Override
    public void onUserChange(long streamId, boolean isJoin, Vector<MediaEvent.RoomUserInfo> newUsers) {
        YCLog.info(TAG, "HYVoiceRoomDownloadStream onUserChange, streamId = "+streamId+", isJoin = " + isJoin + ", userList size = " + newUsers.size());
        // Built for both joins and leaves; it maps session id to uid for the listener callback.
        Map<Long, Long> userList = new HashMap<>();
        for (int i = 0 ; i < newUsers.size() ; ++i) {
            userList.put(newUsers.elementAt(i).getSessionId(), newUsers.elementAt(i).getUid());
            if (isJoin) {
                sessionIdStreamIdMap.put(newUsers.elementAt(i).getSessionId(), newUsers.elementAt(i).getStreamId());
                streamIdSessionIdMap.put(newUsers.elementAt(i).getStreamId(), newUsers.elementAt(i).getSessionId());
                sessionIdUidMap.put(newUsers.elementAt(i).getSessionId(), newUsers.elementAt(i).getUid());
                if (isMuteAll.get()) {
                    HYMedia.getInstance().requestMethod(
                            new YCMediaRequest.YCSetUidMute(newUsers.elementAt(i).getStreamId(), 1)
                    );
                }
            } else {
                sessionIdStreamIdMap.remove(newUsers.elementAt(i).getSessionId());
                sessionIdUidMap.remove(newUsers.elementAt(i).getSessionId());
                streamIdSessionIdMap.remove(newUsers.elementAt(i).getStreamId());
                // Each leaving stream gets an unmute request whatever isMuteAll is.
                HYMedia.getInstance().requestMethod(
                        new YCMediaRequest.YCSetUidMute(newUsers.elementAt(i).getStreamId(), 0)
                );
            }
        }
        // The maps are updated for any streamId, but the listener is told only when the callback's
        // streamId is this object's stream.
        if (null != mLister && mStreamId == streamId) {
            mLister.onUserChange(mRoomId, isJoin, userList);
        }
    }



}
