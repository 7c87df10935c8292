/*
 * Implements the publisher side of the RTC API: each call becomes a request object queued on the
 * HYMedia singleton, and engine messages come back as IHYRtcEventHandler callbacks. A private
 * HandlerThread receives engine and camera messages in handle, which filters most of them by the
 * current mStreamId before forwarding them, and it posts view changes on to the main looper.
 * setConfig must run before startPublish, and startPublish before startPublishAudio or
 * startPublishVideo; those two refuse to run until mIsLogin is set and a stream id exists, and
 * stopPublish and release undo them. Background-music players live in a path-keyed map guarded by
 * mFilePlayerLock. Dynamic-bitrate messages can drive a table-based frame-rate choice through
 * adjustEncCfgByBitRate and findBestConfig.
 */
package com.dallevex.sdk.newapi.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYDrawUtil;
import com.dallevex.sdk.api.HYPublishConfigParam;
import com.dallevex.sdk.live.AudioFilePlayer;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.YCVideoPreview;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.dallevex.sdk.newapi.Rtc.HYCameraPreViewLayout;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All state sits in public fields that three kinds of thread use: the handler thread in handle,
 * the main looper in posted runnables and callers' threads in the API methods. Only the publish
 * start/stop methods, handleRtmpReconnection and one message case take the instance lock, and the
 * BGM methods take mFilePlayerLock. Many callbacks therefore copy mRtcEventHandler into a local
 * before the null check and the call.
 */
public class HYPublisherImp extends HYPublisher {
    //LOG TAG
    public static final String TAG = "HYPublisherImp";

    //基础数据
    //当前线程
    public HandlerThread     mHandleThread;
    //消息接收
    public Handler           mMsgHandler;
    //主线程消息接收
    public Handler           mMsgMainHandler = new Handler(Looper.getMainLooper());
    //相机类型
    public int               mCameraType     = 1;//1为前置，0为后置
    /**
     * Container that receives the camera preview view; setupLocalView sets it. It is filled and
     * emptied only by runnables posted to the main looper from the preview-created and
     * preview-stopped cases, and release clears the camera status listener only when it is
     * non-null.
     */
    public HYCameraPreViewLayout mCameraPreViewLayout = null;
    //是否已经登录
    public AtomicBoolean     mIsLogin        = new AtomicBoolean(false);
    //登录时间
    public long              mLoginStamp     = 0;
    //推流IP
    public int               mPublishIp      = 0;
    //是否链接
    public boolean           mIsLinkConnect  = false;
    //视频是否在发布
    public boolean           mIsVideoPublishing = false;
    //音频是否在发布
    public boolean           mIsAudioPublishing = false;
    //音频是否在存本地
    public boolean           mIsAudioSaving  = false;
    //是否在预览
    public boolean           mIsPreviewing   = false;
    //麦克风是否打开
    public boolean           mIsMicOpened    = false;
    //是否正在播放背景音乐
    public boolean           mIsBGMPlaying   = false;
    //是否正在做屏幕分享
    public boolean           mIsScreenCaputure = false;
    //推流协议
    public HYConstant.PUBLISH_PROTOCOL mPublishType    = HYConstant.PUBLISH_PROTOCOL.UNKNOWN_PUBLISH;
    //推流的AppId
    public int               mAppId          = 0;
    //业务ID
    public long              mSid            = 0;
    /**
     * Stream id generated from the name in startPublish, or from the file path in
     * startSaveLocalAudio; 0 means no stream. stopPublish resets it to 0, and most cases in handle
     * drop messages whose stream id differs from it.
     */
    public long              mStreamId       = 0;
    //推流的配置信息
    public HYPublisherConfig mConfig         = null;
    //推流播放器
    public AudioFilePlayer   mAudioFilePlayer = null;
    //播放完成监听
    public AudioFilePlayer.PlayerEndNotify mPlayerEndNotify = null;
    //Rtc事件回调 RTC SDK 接口
    public IHYRtcEventHandler mRtcEventHandler = null;
    //描述信息
    public String            mDescription    = "";
    //推流的名称
    public String            mStreamName     = "";
    /**
     * These three are kept from the last startPublish call, with null strings already turned into
     * empty ones, and are sent in the start request as bytes.
     */
    public long              mSeqId          = 0;
    public String            mExtParam       = "";
    public String            mAppSysName     = "";
    //管理客户端
    public streamManagementClient mStreamManagementClient = null;
    //发布配置
    public HYPublishConfigParam publishConfigParam = null;
    //实际带宽
    public int               mActualBandWidth = 0;
    public boolean           mSetBwFlag     =  true;
    /**
     * Bitrate last chosen by adjustEncCfgByBitRate or findBestConfig. On the next adjustment it is
     * read back as the previous bitrate, and for encoded video sources it is the value
     * onClarityConfigChange reports.
     */
    public int               mDstVideoBitrate = 0;
    //要设置的帧率
    public int               mDstVideoFrameRate = 0;
    //初始化视频帧率
    public int               mInitVideoFps    = 0;
    //初始化视频编码码率
    public int               mInitVideoCodeRate = 0;
    //码率模型序号
    public int               mModelNum          = 0;
    //自动帧率切换的次数
    public int               mautoFpsSwitchCnt  = 0;

    /**
     * While true, the next adjustEncCfgByBitRate call re-reads the initial fps and code rate from
     * mConfig and picks a row of mFpsBitrate again. setConfig and stopPublishVideo set it, and a
     * successful initialisation clears it.
     */
    public boolean           mInitCfgFlag       = true;
    //推流宽
    public int               mDstVideoWidth     = 0;
    //推流高
    public int               mDstVideoHeight    = 0;

    /**
     * Guards mFilePlayers and the playing-state updates that go with it; every BGM method that
     * reads or changes the map holds it.
     */
    public Object            mFilePlayerLock = new Object();
    //麦克风音量默认大小
    public AtomicInteger     mMicVolume       = new AtomicInteger(100);
    //背景音量默认大小
    public AtomicInteger     mBGMVolume       = new AtomicInteger(100);
    //麦克风是否静音
    public boolean           mMicMute         = false;
    //音频文件播放器
    public Map<String, AudioFilePlayer> mFilePlayers  = new HashMap<>();

    public int[][]           mResolution      = {{1920, 1080}};

    /**
     * Message codes that the camera status listener in startCameraPreview sends to mMsgHandler;
     * none of them equals any other case value that handle switches on.
     */
    public static class CameraOperation {
        public static final int CAMERA_PREVIEW_CREATED      = 1;
        public static final int CAMERA_PREVIEW_STOP         = 2;
        public static final int CAMERA_PREVIEW_SUCCESS      = 3;
        public static final int CAMERA_OPEN_FAILED          = 4;
    }



    public class St_TsInfo
    {
        public int id = 0;
        public int ts = 0;
    }

    /**
     * Frame-rate/bitrate models: each row starts at 2000 and drops the bitrate by 100 per step
     * while the frame rate falls to 15, and each row starts at a lower frame rate than the one
     * above (30, 28, 25, 22, 20, 18). adjustEncCfgByBitRate picks the row whose first pair equals
     * the initial fps and code rate, so 25 fps at 2000 selects row 2. findBestConfig then maps a
     * bitrate onto that row's frame rates.
     */
    public int[][][]  mFpsBitrate =
            {
                    {{30, 2000}, {28, 1900}, {27, 1800}, {25, 1700}, {23, 1600}, {21, 1500}, {20, 1400}, {18, 1300}, {17, 1200}, {15, 1100}},
                    {{28, 2000}, {26, 1900}, {25, 1800}, {23, 1700}, {22, 1600}, {20, 1500}, {18, 1400}, {17, 1300}, {15, 1200}},
                    {{25, 2000}, {23, 1900}, {22, 1800}, {21, 1700}, {19, 1600}, {18, 1500}, {16, 1400}, {15, 1300}},
                    {{22, 2000}, {21, 1900}, {19, 1800}, {18, 1700}, {17, 1600}, {16, 1500}, {15, 1400}},
                    {{20, 2000}, {19, 1900}, {18, 1800}, {17, 1700}, {15, 1600}},
                    {{18, 2000}, {17, 1900}, {16, 1800}, {15, 1700}},
            };

