/*
 * Holds the settings handed to IUpload.start and updateConfig: stream identity, video encoding and
 * bitrate limits, audio format, encoder mode and upload route.
 */
package com.dallevex.mint.upload.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UploadConfig {

    //阿波罗上传参数
    public String roomId;
    public long seqNum;
    public String extParam;

    //rtmp上传参数
    public String videoMuxType;
    //video
    public int encodeWidth;
    public int encodeHeight;
    public int fps;
    public int realVideoBitrateInbps;
    public boolean autoBitrate = false;//默认不开启自动码率
    public float rateScal = 0.2f;
    //audio
    public int sampleRate;
    public int bitsPerSample;
    public int channels;
    public int audioBitrateInbps;

    /**
     * Only codecType 1 counts as H.265; every other value, including the default 0, returns false.
     */
    public boolean isH265() {
        return codecType == 1;
    }

    public int codecType;

    public int minVideoBitrateInbps;
    public int maxVideoBitrateInbps;

    //编码模式
    public boolean isHardEncode = true;

    //上传线路
    @UploadType
    public int uploadType = UploadType.HUYA;

    public long baseTimestamp = 0;

    /**
     * With SOURCE retention the annotation is dropped after compilation and only marks which int
     * constants uploadType should take, the default being the first constant, 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
        int HUYA = 0;
        int RTMP = 1;
        int RTSP = 2;
    }
}
