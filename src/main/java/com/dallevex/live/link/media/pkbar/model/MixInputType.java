/*
 * Holds the string values used for InputItem.type: audio-video stream, static image resource and
 * single-line text.
 */
package com.dallevex.live.link.media.pkbar.model;

import com.duowan.auk.NoProguard;

public class MixInputType implements NoProguard {
    /**
     * 音视频流类型
     */
    public static final String AV_STREAM = "av_stream";

    /**
     * 静态资源图片类型
     */
    public static final String IMAGE_RESOURCE = "image_resource";

    /**
     * 文字类型
     */
    public static final String SINGLE_TEXT = "single_text";
}
