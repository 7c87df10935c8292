/*
 * Runs one live publish session on top of the HYMedia singleton: most calls wrap their arguments
 * in a YCMediaRequest for HYMedia.requestMethod, and the media layer answers with Messages on a
 * private HandlerThread, where handle filters them by mStreamId and forwards them to the listener.
 * Expected order is setConfig, login (derives mStreamId, starts publishing),
 * startPublishVideo/startPublishAudio and the push* feeders, logOut, then release. mStreamId is
 * the shared key for pushes, stop requests and message filtering, and logOut resets it to 0.
 * Background-music players sit in mFilePlayers, one per url, under mFilePlayerLock. For encoded
 * video with auto clarity, bitrate messages drive a frame-rate and bitrate choice from
 * mFpsBitrate.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.live.AudioFilePlayer;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.Rtc.HYCameraPreViewLayout;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;
import com.dallevex.sdk.live.video.YCVideoPreview;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HYLivePublisher {

    public final static String TAG = "HYSDK/HYLivePublisher";
    /**
     * Worker thread started in init; its looper runs mMsgHandler, so handle and every listener
     * callback it makes run on this thread, not the UI thread. release quits it, after which the
     * instance no longer receives media messages.
     */
    public HandlerThread mHandleThread;
    public Handler mMsgHandler;
    /**
     * Main-looper handler used by handle to add and remove preview views, because View hierarchy
     * changes must happen on the UI thread while handle itself runs on mHandleThread.
     */
    public Handler mMsgMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 1 when the config asks for the front camera, 0 otherwise (set in commitConfig); switchCamera
     * flips it and startCameraPreview passes it to YCStartCamera.
     */
    public int mCameraType = 1;
    public HYCameraPreViewLayout mCameraPreViewLayout = null;
    /**
     * Atomic login flag; login and logOut use getAndSet so a repeated login or logout is a no-op,
     * and start* methods refuse to run while it is false.
     */
    public AtomicBoolean mIsLogin = new AtomicBoolean(false);
    /**
     * Tick count taken at login; handle compares against it so a link-error message arriving
     * within 15000 ticks of login is not reported.
     */
    public long mLoginStamp = 0;
    /**
     * IPv4 address packed into an int by link-state messages, highest byte first; reset to 0 on
     * disconnect. getPublishIpStr unpacks it.
     */
    public int mPublishIp = 0;
    public boolean mIsLinkConnect = false;
    /**
     * Atomic publishing flags; every push* and several query methods return early while the
     * matching flag is false, and stop methods clear it with getAndSet so a stop runs its teardown
     * once.
     */
    public AtomicBoolean mIsVideoPublishing = new AtomicBoolean(false);
    public AtomicBoolean mIsAudioPublishing = new AtomicBoolean(false);
    public boolean mIsAudioSaving = false;
    public boolean mIsPreviewing = false;
    /**
     * Set only for microphone audio publishing or local audio saving; handle forwards
     * capture-volume messages only while it is true.
     */
    public boolean mIsMicOpened = false;
    /**
     * True after a successful playBGM; cleared by stopAllBGM or when stopBGM leaves the player map
     * empty. release checks it to decide whether to stop all music.
     */
    public boolean mIsBGMPlaying = false;
    public boolean mIsScreenCaputure = false;
    /**
     * Taken from the config at login and again in startPublishVideo; logOut uses it to choose the
     * UDP or RTMP teardown path.
     */
    public HYConstant.PUBLISH_PROTOCOL mPublishType = HYConstant.PUBLISH_PROTOCOL.UNKNOWN_PUBLISH;

    public int mAppId = 0;
    public long mSid = 0;
    /**
     * 0 means no stream. login derives it from the stream name, startSaveLocalAudio overwrites it
     * from the file name, and logOut resets it; handle drops most messages whose stream id does
     * not match it.
     */
    public long mStreamId = 0;

    public HYLivePublisherConfig mConfig = null;

    public AudioFilePlayer mAudioFilePlayer = null;
    /**
     * Auto-clarity outputs: written by adjustEncCfgByBitRate/findBestConfig and passed to
     * onClarityConfigChange as bitrate, frame rate, width and height.
     */
    public AudioFilePlayer.PlayerEndNotify mPlayerEndNotify = null;
    public HYLivePublishListenerAdapter mPublishListener = null;
    public String mDescription = "";
    public String mStreamName = "";
    public long mSeqId = 0;
    public String mExtParam = "";
    public String mAppSysName = "";
    public streamManagementClient mStreamManagementClient = null;
    public HYPublishConfigParam publishConfigParam = null;
    public int mActualBandWidth = 0;
    public boolean mSetBwFlag = true;
    /**
     * Auto-clarity outputs: written by adjustEncCfgByBitRate/findBestConfig and passed to
     * onClarityConfigChange as bitrate, frame rate, width and height.
     */
    public int mDstVideoBitrate = 0;
    public int mDstVideoFrameRate = 0;
    public int mInitVideoFps = 0;
    public int mInitVideoCodeRate = 0;
    /**
     * Row of mFpsBitrate chosen on the first auto-clarity pass; findBestConfig only searches this
     * row for the last frame rate.
     */
    public int mModelNum = 0;
    /**
     * Counts auto-clarity frame-rate changes; sent with YCGetAutoStaticsData and reset to 0 in
     * stopPublishVideo.
     */
    public int mautoFpsSwitchCnt = 0;
    /**
     * While true, the next adjustEncCfgByBitRate call re-reads the starting fps and bitrate from
     * mConfig and re-selects mModelNum; setConfig and stopPublishVideo set it back to true.
     */
    public boolean mInitCfgFlag = true;
    public int mDstVideoWidth = 0;
    public int mDstVideoHeight = 0;
    /**
     * Last "bitrate enough" flag from a dynamic-bitrate message; when false, findBestConfig scales
     * the chosen bitrate up by 24 over the chosen frame rate.
     */
    public boolean encodeBitrateEnough = true;
    /**
     * Monitor for all access to mFilePlayers and the BGM player calls, so play, stop, pause and
     * volume changes from different threads do not interleave on the map.
     */
    public Object mFilePlayerLock = new Object();

    /**
     * Both start at 100. mMicVolume is remembered while muted so setMicMute(false) and
     * startPublishAudio can reapply it; mBGMVolume is read by setBGMMute when unmuting.
     */
    public AtomicInteger mMicVolume = new AtomicInteger(100);
    public AtomicInteger mBGMVolume = new AtomicInteger(100);
    public boolean mMicMute = false;

    /**
     * Background-music players keyed by url; a repeated url replaces the old player, so there is
     * at most one player per url.
     */
    public Map<String, AudioFilePlayer> mFilePlayers = new HashMap<>();

    //自动调帧使用的档位表：每组为 {帧率, 码率}，按帧率从高到低排列
    public int[][] mResolution = {{1920, 1080}};
    /**
     * Six rows of ten pairs, frame rates 24 down to 15 in each row. A row is selected when its
     * first pair equals the config's starting fps and bitrate, e.g. fps 24 with bitrate 2400
     * selects row 2.
     */
    public int[][][] mFpsBitrate = {{{24, 4000}, {23, 2900}, {22, 2700}, {21, 2500}, {20, 2300}, {19, 2100}, {18, 1800}, {17, 1500}, {16, 1200}, {15, 1000}},
            {{24, 3000}, {23, 2500}, {22, 2200}, {21, 2000}, {20, 1800}, {19, 1700}, {18, 1500}, {17, 1300}, {16, 1100}, {15, 1000}},
            {{24, 2400}, {23, 2100}, {22, 2000}, {21, 1900}, {20, 1800}, {19, 1600}, {18, 1400}, {17, 1200}, {16, 1000}, {15, 800}},
            {{24, 2000}, {23, 1900}, {22, 1700}, {21, 1500}, {20, 1400}, {19, 1300}, {18, 1200}, {17, 1100}, {16, 1000}, {15, 800}},
            {{24, 1400}, {23, 1250}, {22, 1150}, {21, 1000}, {20, 900}, {19, 800}, {18, 700}, {17, 650}, {16, 550}, {15, 500}},
            {{24, 750}, {23, 700}, {22, 650}, {21, 600}, {20, 550}, {19, 500}, {18, 400}, {17, 300}, {16, 250}, {15, 200}}};

    /**
     * Private codes that the camera listener posts to mMsgHandler; handle dispatches them in the
     * same switch as media messages, whose codes (101 and up) never collide with these values 1 to
     * 4.
     */
    public static class CameraOperation {
        public final static int CAMERA_PREVIEW_CREATED = 0x01;
        public final static int CAMERA_PREVIEW_STOP = 0x02;
        public final static int CAMERA_PREVIEW_SUCCESS = 0x03;
        public final static int CAMERA_OPEN_FAILED = 0x04;
    }

    public class St_TsInfo {
        public int id = 0;
        public int ts = 0;
    }


    /**
     * Each instance starts its own handler thread and registers it with HYMedia, so release must
     * be called to unregister and stop that thread.
     */
    public HYLivePublisher() {
        init();
    }

    public static HYLivePublisher create() {
        return new HYLivePublisher();
    }

    private void init() {
        mHandleThread = new HandlerThread("[HY]LivePublisher");
        mHandleThread.start();

        // Handler bound to the worker looper; every message from HYMedia or from the camera
        // listener ends up in handle on that thread.
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };

        HYMedia mediaCenter = HYMedia.getInstance();
        this.mAppId = mediaCenter.getAppId();
        // Suffix with the identity hash appended to log lines so several publisher instances can
        // be told apart.
        this.mDescription = " livePublisher@" + Integer.toHexString(this.hashCode());
        // From here on HYMedia delivers messages to this instance; handle matches most of them
        // against mStreamId so it reacts only to its own stream.
        mediaCenter.addMsgHandler(this.mMsgHandler);
        YCLog.info(TAG, "create live player: " + this.mDescription);
    }

    /**
     * 加入直播间
     * 调用logOut时，自动离开直播间
     * 若直播间id有变动，则需调用joinGroup（），并传入新直播间ID
     *
     * @param groupId : 直播间ID
     */
    public void joinGroup(String groupId) {
        // Uses the current mStreamId, which is 0 until login; setRoomID sends the same request.
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, groupId));
    }

    /**
     * 退出直播间
     * 登出时，sdk内部自动执行
     */
    public void quitGroup() {
        // logOut calls this before resetting mStreamId, so the quit still names the stream that
        // joined.
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
    }

    /**
     * 发送房间消息，需在登录后调用
     *
     * @param type :       消息类型
     * @param jsonMessage：json数据
     */
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType type, String jsonMessage) {
        YCLog.info(TAG, "sendStructuredMessage type" + type);
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSendStructuredMessage(mStreamId, type.getValue(), jsonMessage));
    }

    /**
     * 声音设置接口，mic指渠道为麦克风的音频
     *
     * @param mValue:音量大小
     */
    public void setMicVolume(int mValue) {
        // The volume is always stored, but it reaches the virtual mic only when not muted; a value
        // set while muted takes effect when setMicMute(false) runs.
        YCLog.info(TAG, "setMicVolume, appId: " + mAppId + " volume: " + mValue + this.mDescription);
        this.mMicVolume.set(mValue);
        HYMedia mediaCenter = HYMedia.getInstance();
        if (!this.mMicMute) {
            mediaCenter.SetVirtualMicVolume(mValue);
        }
        return;
    }

    /**
     * 声音设置接口，mic指渠道为麦克风的音频
     *
     * @param mute:静音或非静音,true静音，false非静音
     */
    public void setMicMute(boolean mute) {
        YCLog.info(TAG, "setMicMute, appId: " + mAppId + " mute: " + mute + this.mDescription);
        // Muting writes volume 0 instead of stopping capture and keeps mMicVolume, so unmuting
        // restores the earlier level exactly.
        this.mMicMute = mute;
        HYMedia mediaCenter = HYMedia.getInstance();
        if (this.mMicMute) {
            mediaCenter.SetVirtualMicVolume(0);
        } else {
            mediaCenter.SetVirtualMicVolume(this.mMicVolume.get());
        }
    }

    /**
     * 设置背景音
     *
     * @param url:背景音路径
     */
    public boolean playBGM(String url) {
        synchronized (this.mFilePlayerLock) {
            YCLog.info(TAG, "playBGM, appId: " + mAppId + "url: " + url);
            // The previous player for this url is looked up first but only stopped after the new
            // one opens, so a failed Open leaves the old music playing and the map unchanged.
            AudioFilePlayer lastAudioFilePlayer = this.mFilePlayers.get(url);
            AudioFilePlayer filePlayer = new AudioFilePlayer();
            filePlayer.SetUrl(url);
            // New players always start in mix mode; SetFeedBackToMicMode later changes only
            // players that exist at that time.
            filePlayer.SetFeedBackToMicMode(HYConstant.HYAudioSourceType.AudioSourceTypeMix.getValue());
            HYMedia mediaCenter = HYMedia.getInstance();
            // Echo-cancellation type is set to 0 on every playBGM call, before the file is even
            // opened.
            mediaCenter.SetAecType(0);
            // The end callback only notifies the listener; the finished player stays in
            // mFilePlayers until stopBGM or stopAllBGM removes and destroys it.
            filePlayer.SetPlayerEndHandle(new AudioFilePlayer.PlayerEndNotify() {
                @Override
                public void OnPlayerEnd(String url) {
                    YCLog.info("HYSDK/HYLivePublisher", "onBGMPlayEnd");
                    if (null != HYLivePublisher.this.mPublishListener) {
                        HYLivePublisher.this.mPublishListener.onBGMPlayEnd(url);
                    }
                }
            });
            if (!filePlayer.Open(url)) {
                YCLog.info(TAG, "AudioFilePlayer failed to open url: " + mAppId + "url: " + url);
                return false;
            }
            this.mIsBGMPlaying = true;
            // A second call with the same url stops the earlier player and replaces the map entry.
            if (null != lastAudioFilePlayer) {
                lastAudioFilePlayer.Stop();
                lastAudioFilePlayer.Destroy();
            }
            this.mFilePlayers.put(url, filePlayer);
            // Play is started only after the player is in the map, so a stopBGM that runs after
            // this method returns can always find it.
            filePlayer.Play();
            return true;
        }


    }

    /**
     * 停止某个背景音
     *
     * @param url:背景路径
     */
    public void stopBGM(String url) {
        synchronized (this.mFilePlayerLock) {
            YCLog.info(TAG, "stopBGM, appId: " + mAppId + " url: " + url);
            AudioFilePlayer filePlayer = this.mFilePlayers.get(url);
            if (null != filePlayer) {
                // Removed before Stop/Destroy so the map never holds a destroyed player.
                this.mFilePlayers.remove(url);
                filePlayer.Stop();
                filePlayer.Destroy();
            }
            // Checked even when the url was unknown, so stopping an absent url still clears the
            // flag if nothing else plays.
            if (mFilePlayers.isEmpty()) {
                this.mIsBGMPlaying = false;
            }
        }

    }

    /**
     * 获得某个背景音时长
     *
     * @param url:   背景路径
     * @return url所代表背景音的时长
     */
    public long getMusicDuration(String url) {
        synchronized (this.mFilePlayerLock) {
            YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + this.mDescription);
            // An unknown url returns 0, the same value an empty track might report, so callers
            // cannot tell the two apart from the result.
            AudioFilePlayer filePlayer = this.mFilePlayers.get(url);
            if (null != filePlayer) {
                YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + " AudioFilePlayer: " + filePlayer);
                return filePlayer.GetTotalPlayLengthMS();
            } else {
                return 0;
            }
        }

    }

    /**
     * 停止所有背景音
     */
    public void stopAllBGM() {
        synchronized (this.mFilePlayerLock) {
            YCLog.info(TAG, "stopAllBGM, appId: " + mAppId);
            // The values view is walked while intact and cleared once afterwards, which avoids
            // modifying the map during iteration.
            Collection<AudioFilePlayer> filePlayers = this.mFilePlayers.values();
            for(AudioFilePlayer filePlayer : filePlayers) {
                if(filePlayer == null){
                    continue;
                }
                filePlayer.Stop();
                filePlayer.Destroy();
            }
            this.mFilePlayers.clear();
            this.mIsBGMPlaying = false;
        }
    }

    /**
     * 暂停某个背景音
     *
     * @param url:   背景路径
     */
    public void pauseBGM(String url) {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " url: " + url);
        synchronized (this.mFilePlayerLock) {
            // An unknown url is logged with a null player and otherwise ignored.
            AudioFilePlayer filePlayer = this.mFilePlayers.get(url);
            YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + filePlayer);
            if (null != filePlayer) {
                filePlayer.Pause();
            }
        }
    }

    /**
     * 恢复某个背景音
     *
     * @param url:   背景路径
     */
    public void resumeBGM(String url) {
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " url: " + url);
        synchronized (this.mFilePlayerLock) {
            // An unknown url is logged with a null player and otherwise ignored.
            AudioFilePlayer filePlayer = this.mFilePlayers.get(url);
            YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + filePlayer);
            if (null != filePlayer) {
                filePlayer.Resume();
            }
        }
    }


    /**
     * 设置所有背景音的音量
     *
     * @param mValue:音量大小
     */
    public void setBGMVolume(int mValue) {
        // Stored outside the lock and before the empty check, so the value survives even with no
        // players and is what setBGMMute(false) will apply later.
        this.mBGMVolume.set(mValue);
        synchronized (this.mFilePlayerLock) {
            if (mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "setBGMVolume, no BGM playing: " + this.mDescription);
                return;
            }
            Collection<AudioFilePlayer> filePlayers = this.mFilePlayers.values();

            for(AudioFilePlayer filePlayer : filePlayers) {
                YCLog.info(TAG, "setBGMVolume, appId: " + mAppId + " volume: " + mValue + this.mDescription + " AudioFilePlayer: " + filePlayer);
                filePlayer.SetPlayerVolume(mValue);
            }
        }

    }


    /**
     * 设置背景音静音接口
     *
     * @param mute: true:静音，false:不静音
     */
    public void setBGMMute(boolean mute) {
        YCLog.info(TAG, "setBGMMute, appId: " + mAppId + " mute: " + mute + this.mDescription);
        // Mute sends 0 to each current player without touching mBGMVolume; unmute sends the stored
        // volume, e.g. 80 after setBGMVolume(80).
        long tmp_volume = mute ? 0 : this.mBGMVolume.get();
        synchronized (this.mFilePlayerLock) {
            if (this.mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "setBGMMute, no BGM playing: " + this.mDescription);
                return;
            }

            Collection<AudioFilePlayer> filePlayers = this.mFilePlayers.values();
            for(AudioFilePlayer filePlayer : filePlayers) {
                YCLog.info(TAG, "setBGMMute, appId: " + mAppId + " mute: " + mute + this.mDescription + " AudioFilePlayer: " + filePlayer);
                filePlayer.SetPlayerVolume(tmp_volume);
            }
        }

    }

    /**
     * 回声模式设置，作用于所有正在播放的背景音
     *
     * @param mode 音频源类型
     */
    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType mode) {
        // Only players already in the map are changed; music started later by playBGM begins in
        // mix mode again.
        synchronized (this.mFilePlayerLock) {
            if (this.mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "SetFeedBackToMicMode, no BGM playing: " + this.mDescription);
                return;
            }

            Collection<AudioFilePlayer> filePlayers = this.mFilePlayers.values();
            for(AudioFilePlayer filePlayer : filePlayers) {
                YCLog.info(TAG, "SetFeedBackToMicMode, appId: " + mAppId + " mode: " + mode + this.mDescription + " AudioFilePlayer: " + filePlayer);
                filePlayer.SetFeedBackToMicMode(mode.getValue());
            }
        }
    }

    /**
     * 开启降噪功能
     *
     * @param enable:启动或关闭,真启动，假为关闭
     */
    public void enableNoiseSuppression(boolean enable) {
        HYMedia mediaCenter = HYMedia.getInstance();
        // The one-argument form fixes the mode at 1.
        mediaCenter.SetDenoise(enable, 1);
    }

    public void enableNoiseSuppression(boolean enable, int mode) {
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.SetDenoise(enable, mode);
    }

    /**
     * 获取降噪状态
     */
    public boolean getNoiseSuppressionStatus() {
        HYMedia mediaCenter = HYMedia.getInstance();
        return mediaCenter.GetNoiseSuppressionStatus();
    }


    /**
     * 调整回放音量
     */
    public void adjustLoopBackVolume(int volume) {
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.SetVirtualLoopBackVolume(volume);
    }

    /**
     * 调整麦克风音量
     */
    public void adjustMicVolume(int volume) {
        HYMedia mediaCenter = HYMedia.getInstance();
        // Unlike setMicVolume this ignores mMicMute and applies the level immediately, even while
        // muted.
        this.mMicVolume.set(volume);
        mediaCenter.SetVirtualMicVolume(volume);
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    /**
     * @param config:视频参数配置，音频采集参数配置
     */
    public void setConfig(HYLivePublisherConfig config) {
        // The config must be non-null since both commits dereference it. commitStreamConfig does
        // nothing before login because mStreamId is 0; resetting mInitCfgFlag makes auto clarity
        // re-base on the new values.
        this.mConfig = config;
        this.commitConfig();
        this.commitStreamConfig();
        mInitCfgFlag = true;
    }

    public void commitConfig() {
        // App-wide settings keyed by integers understood by the media layer; booleans are sent as
        // 1 or 0.
        Map<Integer, Integer> config = new HashMap<>();
        config.put(102, this.mConfig.getVideoWidth());
        config.put(103, this.mConfig.getVideoHight());
        config.put(104, this.mConfig.getVideoFPS());
        config.put(105, this.mConfig.getCurCodeRate());
        // The hardware-encode entry is 1 whenever either hard or HEVC encoding is chosen.
        config.put(122, (this.mConfig.isEncodeHard() || this.mConfig.isEncodeHevc()) ? 1 : 0);
        config.put(127, this.mConfig.isEncodeHevc() ? 1 : 0);
        config.put(107, this.mConfig.isFrontCamera() ? 1 : 0);
        config.put(121, this.mConfig.getPresetType());

        // Minimum, current and maximum bitrates; the maximum is sent under two keys and the
        // current one under 105 as well as 14.
        config.put(11, this.mConfig.getMinCodeRate());
        config.put(14, this.mConfig.getCurCodeRate());
        config.put(12, this.mConfig.getMaxCodeRate());
        config.put(13, this.mConfig.getMaxCodeRate());

        config.put(101, this.mConfig.getVideoRecordQualityLevel());
        config.put(201, this.mConfig.getAudioRecordQualityLevel());
        config.put(300, this.mConfig.getAudioMode());
        // 1 for every protocol other than UDP, including UNKNOWN_PUBLISH.
        config.put(336, this.mConfig.getType() != HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH ? 1 :0);
        config.put(1215, this.mConfig.getReportNodeType());   //上报机房类型
        config.put(1216, this.mConfig.getmContronNetAppId()); //上报appid
        config.put(1217, this.mConfig.getmNodeType()); //上报resource节点类型

        config.put(15, (this.mConfig.isUploadControl()) ? 1 : 0);
        config.put(50, this.mConfig.getAudioCodeRate());
        config.put(60, (this.mConfig.useMultiLink()) ? 1 : 0);
        config.put(61, this.mConfig.isFrameSeqContinuity() ? 1 : 0);
        config.put(62, this.mConfig.isUseWeakNet() ? 1 : 0);
        config.put(1213, this.mConfig.isEncodedCallback() ? 1 : 0);
        config.put(1214, this.mConfig.isEncodedCallback() ? 1 : 0);
        // Inverted encoding: 0 when forwarding to CDN is on, 1 when it is off; handle resends the
        // same encoding for key 499.
        config.put(499, (this.mConfig.isForwardCDN()) ? 0 : 1);
        config.put(4000, this.mConfig.getVideoSource().getValue());

        // Refreshing the camera facing here means startCameraPreview follows the config until
        // switchCamera flips it.
        mCameraType = this.mConfig.isFrontCamera() ? 1 : 0;
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSetConfigs(this.mAppId, config));
    }

    public void commitStreamConfig() {
        // Skipped before login; login calls this again right after deriving a stream id so the
        // per-stream settings still arrive.
        if (mStreamId == 0) {
            YCLog.info(TAG, "commitStreamConfig streamId == 0 ");
            return;
        }

        // Same keys and encodings as commitConfig plus 108, 4050, 17, 341 and 342, sent per stream
        // through YCSetPublisherConfigs.
        Map<Integer, Integer> config = new HashMap<>();
        config.put(102, this.mConfig.getVideoWidth());
        config.put(103, this.mConfig.getVideoHight());
        config.put(104, this.mConfig.getVideoFPS());
        config.put(105, this.mConfig.getCurCodeRate());
        config.put(122, (this.mConfig.isEncodeHard() || this.mConfig.isEncodeHevc()) ? 1 : 0);
        config.put(127, this.mConfig.isEncodeHevc() ? 1 : 0);
        config.put(108, this.mConfig.isEncoderLowDelayMode() ? 1 : 0);
        config.put(107, this.mConfig.isFrontCamera() ? 1 : 0);
        config.put(121, this.mConfig.getPresetType());

        config.put(11, this.mConfig.getMinCodeRate());
        config.put(14, this.mConfig.getCurCodeRate());
        config.put(12, this.mConfig.getMaxCodeRate());
        config.put(13, this.mConfig.getMaxCodeRate());

        config.put(101, this.mConfig.getVideoRecordQualityLevel());
        config.put(201, this.mConfig.getAudioRecordQualityLevel());
        config.put(300, this.mConfig.getAudioMode());

        config.put(15, (this.mConfig.isUploadControl()) ? 1 : 0);
        config.put(50, this.mConfig.getAudioCodeRate());
        config.put(60, (this.mConfig.useMultiLink()) ? 1 : 0);
        config.put(61, this.mConfig.isFrameSeqContinuity() ? 1 : 0);
        config.put(62, this.mConfig.isUseWeakNet() ? 1 : 0);
        config.put(1213, this.mConfig.isEncodedCallback() ? 1 : 0);
        config.put(1214, this.mConfig.isEncodedCallback() ? 1 : 0);
        config.put(499, (this.mConfig.isForwardCDN()) ? 0 : 1);
        config.put(336, this.mConfig.getType() != HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH ? 1 :0);
        config.put(4000, this.mConfig.getVideoSource().getValue());
        config.put(1215, this.mConfig.getReportNodeType());   //上报机房类型
        config.put(1216, this.mConfig.getmContronNetAppId()); //上报appid
        config.put(1217, this.mConfig.getmNodeType()); //上报resource节点类型

        config.put(4050, this.mConfig.getAudioSource().getValue());
        config.put(17, this.mConfig.getPublishMode());
		config.put(341, this.mConfig.getAudioSample());
		config.put(342, this.mConfig.getAudioChannels());
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSetPublisherConfigs(this.mAppId, mStreamId, config));
    }


    /**
     * @param mSid
     * @note 设置sid
     */
    public void setSid(long mSid) {
        this.mSid = mSid;
    }


    /**
     * @param listener
     * @note 设置回调监听
     */
    public void setPublishListener(HYLivePublishListenerAdapter listener) {
        this.mPublishListener = listener;
    }

    /**
     * @note 设置StreamManagementClient
     */
    public void setStreamManagementClient(streamManagementClient client) {
        this.mStreamManagementClient = client;
    }

    public void setGetPushConfParam(
            int mAppId,
            String mStreamName,
            String mDescription,
            long mSid,
            String mAppSysName,
            int mGameId,
            int mClientType,
            int mZone,
            int mExpectIp,
            String mMirrorApp) {
        // Stored for handleRtmpReconnection, which requires it (together with a stream management
        // client) when the advance reconnect option is off.
        this.publishConfigParam = new HYPublishConfigParam(mAppId,
                mStreamName, mDescription, mSid, mAppSysName, mGameId, mClientType, mZone, mExpectIp, mMirrorApp);
    }

    /**
     * @param [streamName seqId extParam appSysName]
     * @note 登入，登入后需调用logOut登出
     */
    public synchronized void login(String streamName, long seqId, String extParam, String appSysName) {
        // getAndSet makes a second login while logged in return without side effects; together
        // with synchronized it keeps login and logOut from overlapping. setConfig must have run
        // first because mConfig is dereferenced below.
        if (mIsLogin.getAndSet(true)) {
            return;
        }
        // Null strings become empty because each is later turned into bytes with getBytes.
        if (streamName == null) {
            streamName = "";
        }
        if (extParam == null) {
            extParam = "";
        }
        if (appSysName == null) {
            appSysName = "";
        }

        this.mLoginStamp = HYMedia.getTickCount();
        this.mStreamName = streamName;
        this.mSeqId = seqId;
        this.mExtParam = extParam;
        // Deriving the id first lets the following commitStreamConfig pass its zero check and send
        // the per-stream settings.
        this.mStreamId = HYMedia.getInstance().generateStreamId(this.mStreamName, 0);
        this.commitStreamConfig();
        this.mAppSysName = appSysName;
        this.mPublishType = this.mConfig.getType();
        YCLog.info(TAG, "login, appId: " + mAppId + " streamName: " + streamName + " streamId:" + this.mStreamId
                + " seqId: " + seqId + this.mDescription + " appSysName: " + appSysName
                + " pushType:" + (this.mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH ? "RTMP_PUBLISH" : "UDP_PUBLISH"));
        HYMedia mediaCenter = HYMedia.getInstance();
        // Audio record quality level 8 is passed on as the music-quality flag.
        boolean isMusicQuality = this.mConfig.getAudioRecordQualityLevel() == 8 ? true : false;

        if (this.mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
            // The multi-link counter increment here is balanced by unUseMultiLinkCnt in logOut
            // under the same UDP-and-multi-link condition.
            if (this.mConfig.useMultiLink()) {
                mediaCenter.useMultiLinkCnt();
                mediaCenter.checkNetWorkState();
            }
            // UDP start sends empty url and file fields and mode 0.
            mediaCenter.requestMethod(new YCMediaRequest.YCStartPublish(mSid, this.mConfig.getCurCodeRate(), this.mConfig.isEnablePureAudioPublish(), this.mConfig.getStartPublishIs265(), isMusicQuality, seqId, mStreamName.getBytes(), mExtParam.getBytes(), this.mConfig.getClientType(), mStreamId, mAppSysName.getBytes(), "".getBytes(), "".getBytes(), this.mConfig.getGameId(), 0, mConfig.getExpectIp()));
        } else {
            YCLog.info(TAG, "RTMP_PUBLISH not need startRetryVpTimer");
            String url = mConfig.getUrl();
            String fileName = "";
            int nPose = url.lastIndexOf('/');
            if (nPose >= 0) {
                fileName = url.substring(nPose + 1);
                url = url.substring(0, nPose + 1);
            }
            // RTMP start passes the split url and file name and mode 1.
            mediaCenter.requestMethod(new YCMediaRequest.YCStartPublish(mSid, this.mConfig.getCurCodeRate(), this.mConfig.isEnablePureAudioPublish(), this.mConfig.getStartPublishIs265(), isMusicQuality, seqId, mStreamName.getBytes(), mExtParam.getBytes(), this.mConfig.getClientType(), mStreamId, mAppSysName.getBytes(), url.getBytes(), fileName.getBytes(), this.mConfig.getGameId(), 1, mConfig.getExpectIp()));

        }

        // The config's text form is reported for the new stream once the start request is queued.
        mediaCenter.requestMethod(new YCMediaRequest.YCReportSetConfigInfo(this.mStreamId, 0, this.mConfig.toString()));
    }

    /**
     * @note 登出
     */
    public synchronized void logOut() {
        YCLog.info(TAG, "[Stage]logOut, appId: " + mAppId + " streamId:" + this.mStreamId + " publishType:" + mPublishType);
        if (!mIsLogin.getAndSet(false)) {
            //避免重复登出
            return;
        }

        // Audio and video stop first, while mStreamId still names the stream, because their stop
        // requests carry it.
        stopPublishAudio();
        stopPublishVideo();

        // A zero id means no stream was derived, so server-side teardown is skipped and only the
        // id reset below runs.
        if (this.mStreamId != 0) {
            if (this.mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH && this.mConfig.useMultiLink()) {
                HYMedia mediaCenter = HYMedia.getInstance();
                mediaCenter.unUseMultiLinkCnt();
                mediaCenter.checkNetWorkState();
            }
            if (this.mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                // UDP teardown sends a cloud-stream task change for this stream name with a null
                // second field, then leaves the anchor role with mode 0; RTMP leaves it with mode
                // 1, matching the modes used in login.
                cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(mStreamName, null));
                HYMedia mMediaCenter = HYMedia.getInstance();
                mMediaCenter.requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName, 0));
            } else if (this.mPublishType == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                HYMedia mMediaCenter = HYMedia.getInstance();
                mMediaCenter.requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName, 1));
            }
            this.quitGroup();
        }
        // Resetting the id makes handle ignore later messages for the old stream and makes
        // startPublish* refuse to run until the next login.
        mStreamId = 0;

    }

    /**
     * 推送PCM音频数据，仅在音频源为PCM时有效
     *
     * @param rawData   PCM数据
     * @param timestamp 时间戳
     * @return 是否推送
     */
    public boolean pushRawAudioData(byte[] rawData, long timestamp) {
        // Data is accepted only while audio publishing with a PCM audio source; otherwise nothing
        // is sent and false is returned. The timestamp is truncated to int, and the final request
        // argument is 10 here versus 20 in pushRawAudioData20ms.
        if (!mIsAudioPublishing.get() || this.mConfig.getAudioSource() != HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) {
            return false;
        }
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushPcmAudioData(this.mStreamId, rawData, rawData.length, 1, (int) timestamp, 0, 10));
        return true;
    }

    /**
     * 推送PCM音频数据，仅在音频源为PCM时有效
     *
     * @param rawData   PCM数据
     * @param size      数据长度
     * @param timestamp 时间戳
     * @return 是否推送
     */
    public boolean pushRawAudioData(byte[] rawData, int size, long timestamp) {
        // Same checks as the array form, but only the first size bytes of rawData are declared to
        // the request.
        if (!mIsAudioPublishing.get() || this.mConfig.getAudioSource() != HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) {
            return false;
        }
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushPcmAudioData(this.mStreamId, rawData, size, 1, (int) timestamp, 0, 10));
        return true;
    }

    /**
     * 设置自定义20ms周期数据
     * 数据前附加8字节头：采样率(4字节)、声道数、位宽、数据长度(2字节)
     *
     * @param rawData   PCM数据
     * @param timestamp 时间戳
     * @return 是否推送
     */
    public boolean pushRawAudioData20ms(byte[] rawData, long timestamp) {
        // Unlike the other PCM feeders this checks only the publishing flag, not the audio source.
        if (!mIsAudioPublishing.get()) {
            return false;
        }
        // Prepends an 8-byte big-endian header: 48000 Hz stereo with 1920 bytes of data gives 00
        // 00 BB 80, 02, 10, 07 80, then the samples.
        byte[] pcmdata = new byte[rawData.length + 8];
        pcmdata[0] = (byte) (this.mConfig.getAudioSample() >> 24 & 0xff);
        pcmdata[1] = (byte) (this.mConfig.getAudioSample() >> 16 & 0xff);
        pcmdata[2] = (byte) (this.mConfig.getAudioSample() >> 8 & 0xff);
        pcmdata[3] = (byte) (this.mConfig.getAudioSample() & 0xff);
        pcmdata[4] = (byte) (this.mConfig.getAudioChannels());
        pcmdata[5] = (byte) (0x10);   //16bits
        // Only the low 16 bits of the length fit, so the header length is correct only for buffers
        // up to 65535 bytes.
        pcmdata[6] = (byte) (rawData.length >> 8 & 0xff);
        pcmdata[7] = (byte) (rawData.length & 0xff);

        System.arraycopy(rawData, 0, pcmdata, 8, rawData.length);

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushPcmAudioData(this.mStreamId, pcmdata, pcmdata.length, 1, (int) timestamp, 0, 20));
        return true;
    }

    /**
     * @param data    编码数据
     * @param size    编码数据长度
     * @param encType 编码类型
     * @param pts     时间戳
     * @return 是否推送
     */
    public boolean pushEncodedAudioData(byte[] data, int size, HYConstant.AUDIO_ENCODE_TYPE encType, int pts) {
        // Only the publishing flag is checked; the audio source is not compared with the
        // encoded-data path.
        if (!mIsAudioPublishing.get()) {
            return false;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushEncodedAudioData(mStreamId, data, size, encType.getValue(), pts));
        return true;
    }

    /**
     * 推送原始视频数据，仅软编码时有效
     *
     * @return 是否推送
     */
    public boolean pushRawVideoData(byte[] rawdata, long timestamp, HYConstant.VIDEO_COLOR_FORMAT colorFmt) {
        // Requires both active video publishing and soft encoding; any other state logs an error
        // and returns false. The timestamp is truncated to int.
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCPushRawVideoData(this.mStreamId, rawdata, (int) timestamp, colorFmt.getValue(), null));
            return true;
        }

        YCLog.error("HYSDK/HYLivePublisher", "pushRawVideoData not support encodeType:" + this.mConfig.getEncodeType());
        return false;
    }

    /**
     * 推送原始视频数据并附带扩展参数，仅软编码时有效
     *
     * @return 是否推送
     */
    public boolean pushRawVideoDataEx(byte[] rawdata, long timestamp, HYConstant.VIDEO_COLOR_FORMAT colorFmt, byte[] extParams) {
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCPushRawVideoData(this.mStreamId, rawdata, (int) timestamp, colorFmt.getValue(), extParams));
            return true;
        }

        YCLog.error("HYSDK/HYLivePublisher", "pushRawVideoDataEx not support encodeType:" + this.mConfig.getEncodeType());
        return false;
    }

    public boolean pushTextureToSoftEncode(int texture2d, int texWidth, int texHeight, int texRotate, long timestamp, float[] matrix, byte[] extParam) {
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            // The texture is read back as RGBA scaled to the configured video size and sent only
            // when the readback returns data; the method still returns true whenever video
            // publishing with soft encoding, even if nothing was sent.
            if (HYDrawUtil.getInstance().init(mConfig.isTextureExt())) {
                byte[] rgbadata = HYDrawUtil.getInstance().drainData(texture2d, mConfig.getVideoWidth(), mConfig.getVideoHight(), texWidth, texHeight, texRotate, matrix);
                if (rgbadata != null) {
                    HYMedia mediaCenter = HYMedia.getInstance();
                    // The timestamp is divided by one million, e.g. 5,000,000,000 becomes 5000.
                    mediaCenter.requestMethod(new YCMediaRequest.YCPushRGBAVideoData(this.mStreamId, rgbadata, timestamp/1000/1000,  HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_RGBA.getValue(), mConfig.getVideoWidth(), mConfig.getVideoHight(), extParam));
                }
            }
            return true;
        }

        YCLog.error("HYSDK/HYLivePublisher", "pushTextureToSoftEncode not support encodeType:" + this.mConfig.getEncodeType());
        return false;
    }

    /**
     * 查询是否支持HEVC编码
     */
    public int queryEncodeHevcSupport() {
        HYMedia mediaCenter = HYMedia.getInstance();
        return mediaCenter.queryEncodeHevcSupport();
    }

    /**
     * @param data         编码数据
     * @param size         编码数据长度
     * @param timestamp    pts
     * @param timestampDts dts
     * @param frameType    帧类型
     * @return 是否推送
     */
    public boolean pushEncodedVideoData(byte[] data, int size, int timestamp, int timestampDts, HYConstant.VIDEO_FRAME_TYPE frameType) {
        if (!isVideoPublishing()) {
            return false;
        }

        // The HEVC flag comes from the config, not from inspecting the data, so the pushed frames
        // must match the configured codec.
        int isHevc = this.mConfig.isEncodeHevc() ? 1 : 0;
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, data, size, timestamp, timestampDts, frameType.getValue(), isHevc, null, null));
        return true;
    }

    public boolean pushEncodedVideoData(byte[] data, int size, int timestamp, int timestampDts, HYConstant.VIDEO_FRAME_TYPE frameType, Map<Integer, Integer> optionDic) {
        if (!isVideoPublishing()) {
            return false;
        }

        int isHevc = this.mConfig.isEncodeHevc() ? 1 : 0;
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, data, size, timestamp, timestampDts, frameType.getValue(), isHevc, optionDic, null));
        return true;
    }

    /**
     * 推送视频纹理，仅硬编码时有效
     *
     * @param texture2D    2D 纹理
     * @param textureCoord 纹理坐标
     * @return 是否推送
     */
    public boolean pushVideoTexture(int texture2D, int texWidth, int texHeight, int texRotate, long timestamp, float[] textureCoord) {
        // Requires active video publishing with hardware encoding; texture pushes are refused for
        // soft encoding, the reverse of pushRawVideoData.
        if (!isVideoPublishing() || !mConfig.isEncodeHard()) {
            YCLog.error("HYSDK/HYLivePublisher", "pushVideoTexture not support encodeType:" + this.mConfig.getEncodeType());
            return false;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushVideoTexture(this.mStreamId, texture2D, texWidth, texHeight, texRotate, timestamp, textureCoord, null));
        return true;
    }

    /**
     * 推送视频纹理并附带扩展参数，仅硬编码时有效
     *
     * @return 是否推送
     */
    public boolean pushVideoTextureEx(int texture2D, int texWidth, int texHeight, int texRotate, long timestamp, float[] textureCoord, byte[] extParams) {
        if (!isVideoPublishing() || !mConfig.isEncodeHard()) {
            YCLog.error("HYSDK/HYLivePublisher", "pushVideoTexture not support encodeType:" + this.mConfig.getEncodeType());
            return false;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCPushVideoTexture(this.mStreamId, texture2D, texWidth, texHeight, texRotate, timestamp, textureCoord, extParams));
        return true;
    }

    /**
     * @note 请求 IDR 帧
     */
    public void forceKeyFrame() {
        // Key-frame requests are ignored unless video is publishing.
        if (!isVideoPublishing()) {
            return;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCForceKeyFrame(mStreamId));
    }

    /**
     * 开始本地保存音频
     *
     * @param fileName 保存文件名
     */
    public synchronized void startSaveLocalAudio(String fileName) {
        // A second call while saving is ignored. The new id overwrites mStreamId, so the save
        // shares the field used by publishing, and messages 220 and 221 are matched against it.
        if (mIsAudioSaving) {
            YCLog.warn(TAG, "startSaveLocalAudio is already running!!!");
            return;
        }
        this.mStreamId = HYMedia.getInstance().generateStreamId(fileName, 0);
        YCLog.info("HYSDK/HYLivePublisher", "[Stage]startSaveLocalAudio isSaving:" + mIsAudioSaving +
                " appId: " + mAppId + " streamId:" + mStreamId + mDescription);
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCStartAudioSaveLocal(mStreamId, fileName));
        mIsMicOpened = true;
        mIsAudioSaving = true;
    }

    /**
     * 停止本地保存音频
     */
    public synchronized void stopSaveLocalAudio() {
        YCLog.info("HYSDK/HYLivePublisher", "[Stage]stopSaveLocalAudio isSaving:" + mIsAudioSaving +
                " appId: " + mAppId + " streamId:" + mStreamId + mDescription);
        if (!mIsAudioSaving) {
            return;
        }

        // The flag is cleared before the stop request, and the request uses the current mStreamId,
        // which login or logOut may have changed since the save started.
        mIsAudioSaving = false;
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCStopAudioSaveLocal(mStreamId));
        mIsMicOpened = false;
    }

    public void startUploadTest(int resInterval,int bandWidthValue,int duration,String serverAddress){
        // Builds the test settings from the caller's values plus two fixed entries, 150 and 100.
        Map<Integer, Integer> map = new HashMap<>();

        map.clear();
        map.put(HYConstant.NetWorkTestConfig.BandWidthValue.value,bandWidthValue);
        map.put(HYConstant.NetWorkTestConfig.NetWorkResInterval.value,resInterval);
        map.put(HYConstant.NetWorkTestConfig.NetWorkTestDuration.value,duration);
        map.put(HYConstant.NetWorkTestConfig.BandWidthMid_Rata.value,150);
        map.put(HYConstant.NetWorkTestConfig.BandWidthHigh_Rate.value,100);

        // The test gets its own id from a fixed name and is not stored in mStreamId, so handle
        // does not match test messages against it; the report arrives as message 219, which is not
        // filtered.
        long streamId = HYMedia.getInstance().generateStreamId("uploadTest", 0);

        boolean isMusicQuality = this.mConfig.getAudioRecordQualityLevel() == 8 ? true : false;
        // Sequence number 10000 is fixed; a null serverAddress would throw at getBytes.
        YCMediaRequest.YCStartUploadTest mStartPush = new YCMediaRequest.YCStartUploadTest(mSid,this.mConfig.getCurCodeRate(),this.mConfig.isEnablePureAudioPublish(),this.mConfig.getStartPublishIs265(),isMusicQuality,10000,"uploadTest".getBytes(),"".getBytes(),this.mConfig.getClientType(),streamId,serverAddress.getBytes(),map);
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(mStartPush);
    }

    /**
     * 开启屏幕捕捉
     */
    public void startCaptureScreen() {
        // Only the flag changes here; release reads it to decide whether to call
        // stopCaptureScreen.
        mIsScreenCaputure = true;
    }

    /**
     * 停止屏幕捕捉
     */
    public void stopCaptureScreen() {
        mIsScreenCaputure = false;
    }

    public void getScreenshot() {
    }

    /**
     * 开始摄像头预览
     *
     * @param previewLayout
     */
    public void startCameraPreview(HYCameraPreViewLayout previewLayout) {
        YCLog.info("HYSDK/HYLivePublisher", "startCameraPreview appId: " + mAppId + " streamId: " +
                this.mStreamId + " streamName: " + this.mStreamName + " isPreviewing:" + this.mIsPreviewing + this.mDescription);
        // A second call while previewing is ignored; the flag clears through stopCameraPreview or
        // a camera-open failure message.
        if (this.mIsPreviewing) {
            return;
        }

        this.mIsPreviewing = true;

        this.mCameraPreViewLayout = previewLayout;
        HYMedia mediaCenter = HYMedia.getInstance();
        // The listener only turns camera callbacks into messages on mMsgHandler, so view work
        // happens later in handle; it replaces whatever listener HYMedia held before.
        mediaCenter.setCameraStatusListener(new HYCameraStatusListener() {
            @Override
            public void onOpenCameraFailed(HYCameraStatusListener.FailReason reason, String message) {
                HYLivePublisher.this.mMsgHandler.sendMessage(HYLivePublisher.this.mMsgHandler.obtainMessage(CameraOperation.CAMERA_OPEN_FAILED));
            }

            @Override
            public void onVideoRecordStarted() {
            }

            @Override
            public void onVideoRecordStopped() {
            }

            @Override
            public void onPreviewStartSuccess() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartSuccess");
                HYLivePublisher.this.mMsgHandler.sendMessage(HYLivePublisher.this.mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_SUCCESS));
            }

            @Override
            public void onPreviewStartFailed() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartFailed");
            }

            @Override
            public void onPreviewStopped() {
                YCLog.info(TAG, "CameraStatus: onPreviewStopped");
                HYLivePublisher.this.mMsgHandler.sendMessage(HYLivePublisher.this.mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_STOP));
            }

            @Override
            public void onPreviewCreated(YCVideoPreview videoPreview) {
                YCLog.info(TAG, "CameraStatus: onPreviewCreated");
                // SurfaceView previews are placed on top in Z order.
                if (videoPreview instanceof SurfaceView) {
                    SurfaceView surfaceView = (SurfaceView) videoPreview;
                    surfaceView.setZOrderOnTop(true);
                }
                // The preview rides in msg.obj and is added to the layout on the main thread by
                // handle.
                HYLivePublisher.this.mMsgHandler.sendMessage(HYLivePublisher.this.mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_CREATED, videoPreview));
            }
        });
        mediaCenter.requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        YCLog.info(TAG, "switchCamera, appId: " + mAppId + this.mDescription);
        // Toggles between 1 and 0; any value other than 1 becomes 1.
        mCameraType = (mCameraType == 1) ? 0 : 1;

        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSwitchCamera(mCameraType));
    }

    /**
     * 停止摄像头预览
     */
    public void stopCameraPreview() {
        YCLog.info(TAG, "stopCameraPreview appId: " + mAppId + " streamId: " +
                this.mStreamId + " streamName: " + this.mStreamName + " isPreviewing:" + this.mIsPreviewing + this.mDescription);
        HYMedia mediaCenter = HYMedia.getInstance();
        // The stop request is sent even when no preview is running, and the layout is cleared
        // later when the camera reports it stopped.
        mediaCenter.requestMethod(new YCMediaRequest.YCStopCamera());
        this.mIsPreviewing = false;
    }

    /**
     * 视频开始推流
     */
    public synchronized void startPublishVideo() {
        // Needs a login and a nonzero stream id; a second call while publishing only logs a
        // warning.
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishVideo without login!!!");
            return;
        }

        if (mIsVideoPublishing.get()) {
            YCLog.warn(TAG, "startPublishVideo is already running!!!");
            return;
        }
        if (mStreamId == 0) {
            YCLog.error(TAG, "startPublishVideo streamId:" + mStreamId);
            return;
        }

        // The protocol is re-read from the config here, so a config set after login changes what
        // logOut will tear down.
        mPublishType = this.mConfig.getType();
        YCLog.info(TAG, "[Stage]startPublishVideo protocol: " + mPublishType + " isVideoPublishing:" +
                mIsVideoPublishing + " source:" + mConfig.getVideoSource() + mDescription);
        if (mIsVideoPublishing.getAndSet(true)) {
            return;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        // The start request depends on the configured video source: camera, raw YUV frames, or
        // already-encoded data.
        mediaCenter.setEnableVideoDump(mConfig.getEnableVideoDump());
        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            mediaCenter.requestMethod(new YCMediaRequest.YCStartCameraPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            mediaCenter.requestMethod(new YCMediaRequest.YCStartRawVideoPublish(mStreamId,
                    mConfig.getVideoWidth(), mConfig.getVideoHight(), mConfig.getVideoFPS(),
                    mConfig.getCurCodeRate(), mConfig.isEncodeHard(), mConfig.isEncodeHevc(),
                    mConfig.isTextureExt(), mConfig.isEncoderLowDelayMode()));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            int isHevc = this.mConfig.isEncodeHevc() ? 1 : 0;
            mediaCenter.requestMethod(new YCMediaRequest.YCStartEncodedVideoLive(mStreamId, mAppId, isHevc,
                    mConfig.getVideoWidth(), mConfig.getVideoHight(), mConfig.getVideoFPS(),
                    mConfig.getCurCodeRate()));
        }
    }

    /**
     * 视频停止推流
     */
    public synchronized void stopPublishVideo() {
        YCLog.info(TAG, "[Stage]stopPublishVideo appId: " + mAppId +
                " publishType: " + mPublishType + " isPublishing:" + mIsVideoPublishing + mDescription);
        // getAndSet makes a repeated stop a no-op; the stop request matches the configured source,
        // with a generic stop for any other source.
        if (!mIsVideoPublishing.getAndSet(false)) {
            return;
        }
        HYMedia mediaCenter = HYMedia.getInstance();
        if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            mediaCenter.requestMethod(new YCMediaRequest.YCStopCameraPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV) {
            mediaCenter.requestMethod(new YCMediaRequest.YCStopRawVideoPublish(mStreamId));
        } else if (mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
            mediaCenter.requestMethod(new YCMediaRequest.YCStopEncodedVideoLive(mStreamId, mAppId));
        } else {
            mediaCenter.requestMethod(new YCMediaRequest.YCStopPublishVideo());
        }
        // Releases the texture readback helper used by pushTextureToSoftEncode, then resets
        // auto-clarity state so the next publish re-bases on the config.
        HYDrawUtil.getInstance().uninit();
        mInitCfgFlag = true;
        mautoFpsSwitchCnt = 0;
    }



    /**
     * 开始音频推流
     */
    public synchronized void startPublishAudio() {
        // Needs a login and a nonzero stream id; getAndSet below turns a repeated start into a
        // warning only.
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishAudio without login!!!");
            return;
        }
        if (mStreamId == 0) {
            YCLog.error(TAG, "startPublishAudio streamId:" + mStreamId);
            return;
        }

        YCLog.info(TAG, "[Stage]startPublishAudio isPublishing:" + mIsAudioPublishing +
                " appId: " + mAppId + " streamId:" + mStreamId + " audio source: " + mConfig.getAudioSource() + " audioChannel:" + mConfig.getAudioChannels() +
                " audioSample:" + mConfig.getAudioSample() + mDescription);
        if (mIsAudioPublishing.getAndSet(true)) {
            YCLog.warn(TAG, "startPublishAudio is already running!!!");
            return;
        }

        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCStartMicPublish(mStreamId));

            // Mic publishing reapplies the remembered mic volume unless muted, and marks the mic
            // open so capture-volume messages reach the listener.
            if(!this.mMicMute){
                setMicVolume(this.mMicVolume.get());
            }
            
            mIsMicOpened = true;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)
                || mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            // PCM input asks for high quality, encoded input does not; neither opens the mic.
            boolean highQuality = (mConfig.getAudioSource() == HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM) ?  true : false;
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCStartEncodedAudioLive(mStreamId, mConfig.getAudioChannels(), mConfig.getAudioSample(), mConfig.getAudioRecordQualityLevel(), highQuality));
            mIsMicOpened = false;
        } else {
            YCLog.error(TAG, "startPublishAudio Error! does not support source type, appId: " + mAppId +
                    " streamId:" + mStreamId + " audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }

    /**
     * 音频停止推流
     */
    public synchronized void stopPublishAudio() {
        YCLog.info(TAG, "[Stage]stopPublishAudio isPublishing:" + mIsAudioPublishing +
                " appId: " + mAppId + " streamId:" + mStreamId + mDescription);
        if (!mIsAudioPublishing.getAndSet(false)) {
            return;
        }

        // The stop request mirrors the one start chose for the same configured source, so the
        // audio source must not change between start and stop.
        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCStopMicPublish(mStreamId));
            mIsMicOpened = false;
        } else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)
                || mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.requestMethod(new YCMediaRequest.YCStopEncodedAudioLive(mStreamId));
        } else {
            YCLog.info(TAG, "stopPublishAudio Error! does not support source type, appId: " + mAppId +
                    "audio source: "+ mConfig.getAudioSource() + mDescription);
        }
    }

    /**
     * 推流中更新码率上限
     *
     * @param bitrate 码率
     */
    public void updateBitrate(int bitrate) {
        // Ignored unless video is publishing. The config itself is changed, so the new limits
        // persist for later commits.
        if (!isVideoPublishing()) {
            return;
        }

        Map<Integer, Integer> config = new HashMap<>();
        // The minimum follows the new cap downward to keep min not above max: min 500 with bitrate
        // 300 gives min 300 and max 300, while bitrate 1500 keeps min 500 and sets max 1500.
        if (bitrate <= this.mConfig.getMinCodeRate()) {
            this.mConfig.setMinCodeRate(bitrate);
        }
        this.mConfig.setMaxCodeRate(bitrate);
        config.put(11, this.mConfig.getMinCodeRate());
        config.put(12, this.mConfig.getMaxCodeRate());

        HYMedia mediaCenter = HYMedia.getInstance();
        // The limits go out both app-wide and per stream, then the encoder bitrate is set
        // directly.
        mediaCenter.requestMethod(new YCMediaRequest.YCSetConfigs(this.mAppId, config));
        mediaCenter.requestMethod(new YCMediaRequest.YCSetPublisherConfigs(this.mAppId, this.mStreamId, config));

        mediaCenter.setBitrate(this.mStreamId, bitrate);
    }

    /**
     * @return 是否正在推视频
     */
    public boolean isVideoPublishing() {
        return mIsVideoPublishing.get();
    }

    /**
     * @return 是否正在推音频
     */
    public boolean isAudioPublishing() {
        return mIsAudioPublishing.get();
    }

    /**
     * @return 是否正在预览
     */
    public boolean isPreviewing() {
        return this.mIsPreviewing;
    }

    /**
     * @return 推流链路是否已连接
     */
    public boolean isConnected() {
        return mIsLinkConnect;
    }

    /**
     * @return 推流IP
     */
    public int getPublishIp() {
        return mPublishIp;
    }

    /**
     * @return 点分格式的推流IP
     */
    public String getPublishIpStr() {
        // Unpacks highest byte first; each shift is masked with 0xff so a negative packed value
        // still yields octets from 0 to 255.
        return ((mPublishIp >> 24) & 0xff) + "." + ((mPublishIp >> 16) & 0xff) + "." +
                ((mPublishIp >> 8) & 0xff) + "." + (mPublishIp & 0xff);
    }


    public void updatePublishCloudMix(
            String mixName,
            String mixId,
            String outStream,
            HYConstant.CloudMixType mixType,
            Vector<HYConstant.cloudMixMediaInputInfo> mediaInfo,
            Vector<HYConstant.cloudMixResourceInputInfo> mediaResourse,
            HYConstant.CloudMixCdnInfo cdnInfo,
            HYConstant.CloudMixOutputInfo outInfo) {
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCUpdateCloudMix(mixName, mixId, outStream,
                mixType.getValue(), mediaInfo, mediaResourse, cdnInfo, outInfo));
    }

    public void stopPublishCloudMix() {
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCStopCloudMix());
    }

    /**
     * Returns the version stored in the request object, not a server result; the outcome arrives
     * later as message 803.
     */
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq data) {
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCCloudStreamTaskModifyCommon(data));
        return data.getVersion();
    }

    public void setAppPublishId(long publishId){
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSetAppPublishId(publishId));
    }

    public int getRunningData(int statisticsIndex) {
        // Returns 0 while video is not publishing instead of querying the media layer.
        if (!this.isVideoPublishing()) {
            return 0;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        return mediaCenter.getRunningData(mStreamId, statisticsIndex);
    }

    public int getReceivedVideoCount() {
        if (!this.isVideoPublishing()) {
            return 0;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        return mediaCenter.getReceivedVideoCount(mStreamId);
    }

    public int getReceivedAudioCount() {
        // Gated on the audio flag, unlike the video count above.
        if (!this.mIsAudioPublishing.get()) {
            return 0;
        }

        HYMedia mediaCenter = HYMedia.getInstance();
        return mediaCenter.getReceivedAudioCount(mStreamId);
    }


    public long getStreamId() {
        return mStreamId;
    }

    public void setRoomID(String roomID) {
        YCLog.info(TAG, "setRoomID " + roomID);
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, roomID));
    }

    public void setRtmpFlowControlPolicy(HYConstant.RtmpFlowControlPolicy policy){
        YCLog.info(TAG, "setRtmpFlowControlPolicy ");
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCRtmpFlowControlPolicy(mStreamId,policy.getValue()));
    }

    public void setExtraMetaData(Map<Byte, Integer> extraMetaData){
        HYMedia mediaCenter = HYMedia.getInstance();
        mediaCenter.requestMethod(new YCMediaRequest.YCSetExtraMetaData(extraMetaData));
    }

    public void release() {
        YCLog.info(TAG, "release live publisher streamName: " + this.mStreamName + " " + this.mDescription);
        // The handler is unregistered first so no new media messages are queued, then logOut stops
        // audio and video and leaves the stream.
        HYMedia.getInstance().removeMsgHandler(this.mMsgHandler);
        this.logOut();

        // The camera listener is cleared only if this instance started a preview and so set one.
        if (null != this.mCameraPreViewLayout) {
            HYMedia mediaCenter = HYMedia.getInstance();
            mediaCenter.setCameraStatusListener(null);
        }

        if (this.mIsScreenCaputure) {
            this.stopCaptureScreen();
        }

        if (this.mIsVideoPublishing.get()) {
            this.stopPublishVideo();
        }

        if (this.mIsPreviewing) {
            this.stopCameraPreview();
        }

        if (this.mIsAudioPublishing.get()) {
            this.stopPublishAudio();
        }

        if (this.mIsAudioSaving) {
            this.stopSaveLocalAudio();
        }

        if (this.mIsBGMPlaying) {
            this.stopAllBGM();
        }

        this.mIsLinkConnect = false;
        this.mStreamName = "";
        // Quitting the looper drops any messages still queued, so the instance cannot be reused
        // after release.
        mHandleThread.quit();

    }

    /**
     * Runs on mHandleThread and dispatches by msg.what to camera codes and media message codes;
     * most media cases act only when the message's stream id equals mStreamId.
     */
    public void handle(Message msg) {
        HYMedia mediaCenter = HYMedia.getInstance();

        switch (msg.what) {
            case CameraOperation.CAMERA_PREVIEW_CREATED:
                // The view work is posted to the main thread, and the preview is added only if a
                // layout is still set when it runs.
                final YCVideoPreview preview = (YCVideoPreview) msg.obj;
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null) {
                            ((View) preview).setVisibility(View.VISIBLE);
                            mCameraPreViewLayout.addView(((View) preview));
                            YCLog.info("HYSDK/HYLivePublisher", "CAMERA_PREVIEW_CREATED streamId: " +
                                    mStreamId + " streamName: " + mStreamName);
                        }
                    }
                });
                break;
            case CameraOperation.CAMERA_PREVIEW_STOP:
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCameraPreViewLayout != null){
                            mCameraPreViewLayout.removeAllViews();
                        }
                    }
                });
                break;
            case CameraOperation.CAMERA_PREVIEW_SUCCESS:
                break;
            case CameraOperation.CAMERA_OPEN_FAILED:
                // Clearing the flag lets a later startCameraPreview try again after the camera
                // fails to open.
                mIsPreviewing = false;
                break;
            case 101: // 视频链路状态
                YCMessage.VideoLinkInfo state = (YCMessage.VideoLinkInfo) msg.obj;
                // For this stream, state 1 records the link as connected with its IP and notifies
                // the listener; state 2 marks it disconnected and clears the IP.
                if(mStreamId == state.streamID && state.streamID != 0) {
                    if (state.state == 1) {
                        mIsLinkConnect = true;
                        this.mPublishIp = state.ip;

                        if (mPublishListener != null) {
                            mPublishListener.onVideoLinkInfoNotify(state.ip, state.port);
                            YCLog.info("HYSDK/HYLivePublisher", "onVideoLinkInfoNotity, state: " + state.state + 
                                                                ", ip:" + state.ip + ", port:" + (int) state.port);
                        }
                    } else if (state.state == 2) {
                        mIsLinkConnect = false;
                        this.mPublishIp = 0;
                    }
                } else if(state.streamID == 0 && state.state == 16){
                    boolean isTimerOut = (HYMedia.getTickCount() >= this.mLoginStamp + 15*1000); //15秒超时
                    if (mIsLogin.get() && isTimerOut) {
                        if (mPublishListener != null) {
                            mPublishListener.onVideoLinkError();
                            YCLog.info("HYSDK/HYLivePublisher", "onVideoLinkInfoNotity, LinkError " + state.state);
                        }
                    }
                }

                // onVideoLinkState fires for every message of this kind, including ones for other
                // streams.
                if (mPublishListener != null) {
                    mPublishListener.onVideoLinkState(state.state);
                }
                break;
            case 201: // 音频链路状态
                YCMessage.AudioLinkInfo type = (YCMessage.AudioLinkInfo) msg.obj;
                // Tracks connection state and IP the same way as the video link, but without any
                // listener callback.
                if (mStreamId == type.streamId && type.streamId != 0) {
                    if (type.state == 1) {
                        this.mPublishIp = type.ip;
                        mIsLinkConnect = true;
                    } else if (type.state == 2) {
                        mIsLinkConnect = false;
                        this.mPublishIp = 0;
                    }
                }
                break;
            case 113:
                YCMessage.VideoPublishStatus status = (YCMessage.VideoPublishStatus) msg.obj;
                if (mStreamId == status.streamId && status.streamId != 0) {
                    YCLog.info("HYSDK/HYLivePublisher", "onVideoPublishStatus status: " + status.status + mDescription);
                    // Type 0 goes to the video status callback and type 1 to the audio one; other
                    // types are ignored.
                    if (status.type == 0) {
                        if (null != mPublishListener) {
                            mPublishListener.onVideoPublishStatus(status.status);
                        }
                    } else if(status.type == 1){
                        if (null != mPublishListener) {
                            mPublishListener.onAudioPublishStatus(status.status);
                        }
                    }
                }

                break;
            case 215:
                YCMessage.PublishReady vReady = (YCMessage.PublishReady) msg.obj;
                // Synchronized with login and logOut so mStreamId cannot change between the
                // comparison and the callback.
                synchronized (this) {
                    if (mStreamId == vReady.streamId && vReady.streamId != 0) {
                        if(vReady.type == 0 ) {
                            YCLog.info("HYSDK/HYLivePublisher", "[Stage]onVideoPublishReady type: " + vReady.type
                                    + " status: " + vReady.status + " streamId: " + vReady.streamId + " streamName: " + vReady.streamName);
                            if (null != mPublishListener) {
                                mPublishListener.onVideoPublishReady(vReady.status);
                            }
                        }else if( vReady.type == 1 ){
                            YCLog.info("HYSDK/HYLivePublisher", "[Stage]onAudioPublishReady type: " + vReady.type
                                    + " status: " + vReady.status + " streamId: " + vReady.streamId + " streamName: " + vReady.streamName);
                            if (null != mPublishListener) {
                                mPublishListener.onAudioPublishReady(vReady.status);
                            }
                        }
                    }
                }
                break;
            case 503:
                YCMessage.SetVpListResult vpList = (YCMessage.SetVpListResult) msg.obj;
                if (mIsLogin.get() && vpList.streamId == this.mStreamId) {

                    // Status 7 resends key 499 with the same encoding as commitConfig, 1 when CDN
                    // forwarding is off.
                    if (vpList.status == 7) {
                        Map<Integer, Integer> config = new HashMap<>();
                        boolean isForwardCdn = (!this.mConfig.isForwardCDN()) ? true : false;
                        config.put(499, isForwardCdn ? 1 : 0);
                        mediaCenter.requestMethod(new YCMediaRequest.YCSetPublisherConfigs(this.mAppId, mStreamId, config));
                    }

                    YCLog.info(TAG, "onSetVpListResult type: " + vpList.type + " status: " + vpList.status +
                            " streamName: " + vpList.streamName + " streamId: " + mStreamId +
                            " isForwardCdn: " + this.mConfig.isForwardCDN() + " " + this.mDescription);
                    if (null != mPublishListener) {
                        mPublishListener.onSetVpListResult(vpList.status);
                    }
                }

                break;
            case 803:
                YCMessage.CloudStreamTaskRes cloudRes = (YCMessage.CloudStreamTaskRes) msg.obj;
                YCLog.info(TAG, "onCloudStreamTaskRes streanName:" + cloudRes.streamName + ", version:" +
                        cloudRes.version + ", resCode:" + cloudRes.resCode + ", resJson size" + cloudRes.resJson.size());
                if (null != mPublishListener) {
                    mPublishListener.onCloudStreamTaskRes(cloudRes.streamName, cloudRes.version, cloudRes.resCode, cloudRes.resJson);
                }

                break;
            case 218:
                YCMessage.RtmpReconnection reconnect = (YCMessage.RtmpReconnection) msg.obj;
                // Reconnection messages for other streams return without action.
                if (mStreamId != reconnect.streamId) {
                    return;
                }
                handleRtmpReconnection(reconnect.reason);

                break;
            case 114:
                YCMessage.VideoUplinkLossRateInfo loss = (YCMessage.VideoUplinkLossRateInfo) msg.obj;
                YCLog.info(TAG, "onVideoUplinkLossRateNotify lossRate:" + loss.lossRate + ", rtt:" + loss.rtt);
                if (mStreamId == loss.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onVideoUplinkLossRateAndRtt(loss.lossRate, loss.rtt);
                    }
                }
                break;
            case 1200:
                YCMessage.VideoUploadRate videoRate = (YCMessage.VideoUploadRate) msg.obj;
                YCLog.info(TAG, "onVideoUploadRate frameRate:" + videoRate.frameRate + " bitRate:" + videoRate.bitRate);
                if (mStreamId == videoRate.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onVideoUploadRate(videoRate.frameRate, videoRate.bitRate);
                    }
                }
                break;
            case 1201:
                YCMessage.AudioUploadRate audioRate = (YCMessage.AudioUploadRate) msg.obj;
                YCLog.info(TAG, "onAudioUploadRate frameRate:" + audioRate.frameRate + " bitRate:" + audioRate.bitRate);
                if (mStreamId == audioRate.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onAudioUploadRate(audioRate.frameRate, audioRate.bitRate);
                    }
                }
                break;
            case 1202:
                YCMessage.AudioCaptureRate captureRate = (YCMessage.AudioCaptureRate) msg.obj;
                YCLog.info(TAG, "onAudioCaptureRate frameRate:" + captureRate.frameRate);
                if (mStreamId == captureRate.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onAudioCaptureRate(captureRate.frameRate);
                    }
                }
                break;
            case 607:
                YCMessage.EncodedVideoData frameData = (YCMessage.EncodedVideoData) msg.obj;
                if (mStreamId == frameData.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onEncodedVideoData(frameData.frameType,frameData.pts, frameData.dts,
                                frameData.encodeType, frameData.data);
                    }
                }
                break;
            case 608:
                YCMessage.EncodedAudioData audioData = (YCMessage.EncodedAudioData) msg.obj;
                if (mStreamId == audioData.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onEncodedAudioData(audioData.encodeType, audioData.pts, audioData.data);
                    }
                }
                break;
            case 612:
                YCMessage.EncoderVideoStastic videoStastic = (YCMessage.EncoderVideoStastic) msg.obj;
                if (mStreamId == videoStastic.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onEncoderVideoStastic(videoStastic.pts, videoStastic.starttime, videoStastic.endtime);
                    }
                }
                break;
            case 212:
                YCMessage.AudioCaptureVolumeInfo volumeInfo = (YCMessage.AudioCaptureVolumeInfo) msg.obj;
                // Capture volume is forwarded only while the mic is open, i.e. mic publishing or
                // local audio saving.
                if (mIsMicOpened) {
                    if (null != mPublishListener) {
                        mPublishListener.onAudioCaptureVolume(volumeInfo.volume);
                    }
                }
                break;
            case 208:
                YCMessage.AudioCaptureErrorInfo errorInfo = (YCMessage.AudioCaptureErrorInfo) msg.obj;
                YCLog.info(TAG, "onAudioCaptureError errorType:" + errorInfo.errorType);
                if (null != mPublishListener) {
                    mPublishListener.onAudioCaptureError(errorInfo.errorType);
                }
                break;
            case 610:
                YCMessage.VideoRequireAnIFrame videoIFrameInfo = (YCMessage.VideoRequireAnIFrame) msg.obj;
                if (mStreamId == videoIFrameInfo.streamId) {
                    YCLog.info(TAG, "onVideoRequireAnIFrame" + videoIFrameInfo.streamId);
                    if (null != mPublishListener) {
                        mPublishListener.onVideoRequireAnIFrame();
                    }
                }
                break;
            case 609:
                YCMessage.EncoderException encoderCrash = (YCMessage.EncoderException) msg.obj;
                if (mStreamId == encoderCrash.streamId) {
                    YCLog.info(TAG, "onEncoderException streamId:" + mStreamId + ", description:" + encoderCrash.description);
                    if (null != mPublishListener) {
                        mPublishListener.onEncoderException(encoderCrash.description);
                    }
                }
                break;
            case 611:
                YCMessage.EncodedVideoError encodeError = (YCMessage.EncodedVideoError) msg.obj;
                if (mStreamId == encodeError.streamId) {
                    YCLog.info(TAG, "onVideoEncoderError streamId:" + mStreamId + ", errorCode:" + encodeError.errorCode);
                    if (null != mPublishListener) {
                        mPublishListener.onEncodeVideoError(encodeError.errorCode, encodeError.description);
                    }
                }
                break;
            case 122:
                YCMessage.DynamicBitrate bitrate = (YCMessage.DynamicBitrate) msg.obj;
                // For camera or raw sources the media layer's bitrate is applied straight to the
                // encoder and camera; for encoded sources the app encodes itself, so the listener
                // gets either the auto-clarity result or the raw bitrate, and statistics are
                // requested only when a listener is set.
                if (this.mStreamId == bitrate.streamId) {
                    encodeBitrateEnough = bitrate.bitrateEnough;
                    if (mConfig.getVideoSource() != HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED) {
                        YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ",mAppId:" + mAppId + ", bitrate:" + bitrate.bitrate);
                        mediaCenter.setBitrate(this.mStreamId, bitrate.bitrate);
                        mediaCenter.setCameraBitrate(bitrate.bitrate);
                    } else if (null != mPublishListener) {
                        YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + mStreamId + ",mAppId:" + mAppId + ", bitrate:" + bitrate.bitrate);
                        if(mConfig.getAutoClarity()){
                           adjustEncCfgByBitRate(bitrate.bitrate);
                           mPublishListener.onClarityConfigChange(mDstVideoBitrate, mDstVideoFrameRate, mDstVideoWidth, mDstVideoHeight);
                        }else{
                           mPublishListener.onVideoBitrateChange(bitrate.bitrate);
                        }
                        mediaCenter.requestMethod(new YCMediaRequest.YCGetAutoStaticsData(mAppId, mStreamId,
                                       mConfig.getAutoClarity()?1:0,mautoFpsSwitchCnt,mDstVideoFrameRate));
                    }
                }
                break;
            case 219:
                YCMessage.UploadTestReport report = (YCMessage.UploadTestReport) msg.obj;
                YCLog.info(TAG, "onUploadTestReport result: " + report.result);
                if (null != mPublishListener) {
                    mPublishListener.onUploadTestReport(report.result);
                }
                break;
            case 220:
                YCMessage.StartAudioSaveLocal startAudio = (YCMessage.StartAudioSaveLocal) msg.obj;
                if(mStreamId != startAudio.streamId){
                    return;
                }
                YCLog.info(TAG, "onStartSaveLocal sucess streamId: " + startAudio.streamId);
                if (null != mPublishListener) {
                    mPublishListener.onStartAudioSaveLocalComplete();
                }
                break;
            case 221:
                YCMessage.StopAudioSaveLocal stopAudio = (YCMessage.StopAudioSaveLocal) msg.obj;
                if(mStreamId != stopAudio.streamId){
                    return;
                }
                YCLog.info(TAG, "onStopSaveLocal sucess streamId: " + stopAudio.streamId);
                if (null != mPublishListener) {
                    mPublishListener.onStopAudioSaveLocalComplete();
                }
                break;
            case 305:
                YCMessage.AppUplinkFlowInfo appUplinkFlowInfo = (YCMessage.AppUplinkFlowInfo) msg.obj;
                if (this.mStreamId != appUplinkFlowInfo.streamId) {
                    return;
                }
                YCLog.info(TAG, "onAppUplinkFlowNotify streamId:" + appUplinkFlowInfo.streamId + " speakerUid:" + appUplinkFlowInfo.uid + " flow:" + appUplinkFlowInfo.flow + " type:" + appUplinkFlowInfo.type);
                if (null != mPublishListener) {
                    mPublishListener.onUploadFlow(appUplinkFlowInfo.flow);
                }
                break;
            case 1502:

                YCMessage.BandWidthReport info = (YCMessage.BandWidthReport) msg.obj;
                YCLog.info(TAG, "onBandWidthReport");
                if (this.mStreamId == info.streamId) {
                    if (null != mPublishListener) {
                        mPublishListener.onBandWidthReport(info.bandWidthMap);
                    }
                }
                break;

            case 830:
                YCMessage.NotifyChannelState notifyChannelState = (YCMessage.NotifyChannelState) msg.obj;
                YCLog.info(TAG, "onNotifyChannelState connId:" + notifyChannelState.connId + " chanType:" + notifyChannelState.chanType + " state:" + notifyChannelState.state + " timestamp:" + notifyChannelState.timestamp);
                if (null != mPublishListener) {
                    mPublishListener.onNotifyChannelState(notifyChannelState.connId, notifyChannelState.chanType, notifyChannelState.state, notifyChannelState.timestamp);
                }
                break;
            case 217:
                YCMessage.RtmpPublishStatus rtmpPublishStatus = (YCMessage.RtmpPublishStatus) msg.obj;
                if (mStreamId == rtmpPublishStatus.streamId) {
                    YCLog.info(TAG, "onRtmpPublishStatus type: " + rtmpPublishStatus.type
                            + " status: " + rtmpPublishStatus.status + " streamId: " + rtmpPublishStatus.streamId
                            + " streamName: " + rtmpPublishStatus.streamName);
                    if (null != mPublishListener) {
                        // The status is used as an index into PublishStatus values, so a value
                        // outside that enum's range throws ArrayIndexOutOfBoundsException.
                        mPublishListener.onRtmpPublishStatus(IHYRtcEventHandler.PublishStatus.values()[rtmpPublishStatus.status]);
                    }
                }
                break;
            case 1111:
                YCMessage.ReportPublishNetwork network = (YCMessage.ReportPublishNetwork) msg.obj;
                if (mStreamId == network.streamId) {
                    if (null != mPublishListener) {
                        YCLog.info(this, "onReportPublishNetwork " + (network.isRtmp ? "rtmp" : "udp") + " blockTime:" + network.blockTime + " loss:" + network.lossRate);
                        mPublishListener.onReportPublishNetwork(network.isRtmp, network.blockTime, network.lossRate);
                    }
                }
                break;
            default:
                break;
        }
    }

    private synchronized void handleRtmpReconnection(int reason) {
        // The listener is told to reconnect when the advance option is on, or when both a stream
        // management client and publish config parameters are set.
        if(isUseRtmpReconnectAdvance() == false && (this.mStreamManagementClient == null || this.publishConfigParam == null)){
            YCLog.info(TAG, "handleRtmpReconnection mStreamManagementClient or publishConfigParam is null, streamId: " + mStreamId + " reason:" + reason);
            return;
        }
        YCLog.info(TAG, "handleRtmpReconnection");
        if (null != mPublishListener) {
            mPublishListener.onRtmpNeedReconnection(reason);
        }
    }

    private boolean isUseRtmpReconnectAdvance() {
        // A missing setting counts as enabled; only the exact string "0" disables it.
        String result = HYMedia.getInstance().getSdkConfig("useRtmpReconnectAdvance");
        if (result == null)
            return true;

        return !result.equals("0");
    }

    /**
     * Turns a target bitrate into a frame rate and bitrate for auto clarity; width and height
     * always stay at the configured size.
     */
    public void adjustEncCfgByBitRate(int dstBitrate) {
        int srcMaxFps = this.mConfig.getMaxVideoFPS();
        int srcMinFps = this.mConfig.getMinVideoFPS();

        int srcMaxCodeRate = this.mConfig.getMaxCodeRate();
        int srcMinCodeRate = this.mConfig.getMinCodeRate();

        mDstVideoWidth = this.mConfig.getVideoWidth();
        mDstVideoHeight = this.mConfig.getVideoHight();
        int lastFps = 0;
        int lastVideoBitrate = 0;
        // On the first pass the starting fps and bitrate must lie within the config's min and max;
        // if not, nothing is set and mInitCfgFlag stays true, so the check repeats on the next
        // call.
        if (mInitCfgFlag) {
            mInitVideoFps = this.mConfig.getVideoFPS();
            mInitVideoCodeRate = this.mConfig.getCurCodeRate();
            if (mInitVideoFps > srcMaxFps || mInitVideoFps < srcMinFps||
                mInitVideoCodeRate > srcMaxCodeRate || mInitVideoCodeRate < srcMinCodeRate) {
                YCLog.info(TAG, "InitCfg mismatch auotfps strategy, mInitVideoFps:" + mInitVideoFps + " mInitVideoCodeRate:" + mInitVideoCodeRate + 
                            " srcMaxFps:" + srcMaxFps + " srcMinFps:" + srcMinFps + " srcMaxCodeRate:" + srcMaxCodeRate + " srcMinCodeRate:" + srcMinCodeRate);
                return;
            }
            // The matching row becomes mModelNum; if no row's first pair matches, mModelNum keeps
            // its earlier value (0 initially).
            for (int i = 0; i < mFpsBitrate.length; ++i) {
                if (mInitVideoFps == mFpsBitrate[i][0][0] && mInitVideoCodeRate == mFpsBitrate[i][0][1]) {
                    mModelNum = i;
                }
            }
            mInitCfgFlag = false;
            lastFps = mInitVideoFps;
            lastVideoBitrate = mInitVideoCodeRate;
            YCLog.info(TAG, "Initcfg fps: " + lastFps + " VideoBitrate: " + lastVideoBitrate + " mModelNum:" + mModelNum +
                            " srcMaxFps:" + srcMaxFps + " srcMinFps:" + srcMinFps + " srcMaxCodeRate:" + srcMaxCodeRate + " srcMinCodeRate:" + srcMinCodeRate);
        } else {
            lastFps = mDstVideoFrameRate;
            lastVideoBitrate = mDstVideoBitrate;
        }

        // Outside 15 to the starting fps, or bitrate outside 300 to 2000, the frame rate is kept
        // and the raw target passes through unclamped: a start of 24 fps at 3000 always takes this
        // path because 3000 exceeds 2000.
        if (lastFps > mInitVideoFps || lastFps < 15 || 
            lastVideoBitrate > 2000 || lastVideoBitrate < 300) {
            mDstVideoFrameRate = lastFps;
            mDstVideoBitrate = dstBitrate;
            YCLog.info(TAG, "No adjustEncCfgByBitRate lastFps: " + lastFps + " lastVideoBitrate: " + lastVideoBitrate  +
                            " srcMaxFps: " + srcMaxFps + " srcMinFps: " + srcMinFps);
            return;
        } else {
            findBestConfig(dstBitrate, lastFps, lastVideoBitrate);
        }
    }

    private void findBestConfig(int dstBitrate, int lastFps, int lastVideoBitrate) {
        // 按分辨率把目标码率向下取整到档位步长，用于选择帧率
        int roundedBitrate;
        // The target is rounded down to a step of 50 for 544x960 in either orientation and 100
        // otherwise, e.g. 1480 becomes 1450 or 1400; only the rounded value picks the frame rate.
        if ((mDstVideoWidth == 544 && mDstVideoHeight == 960) || 
            (mDstVideoWidth == 960 && mDstVideoHeight == 544)) {
            int next_avg = lastVideoBitrate / 50;
            roundedBitrate = dstBitrate / 50;
            roundedBitrate = roundedBitrate*50;
        } else {
            int next_avg = lastVideoBitrate / 100;
            roundedBitrate = dstBitrate / 100;
            roundedBitrate = roundedBitrate*100;
        }

        // 未找到当前档位中的lastFps时，modelNum 等于表长度
        int modelNum = 0;
        boolean find_model = false;
        // Only row mModelNum is searched; if lastFps is in it the loop stops there, otherwise
        // modelNum ends equal to the table length.
        for (; modelNum < mFpsBitrate.length; ++modelNum) {
            if (modelNum == mModelNum) {
                for (int j = 0; j < mFpsBitrate[modelNum].length; ++j) {
                    if (lastFps == mFpsBitrate[modelNum][j][0]) {
                        find_model = true;
                        break;
                    }
                }
                if (find_model == true)
                    break;
            }
        }

    //find model num and lastfps ,then set best fps and bitrate according to the bitrate remote setting
        int maxCodeRate = this.mConfig.getMaxCodeRate();
        int minCodeRate = this.mConfig.getMinCodeRate();

        // The bitrate actually reported is the unrounded target clamped to the config's min and
        // max.
        if (dstBitrate >= maxCodeRate) {
            mDstVideoBitrate = maxCodeRate;
        } else if (dstBitrate <= minCodeRate) {
            mDstVideoBitrate = minCodeRate;
        } else {
            mDstVideoBitrate = dstBitrate;
        }

        // Without a matching row the frame rate falls back to the config's max fps when the
        // bitrate reaches the starting bitrate, else its min fps.
        if (modelNum == mFpsBitrate.length) {//find default cfg 
            if (mDstVideoBitrate >= mInitVideoCodeRate) {
                mDstVideoFrameRate = this.mConfig.getMaxVideoFPS();
            } else {
                mDstVideoFrameRate = this.mConfig.getMinVideoFPS();
            }

            YCLog.info(TAG, "FindBestConfig fail, set Default config mDstVideoBitrate:" + mDstVideoBitrate + 
                            " mDstVideoFrameRate:" + mDstVideoFrameRate);
            if (lastFps != mDstVideoFrameRate) {
                mautoFpsSwitchCnt++;
            }
            return;
        }

        int maxBitrate = 0;
        int minBitrate = 0;
        maxBitrate = mFpsBitrate[modelNum][0][1];
        minBitrate = mFpsBitrate[modelNum][ mFpsBitrate[modelNum].length - 1][1];

        // Above the row's top bitrate picks 24 fps, at or below its bottom picks 15, otherwise the
        // pair whose bracket holds the rounded value: in row 2, 1480 lies in (1400, 1600] and
        // picks 19 fps.
        for (int i = 0; i < mFpsBitrate[modelNum].length - 1; ++i) {
            if (roundedBitrate > maxBitrate){
                mDstVideoFrameRate = mFpsBitrate[modelNum][0][0];
            } else if (roundedBitrate <= minBitrate) {
                mDstVideoFrameRate = mFpsBitrate[modelNum][mFpsBitrate[modelNum].length - 1][0];
            } else if (roundedBitrate <= mFpsBitrate[modelNum][i][1] && roundedBitrate > mFpsBitrate[modelNum][i + 1][1]) {
                mDstVideoFrameRate = mFpsBitrate[modelNum][i][0];
            }
        }

        if (!encodeBitrateEnough) {
            // Multiplying before dividing avoids early truncation: 1400 at 19 fps becomes
            // 24*1400/19 = 1768.
            mDstVideoBitrate = 24*mDstVideoBitrate/mDstVideoFrameRate;
        }

        // Only an actual frame-rate change is counted, for the statistics request sent from
        // handle.
        if (lastFps != mDstVideoFrameRate) {
            mautoFpsSwitchCnt++;
        }
        YCLog.info(TAG, "findBestConfig lastFps: " + lastFps + " lastVideoBitrate: " + lastVideoBitrate + " dstBitrate: " + dstBitrate +
                        " mDstVideoBitrate: " + mDstVideoBitrate + " mDstVideoFrameRate: " + mDstVideoFrameRate +
                        " maxBitrateByModel: " + maxBitrate + " minBitrateByModel: " + minBitrate);
    }

    /**
     * This overload takes the plain task request used by logOut and sends YCCloudStreamTaskModify;
     * like the other overload it returns the request's own version.
     */
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq data) {
        HYMedia mMediaCenter = HYMedia.getInstance();
        mMediaCenter.requestMethod(new YCMediaRequest.YCCloudStreamTaskModify(data));
        return data.getVersion();
    }
}
