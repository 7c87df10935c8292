/*
 * Groups int keys for timestamps taken across capture, preprocessing, encoding and sending; SOURCE
 * retention drops the annotation itself after compilation.
 */
package com.dallevex.mint.upload.huya;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadDelayStatisticsKey {

    int TSID_STREAM_CAP = 40; //buffer回调数据源时间戳
    int TSID_STREAM_AFTER_VIDEO_CAPTURE = 41; //视频已采集，处理前的时间戳
    int TSID_STREAM_AFTER_VIDEO_PREPROCESS = 42; //视频已处理，编码前的时间戳
    int TSID_STREAM_AFTER_VIDEO_ENCODE = 43; //视频已编码，推流前
    int TSID_BUSINESS_SEND = 2; //发送数据
}
