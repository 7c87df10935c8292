/*
 * Names the string keys under which values are put into, or read from, the context handed to the
 * PK Lua module. Each constant is only a key name, so it is the string value, not the Java field
 * name, that both sides must share.
 */
package com.dallevex.live.multipk;

import androidx.annotation.RestrictTo;

/**
 * 为PK的LUA模块提供Context
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ContextConstants {
    /**
     * Key for the return message; the error text travels separately under ERROR_MSG.
     */
    String RET_MSG = "ret";

    /**
     * 错误信息
     */
    String ERROR_MSG = "error_message";

    String uid = "uid";

    String GAME_ID = "game_id";

    /**
     * 客户端androidUA
     */
    String CLIENT_UA = "client_ua";

    /**
     * Lookups use the string value, not the constant name, so the key text must stay exactly as
     * written.
     */
    String MIX_STRATEGY = "mix_stragy";

    /**
     * 是否自动拒绝
     */
    String IS_AUTO_REJECT = "is_autoreject";

    /**
     * 流的分辨率：宽
     */
    String VIDEO_WIDTH = "video_width";

    /**
     * 流的分辨率：高
     */
    String VIDEO_HEIGHT = "video_height";

    /**
     * 流的码率
     */
    String VIDEO_BITRATE = "video_bitrate_kbit";

    /**
     * 是否横屏直播
     */
    String IS_LANDSCAPE = "is_landscape";

    /**
     * 流的名称
     */
    String STREAM_NAME = "stream_name";

    /**
     * 结束PK原因
     */
    String ENDPK_REASON = "endpk_reason";

    /**
     * 结束PK昵称
     */
    String ENDPK_NICK = "endpk_nick";

    /**
     * 结束PK的人ID
     */
    String ENDPK_PID = "endpk_pid";

    /**
     * 是否支持多路流
     */
    String SUPPORT_MULTI_STREAM = "support_multi_stream";

    /**
     * 是否支持切换分辨率
     */
    String SUPPORT_SWITCH_RESOLUTION = "support_switch_resolution";

    /**
     * 多路流信息
     */
    String MULTI_STREAM_LIST = "multi_stream_list";

    /**
     * PK时长
     */
    String PK_DURATION = "pk_duration";

    String PETMODE_SUPPORT_SEG = "petmode_support_seg";
}
