package com.dallevex.sdk.newapi.HYPlayer;

import android.media.MediaFormat;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.YCMessage;

import java.util.Map;

/**
 * Base for player event callbacks. Every method is an empty default, so an implementer overrides
 * only the events it wants.
 */
public abstract class IHYPlayerEventHandler {

    // 音频解码回调
    public void onDecodedAudioData(int streamId, int nChannel, int nSampleRate, byte[] data){}

    // 视频解码回调
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData data) {}

    /**
     * 直播播放参数回调
     */
    public void onPlayParam(HYPlayer player, int width, int height, HYConstant.CODEC_MIME_TYPE type, HYConstant.STREAM_MODE_TYPE streamModeType, HYConstant.ON_PLAY_PARAM_REASON reasons, boolean enable_HW_decoder, String roomInfo) {
    }
    /**
     * 直播播放器发生错误时调用
     * @param errorCode  具体错误码
     */
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError errorCode) {
    }

    /**
     * 直播播放器状态事件回调
     * @param event 事件类型
     */
    public void onPlayEvent(HYPlayer player, HYConstant.LivePlayerPlayEventType event) {}

   /**
     * 开始录制的回调
     *
     * @param event
     */
    public void onRecorderRecord(int event,String path,int duration) {}

    /**
     * 直播播放器状态回调
     * @param code key值，不区分流
     * @param width视频宽值，不区分流
     * @param height视频高值，不区分流
     */
    @Deprecated
    public void onStatistic(String code, String[] width, String[] height) {}

    /**
     * The one-argument form keeps older handlers working; the two-argument form below also carries
     * a sub reason.
     */
    public void onNoVideoInfo(int reason) {}

    /**
     * 无视频信息
     * @param reason 参考 HYLiveNoVideoInfoReason
     * @param mSubReason sub reason
     */
    public void onNoVideoInfo(int reason, int mSubReason) {
    }

    /**
     * 屏幕当前帧的时间戳
     */
    public void onRenderStamp(HYPlayer player, long timestamp) {
    }
   /**
     * 发送与流服务器打平的时差及请求之间的差值
     * @param timestampDiff 当前时间戳
     * @param bitRate 当前客户端给流服务器发包值
     */
    public void onHYStreamServerTimeSync(long timestampDiff,long bitRate) {
    }
    /**
     * 音频首帧渲染回调
     * @param error  错误码
     */
    public void onAudioFirstRender(int error){}

    /**
     * 视频格式改变回调
     * @param mf   视频格式
     */
    public void onVideoFormatChanged(MediaFormat mf) {}



    /**
     * 录制状态回调
     * @param errorCode  错误码
     */
    public void onRecorderStatus(int event,int errorCode,int frames, String errMsg) {}

    /**
     * 视频尺寸改变
     * @param width   视频宽值
     * @param height  视频高值
     */
    public void onVideoSizeChanged(int width, int height) {
    }
    /**
     * 接入方直出码流视频编码格式
     * @param type  编码格式
     */
    public void onVideoCodeType(int type) {}
    public void onAudioVolumeDb(int volume) {

    }
    /**
     * 上报 监测SDK卡顿
     *@param uType  类型
     *@param level  等级
     *@param interval  时间间隔
     */
    public void onVideoDecodeSlowNotify(int uType, int level, int interval, int width,int height) {}
    public void onVideoFrameLossNotify(int level,int itemlevel,int uType ,int interval,int width,int height) {}
    // 元数据回调
    public void onMetadataReceived(Map<Byte, Integer> map) {}


    //内部发送异常回调
    public void onVideoSendAbnormality(int reason, long vuid,long sid,int web_ts_ip,int vid_sequence, Map<Byte,Integer> inter_info, Map<Byte,String> string_info) {}
    /**
     * Keys are Long and values Integer: one volume for each speaker.
     */
    public void onMixAudioVolume(Map<Long, Integer> speakers) {
    }


    /**
     * 收到rtc下发的其他sdk日志的信息
     * @param infoAll rtc下发的一串信息
     */
    public void onNotifyUploadSDKLog(String type, String infoAll){}

    /**
     * rtc sdk 带宽
     * @param info rtc sdk 带宽
     */
    public void onBandWidthReport(Map<String, Long> info){}

    //细网络状态变化
    public void onNetworkStatus(boolean available, int netType, int detailNetType) {}

    /**
     * Overload that only reports support; the three-argument form carries the detailed network
     * type.
     */
    public void onNetworkStatus(boolean isSupport) {};

    public void onSetForceAutoCnt(int count, long uid) {}

    public void onSetVpListResult(int code, String vpVid){};

    public void onNoAvailableVPInfo(int vptype,long uid,long vpuid,int subid){};

    /**
     * 流服务器下发的元数据
     * @param metaData
     */
    public void onRecvStructuredMsg(String metaData){}

    public void onVideoLinkError() {}
    public void onVideoLinkInfoNotify(int reason, int time) {}
    public void onVideoEnhanceError(int errorType) {}
    public void onVideoEnhanceSupport(boolean isSupport) {}
    public void onVideoMetaInfoNotify(int type,int value){}
    public void onVideoStageTime(int stage, long time) {}

    public void onTransTimeInfo(int type, Map<Integer, Integer> timeinfos) {}
    /**
     * Carries frame render time, per-stream stats, the play url, the CDN ip and the HTTP result in
     * one call.
     */
    public void onVideoViewerStat(long frame_render_time, Map<Integer, Integer> derived_stream_stat, Map<Long, YCMessage.StreamStatInfo> stream_stat_infos, String playurl, String cdnIp, int httpCode, int httpErrorCode, String httpErrorDesc) {}

    /**
     * Both remote stats callbacks have empty default bodies, like the rest.
     */
    public void onRemoteAudioStats(HYConstant.RemoteAudioStats stats) {};
    public void onRemoteAudioStateChanged(String playerId, int sdkAudioState, int sdkAudioReason, int elapsed) {}
    public void onRemoteVideoStats(HYConstant.RemoteVideoStats stats) {};
    public void onRemoteVideoStateChanged(String playerId, int sdkVidoeState, int sdkVideoReason, int elapsed) {}
    public void onVoiceRenderVolume(long uid, int volume) {}
    /**
     * 频率统计信息的回调函数
     * @param type  类型
     * @param frame_count 帧数
     * @param duration  时间间隔
     * */
    public void onRecvFrameStableInfo(HYPlayer player, int type, int frame_count, int duration) {}
}