    /**
     * Construction does all setup, so each instance owns a running HandlerThread from here until
     * release quits it.
     */
    public HYPublisherImp(){
        init();
    }
    private void init(){

        YCLog.info(TAG, "HYPublisherImp init" + mDescription);
        // A dedicated thread runs handle, so engine messages are processed off both the caller's
        // thread and the main thread.
        mHandleThread = new HandlerThread("HYPublisherImp");
        mHandleThread.start();
        mMsgHandler = new Handler(mHandleThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // The app id is copied once here and then sent with most requests this class queues.
        mAppId = HYMedia.getInstance().getAppId();
        // The identity hash in hex tells instances apart in the log lines that append
        // mDescription.
        mDescription = " HYPublisherImp@" + Integer.toHexString(hashCode());
        // The handler registered here is the one release removes as its first step.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
    }

    /**
     * Runs on the publisher's HandlerThread and dispatches on msg.what, casting msg.obj to the
     * YCMessage type each case expects. Stream-scoped cases compare the message's stream id with
     * mStreamId and drop the rest; some also reject a stream id of 0, so they never match while no
     * stream is active. Codes not listed fall through to the default and are ignored.
     */
    public void handle(Message msg){
        switch (msg.what){
            case CameraOperation.CAMERA_PREVIEW_CREATED:
            {
                YCLog.info(TAG, "devuser test recv CAMERA_PREVIEW_CREATED, " + (mCameraPreViewLayout != null ? 1 : 0));
                // Views may only be changed on the main thread, so the preview is kept in a final
                // local and added by a runnable posted to mMsgMainHandler. If no layout is set
                // when that runnable runs, the preview is not shown.
                final YCVideoPreview preview = (YCVideoPreview) msg.obj;
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null){
                            ((View)preview).setVisibility(View.VISIBLE);
                            mCameraPreViewLayout.addView((View)preview);
                            YCLog.info(TAG, "CAMERA_PREVIEW_CREATED streamId: " + mStreamId + " streamName: " + mStreamName);
                        }
                    }
                });

            }
            break;
            case CameraOperation.CAMERA_PREVIEW_STOP:
            {
                // The layout is cleared on the main looper as well; removeAllViews removes every
                // child, not just the preview added by the created case.
                mMsgMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraPreViewLayout != null){
                            mCameraPreViewLayout.removeAllViews();
                        }
                    }
                });
            }
            break;
            // Preview success needs no action because startCameraPreview set mIsPreviewing before
            // the camera was requested.
            case CameraOperation.CAMERA_PREVIEW_SUCCESS:
            break;
            case CameraOperation.CAMERA_OPEN_FAILED:
            {
                // Clearing the flag lets a later startCameraPreview pass its early return and
                // request the camera again.
                mIsPreviewing = false;
            }
            break;
            case 101:
            {
                YCMessage.VideoLinkInfo videoLinkInfo = (YCMessage.VideoLinkInfo)msg.obj;
                // For this stream, state 1 records the ip, marks the link connected and reports ip
                // and port; state 2 clears both. Other states change nothing here and only reach
                // onVideoLinkState below.
                if (this.mStreamId == videoLinkInfo.streamID && videoLinkInfo.streamID != 0) {
                    if (videoLinkInfo.state == 1) {
                        mIsLinkConnect = true;
                        mPublishIp = videoLinkInfo.ip;
                        IHYPlayerEventHandler rtcEventHandler = mRtcEventHandler;
                        if ( rtcEventHandler != null ) {
                            rtcEventHandler.onVideoLinkInfoNotify(videoLinkInfo.ip, videoLinkInfo.port);
                            YCLog.info(TAG, "onVideoLinkInfoNotity, state: " + videoLinkInfo.state + ", ip:" + videoLinkInfo.ip + ", port:" + (int) videoLinkInfo.port);
                        }
                    } else if (videoLinkInfo.state == 2) {
                        mPublishIp = 0;
                        mIsLinkConnect = false;
                    }
                } else if (videoLinkInfo.streamID == 0 && videoLinkInfo.state == 16) {
                    long curTime = HYMedia.getTickCount();
                    if (mIsLogin.get() && curTime >= mLoginStamp + 15 * 1000) {
                        IHYPlayerEventHandler rtcEventHandler = mRtcEventHandler;
                        if ( rtcEventHandler != null ) {
                            rtcEventHandler.onVideoLinkError();
                            YCLog.info(TAG, "onVideoLinkInfoNotity, LinkError " + videoLinkInfo.state );
                        }
                    }
                }

                //---new api cb-----
                IHYRtcEventHandler rtcEventHandler1 = mRtcEventHandler;
                // onVideoLinkState receives the raw state of every message in this case, whatever
                // its stream id and whether or not the branches above matched.
                if ( rtcEventHandler1 != null )
                    rtcEventHandler1.onVideoLinkState(videoLinkInfo.state);
            }
            break;

            case 201:
            {
                YCMessage.AudioLinkInfo audioLinkInfo = (YCMessage.AudioLinkInfo)msg.obj;
                // The audio link updates mPublishIp and mIsLinkConnect the same way as the video
                // case, so whichever message arrives last decides isConnected; it raises no
                // callback.
                if (this.mStreamId == audioLinkInfo.streamId && audioLinkInfo.streamId != 0) {
                    if (audioLinkInfo.state == 1) {
                        mPublishIp = audioLinkInfo.ip;
                        mIsLinkConnect = true;
                    } else if (audioLinkInfo.state == 2) {
                        mPublishIp = 0;
                        mIsLinkConnect = false;
                    }
                }
            }
            break;
            case 113:
            {
                YCMessage.VideoPublishStatus videoPublishStatus = (YCMessage.VideoPublishStatus)msg.obj;
                if (this.mStreamId == videoPublishStatus.streamId && videoPublishStatus.streamId != 0) {
                    YCLog.info(TAG, "[Stage]onLocalVideoStateChanged type: " + videoPublishStatus.type + ", status " + videoPublishStatus.status + mDescription);
                    // Type 0 feeds the video callback and type 1 the audio one. Status 2, 3 and 1
                    // become states 1, 2 and 4, any other status is dropped, and the second
                    // argument is 0 on every path.
                    if (videoPublishStatus.type == 0) {
                        IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                        if ( rtcEventHandler != null ) {
                            if (videoPublishStatus.status == 2) {
                                rtcEventHandler.onLocalVideoStateChanged(1, 0);
                            } else if (videoPublishStatus.status == 3) {
                                rtcEventHandler.onLocalVideoStateChanged(2, 0);
                            } else if (videoPublishStatus.status == 1) {
                                rtcEventHandler.onLocalVideoStateChanged(4, 0);
                            }
                        }
                    }
                    else if (videoPublishStatus.type == 1) {
                        IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                        if ( rtcEventHandler != null ) {
                            if (videoPublishStatus.status == 2) {
                                rtcEventHandler.onLocalAudioStateChanged(1, 0);
                            } else if (videoPublishStatus.status == 3) {
                                rtcEventHandler.onLocalAudioStateChanged(2, 0);
                            } else if (videoPublishStatus.status == 1) {
                                rtcEventHandler.onLocalAudioStateChanged(4, 0);
                            }
                        }
                    }
                }
            }
            break;
            case 215:
            {
                YCMessage.PublishReady publishReady = (YCMessage.PublishReady)msg.obj;
                // State 3 is raised under the instance lock, the same lock the synchronized
                // start/stop methods hold, so it waits until a running start or stop call has
                // finished and then checks mStreamId.
                synchronized (this) {
                    if (this.mStreamId == publishReady.streamId && publishReady.streamId != 0) {
                        YCLog.info(TAG, "[Stage]onLocalVideoStateChanged type: " + publishReady.type + ", status " + publishReady.status + mDescription);
                        if (publishReady.type == 0) {
                            if (mRtcEventHandler != null) {
                                mRtcEventHandler.onLocalVideoStateChanged(3, 0);
                            }
                        } else if (publishReady.type == 1) {
                            if (mRtcEventHandler != null) {
                                mRtcEventHandler.onLocalAudioStateChanged(3, 0);
                            }
                        }
                    }
                }
            }
            break;
            case 1252:
                // The join result carries no stream check; a failed join raises no callback at
                // all.
                YCMessage.JoinChannelResult res = (YCMessage.JoinChannelResult) msg.obj;
                if (res.isSuccess && mRtcEventHandler != null) {
                    mRtcEventHandler.onJoinChannelSuccess();
                }
                break;
            case 212:
            {
                YCMessage.AudioCaptureVolumeInfo audioCaptureVolumeInfo = (YCMessage.AudioCaptureVolumeInfo)msg.obj;
                // Capture volume is passed on only while mIsMicOpened is true; startPublishAudio
                // sets it for a microphone source and startSaveLocalAudio sets it while saving.
                if (mIsMicOpened) {
                    if (mRtcEventHandler != null) {
                        mRtcEventHandler.onAudioCaptureVolume(audioCaptureVolumeInfo.volume);
                    }
                }
            }
            break;
            case 208:
            {
                // Capture errors have no stream check and are logged even when no handler is set.
                YCMessage.AudioCaptureErrorInfo audioCaptureErrorInfo = (YCMessage.AudioCaptureErrorInfo) msg.obj;
                YCLog.info(TAG,"onAudioCaptureError errorType:" + audioCaptureErrorInfo.errorType);
                IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                if ( rtcEventHandler != null )
                    rtcEventHandler.onAudioCaptureError(audioCaptureErrorInfo.errorType);
            }
            break;
            case 217:
            {
                YCMessage.RtmpPublishStatus rtmpPublishStatus = (YCMessage.RtmpPublishStatus) msg.obj;
                // The stream ids are compared without rejecting 0, so a status that carries 0 is
                // forwarded while no stream is active.
                if (this.mStreamId == rtmpPublishStatus.streamId) {
                    YCLog.info(TAG, "onRtmpPublishStatus type: " + rtmpPublishStatus.type + " status: " +
                            rtmpPublishStatus.status + " streamId: " + rtmpPublishStatus.streamId + " streamName: " + rtmpPublishStatus.streamName);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onRtmpPublishStatus(rtmpPublishStatus.status);
                }
            }
            break;
            case 503:
            {
                YCMessage.SetVpListResult setVpListResult = (YCMessage.SetVpListResult) msg.obj;
                // Handled only while logged in and for this stream. Status 7 re-sends key 499 for
                // the stream with the same inverted forward-CDN flag that the config commits use,
                // before the result is reported; mConfig must already be set.
                if (mIsLogin.get() && setVpListResult.streamId == this.mStreamId){
                    if(setVpListResult.status == 7) {
                        Map<Integer, Integer> configs = new HashMap<>();
                        configs.put(499, mConfig.isForwardCDN() ? 0 : 1);
                        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, configs));
                    }
                    YCLog.info(TAG, "onSetVpListResult type: " + setVpListResult.type + " status: " + setVpListResult.status + " streamName: " + setVpListResult.streamName + " streamId: " + this.mStreamId + " isForwardCdn: " + mConfig.isForwardCDN() + " " + mDescription);
                    IHYPlayerEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null ) {
                        rtcEventHandler.onSetVpListResult(setVpListResult.status, setVpListResult.streamName);
                    }
                }
            }
            break;
            case 218:
            {
                YCMessage.RtmpReconnection rtmpReconnection = (YCMessage.RtmpReconnection) msg.obj;
                // Reconnection requests for this stream go through handleRtmpReconnection, which
                // can drop them when the advanced reconnect switch is off.
                if (this.mStreamId == rtmpReconnection.streamId) {
                    handleRtmpReconnection(rtmpReconnection.reason);
                }
            }
            break;
            case 219:
            {
                // Upload-test results are not matched against mStreamId; startUploadTest sends its
                // own generated stream id rather than that field.
                YCMessage.UploadTestReport uploadTestReport = (YCMessage.UploadTestReport)msg.obj;
                YCLog.info(TAG, "onUploadTestReport result: " + uploadTestReport.result);
                IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                if ( rtcEventHandler != null )
                    rtcEventHandler.onUploadTestReport(uploadTestReport.result);
            }
            break;
            case 220:
            {
                YCMessage.StartAudioSaveLocal audioSaveLocal = (YCMessage.StartAudioSaveLocal)msg.obj;
                // Matched against mStreamId, which startSaveLocalAudio replaced with the id
                // generated from the file path.
                if (this.mStreamId == audioSaveLocal.streamId)
                {
                    YCLog.info(TAG, "onStartSaveLocal sucess streamId: " + audioSaveLocal.streamId);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onStartAudioSaveLocalComplete();
                }
            }
            break;

            case 221:
            {
                YCMessage.StopAudioSaveLocal stopAudioSaveLocal = (YCMessage.StopAudioSaveLocal)msg.obj;
                if (this.mStreamId == stopAudioSaveLocal.streamId)
                {
                    YCLog.info(TAG,"onStopSaveLocal sucess streamId: " + stopAudioSaveLocal.streamId);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onStopAudioSaveLocalComplete();
                }
            }
            break;
            case 803:
            {
                // Cloud stream task results are forwarded with no stream check, as are the
                // channel-state, bandwidth and log-upload cases below.
                YCMessage.CloudStreamTaskRes cloudStreamTaskRes = (YCMessage.CloudStreamTaskRes)msg.obj;
                YCLog.info(TAG, "onCloudStreamTaskRes streanName:" + cloudStreamTaskRes.streamName + ", version:" +
                        cloudStreamTaskRes.version + ", resCode:" + cloudStreamTaskRes.resCode + ", resJson size" + cloudStreamTaskRes.resJson.size());
                IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                if ( rtcEventHandler != null )
                    rtcEventHandler.onCloudStreamTaskRes(cloudStreamTaskRes.streamName, cloudStreamTaskRes.version, cloudStreamTaskRes.resCode, cloudStreamTaskRes.resJson);
            }
            break;
            case 830:
            {
                YCMessage.NotifyChannelState notifyChannelState = (YCMessage.NotifyChannelState)msg.obj;
                YCLog.info(TAG, "onNotifyChannelState connId:" + notifyChannelState.connId + " chanType:" + notifyChannelState.chanType +
                        " state:" + notifyChannelState.state + " timestamp:" + notifyChannelState.timestamp);
                IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                if ( rtcEventHandler != null )
                    rtcEventHandler.onNotifyChannelState(notifyChannelState.connId, notifyChannelState.chanType, notifyChannelState.state, notifyChannelState.timestamp);
            }
            break;
            case 1201:
            {
                // The rate is logged before the stream check, so rates for other streams still
                // appear in the log even though only this stream's reach the handler.
                YCMessage.AudioUploadRate audioUploadRate = (YCMessage.AudioUploadRate)msg.obj;
                YCLog.info(TAG, "onAudioUploadRate frameRate:" + audioUploadRate.frameRate + " bitRate:" + audioUploadRate.bitRate);
                if (this.mStreamId == audioUploadRate.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onAudioUploadRate(audioUploadRate.frameRate, audioUploadRate.bitRate);
                }
            }
            break;
            case 1200:
            {
                YCMessage.VideoUploadRate videoUploadRate = (YCMessage.VideoUploadRate)msg.obj;
                YCLog.info(TAG, "onVideoUploadRate frameRate:" + videoUploadRate.frameRate + " bitRate:" + videoUploadRate.bitRate);
                if (this.mStreamId == videoUploadRate.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onVideoUploadRate(videoUploadRate.frameRate, videoUploadRate.bitRate);
                }
            }
            break;
            case 1202:
            {
                YCMessage.AudioCaptureRate audioCaptureRate = (YCMessage.AudioCaptureRate)msg.obj;
                YCLog.info(TAG, "onAudioCaptureRate frameRate:" + audioCaptureRate.frameRate);
                if (this.mStreamId == audioCaptureRate.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onAudioCaptureRate(audioCaptureRate.frameRate);
                }
            }
            break;
            case 1111:
            {
                YCMessage.ReportPublishNetwork reportPublishNetwork = (YCMessage.ReportPublishNetwork)msg.obj;
                // Network reports are logged and forwarded only when a handler is set; isRtmp
                // picks the rtmp or udp label for the log line.
                if (this.mStreamId == reportPublishNetwork.streamId) {
                    if (mRtcEventHandler != null) {
                        Object source = this;
                        StringBuilder sb = new StringBuilder();
                        sb.append("onReportPublishNetwork ");
                        sb.append(reportPublishNetwork.isRtmp ? "rtmp" : "udp");
                        sb.append(" blockTime:");
                        sb.append(reportPublishNetwork.blockTime);
                        sb.append(" loss:");
                        sb.append(reportPublishNetwork.lossRate);
                        YCLog.info(source, sb.toString());
                        mRtcEventHandler.onReportPublishNetwork(reportPublishNetwork.isRtmp, reportPublishNetwork.blockTime, reportPublishNetwork.lossRate);
                    }
                }
            }
            break;
            case 608:
            {
                // Encoded frames are passed on with the message's own data array and are dropped
                // when no handler is set.
                YCMessage.EncodedAudioData encodedAudioData = (YCMessage.EncodedAudioData)msg.obj;
                if (this.mStreamId == encodedAudioData.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onEncodedAudioData(encodedAudioData.encodeType, encodedAudioData.pts, encodedAudioData.data);
                }
            }
            break;
            case 609:
            {
                YCMessage.EncoderException encoderException = (YCMessage.EncoderException)msg.obj;
                if (this.mStreamId == encoderException.streamId)
                {
                    YCLog.info(TAG, "onEncoderException streamId:" + this.mStreamId + ", description:" + encoderException.description);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if (rtcEventHandler != null)
                        rtcEventHandler.onEncoderException(encoderException.description);
                }
            }
            break;
            case 611:
            {
                YCMessage.EncodedVideoError encodedVideoError = (YCMessage.EncodedVideoError)msg.obj;
                if (this.mStreamId == encodedVideoError.streamId)
                {
                    YCLog.info(TAG, "onVideoEncoderError streamId:" + this.mStreamId + ", errorCode:" + encodedVideoError.errorCode);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if (rtcEventHandler != null)
                        rtcEventHandler.onEncodeVideoError(encodedVideoError.errorCode, encodedVideoError.description);
                }
            }
            break;
            case 607:
            {
                YCMessage.EncodedVideoData encodedVideoData = (YCMessage.EncodedVideoData)msg.obj;
                if (this.mStreamId == encodedVideoData.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if (rtcEventHandler != null)
                        rtcEventHandler.onEncodedVideoData(encodedVideoData.frameType, encodedVideoData.pts, encodedVideoData.dts, encodedVideoData.encodeType, encodedVideoData.data);
                }
            }
            break;
            case 612:
            {
                YCMessage.EncoderVideoStastic encoderVideoStastic = (YCMessage.EncoderVideoStastic)msg.obj;
                if (this.mStreamId == encoderVideoStastic.streamId)
                {
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if ( rtcEventHandler != null )
                        rtcEventHandler.onEncoderVideoStastic(encoderVideoStastic.pts,encoderVideoStastic.starttime,encoderVideoStastic.endtime);
                }
            }
            break;
            case 610:
            {
                YCMessage.VideoRequireAnIFrame videoRequireAnIFrame = (YCMessage.VideoRequireAnIFrame)msg.obj;
                if (this.mStreamId == videoRequireAnIFrame.streamId) {
                    YCLog.info(TAG, "onVideoRequireAnIFrame" + videoRequireAnIFrame.streamId);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if (rtcEventHandler != null)
                        rtcEventHandler.onVideoRequireAnIFrame();
                }
            }
            break;
            case 305:
            {
                YCMessage.AppUplinkFlowInfo appUplinkFlowInfo = (YCMessage.AppUplinkFlowInfo)msg.obj;
                if (this.mStreamId == appUplinkFlowInfo.streamId) {
                    YCLog.info(TAG, "onAppUplinkFlowNotify streamId:" + appUplinkFlowInfo.streamId + " speakerUid:" + appUplinkFlowInfo.uid + " flow:" + appUplinkFlowInfo.flow +
                            " type:" + appUplinkFlowInfo.type);
                    IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                    if (rtcEventHandler != null)
                        rtcEventHandler.onUploadFlow(appUplinkFlowInfo.flow);
                }
            }
            break;
            case 122:
            {
                YCMessage.DynamicBitrate dynamicBitrate = (YCMessage.DynamicBitrate)msg.obj;
                if (this.mStreamId == dynamicBitrate.streamId)
                {
                    // For sources other than encoded video, auto clarity first recomputes the
                    // frame-rate target. onClarityConfigChange then reports the incoming bitrate
                    // with the chosen frame rate and size, and the bitrate is set on the engine
                    // even when no handler is set. For encoded video nothing happens without a
                    // handler; with auto clarity the clamped mDstVideoBitrate is reported,
                    // otherwise onVideoBitrateChange receives the raw value, and setBitrate is not
                    // called.
                    if (mConfig.getVideoSource() != HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED)
                    {
                        YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + this.mStreamId + ",mAppId:" + mAppId + ", bitrate:" + dynamicBitrate.bitrate);
                        if (mConfig.getAutoClarity()) {
                            adjustEncCfgByBitRate(dynamicBitrate.bitrate);
                            IHYRtcEventHandler rtcEventHandler3 = mRtcEventHandler;
                            if ( rtcEventHandler3 != null )
                                rtcEventHandler3.onClarityConfigChange(dynamicBitrate.bitrate, mDstVideoFrameRate, mDstVideoWidth, mDstVideoHeight);
                        }
                        HYMedia.getInstance().setBitrate(mStreamId, dynamicBitrate.bitrate);
                        // Each bitrate message is followed by a statistics request carrying the
                        // auto-clarity flag as 1 or 0, the count of frame-rate switches so far and
                        // the current target frame rate.
                        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetAutoStaticsData(mAppId, mStreamId, mConfig.getAutoClarity() ? 1 : 0, mautoFpsSwitchCnt, mDstVideoFrameRate));
                    }
                    else {
                        if (mRtcEventHandler != null) {
                            YCLog.info(TAG, "onDynamicBitrateNotify streamId:" + this.mStreamId + ",mAppId:" + mAppId + ", bitrate:" + dynamicBitrate.bitrate);
                            if (mConfig.getAutoClarity()) {
                                adjustEncCfgByBitRate(dynamicBitrate.bitrate);
                                mRtcEventHandler.onClarityConfigChange(mDstVideoBitrate, mDstVideoFrameRate, mDstVideoWidth, mDstVideoHeight);
                            } else {
                                mRtcEventHandler.onVideoBitrateChange(dynamicBitrate.bitrate);
                            }
                            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCGetAutoStaticsData(mAppId, mStreamId, mConfig.getAutoClarity() ? 1 : 0, mautoFpsSwitchCnt, mDstVideoFrameRate));
                        }
                    }
                }
            }
            break;
            case 1502:
            {
                YCMessage.BandWidthReport bandWidthReport = (YCMessage.BandWidthReport)msg.obj;
                IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                if ( rtcEventHandler != null )
                    rtcEventHandler.onBandWidthReport(bandWidthReport.bandWidthMap);
            }
            break;
            case 1503:
            {
                YCMessage.UploadSDKLog uploadSDKLog = (YCMessage.UploadSDKLog)msg.obj;
                if (mRtcEventHandler != null) {
                    YCLog.info(TAG, "onNotifyUploadSDKLog :" + uploadSDKLog.reportType);
                    mRtcEventHandler.onNotifyUploadSDKLog(uploadSDKLog.reportType, uploadSDKLog.reportContent);
                }
            }
            break;
            default:
                break;

        }
    }

    /**
     * Group calls use the current mStreamId, which is 0 before startPublish and after stopPublish.
     */
    @Override
    public void joinGroup(String group){
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinGroup(mStreamId, group));
    }

    @Override
    public void quitGroup() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCQuitGroup(mStreamId));
    }

    /**
     * The two shorter overloads pass null for the dynamic map and the delay-node list and return
     * whatever the full overload returns.
     */
    @Override
    public boolean pushEncodedVideoData(byte[] data, int len, int pts, int duration, HYConstant.VIDEO_FRAME_TYPE dataType) {
        return pushEncodedVideoData(data,len,pts,duration,dataType,null,null);
    }

    @Override
    public boolean pushEncodedVideoData(byte[] data, int len, int pts, int duration, HYConstant.VIDEO_FRAME_TYPE dataType,Map<Integer, Integer> dynamicMap) {
        return pushEncodedVideoData(data,len,pts,duration,dataType,dynamicMap,null);
    }

    /**
     * Frames are queued only while video is publishing, and the method returns true once the
     * request is queued. The codec type is 1 for HEVC and 0 otherwise, and the frame type goes out
     * as its numeric value.
     */
    @Override
    public boolean  pushEncodedVideoData(byte[] data, int len, int pts, int duration, HYConstant.VIDEO_FRAME_TYPE dataType,
                                         Map<Integer, Integer> dynamicMap, List<HYConstant.HYVDelayNodeInfo> vDelayNodeInfoList) {
        if (isVideoPublishing())
        {
            int codeType = mConfig.isEncodeHevc() ? 1 : 0;
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedVideoData(mStreamId, data, len, pts, duration, dataType.getValue(), codeType,dynamicMap,vDelayNodeInfoList));
            return true;
        }
        return false;
    }

    /**
     * Gated on mIsAudioPublishing alone, without a check of the configured audio source.
     */
    @Override
    public boolean pushEncodedAudioData(byte[] data, int len, HYConstant.AUDIO_ENCODE_TYPE encodeType, int pts)
    {
        if (mIsAudioPublishing)
        {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedAudioData(mStreamId, data, len, encodeType.getValue(), pts));
            return true;
        }
        return false;
    }

    /**
     * Accepted only while audio is publishing and the audio source is PCM. The long timestamp is
     * cast to int, so only its low 32 bits are sent, and the request carries 10 where
     * pushRawAudioData20ms carries 20.
     */
    @Override
    public boolean pushRawAudioData(byte[] data, long timeStamp){
        if ((mIsAudioPublishing)&&(mConfig.getAudioSource() == HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, data, data.length, 1, (int)timeStamp, 0, 10));
            return true;
        }
        return false;
    }

    /**
     * Same as the two-argument version, except that the byte count comes from len rather than
     * data.length.
     */
    @Override
    public boolean pushRawAudioData(byte[] data, int len, long timeStamp){
        if ((mIsAudioPublishing)&&(mConfig.getAudioSource() == HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, data, len, 1, (int)timeStamp, 0, 10));
            return true;
        }
        return false;
    }

    /**
     * Raw frames are accepted only while video is publishing with soft encoding; otherwise an
     * error naming the encode type is logged and false is returned.
     */
    @Override
    public boolean pushRawVideoData(byte[] data, long timeStamp, HYConstant.VIDEO_COLOR_FORMAT format) {
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, data, (int)timeStamp, format.getValue(), null));
            return true;
        }else{
            YCLog.error(TAG, "pushRawVideoData not support encodeType:" + mConfig.getEncodeType());
        }
        return false;
    }

    @Override
    public boolean pushRawVideoDataEx(byte[] data, long timeStamp,HYConstant.VIDEO_COLOR_FORMAT format, byte[] customExt) {
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRawVideoData(mStreamId, data, (int)timeStamp, format.getValue(),customExt));
            return true;
        }else{
            YCLog.error(TAG, "pushRawVideoDataEx not support encodeType:" + mConfig.getEncodeType());
        }
        return false;
    }

    /**
     * Draws the texture into an RGBA buffer of the configured width and height through HYDrawUtil
     * and queues it with the timestamp in milliseconds, e.g. 33,000,000 ns becomes 33. It returns
     * true whenever video is publishing with soft encoding, even if HYDrawUtil fails to initialise
     * or returns no data and nothing is queued.
     */
    @Override
    public boolean pushTextureToSoftEncode(int textureId,int rotation,int flipX,int flipY,
                                           long timeStampNs, float []mtx,byte[] customExt){
        if (isVideoPublishing() && mConfig.isEncodeSoft()) {
            if (HYDrawUtil.getInstance().init(mConfig.isTextureExt())) {
                byte[] rgbaData = HYDrawUtil.getInstance().drainData(textureId,
                        mConfig.getVideoWidth(), mConfig.getVideoHight(), rotation, flipX, flipY,mtx);
                if(rgbaData != null) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushRGBAVideoData(mStreamId, rgbaData, timeStampNs/1000/1000,
                            HYConstant.VIDEO_COLOR_FORMAT.VIDEO_COLOR_FORMAT_RGBA.getValue(), mConfig.getVideoWidth(), mConfig.getVideoHight(),customExt));
                }
            }
            return true;
        }else{
            YCLog.error(TAG, "pushTextureToSoftEncode not support encodeType:" + mConfig.getEncodeType());
        }
        return false;
    }

    /**
     * Textures go straight to the engine only with hard encoding; pushVideoTexture calls this with
     * a null customExt.
     */
    @Override
    public boolean pushVideoTextureEx(int textureId,int rotation,int flipX, int flipY, long timeStamp,
                                      float []mtx,byte[] customExt){
        if (isVideoPublishing() && mConfig.isEncodeHard()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushVideoTexture(mStreamId,textureId,rotation,flipX,flipY,timeStamp,mtx,customExt));
            return true;
        }else{
            YCLog.error(TAG, "pushVideoTexture not support encodeType:" + mConfig.getEncodeType());
        }
        return false;
    }

    @Override
    public boolean pushVideoTexture(int textureId,int rotation,int flipX, int flipY, long timeStamp,float []mtx){
        return pushVideoTextureEx(textureId, rotation, flipX, flipY, timeStamp, mtx,null);
    }

    /**
     * With a 48000 Hz stereo config and a 1920-byte buffer, the header bytes are 00 00 BB 80, 02,
     * 10, 07 80, followed by the payload. The length has two bytes, so payloads up to 65535 bytes
     * fit, and the channel count is cast to one byte.
     */
    @Override
    public boolean pushRawAudioData20ms(byte[] data, long len){
        if (mIsAudioPublishing) {
            // 8-byte header: sample rate (big endian), channels, bits per sample, payload length
            byte[] newData = new byte[8 + data.length];
            newData[0] = (byte) ((mConfig.getAudioSample() >> 24) & 0xFF);
            newData[1] = (byte) ((mConfig.getAudioSample() >> 16) & 0xFF);
            newData[2] = (byte) ((mConfig.getAudioSample() >> 8) & 0xFF);
            newData[3] = (byte) (mConfig.getAudioSample() & 0xFF);
            newData[4] = (byte) mConfig.getAudioChannels();
            newData[5] = (byte) 16;
            newData[6] = (byte) ((data.length >> 8) & 0xFF);
            newData[7] = (byte) (data.length & 0xFF);
            System.arraycopy(data, 0, newData, 8, data.length);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, newData, newData.length, 1, (int)len, 0, 20));
            return true;
        }
        return false;
    }

    /**
     * One player per path. A new player is built and opened before the old one for the same path
     * is touched, so a failed open returns false and leaves the existing player running. On
     * success the old player is stopped and destroyed, the new one replaces it in the map and
     * starts, and players for other paths keep running. SetAecType(0) is sent before the open, so
     * it applies even when the open fails.
     */
    @Override
    public boolean playBGM(String path){
        synchronized (mFilePlayerLock) {
            YCLog.info(TAG, "playBGM, appId: " + mAppId + "url: " + path);
            AudioFilePlayer lastPlayer = mFilePlayers.get(path);
                AudioFilePlayer player = new AudioFilePlayer();
                player.SetUrl(path);
                player.SetFeedBackToMicMode(HYConstant.HYAudioSourceType.AudioSourceTypeMix.getValue());
                HYMedia.getInstance().SetAecType(0);
                // The end notification passes the player's string to onBGMPlayEnd but leaves the
                // player in mFilePlayers and mIsBGMPlaying unchanged; only stopBGM or stopAllBGM
                // removes them.
                player.SetPlayerEndHandle(new AudioFilePlayer.PlayerEndNotify() {
                    @Override
                    public void OnPlayerEnd(String s) {
                        YCLog.info(TAG, "onBGMPlayEnd");
                        IHYRtcEventHandler rtcEventHandler = mRtcEventHandler;
                        if (rtcEventHandler != null) {
                            rtcEventHandler.onBGMPlayEnd(s);
                        }
                    }
                });
                if (!player.Open(path)) {
                    YCLog.info(TAG, "AudioFilePlayer failed to open url: " + mAppId + "url: " + path);
                    return false;
                }
                this.mIsBGMPlaying = true;
                if (lastPlayer != null) {
                    lastPlayer.Stop();
                    lastPlayer.Destroy();
                }
                mFilePlayers.put(path, player);
                player.Play();
                return true;
        }
    }

    /**
     * Mute sends volume 0 to every player and unmute sends the stored mBGMVolume. The stored value
     * itself is not changed, so a level from setBGMVolume comes back after unmuting.
     */
    @Override
    public void setBGMMute(boolean mute){
        YCLog.info(TAG, "setBGMMute, appId: " + mAppId + " mute: " + mute + mDescription);
        int volume = mute ? 0 : mBGMVolume.get();
        synchronized (mFilePlayerLock) {
            if (mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "setBGMMute, no BGM playing: " + mDescription);
                return;
            }
            for (AudioFilePlayer item : mFilePlayers.values()) {
                YCLog.info(TAG, "setBGMMute, appId: " + mAppId + " mute: " + mute + mDescription + " AudioFilePlayer: " + item);
                item.SetPlayerVolume(volume);
            }
        }
    }

    /**
     * The volume is stored before the empty check, so it is kept even when no player exists and is
     * what a later unmute restores.
     */
    @Override
    public void setBGMVolume(int volume){
        mBGMVolume.set(volume);
        synchronized (mFilePlayerLock) {
            if (mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "setBGMVolume, no BGM playing: " + mDescription);
                return;
            }
            for (AudioFilePlayer item : mFilePlayers.values()) {
                YCLog.info(TAG, "setBGMVolume, appId: " + mAppId + " volume: " + volume + mDescription + " AudioFilePlayer: " + item);
                item.SetPlayerVolume(volume);
            }
        }
    }

    /**
     * Pausing a path with no player does nothing apart from the log lines; resumeBGM below follows
     * the same lookup.
     */
    @Override
    public void pauseBGM(String path){
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " url: " + path);
        synchronized (mFilePlayerLock) {
            AudioFilePlayer player = mFilePlayers.get(path);
            YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + player);
            if (player != null) {
                player.Pause();
            }
        }
    }

    @Override
    public void resumeBGM(String path){
        YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " url: " + path);
        synchronized (mFilePlayerLock) {
            AudioFilePlayer player = mFilePlayers.get(path);
            YCLog.info(TAG, "pauseBGM, appId: " + mAppId + " AudioFilePlayer: " + player);
            if (player != null) {
                player.Resume();
            }
        }
    }

    /**
     * Removes, stops and destroys the player for the path, and clears mIsBGMPlaying once the map
     * is empty; an unknown path only triggers that empty check.
     */
    @Override
    public void stopBGM(String path){
        synchronized (mFilePlayerLock) {
            YCLog.info(TAG, "stopBGM, appId: " + mAppId + " url: " + path);
            AudioFilePlayer player = mFilePlayers.get(path);
            if (player != null) {
                mFilePlayers.remove(path);
                player.Stop();
                player.Destroy();
            }
            if (this.mFilePlayers.isEmpty()) {
                this.mIsBGMPlaying = false;
            }
        }
    }

    /**
     * Stops and destroys every player, then empties the map and clears the playing flag under the
     * same lock, so no BGM call can see a half-cleared map.
     */
    public void stopAllBGM(){
        synchronized (mFilePlayerLock) {
            YCLog.info(TAG, "stopAllBGM, appId: " + mAppId);
            for (AudioFilePlayer item : mFilePlayers.values()) {
                if (item != null) {
                    item.Stop();
                    item.Destroy();
                }
            }
            mFilePlayers.clear();
            this.mIsBGMPlaying = false;
        }
    }

    /**
     * Returns 0 for a path with no player, which also happens once stopBGM has removed it;
     * getMusicCurrentPosition below works the same way.
     */
    @Override
    public long getMusicDuration(String path) {
        synchronized (mFilePlayerLock) {
            YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + mDescription);
            AudioFilePlayer player = mFilePlayers.get(path);
            if (player != null) {
                YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + " AudioFilePlayer: " + player);
                return player.GetTotalPlayLengthMS();
            }
        }
        return 0;
    }

    @Override
    public long getMusicCurrentPosition(String path) {
        synchronized (mFilePlayerLock) {
            YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + mDescription);
            AudioFilePlayer player = mFilePlayers.get(path);
            if (player != null) {
                YCLog.info(TAG, "getMusicDuration, appId: " + mAppId + " AudioFilePlayer: " + player);
                return player.GetCurrentPlayTimeMS();
            }
        }
        return 0;
    }

    /**
     * Muting sets the engine's virtual mic volume to 0 but keeps mMicVolume, so unmuting restores
     * the last level from setMicVolume or adjustMicVolume. startPublishAudio also skips reapplying
     * the volume while muted.
     */
    @Override
    public void setMicMute(boolean mute){
        YCLog.info(TAG, "setMicMute, appId: " + mAppId + " mute: " + mute + mDescription);
        mMicMute = mute;
        if (mMicMute) {
            HYMedia.getInstance().SetVirtualMicVolume(0);
        } else {
            HYMedia.getInstance().SetVirtualMicVolume(mMicVolume.get());
        }
    }

    /**
     * Stores the level for later unmute or restart and applies it to the engine at once.
     */
    public void setMicVolume(int volume){
        YCLog.info(TAG, "setMicVolume, appId: " + mAppId + " volume: " + volume + mDescription);
        mMicVolume.set(volume);
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    /**
     * The one-argument form uses level 1; the two-argument form passes the caller's level.
     */
    @Override
    public void enableNoiseSuppression(boolean enable) {
        HYMedia.getInstance().SetDenoise(enable, 1);
    }

    @Override
    public void enableNoiseSuppression(boolean enable, int level) {
        HYMedia.getInstance().SetDenoise(enable, level);
    }
    
    @Override
    public void setEarBackVolume(int volume) {
        HYMedia.getInstance().SetPlaybackVirtualVolume(volume);

    }

    @Override
    public boolean getNoiseSuppressionStatus(){
        return HYMedia.getInstance().GetNoiseSuppressionStatus();
    }

    /**
     * Same teardown as HYLivePublisher.release: the message handler goes first, then publishing,
     * preview, local saving and BGM are stopped, and the handler thread is quit last.
     */
    @Override
    public void release() {
        YCLog.info(TAG, "release publisher streamName: " + mStreamName + " " + mDescription);
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        stopPublish();

        // The camera status listener is cleared only when a preview layout was attached with
        // setupLocalView.
        if (null != mCameraPreViewLayout) {
            HYMedia.getInstance().setCameraStatusListener(null);
        }

        // Each teardown step below runs only when its flag is set, so nothing is sent for screen
        // capture, preview, local saving or BGM that was never started.
        if (mIsScreenCaputure) {
            stopCaptureScreen();
        }

        if (mIsPreviewing) {
            stopCameraPreview();
        }

        if (mIsAudioSaving) {
            stopSaveLocalAudio();
        }

        if (mIsBGMPlaying) {
            stopAllBGM();
        }

        mIsLinkConnect = false;
        mStreamName = "";
        // HandlerThread.quit discards pending messages, so anything still queued on mMsgHandler,
        // or sent to it later, no longer reaches handle.
        mHandleThread.quit();
    }

    @Override
    public HYPublisherConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setupLocalView(HYCameraPreViewLayout localView) {
        mCameraPreViewLayout = localView;
    }

    @Override
    public void startCaptureScreen() {
        mIsScreenCaputure = true;
    }


    @Override
    public void stopCaptureScreen() {
        mIsScreenCaputure = false;
    }

    @Override
    public boolean isPreviewing() {
        return mIsPreviewing;
    }

    @Override
    public long getStreamId() {
        return mStreamId;
    }

    @Override
    public boolean isAudioPublishing() {
        return mIsAudioPublishing;
    }


    @Override
    public boolean isVideoPublishing() {
        return mIsVideoPublishing;
    }


    /**
     * Sends the config engine-wide and, when a stream id exists, for that stream. It then sets
     * mInitCfgFlag so the next auto-clarity adjustment re-reads the initial fps and bitrate from
     * the new config. startPublish reads mConfig, so this call must come first.
     */
    @Override
    public void setConfig(HYPublisherConfig config) {
        this.mConfig = config;
        commitConfig();
        commitStreamConfig();
        mInitCfgFlag = true;
    }


    /**
     * The mix type goes out as its numeric value; the input vectors and output infos are forwarded
     * without checks.
     */
    @Override
    public void updatePublishCloudMix(String mixTaskId, String taskType, String outputStreamName, HYConstant.CloudMixType mixType, Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfos, Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfos, HYConstant.CloudMixCdnInfo cdnInfo, HYConstant.CloudMixOutputInfo mixUserOutInfo) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateCloudMix(mixTaskId, taskType, outputStreamName, mixType.getValue(), mediaInputInfos,resourceInputInfos, cdnInfo, mixUserOutInfo));
    }


    @Override
    public void stopPublishCloudMix() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCloudMix());
    }

    /**
     * Passing null stops callbacks from then on; handle, the BGM end notification and
     * handleRtmpReconnection read the field when each event arrives.
     */
    @Override
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler) {
        YCLog.info(TAG, "setHYRtcEventHandler " + eventHandler);
        mRtcEventHandler = eventHandler;
    }

    /**
     * Starting while already logged in first runs stopPublish, which clears mIsLogin, so the flag
     * is set again right afterwards. Null names become empty strings, a new stream id is derived
     * from the name, and the per-stream config is committed before the start request. A UDP start
     * sends empty URL parts and 0 as the protocol argument; any other type splits the configured
     * URL and sends 1. A config report for the stream is queued last.
     */
    @Override
    public synchronized void startPublish(String streamName, long seqId, String extparam, String appSysName) {
        if (mIsLogin.getAndSet(true)) {
            stopPublish();
            mIsLogin.set(true);
        }
        if (streamName == null) {
            streamName = "";
        }
        if (extparam == null) {
            extparam = "";
        }
        if (appSysName == null){
            appSysName = "";
        }
        mLoginStamp = HYMedia.getTickCount();
        mStreamName = streamName;
        mSeqId = seqId;
        mExtParam = extparam;
        // commitStreamConfig needs the new id; before this line mStreamId can be 0, and then it
        // would send nothing.
        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        commitStreamConfig();
        mAppSysName = appSysName;

        // The protocol is fixed here, so stopPublish releases what this start actually set up even
        // if setConfig changes the type later.
        mPublishType = mConfig.getType();

        YCLog.info(TAG, "login" +
                ", appId: " + mAppId +
                " streamName: " + streamName +
                " streamId:" + mStreamId+
                " seqId: " + seqId +
                mDescription +
                " appSysName: " + appSysName+
                " pushType:"+ (mConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH ? "RTMP_PUBLISH":"UDP_PUBLISH"));
        boolean qulityLevel8 = mConfig.getAudioRecordQualityLevel() == 8;


        // Only UDP publishing holds a multi-link reference. stopPublish releases one for UDP
        // whenever useMultiLink is set and a stream id exists.
        if(mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH){
            if (mConfig.useMultiLink()){
                HYMedia.getInstance().useMultiLinkCnt();
                HYMedia.getInstance().checkNetWorkState();
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid,mConfig.getCurCodeRate(),mConfig.isEnablePureAudioPublish(),mConfig.getStartPublishIs265(),qulityLevel8,mSeqId,mStreamName.getBytes(),mExtParam.getBytes(),mConfig.getClientType(),mStreamId,mAppSysName.getBytes(),
                    "".getBytes(),"".getBytes(),mConfig.getGameId(),0, mConfig.getExpectIp()));
        }else {
            YCLog.info(TAG, "RTMP_PUBLISH not need startRetryVpTimer");
            // split the push url into base url and trailing stream part
            String pushUrl = mConfig.getUrl();
            String tempTend = "";
            // For a URL of the form a/b/c, the base keeps a/b/ and the tail gets c; a URL without
            // '/' is sent whole as the base with an empty tail.
            int pos = pushUrl.lastIndexOf('/');
            if ( pos >= 0)
            {
                tempTend = pushUrl.substring(pos + 1);
                pushUrl = pushUrl.substring(0, pos + 1);
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublish(mSid,mConfig.getCurCodeRate(),mConfig.isEnablePureAudioPublish(),mConfig.getStartPublishIs265(),qulityLevel8,mSeqId,mStreamName.getBytes(),mExtParam.getBytes(),mConfig.getClientType(),mStreamId,mAppSysName.getBytes(),
                    pushUrl.getBytes(),tempTend.getBytes(),mConfig.getGameId(),1, mConfig.getExpectIp()));
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(mStreamId,0,mConfig.toString()));
    }



    /**
     * Does nothing unless a publish is active, because getAndSet returns the old login flag. Audio
     * and video are stopped while mStreamId still holds the id they started with. For a nonzero
     * id, a UDP stream also sends an empty cloud-task change and leaves with 0, while RTMP leaves
     * with 1. mStreamId is reset to 0 in every case, so later stream-matched messages no longer
     * match.
     */
    @Override
    public synchronized void stopPublish() {
        YCLog.info(TAG, "[Stage]stopPublish, appId: " + mAppId + " streamId:" + mStreamId + mDescription);
        if (!mIsLogin.getAndSet(false)) {
            return;
        }

        stopPublishAudio();
        stopPublishVideo();

        if (mStreamId != 0) {
            if (mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH && mConfig.useMultiLink()){
                HYMedia.getInstance().unUseMultiLinkCnt();
                HYMedia.getInstance().checkNetWorkState();
            }

            if (mPublishType == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(mStreamName, null));

                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName,0));
            } else if (mPublishType == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveAnchorRole(mAppId, mStreamId, mStreamName,1));
            }
        }
        mStreamId = 0;
    }

    /**
     * Requires a prior startPublish, meaning mIsLogin is set and the stream id is nonzero, and
     * returns early if audio is already publishing. A microphone source starts mic publishing and
     * reapplies the stored mic volume unless muted. PCM and encoded sources start encoded-audio
     * live, with isPcm telling them apart. Any other source logs an error and leaves both flags
     * unchanged, so the audio push methods keep returning false.
     */
    @Override
    public synchronized void startPublishAudio() {
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishAudio without login!!!");
            return;
        }
        if (mIsAudioPublishing) {
            YCLog.warn(TAG, "startPublishAudio is already running!!!");
            return;
        }

        if (mStreamId == 0) {
            YCLog.error(TAG, "startPublishAudio streamId:" + mStreamId);
            return;
        }
        YCLog.info(TAG, "[Stage]startPublishAudio isPublishing:" + mIsAudioPublishing +
                " appId: " + mAppId +
                " streamId:" + mStreamId +
                " audio source: " + mConfig.getAudioSource() +
                " audioChannel:" + mConfig.getAudioChannels() +
                " audioSample:" + mConfig.getAudioSample() + mDescription);

        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartMicPublish(mStreamId));
            if (!mMicMute) {
                setMicVolume(mMicVolume.get());
            }
            mIsMicOpened = true;
            mIsAudioPublishing = true;
        }else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)
                || mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)){
            boolean isPcm = false;
            if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)) {
                isPcm = true;
            }
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedAudioLive(mStreamId,
                    mConfig.getAudioChannels(), mConfig.getAudioSample(), mConfig.getAudioRecordQualityLevel(), isPcm));
            mIsMicOpened = false;
            mIsAudioPublishing = true;
        }else{
            YCLog.error(TAG, "startPublishAudio Error! does not support source type, appId: " + mAppId +
                    " streamId:" + mStreamId +
                    " audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }
    /**
     * The publishing flag is cleared before the source check, so the publisher counts as stopped
     * whichever stop request, if any, is sent.
     */
    @Override
    public synchronized void stopPublishAudio() {
        YCLog.info(TAG, "[Stage]stopPublishAudio isPublishing:" + mIsAudioPublishing +
                " appId: " + mAppId +
                " streamId:" + mStreamId + mDescription);
        if (!mIsAudioPublishing) {
            return;
        }
        mIsAudioPublishing = false;
        if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC)) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopMicPublish(mStreamId));
            mIsMicOpened = false;
        }else if (mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_PCM)
                || mConfig.getAudioSource().equals(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_ENCODED)){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedAudioLive(mStreamId));
        }else{
            YCLog.info(TAG, "stopPublishAudio Error! does not support source type, appId: " + mAppId + "audio source: " + mConfig.getAudioSource() + mDescription);
        }
    }

    /**
     * Has the same preconditions as startPublishAudio. Camera, YUV and encoded sources each queue
     * their own start request: YUV passes the configured size, fps, code rate and encoder flags,
     * and encoded passes codec type 1 for HEVC. Any other source leaves mIsVideoPublishing false,
     * so the video push methods keep returning false.
     */
    @Override
    public synchronized void startPublishVideo() {
        if (!mIsLogin.get()) {
            YCLog.error(TAG, "startPublishVideo without login!!!");
            return;
        }

        if (mIsVideoPublishing) {
            YCLog.warn(TAG,"startPublishVideo is already running!!!");
            return;
        }

        if (mStreamId == 0) {
            YCLog.error(TAG,"startPublishVideo streamId:" + mStreamId);
            return;
        }

        this.mPublishType = mConfig.getType();
        YCLog.info(TAG, "[Stage]startPublishVideo" +
                " protocol: " + this.mPublishType +
                " isVideoPublishing:" + mIsVideoPublishing +
                " source:" + mConfig.getVideoSource() + mDescription);


        if (mIsVideoPublishing) {
            return;
        }


        if ( this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA )
        {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCameraPublish(mStreamId));
            mIsVideoPublishing = true;
        }
        else if (this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV)
        {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRawVideoPublish(mStreamId, mConfig.getVideoWidth(),mConfig.getVideoHight(), mConfig.getVideoFPS(),
                    mConfig.getCurCodeRate(),mConfig.isEncodeHard(), mConfig.isEncodeHevc(), mConfig.isTextureExt(),mConfig.isEncoderLowDelayMode()));
            mIsVideoPublishing = true;
        }
        else if (this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED)
        {
            int type = mConfig.isEncodeHevc() ? 1 : 0;
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartEncodedVideoLive(mStreamId, mAppId, type,
                    mConfig.getVideoWidth(), mConfig.getVideoHight(),
                    mConfig.getVideoFPS(),mConfig.getCurCodeRate()));
            mIsVideoPublishing = true;
        }
    }
    /**
     * Sends the stop request that matches the source, or a generic stop for any other source. It
     * calls HYDrawUtil uninit to pair with the init in pushTextureToSoftEncode, and resets
     * mInitCfgFlag and mautoFpsSwitchCnt so the next publish starts the frame-rate model from the
     * config again.
     */
    @Override
    public synchronized void stopPublishVideo() {
        YCLog.info(TAG, "[Stage]stopPublishVideo" +
                " appId: " + mAppId +
                " publishType: " + mPublishType +
                " isPublishing:" + mIsVideoPublishing + mDescription);

        if (!mIsVideoPublishing) {
            return;
        }

        if (this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCameraPublish(mStreamId));
        }else if (this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopRawVideoPublish(mStreamId));
        }else if (this.mConfig.getVideoSource() == HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_ENCODED){
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopEncodedVideoLive(mStreamId,mAppId));
        }else {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopPublishVideo());
        }
        HYDrawUtil.getInstance().uninit();
        mIsVideoPublishing = false;
        mInitCfgFlag = true;
        mautoFpsSwitchCnt = 0;
    }


    /**
     * Independent of mIsLogin: it replaces mStreamId with an id generated from the file path, so
     * the save results in handle and stopSaveLocalAudio use that id, and any id from startPublish
     * is overwritten. mIsMicOpened is set so capture-volume messages are forwarded while saving.
     */
    @Override
    public synchronized void startSaveLocalAudio(String filePath) {
        if (mIsAudioSaving){
            YCLog.warn(TAG,"startSaveLocalAudio is already running!!!");
            return;
        }

        mStreamId = HYMedia.getInstance().generateStreamId(filePath, 0);

        YCLog.info(TAG, "[Stage]startSaveLocalAudio" +
                " isSaving:" + mIsAudioSaving +
                " appId: " + mAppId +
                " streamId:" + mStreamId + mDescription);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartAudioSaveLocal(mStreamId, filePath));
        mIsMicOpened = true;
        mIsAudioSaving = true;
    }

    /**
     * Stops with the current mStreamId, and clearing mIsMicOpened ends the capture-volume
     * callbacks; a second call returns early because the saving flag is already clear.
     */
    public synchronized void stopSaveLocalAudio() {
        YCLog.info(TAG, "[Stage]stopSaveLocalAudio" +
                " isSaving:" + mIsAudioSaving +
                " appId: " + mAppId +
                " streamId:" + mStreamId + mDescription);

        if (!mIsAudioSaving){
            return;
        }

        mIsAudioSaving = false;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopAudioSaveLocal(mStreamId));
        mIsMicOpened = false;
    }


    /**
     * Returns at once while mIsPreviewing is set. Otherwise it sets the flag, installs a listener
     * that forwards preview-created, success, stopped and open-failed events to the handler
     * thread, and then requests the camera given by mCameraType. Only an open failure clears the
     * flag again.
     */
    @Override
    public void startCameraPreview() {
        YCLog.info(TAG, "startCameraPreview" +
                " appId: " + mAppId +
                " streamId: " + mStreamId +
                " streamName: " + mStreamName +
                " isPreviewing:" + mIsPreviewing + mDescription);

        if (mIsPreviewing){
            return;
        }
        mIsPreviewing = true;
        HYMedia.getInstance().setCameraStatusListener(new HYCameraStatusListener() {
            @Override
            public void onPreviewCreated(YCVideoPreview ycVideoPreview)
            {
                YCLog.info(TAG, "CameraStatus: onPreviewCreated");

                // A SurfaceView preview is placed on top of its window's z-order, so other content
                // in the layout does not cover it.
                if(ycVideoPreview instanceof SurfaceView){
                    ((SurfaceView)ycVideoPreview).setZOrderOnTop(true);
                }
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_CREATED, ycVideoPreview));
            }

            @Override
            public void onPreviewStartSuccess() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartSuccess");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_SUCCESS));
            }

            @Override
            public void onPreviewStopped() {
                YCLog.info(TAG, "CameraStatus: onPreviewStopped");
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_PREVIEW_STOP));
            }

            // A failed preview start is only logged; nothing is sent to the handler thread, so
            // mIsPreviewing stays set.
            @Override
            public void onPreviewStartFailed() {
                YCLog.info(TAG, "CameraStatus: onPreviewStartFailed");
            }

            @Override
            public void onOpenCameraFailed(HYCameraStatusListener.FailReason failReason, String s)
            {
                mMsgHandler.sendMessage(mMsgHandler.obtainMessage(CameraOperation.CAMERA_OPEN_FAILED));
            }
            @Override
            public void onVideoRecordStarted()
            {

            }
            @Override
            public void onVideoRecordStopped(){

            }
        });
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
    }


    /**
     * The stop is sent whatever mIsPreviewing says; the layout is emptied later, when the listener
     * reports onPreviewStopped.
     */
    @Override
    public void stopCameraPreview() {
        YCLog.info(TAG, "stopCameraPreview" +
                " appId: " + mAppId +
                " streamId: " + mStreamId +
                " streamName: " + mStreamName +
                " isPreviewing:" + mIsPreviewing + mDescription);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
        mIsPreviewing = false;
    }


    /**
     * Toggles between 1 and 0, the values commitConfig derives from isFrontCamera, and requests
     * the switch. The config's front-camera flag is not updated, so a later setConfig resets
     * mCameraType from the config.
     */
    @Override
    public void switchCamera() {
        YCLog.info(TAG, "switchCamera, appId: " + mAppId + mDescription);
        mCameraType = mCameraType == 1 ? 0 : 1;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSwitchCamera(mCameraType));
    }


    /**
     * Works only while video is publishing. The maximum becomes bitRate, and the minimum drops to
     * bitRate if it was not lower already. With min 500 and max 2000, updateBitrate(1500) gives
     * 500/1500 and updateBitrate(400) gives 400/400. Both values are sent engine-wide and per
     * stream, and they stay in mConfig, so later clamps in findBestConfig use them.
     */
    @Override
    public void updateBitrate(int bitRate) {
        if (isVideoPublishing()) {
            Map<Integer, Integer> dynamicMap = new HashMap<Integer, Integer>();
            if (bitRate <= mConfig.getMinCodeRate()){
                mConfig.setMinCodeRate(bitRate);
            }
            mConfig.setMaxCodeRate(bitRate);
            dynamicMap.put(11, mConfig.getMinCodeRate());
            dynamicMap.put(12, mConfig.getMaxCodeRate());
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId,dynamicMap));
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, dynamicMap));
            HYMedia.getInstance().setBitrate(mStreamId,bitRate);
        }
    }
    public void getScreenshot(){

    }


    // keys are config ids understood by the media engine
    private void commitConfig() {
        // Builds the engine-wide config map from mConfig and queues it for mAppId. It also resets
        // mCameraType from the front-camera flag, so setConfig undoes any switchCamera toggle.
        Map<Integer, Integer> configs = new HashMap<Integer, Integer>();

        configs.put(102, mConfig.getVideoWidth());
        configs.put(103, mConfig.getVideoHight());
        configs.put(105, mConfig.getCurCodeRate());
        configs.put(104, mConfig.getVideoFPS());

        // Key 122 gets 1 when either hard encoding or HEVC is configured, so an HEVC config sets
        // it even without hard encoding; key 127 carries the HEVC flag alone.
        int useH264 = mConfig.isEncodeHard() || mConfig.isEncodeHevc() ? 1 : 0;
        configs.put(122, useH264);
        configs.put(127, mConfig.isEncodeHevc() ? 1 : 0);

        configs.put(107, mConfig.isFrontCamera() ? 1 : 0);
        configs.put(121, mConfig.getPresetType());

        configs.put(11, mConfig.getMinCodeRate());
        configs.put(14, mConfig.getCurCodeRate());
        configs.put(12, mConfig.getMaxCodeRate());
        // Keys 12 and 13 both get the maximum code rate, and key 14 repeats the current rate that
        // key 105 also carries.
        configs.put(13, mConfig.getMaxCodeRate());

        configs.put(101, mConfig.getVideoRecordQualityLevel());
        configs.put(201, mConfig.getAudioRecordQualityLevel());

        configs.put(300, mConfig.getAudioMode());
        // Key 336 is 1 for every protocol except UDP, including UNKNOWN_PUBLISH.
        configs.put(336, (mConfig.getType() != HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) ? 1 : 0);
        configs.put(1215, mConfig.getReportNodeType());
        configs.put(1216, mConfig.getmContronNetAppId());
        configs.put(1217, mConfig.getmNodeType());

        configs.put(15, mConfig.isUploadControl() ? 1 : 0);

        configs.put(50, mConfig.getAudioCodeRate());
        configs.put(60, mConfig.useMultiLink() ? 1:0);
        configs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0);
        configs.put(62, mConfig.isUseWeakNet() ? 1 : 0);

        configs.put(1213, mConfig.isEncodedCallback() ? 1 : 0);
        configs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);

        // Key 499 carries the inverse of isForwardCDN; the set-vp-list handler sends the same
        // inverted value.
        configs.put(499, mConfig.isForwardCDN() ? 0 : 1);
        configs.put(4000,mConfig.getVideoSource().getValue());
        mCameraType = mConfig.isFrontCamera() ? 1 : 0;

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId,configs));
    }

    /**
     * Sends the same keys as commitConfig plus 4050 for the audio source and 1219 for the delay
     * report interval, for the current stream only, and it leaves mCameraType alone. With no
     * stream id it logs and sends nothing, which is why startPublish calls it again after
     * generating the id.
     */
    private void commitStreamConfig(){
        if (mStreamId == 0){
            YCLog.info(TAG, "commitStreamConfig streamId == 0 ");
            return;
        }
        Map<Integer, Integer> configs = new HashMap<Integer, Integer>();

        configs.put(102, mConfig.getVideoWidth());
        configs.put(103, mConfig.getVideoHight());
        configs.put(105, mConfig.getCurCodeRate());
        configs.put(104, mConfig.getVideoFPS());

        int useH264 = mConfig.isEncodeHard() || mConfig.isEncodeHevc() ? 1 : 0;
        configs.put(122, useH264);
        configs.put(127, mConfig.isEncodeHevc() ? 1 : 0);

        configs.put(107, mConfig.isFrontCamera() ? 1 : 0);
        configs.put(121, mConfig.getPresetType());

        configs.put(11, mConfig.getMinCodeRate());
        configs.put(14, mConfig.getCurCodeRate());
        configs.put(12, mConfig.getMaxCodeRate());
        configs.put(13, mConfig.getMaxCodeRate());

        configs.put(101, mConfig.getVideoRecordQualityLevel());
        configs.put(201, mConfig.getAudioRecordQualityLevel());

        configs.put(300, mConfig.getAudioMode());
        configs.put(15, mConfig.isUploadControl() ? 1 : 0);
        configs.put(50, mConfig.getAudioCodeRate());

        configs.put(60, mConfig.useMultiLink() ? 1:0);
        configs.put(61, mConfig.isFrameSeqContinuity() ? 1 : 0);

        configs.put(62, mConfig.isUseWeakNet() ? 1 : 0);
        configs.put(1213, mConfig.isEncodedCallback() ? 1 : 0);
        configs.put(1214, mConfig.isEncodedCallback() ? 1 : 0);
        configs.put(499, mConfig.isForwardCDN() ? 0 : 1);

        configs.put(336, (mConfig.getType() != HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) ? 1 : 0);
        configs.put(4000,mConfig.getVideoSource().getValue());

        configs.put(1215, mConfig.getReportNodeType());
        configs.put(1216, mConfig.getmContronNetAppId());
        configs.put(1217, mConfig.getmNodeType());
        configs.put(4050, mConfig.getAudioSource().getValue());
        configs.put(1219,mConfig.getVDelaySeiReportInterval());

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPublisherConfigs(mAppId, mStreamId, configs));
    }


    @Override
    public void setAppPublishId(long publishUid) {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAppPublishId(publishUid));
    }

    @Override
    public void setExtraMetaData(Map<Byte, Integer> metaData)
    {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetExtraMetaData(metaData));
    }

    /**
     * The message goes out on the current mStreamId, which is 0 outside a publish, with the type
     * as its numeric value.
     */
    @Override
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType type, String structuredMsg)
    {
        YCLog.info(TAG, "sendStructuredMessage type" + type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSendStructuredMessage(mStreamId, type.getValue(), structuredMsg));
    }

    @Override
    public void setSid(long sid){
        mSid = sid;
    }

    /**
     * A key frame is requested only while video is publishing; otherwise the call does nothing.
     */
    @Override
    public void forceKeyFrame() {
        if (isVideoPublishing())
        {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCForceKeyFrame(mStreamId));
        }
    }

    /**
     * Applies to the current mStreamId, so it needs to follow startPublish to reach the running
     * stream.
     */
    public void setRtmpFlowControlPolicy(HYConstant.RtmpFlowControlPolicy value)
    {
        YCLog.info(TAG, "setRtmpFlowControlPolicy ");
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCRtmpFlowControlPolicy(mStreamId, value.getValue()));
    }

    /**
     * Same effect as setMicVolume without the log line, including applying the level while muted.
     */
    @Override
    public void adjustMicVolume(int value)
    {
        mMicVolume.set(value);
        HYMedia.getInstance().SetVirtualMicVolume(value);
    }

    @Override
    public void adjustLoopBackVolume(int value)
    {
        HYMedia.getInstance().SetVirtualLoopBackVolume(value);
    }

    @Override
    public void adjustRenderVolume(int value)
    {
        YCLog.info(TAG, "adjustRenderVolume:" + value);
        HYMedia.getInstance().SetVirtualSpeakerVolume(value);
    }

    /**
     * The ear-back switch is sent with a fixed 40 as its second argument.
     */
    @Override
    public void enableEarBack(boolean enableEar)
    {
        HYMedia.getInstance().SetAudioEarBackStatus(enableEar,40);
    }

    /**
     * Builds a network test apart from the publishing stream: a fixed stream name and seq id with
     * their own generated stream id, the caller's uid as device id and the rates fixed at 150 and
     * 100. value goes under BandWidthValue, index under NetWorkResInterval and mid under
     * NetWorkTestDuration. It needs no startPublish but reads mConfig and mSid.
     */
    @Override
    public void startUploadTest(int index, int value, int mid, String uid)
    {
        Map<Integer, Integer> args = new HashMap<Integer, Integer>();
        args.clear();
        args.put(HYConstant.NetWorkTestConfig.BandWidthValue.value, value);
        args.put(HYConstant.NetWorkTestConfig.NetWorkResInterval.value, index);
        args.put(HYConstant.NetWorkTestConfig.NetWorkTestDuration.value, mid);
        args.put(HYConstant.NetWorkTestConfig.BandWidthMid_Rata.value, 150);
        args.put(HYConstant.NetWorkTestConfig.BandWidthHigh_Rate.value, 100);

        boolean qulityLevel8 = mConfig.getAudioRecordQualityLevel() == 8;
        String extparam = "";
        String streamName = "uploadTest";
        int seqId = 10000;
        String devId = uid;
        long testStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartUploadTest(mSid,mConfig.getCurCodeRate(),mConfig.isEnablePureAudioPublish(),mConfig.getStartPublishIs265(),qulityLevel8,seqId,streamName.getBytes(),extparam.getBytes(),mConfig.getClientType(),testStreamId,devId.getBytes(), args));
    }

    /**
     * Changes only players that already exist; playBGM sets each new player to the mix mode,
     * whatever was set here before.
     */
    @Override
    public  void SetFeedBackToMicMode(HYConstant.HYAudioSourceType mode)
    {
        synchronized (mFilePlayerLock) {
            if (mFilePlayers.isEmpty()) {
                YCLog.info(TAG, "SetFeedBackToMicMode, no BGM playing: " + mDescription);
                return;
            }
            for (AudioFilePlayer item : mFilePlayers.values()) {
                YCLog.info(TAG, "SetFeedBackToMicMode, appId: " + mAppId + " mode: " + mode + mDescription + " AudioFilePlayer: " + item);
                item.SetFeedBackToMicMode(mode.getValue());
            }
        }
    }

    /**
     * Returns the request's own version as soon as the request is queued, not a result from the
     * engine; the common-request overload below does the same.
     */
    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req)
    {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloudStreamTaskModify(req));

        return req.getVersion();
    }

    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq req)
    {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloudStreamTaskModifyCommon(req));
        return req.getVersion();
    }

    @Override
    public int getPublishIp()
    {
        return mPublishIp;
    }

    @Override
    public boolean isConnected() {
        return mIsLinkConnect;
    }


    /**
     * Each count comes from the engine for the current stream only while the matching kind of
     * publishing is on, otherwise 0; getRunningData follows the video flag.
     */
    @Override
    public int getReceivedVideoCount()
    {
        if (isVideoPublishing())
        {
            return HYMedia.getInstance().getReceivedVideoCount(mStreamId);
        }
        return 0;
    }

    @Override
    public int getReceivedAudioCount()
    {
        if (mIsAudioPublishing)
        {
            return HYMedia.getInstance().getReceivedAudioCount(mStreamId);
        }
        return 0;
    }

    @Override
    public int getRunningData(int type)
    {
        if (isVideoPublishing())
        {
            return HYMedia.getInstance().getRunningData(mStreamId, type);
        }
        return 0;
    }

    /**
     * Sets the destination size from the config, then decides whether the frame-rate model
     * applies. On the first call after mInitCfgFlag is set, the previous values are the config's
     * initial fps and code rate; later calls use the last chosen mDstVideoFrameRate and
     * mDstVideoBitrate.
     */
    private void adjustEncCfgByBitRate(int bitrate){

        int lastFps = 0;
        int lastVideoBitrate = 0;
        int srcMaxFps = mConfig.getMaxVideoFPS();
        int srcMinFps = mConfig.getMinVideoFPS();
        int srcMaxCodeRate = mConfig.getMaxCodeRate();
        int srcMinCodeRate = mConfig.getMinCodeRate();

        int dstBitrate = bitrate;
        mDstVideoWidth = mConfig.getVideoWidth();
        mDstVideoHeight = mConfig.getVideoHight();

        if (mInitCfgFlag){
            mInitVideoFps = mConfig.getVideoFPS();
            mInitVideoCodeRate = mConfig.getCurCodeRate();

            lastFps = mInitVideoFps;
            lastVideoBitrate = mInitVideoCodeRate;

            // An initial fps or code rate outside the config's own min/max returns without
            // touching the targets. mInitCfgFlag stays true, so the next call tries the
            // initialisation again, and the caller reports the unchanged destination values.
            if ((mInitVideoFps > srcMaxFps) || (mInitVideoFps < srcMinFps)
                    || (mInitVideoCodeRate > srcMaxCodeRate) || (mInitVideoCodeRate < srcMinCodeRate)){
                YCLog.info(TAG, "InitCfg mismatch auotfps strategy, mInitVideoFps:"+mInitVideoFps+ " mInitVideoCodeRate:"+mInitVideoCodeRate
                        +" srcMaxFps:" + srcMaxFps +" srcMinFps:"+ srcMinFps
                        + " srcMaxCodeRate:" + srcMaxCodeRate +" srcMinCodeRate:" + srcMinCodeRate);
                return;
            }

            // Every row is checked and the last match wins; with no match, mModelNum keeps its
            // previous value, 0 for a new instance.
            for (int i = 0; i < mFpsBitrate.length ; i ++){
                if((mInitVideoFps == mFpsBitrate[i][0][0]) && (mInitVideoCodeRate == mFpsBitrate[i][0][1])) {
                    mModelNum = i;
                }
            }
            mInitCfgFlag = false;
            YCLog.info(TAG, "Initcfg fps: " + lastFps +
                    " VideoBitrate: " + lastVideoBitrate +" mModelNum:"+mModelNum +" srcMaxFps:" + srcMaxFps +" srcMinFps:"+ srcMinFps
                    + " srcMaxCodeRate:" + srcMaxCodeRate +" srcMinCodeRate:" + srcMinCodeRate);
        }else {
            lastFps = mDstVideoFrameRate;
            lastVideoBitrate = mDstVideoBitrate;
        }

        // The table covers 15 fps and up and bitrates of 300 to 2000, so a previous state outside
        // that range, or above the initial fps, skips the model. Then the target fps stays as
        // before and the bitrate is taken raw. With 3000 as the last bitrate, for example, fps
        // stays put and mDstVideoBitrate becomes the new bitrate.
        if ((lastFps > mInitVideoFps) || (lastFps < 15) || (lastVideoBitrate > 2000) || (lastVideoBitrate < 300)){
            mDstVideoFrameRate = lastFps;
            mDstVideoBitrate = bitrate;
            YCLog.info(TAG, "No adjustEncCfgByBitRate lastFps: " + lastFps +
                    " lastVideoBitrate: " + lastVideoBitrate + " srcMaxFps: " + srcMaxFps + " srcMinFps: " + srcMinFps);
            return;
        }else {
            findBestConfig(dstBitrate, lastFps,lastVideoBitrate);
        }
    }

    /**
     * Clamps the new bitrate into the config range as the target bitrate and picks a frame rate
     * from the row mModelNum. It counts a frame-rate switch whenever the result differs from
     * lastFps.
     */
    private void findBestConfig(int dstBitrate, int lastFps, int lastVideoBitrate){
        int maxBitrateByModel = 0;
        int minBitrateByModel = 0;
        boolean isMatch = false;

        int bitrateGranularity = 0;
        int dstBirate = dstBitrate;
        // At 544x960 in either orientation the bitrate is rounded down to a multiple of 50,
        // otherwise to a multiple of 100: 1750 stays 1750 at 544x960 and becomes 1700 at 1280x720.
        if ((mDstVideoWidth == 544 && mDstVideoHeight == 960) || (mDstVideoWidth == 960 && mDstVideoHeight == 544)) {
            bitrateGranularity = lastVideoBitrate/50;
            dstBitrate = (dstBitrate/50)*50;
        }else {
            bitrateGranularity = lastVideoBitrate/100;
            dstBitrate = (dstBitrate/100)*100;
        }

        int i=0;
        // Only row mModelNum is searched for lastFps. A hit breaks out with i equal to mModelNum;
        // a miss lets the loop skip the remaining rows and end with i equal to the row count,
        // which selects the fallback below.
        for(i = 0; i < mFpsBitrate.length; i++){
            if (i != mModelNum){
                continue;
            }
            for( int m = 0; m < mFpsBitrate[i].length; m++){
                if(lastFps == mFpsBitrate[i][m][0]){
                    isMatch = true;
                    break;
                }
            }
            if (isMatch == true){
                break;
            }
        }

        int maxCodeRate = mConfig.getMaxCodeRate();
        int minCodeRate = mConfig.getMinCodeRate();

        // The target bitrate is clamped using the unrounded input: with max 2000 and min 500, an
        // input of 1750 stays 1750. The rounded value only drives the frame-rate choice.
        if (dstBirate >= maxCodeRate){
            mDstVideoBitrate = maxCodeRate;
        }else if (dstBirate <= minCodeRate){
            mDstVideoBitrate = minCodeRate;
        }else {
            mDstVideoBitrate = dstBirate;
        }

        // Fallback when lastFps is not in the model row: the config's maximum fps is used when the
        // target bitrate reaches the initial code rate, otherwise its minimum fps.
        if(i == mFpsBitrate.length){
            /*frate to bitrate from high->low */
            if (mDstVideoBitrate >= mInitVideoCodeRate){
                mDstVideoFrameRate = mConfig.getMaxVideoFPS();
            }else {
                mDstVideoFrameRate = mConfig.getMinVideoFPS();
            }
            YCLog.info(TAG, "FindBestConfig fail, set Default config mDstVideoBitrate:"+mDstVideoBitrate
                    +" mDstVideoFrameRate:"+mDstVideoFrameRate);
            if (lastFps != mDstVideoFrameRate){
                mautoFpsSwitchCnt ++;
            }
            return;
        }else {
            maxBitrateByModel = mFpsBitrate[i][0][1];
            minBitrateByModel = mFpsBitrate[i][mFpsBitrate[i].length - 1][1];

            // The model row is walked pair by pair: above the row's top bitrate the first fps is
            // used, at or below its bottom bitrate the last fps, otherwise the fps of the pair
            // whose band contains the rounded bitrate. In row 2, 1700 lands in the band from 1600
            // to 1700 and gives 21 fps, 1750 gives 22, and exactly 2000 gives 25.
            for (int k = 0; k < mFpsBitrate[i].length - 1; k++) {
                if (dstBitrate > maxBitrateByModel) {
                    mDstVideoFrameRate = mFpsBitrate[i][0][0];
                } else if (dstBitrate <= minBitrateByModel) {
                    mDstVideoFrameRate = mFpsBitrate[i][mFpsBitrate[i].length - 1][0];
                } else if ((dstBitrate <= mFpsBitrate[i][k][1]) && (dstBitrate > mFpsBitrate[i][k + 1][1])) {
                    mDstVideoFrameRate = mFpsBitrate[i][k][0];
                }
            }

            // The count only grows when the frame rate really changes; it goes out with each
            // statistics request and stopPublishVideo resets it.
            if (lastFps != mDstVideoFrameRate){
                mautoFpsSwitchCnt ++;
            }

            YCLog.info(TAG, "findBestConfig lastFps: " + lastFps + " lastVideoBitrate: " + lastVideoBitrate
                    + " dstBitrate: " + dstBirate + " mDstVideoBitrate: " + mDstVideoBitrate + " mDstVideoFrameRate: " + mDstVideoFrameRate
                    + " maxBitrateByModel: " + maxBitrateByModel + " minBitrateByModel: " + minBitrateByModel);
        }
    }

    /**
     * Any value other than "0", including a missing setting, turns the advanced reconnect mode on.
     */
    private boolean isUseRtmpReconnectAdvance(){
        String freconOpen = HYMedia.getInstance().getSdkConfig("useRtmpReconnectAdvance");
        return (freconOpen == null) || !freconOpen.equals("0");
    }

    /**
     * With the advanced mode on, each matching reconnection is reported at once. With it off, the
     * report also needs a stream management client and push config params, which
     * setStreamManagementClient and setGetPushConfParam supply. The instance lock makes it wait
     * for a running start or stop call.
     */
    private synchronized void handleRtmpReconnection(int icode){
        if(isUseRtmpReconnectAdvance()==false){
            if (mStreamManagementClient == null || publishConfigParam == null) {
                YCLog.info(TAG, "handleRtmpReconnection mStreamManagementClient or publishConfigParam is null, streamId: " + mStreamId + " reason:"+icode);
                return;
            }
        }
        YCLog.info(TAG, "handleRtmpReconnection");
        if(mRtcEventHandler != null){
            mRtcEventHandler.onRtmpNeedReconnection(icode);
        }
    }

    public void setStreamManagementClient(streamManagementClient streammgmtclient)
    {
        mStreamManagementClient = streammgmtclient;
    }

    /**
     * Only stored here; handleRtmpReconnection checks it for null when the advanced reconnect mode
     * is off.
     */
    public void setGetPushConfParam(int appId, String streamName, String aptUrl, long sid, String extparam, int type, int initSrcbitrate, int width, int height, String appSysName)
    {
        publishConfigParam = new HYPublishConfigParam(appId, streamName, aptUrl, sid, extparam, type, initSrcbitrate, width, height, appSysName);
    }

    public String getPublishIpStr(){
        return ((mPublishIp >> 24) & 0xFF) + "." + ((mPublishIp >> 16) & 0xFF)
                + "." + ((mPublishIp >> 8) & 0xFF) + "." + (mPublishIp & 0xFF);
    }

}
