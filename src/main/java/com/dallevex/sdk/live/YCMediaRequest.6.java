package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import java.util.List;
import java.util.Map;

/**
 * Each nested class is one request. Its fixed method id, tag and async flag are returned by the
 * YCMethodRequest overrides, and the method ids shown in this file are all distinct.
 */
public class YCMediaRequest {

    public static class YCSetFlvParam implements YCMethodRequest {
        /**
         * This is the only request whose method id is a mutable field rather than a constant.
         * setMethodId changes the id this object reports, and it defaults to 228.
         */
        public int methodId = 228;

        public int appId;       //业务ID
        public long uid;       //用户ID
        public int publishId;     //multi-stream
        public int flvId;       //主播flvID
        public byte[] url;       //主播flv地址
        public byte[] flacUrl;    //主播音频flv地址
        public int coderate;     //码率
        public int proxyType;
        public List<String> flvIpList;  //IP列表
        public boolean bHasFastAccess;
        public Map<String, String> p2pMap;

        /**
         * The minimal form leaves flvId and coderate at 0, the URLs, IP list and p2pMap null, and
         * fast access off. Readers of these getters must accept null.
         */
        public YCSetFlvParam(int appId, long uid, int publishId) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = null;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = null;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * This form is for audio-only use: url stays null while flacUrl and flvIpList are taken
         * from the caller.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, byte[] flacUrl, List<String> flvIpList) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = flacUrl;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * This form is the video form: flacUrl is always null here even when url is set.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = null;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * The full form sets both url and flacUrl. The arrays, list and map are stored as given,
         * so later changes by the caller show through.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, byte[] flacUrl, int coderate, int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = flacUrl;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        /**
         * Changing the id after construction changes what getMethodId returns for this instance
         * only.
         */
        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCSetFlvParam";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getAppId() {
            return appId;
        }

        public long getUid() {
            return uid;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getFlvId() {
            return flvId;
        }

        public byte[] getUrl() {
            return url;
        }

        public byte[] getFlacUrl() {
            return flacUrl;
        }

        public int getProxyType() {
            return proxyType;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public boolean isbHasFastAccess() {
            return bHasFastAccess;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public int getCoderate() {
            return coderate;
        }
    }

    /**
     * 码率切换
     */
    public static class YCChangeVideoCodeRate implements YCMethodRequest {
        /**
         * Stored as passed, with no range check. 0 or a negative rate is forwarded unchanged.
         */
        public int mCodeRate;

        public YCChangeVideoCodeRate(int codeRate) {
            mCodeRate = codeRate;
        }

        @Override
        public int getMethodId() {
            return 212;
        }

        @Override
        public String getTag() {
            return "YCChangeVideoCodeRate";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getCodeRate() {
            return mCodeRate;
        }
    }

    /**
     * 停止服务端录制
     */
    public static class YCStopServerRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            return 211;
        }

        @Override
        public String getTag() {
            // The tag differs from the class name, so search logs for "YCStopServerAVRecord".
            return "YCStopServerAVRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * 视频帧类型
     */
    public static class FrameType {
        /**
         * Frame type codes, with the values as given. 3 is a P frame that carries only SEI.
         */
        public static final int kVideoIFrame = 0;           // I帧
        public static final int kVideoPFrame = 1;           // P帧
        public static final int kVideoBFrame = 2;           // B帧
        public static final int kVideoPFrameSEI = 3;        // P帧，且只有SEI
        public static final int kVideoIDRFrame = 4;         // IDR帧
        public static final int kVideoSPSFrame = 5;         // SPS帧
        public static final int kVideoPPSFrame = 6;         // PPS帧
        public static final int kVideoHeaderFrame = 7;      //Video Header and Video Packet Header
        public static final int kVideoEncodedDataFrame = 8;
        /**
         * 0xFF (255) marks an unknown type. It is the same value as VideoEncodeType.raw, but it
         * lives in a separate code space.
         */
        public static final int kVideoUnknowFrame = 0xFF;
        /**
         * 0x64 to 0x66 (100 to 102) are raw pixel-layout codes kept in the same int space as the
         * frame types, well apart from 0 to 8.
         */
        public static final int kVideoFrameNodeYV12 = 0x64;
        public static final int kVideoFrameNodeNV12 = 0x65;
        public static final int kVideoFrameNodeNV21 = 0x66;
    }

    public static class VideoEncodeType {
        public static final int h264 = 0;   //视频编码方式-H264
        public static final int h265 = 1;  //视频编码方式-H265
        /**
         * 0xFF is 255, the value the encodeType field comments call Raw.
         */
        public static final int raw = 0xFF; //视频编码方式-Raw
    }

    public static class AudioEncodeType {
        /**
         * Every codec id here is a distinct power of two, from 1 up to 1024. 0 means unknown, and
         * no id uses 3 or any other non-power value.
         */
        public static final int kAudioCodecUnknown = 0;
        public static final int kAudioCodecSpeex = 1;
        public static final int kAudioCodecAMRWB = 2;
        public static final int kAudioCodecSilk = 4;
        public static final int kAudioCodecMP3 = 8;
        public static final int kAudioCodecAAC = 16;
        public static final int kAudioCodecPCM = 32;
        public static final int kAudioCodecAACHIGH = 64;
        public static final int kAudioCodecOPUS = 128;
        public static final int kAudioCodecEldAAC = 256;
        public static final int kAudioCodecHwAAC = 512;
        public static final int kAudioCodecFLAC = 1024;
    }

    public static class YCStartEncodedVideoLive implements YCMethodRequest {
        /**
         * streamId is final and is set only by the constructor.
         */
        public final long streamId;
        public int appid = 0;        //业务ID
        public int encodeType = 0;        //编码格式 0:H264 1:H265 0xFF:Raw
        public int videoWidth = 0;        //数据对应视频宽
        public int videoHeight = 0;        //数据对应视频高
        public int frameRate = 0;        //帧率
        public int bitrate = 0;        //码率

        /**
         * The parameter order is streamId, appid, encodeType, width, height, frameRate, bitrate.
         * Five of these are ints, so a swapped pair still compiles.
         */
        public YCStartEncodedVideoLive(long streamId, int appid, int encodeType, int videoWidth, int videoHeight, int frameRate, int bitrate) {
            this.appid = appid;        //业务ID
            this.encodeType = encodeType;        //编码格式 0:H264 1:H265 0xFF:Raw
            this.videoWidth = videoWidth;        //数据对应视频宽
            this.videoHeight = videoHeight;    //数据对应视频高
            this.frameRate = frameRate;        //帧率
            this.bitrate = bitrate;            //码率
            this.streamId = streamId;

        }

        @Override
        public int getMethodId() {
            return 221;
        }

        @Override
        public String getTag() {
            return "StartEncodedVideoLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getAppid() {
            return appid;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    public static class YCStopEncodedVideoLive implements YCMethodRequest {
        public final long streamId;
        public int appid = 0;//业务ID


        /**
         * The parameter order (streamId, appid) is the reverse of the assignment order. Only the
         * parameter order matters to callers.
         */
        public YCStopEncodedVideoLive(long streamId, int appid) {
            this.appid = appid;
            this.streamId = streamId;
        }

        public int getAppid() {
            return appid;
        }

        @Override
        public int getMethodId() {
            return 222;
        }

        @Override
        public String getTag() {
            return "StopEncodedVideoLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    public static class YCPushEncodedVideoData implements YCMethodRequest {
        public final long streamId;
        /**
         * The array is held by reference, not copied, so the caller must not reuse or change it
         * until the request has been handled.
         */
        public byte[] data = null;            //视频数据指针 由外部申请和释放
        /**
         * len is not checked against data.length. A len larger than the array, or a null data, is
         * passed on unchanged.
         */
        public int len = 0;                //视频数据长度
        public int pts = 0;                //视频时间戳
        public int dts = 0;                //视频时间戳
        public int frameType = 0;            //帧类型（ IDR/ P / B ...）
        /**
         * The values follow VideoEncodeType: 0, 1 and 0xFF.
         */
        public int encodeType = 0;            //编码类型，0:H264 1:H265 0xFF:RAW_ENCODE
        public Map<Integer, Integer> arrTsInfo = null;        //各跳信息
        public List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo = null;    //编码端入编时打的时间戳信息


        /**
         * arrTsInfo and nodeDelayInfo may be null, since the defaults are null and the constructor
         * does not check them.
         */
        public YCPushEncodedVideoData(long streamId, byte[] data, int len, int pts, int dts, int frameType, int encodeType, Map<Integer, Integer> arrTsInfo, List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo) {
            this.streamId = streamId;
            this.data = data;
            this.len = len;                //视频数据长度
            this.pts = pts;                //视频时间戳
            this.dts = dts;                //视频时间戳
            this.frameType = frameType;            //帧类型（ IDR/ P / B ...）
            this.encodeType = encodeType;            //编码类型，0:H264 1:H265 0xFF:RAW_ENCODE
            this.arrTsInfo = arrTsInfo;        //各跳信息
            this.nodeDelayInfo = nodeDelayInfo;    //编码端入编时打的时间戳信息
        }

        public byte[] getVideoData() {
            return data;
        }

        public int getDataLen() {
            return len;
        }

        public int getPts() {
            return pts;
        }

        public int getDts() {
            return dts;
        }

        public int getFrameType() {
            return frameType;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public Map<Integer, Integer> getArrTsInfo() {
            return arrTsInfo;
        }

        public List<HYConstant.HYVDelayNodeInfo> getNodeDelayInfo() {
            return nodeDelayInfo;
        }


        @Override
        public int getMethodId() {
            return 223;
        }

        @Override
        public String getTag() {
            return "PushEncodedVideoData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    public static class YCPushEncodedAudioData implements YCMethodRequest {

        public final long streamId;

        /**
         * As with video, the array is kept by reference and iDataLen is not checked against it.
         */
        public byte[] data = null;        //音频数据指针 由外部申请和释放
        public int iDataLen = 0;            //音频数据长度
        /**
         * This holds one AudioEncodeType value, for example 16 for AAC.
         */
        public int iRawCodecId = 0;        //音频数据的编码格式，取值见 AudioEncodeType
        public int timeStamp = 0;            //音频时间戳

        public YCPushEncodedAudioData(long streamId, byte[] data, int iDataLen, int iRawCodecId, int timeStamp) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.iRawCodecId = iRawCodecId;
            this.timeStamp = timeStamp;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getRawCodecId() {
            return iRawCodecId;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        @Override
        public int getMethodId() {
            // Audio requests use ids in the 100s (108 to 114), while the video and stream requests
            // here use the 200s.
            return 110;
        }

        @Override
        public String getTag() {
            return "PushEncodedAudioData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    public static class YCStartEncodedAudioLive implements YCMethodRequest {
        public final long streamId;
        public int channels = 0;        //音频Pcm通道数
        public int sampleRate = 0;        //音频Pcm采样率
        public int encodeQuality = 0;        //音频编码质量
        /**
         * When true, PCM is pushed through YCPushPcmAudioData. Otherwise encoded frames go through
         * YCPushEncodedAudioData.
         */
        public boolean isPCMData = false;    //true:传入数据是PCM数据 false:传入数据是编码数据

        public YCStartEncodedAudioLive(long streamId, int channels, int sampleRate, int encodeQuality, boolean isPCMData) {
            this.streamId = streamId;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = encodeQuality;
            this.isPCMData = isPCMData;
        }

        public int getChannels() {
            return channels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getEncodeQuality() {
            return encodeQuality;
        }

        public boolean isPCMData() {
            return isPCMData;
        }

        @Override
        public int getMethodId() {
            return 108;
        }

        @Override
        public String getTag() {
            return "StartEncodedAudioLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    public static class YCStopEncodedAudioLive implements YCMethodRequest {
        public final long streamId;

        public YCStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return 109;
        }

        @Override
        public String getTag() {
            return "StopEncodedAudioLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCPushPcmAudioData implements YCMethodRequest {
        public final long streamId;

        /**
         * The array is kept by reference. iDataLen counts bytes, not samples.
         */
        public byte[] data = null;        //源音频数据指针，外部调用和释放
        public int iDataLen = 0;            //源音频数据长度(byte)
        public int pathNum = 0;            //音频Pcm通道数
        public int timeStamp = 0;            //音频时间戳
        public int denoiseEnable = 0;        //是否降噪，1为降噪，0不做任何处理
        /**
         * The initializer value of 20 is always overwritten, because the only constructor assigns
         * durationInMs from its argument.
         */
        public int durationInMs = 20;        //音频数据帧时长

        public YCPushPcmAudioData(long streamId, byte[] data, int iDataLen, int pathNum, int timeStamp, int denoiseEnable, int durationInMs) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.pathNum = pathNum;
            this.timeStamp = timeStamp;
            this.denoiseEnable = denoiseEnable;
            this.durationInMs = durationInMs;

        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getPathNum() {
            return pathNum;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public int getDenoiseEnable() {
            return denoiseEnable;
        }

        public int getDurationInMs() {
            return durationInMs;
        }

        /**
         * Method id 111 pushes PCM audio.
         */
        @Override
        public int getMethodId() {
            return 111;
        }

        @Override
        public String getTag() {
            return "PushPcmAudioData";
        }

        /**
         * This is the only request in this file that reports isAsync false. Changing it alters how
         * PCM pushes are ordered relative to the caller.
         */
        @Override
        public boolean isAsync() {
            return false;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * 外部推送音频
     */
    public static class YCPushOuterAudioData implements YCMethodRequest {
        /**
         * No streamId is held here, unlike the other push requests, so the request is not tied to
         * a stream.
         */
        public byte[] data = null;
        public int length = 0;
        public int sampleRate = 0;
        public int channel = 0;
        /**
         * An int flag. The shown code gives no meaning beyond what the caller passes.
         */
        public int enable = 0;

        public YCPushOuterAudioData(byte[] data, int length, int sampleRate, int channel, int enable) {
            this.data = data;
            this.length = length;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.enable = enable;
        }

        @Override
        public int getMethodId() {
            return 112;
        }

        @Override
        public String getTag() {
            return "PushOuterAudioData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getLength() {
            return length;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }
    }

    public static class YCStartPlaybackAudioRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            return 113;
        }

        @Override
        public String getTag() {
            return "YCStartPlaybackAudioRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCStopPlaybackAudioRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            return 114;
        }

        @Override
        public String getTag() {
            return "YCStopPlaybackAudioRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCSetVideoWaterMark implements YCMethodRequest {
        /**
         * The buffer is kept by reference. width and height are not checked against the array
         * size.
         */
        public byte[] data = null;
        public int width = 0;
        public int height = 0;

        public YCSetVideoWaterMark(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getMethodId() {
            return 224;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMark";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 设置视频水印（带原点）
     */
    public static class YCSetVideoWaterMarkWithOrigin implements YCMethodRequest {
        public byte[] data = null;
        public int width = 0;
        public int height = 0;
        public int offsetX = 0;
        public int offsetY = 0;
        /**
         * origin may be null. offsetX and offsetY are stored as given, with no sign or range
         * check.
         */
        public HYConstant.WaterMarkOrigin origin;

        public YCSetVideoWaterMarkWithOrigin(byte[] data, int width, int height, int offsetX, int offsetY, HYConstant.WaterMarkOrigin origin) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.origin = origin;
        }

        @Override
        public int getMethodId() {
            return 225;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMarkWithOrigin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public HYConstant.WaterMarkOrigin getOrigin() {
            return origin;
        }
    }

    /**
     * 按用户开启或关闭声音静音
     */
    public static class YCMuteAudioByUid implements YCMethodRequest {
        public long mUid = 0;
        /**
         * An int flag rather than a boolean, passed through unchanged.
         */
        public int mEnable = 0;

        public YCMuteAudioByUid(long uid, int enable) {
            mUid = uid;
            mEnable = enable;
        }

        public int getEnable() {
            return mEnable;
        }

        public long getUid() {
            return mUid;
        }

        @Override
        public int getMethodId() {
            return 106;
        }

        @Override
        public String getTag() {
            return "YCMuteAudioByUid";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * 设置附加元数据
     */
    public static class YCSetExtraMetaData implements YCMethodRequest {
        /**
         * The map is stored by reference and may be null.
         */
        public Map<Byte, Integer> mMetaDatas;

        public YCSetExtraMetaData(Map<Byte, Integer> metaDatas) {
            mMetaDatas = metaDatas;
        }

        @Override
        public int getMethodId() {
            return 220;
        }

        @Override
        public String getTag() {
            return "YCSetExtraMetaData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public Map<Byte, Integer> getMetaDatas() {
            return mMetaDatas;
        }
    }

    /**
     * UI 起播标记
     */
    public static class YCSetOnUiBegin implements YCMethodRequest {
        public long timestamp;
        /**
         * The field is spelled bBein while the constructor parameter is bBegin. Use the field name
         * as it is spelled.
         */
        public boolean bBein = false;
        public long streamid = 0;    //统计id

        /**
         * The parameter order is (bBegin, timestamp, streamid). Both of the last two are longs, so
         * swapping them still compiles.
         */
        public YCSetOnUiBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            return 16;
        }

        @Override
        public String getTag() {
            return "YCSetOnUiBegin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public boolean getBegin() {
            return bBein;
        }

        public long getStreamid() {
            return streamid;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * 业务起播标记
     */
    public static class YCSetOnBusinessBegin implements YCMethodRequest {
        public long timestamp;
        public boolean bBein = false;
        public long streamid = 0;

        /**
         * This has the same layout and parameter order as YCSetOnUiBegin, but it reports method id
         * 20 instead of 16.
         */
        public YCSetOnBusinessBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            return 20;
        }

        @Override
        public String getTag() {
            return "YCSetOnBusinessBegin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public boolean getBegin() {
            return bBein;
        }

        public long getStreamid() {
            return streamid;
        }

        public long getTimestamp() {
            return timestamp;
        }

    }


    /**
     * 设置硬解码器状态
     */
    public static class YCSetHardDecoderStatus implements YCMethodRequest {
        /**
         * The status codes are 0 for exited, 1 for working and 2 for stopped. 0 is also the field
         * default.
         */
        public static final int ENT_HARD_DECODER_NULL = 0;//hard decoder退出
        public static final int ENT_HARD_DECODER_WORK = 1;//hard decoder工作中
        public static final int ENT_HARD_DECODER_STOP = 2;//hard decoder停止
        public long groupid = 0;    //统计groupid
        public long speakerId = 0;    //统计speakerId
        public long streamid = 0;    //统计streamid
        public int status = ENT_HARD_DECODER_NULL;

        /**
         * The parameter order is status, speakerId, groupid, streamid, which differs from the
         * field order. The three longs can be swapped without a compile error.
         */
        public YCSetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = groupid;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            return 230;
        }

        @Override
        public String getTag() {
            return "YCSetHardDecoderStatus";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getGroupid() {
            return groupid;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public int getStatus() {
            return status;
        }

        public long getStreamid() {
            return streamid;
        }
    }

    /**
     * 实时缓存路径设置
     */
    public static class YCSetRealtimeCachePath implements YCMethodRequest {
        public byte[] path;

        /**
         * getBytes() uses the platform default charset, so non-ASCII paths depend on that setting.
         * A null path throws NullPointerException here, when the request is built.
         */
        public YCSetRealtimeCachePath(String path) {
            this.path = path.getBytes();
        }

        @Override
        public int getMethodId() {
            return 315;
        }

        @Override
        public String getTag() {
            return "YCSetRealtimeCachePath";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getPath() {
            return path;
        }
    }

    /**
     * 设置监控参数（SIM 卡类型）
     */
    public static class YCSetMonitorParams implements YCMethodRequest {
        /**
         * This may be null, since neither the field default nor the constructor checks it.
         */
        public String simCardType = null;

        public YCSetMonitorParams(String simCardType) {
            this.simCardType = simCardType;
        }

        public String getSimCardType() {
            return this.simCardType;
        }

        @Override
        public int getMethodId() {
            // 0xFD is 253. It is written in hex, unlike the other ids.
            return 0xFD;
        }

        @Override
        public String getTag() {
            // The tag does not match the class name, so logs show "YCSetFreedataProduct".
            return "YCSetFreedataProduct";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * 主播附加透传数据
     */
    public static class YCExtraAnchorBroadcastData implements YCMethodRequest {
        /**
         * Both maps are stored by reference and either may be null.
         */
        public Map<Integer, Integer> intDatas;
        public Map<Integer, String> stringData;

        public YCExtraAnchorBroadcastData(Map<Integer, Integer> intData, Map<Integer, String> stringData) {
            this.intDatas = intData;
            this.stringData = stringData;
        }

        public Map<Integer, Integer> getIntDatas() {
            return intDatas;
        }

        public Map<Integer, String> getStringData() {
            return stringData;
        }

        @Override
        public int getMethodId() {
            return 227;
        }

        @Override
        public String getTag() {
            return "YCExtraAnchorBroadcastData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }
}
