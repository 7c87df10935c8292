package com.duowan.kiwi.livead.api.adplugin.data;

/**
 * 主播广告类型
 */
public enum AdEnum {
    QR,//小二维码
    IMAGE_LITTLE,//小图广告
    IMAGE_MIDDLE,//中图广告
    IMAGE_BIG,//大图 大视频广告
    IMAGE_BANNER,//bannner广告
    IMAGE_CUSTOM,//大自定义广告
    VIDEO,//视频广告
    VIDEO_CUSTOM,//全屏自定义广告
    H5,//全屏自定义类型广告
    IMMERSE,//浸入式广告
    /**
     * Fallback for any ad type that matches none of the values above.
     */
    UN_KNOWN,
}
