package app.core;

import com.dallevex.mint.upload.api.UploadConfig;
import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

/**
 * mint 上传配置
 */
public class LiveUploadConfig extends UploadConfig {
    public String streamName;
    public long startTime;
    public Map<Byte, Integer> tagMap;
    /**
     * Video and hardware encoding are on by default, while audio is off until it is set.
     */
    public boolean enableVideo = true;
    public boolean enableAudio;
    public boolean enableHardwareEncode = true; //使用硬编码，默认true
    public boolean enableRecord;
    public boolean enableMirror = true;
    public HYConstant.PUBLISH_SOURCE sourceType;
    public HYConstant.PUBLISH_SOURCE fallbackSourceType;
    /**
     * UDP is the default protocol.
     */
    public HYConstant.PUBLISH_PROTOCOL publishProtocol = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH; //推流协议，默认为UDP
    public int width;
    public int height;
    public int bitrate;
    /**
     * The default frame rate is 7 unless the caller sets it.
     */
    public int frameRate = 7;
    public HYConstant.AUDIO_ENCODE_TYPE audioEncodeType = HYConstant.AUDIO_ENCODE_TYPE.AACPLUS;// 音频编码方式
    public boolean enableDebug = false;
    /**
     * Publisher settings passed on as they are: CDN forwarding, the frame-rate limits (0 keeps the
     * SDK's own), auto clarity, multi-link, the audio record quality level and the control-net
     * app id.
     */
    public boolean forwardCdn;
    public int maxFps;
    public int minFps;
    public boolean autoClarity;
    public boolean enableMultiLink;
    public int audioRecordQualityLevel;
    public int controlNetAppId;


}
