package com.dallevex.live.tracker.constant;

import java.util.Map;

/**
 * Outcomes of a begin-live as the start-live report names them: success codes are positive,
 * failures negative; get finds a constant by its code.
 */
public enum BeginLiveConstant implements IBeginLiveConstantExt {
    SUCCESS(1, "开播成功(5s内)"),
    SUCCESS_TEN_S(2, "开播成功(10s内)"),
    SUCCESS_MINUTE(3, "开播成功(10s以上)"),
    SUCCESS_HUYA_TO_RTMP(4, "开播成功(切换RTMP)"),
    ERR_UNKNOW_FAIL(-1, "未知错误"),
    ERR_GET_CONFIG_FAIL(-2, "获取开播配置失败"),
    ERR_LIVE_CONFIG_INVALID(-3, "开播配置无效"),
    ERR_UID_INVALID(-4, "用户未登录"),
    ERR_TICKET_EMPTY(-5, "登录凭证为空"),
    ERR_START_LIVE_FAIL(-6, "开播请求失败"),
    ERR_START_LIVE_TIMEOUT(-7, "开播请求超时"),
    ERR_NO_STREAM_NAME(-8, "没有流名"),
    ERR_VIDEO_CONFIG_INVALID(-9, "视频配置无效"),
    ERR_VIDEO_COLLECTION_INIT_FAIL(-10, "视频采集初始化失败"),
    ERR_VIDEO_COLLECTION_FAIL(-11, "视频采集失败"),
    ERR_VIDEO_COLLECTION_TIME_OUT(-12, "视频采集超时"),
    ERR_VIDEO_ENCODER_INIT_FAIL(-13, "视频编码器初始化失败"),
    ERR_VIDEO_ENCODER_INIT_TIME_OUT(-14, "视频编码器初始化超时"),
    ERR_VIDEO_ENCODER_FAIL(-15, "视频编码失败"),
    ERR_VIDEO_OTHER_FAIL(-16, "视频其他错误"),
    ERR_AUDIO_COLLECTION_FAIL(-17, "音频采集失败"),
    ERR_AUDIO_OTHER_FAIL(-18, "音频其他错误"),
    ERR_HUYA_INIT_TIME_OUT(-19, "推流初始化超时"),
    ERR_HUYA_VP_TIME_OUT(-20, "推流连接超时"),
    ERR_HUYA_VP_TRY_TIME_OUT(-21, "推流重试超时"),
    ERR_HUYA_LINK_TIME_OUT(-22, "推流链路超时"),
    ERR_HUYA_PUSH_FAIL(-23, "推流失败"),
    ERR_HUYA_PUSH_TIME_OUT(-24, "推流超时"),
    ERR_HUYA_BREAK(-25, "推流断开"),
    ERR_RTMP_INIT_TIME_OUT(-26, "RTMP初始化超时"),
    ERR_RTMP_CONNECT_TIME_OUT(-27, "RTMP连接超时"),
    ERR_RTMP_CONNECT_FAIL(-28, "RTMP连接失败"),
    ERR_RTMP_PUSH_FAIL(-29, "RTMP推流失败"),
    ERR_RTMP_PUSH_TIME_OUT(-30, "RTMP推流超时"),
    ERR_RTSP_PUSH_TIME_OUT(-31, "RTSP推流超时");

    private final int code;
    private final String msg;

    BeginLiveConstant(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }

    /**
     * Labels for a second, finer code; none here, so the report uses msg.
     */
    public Map<Integer, String> data() {
        return null;
    }

    public boolean success() {
        return code > 0;
    }

    public static BeginLiveConstant get(int code) {
        for (BeginLiveConstant constant : values()) {
            if (constant.code == code) {
                return constant;
            }
        }
        return null;
    }
}
