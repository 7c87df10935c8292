/*
 * Callback for a failed background change, reporting an id, a RESULTCODE category, a text reason,
 * whether it happened on cold boot, and the cold restart count.
 */
package com.duowan.kiwi.player.filter;

public interface IHuYaBgChangeListener {
    public static enum RESULTCODE {
        /**
         * 成功上屏
         */
        SUCCESS,
        /**
         * 没有可用资源
         */
        SERVER_NO_RESOURCE,
        /**
         * 丢抽帧，并关闭
         */
        CONTINUOUS_DROP_FRAME,
        /**
         * 超出预期帧间
         */
        INTERVAL_DROP_FRAME,
        /**
         * 不支持多人脸
         */
        NONSUPPORT_FACE_COUNT,
        /**
         * 未知错误
         */
        UNKNOWN,
    }

    void onChangeBgFail(int id, RESULTCODE resultCode, String reason, boolean coldBoot,
                        int coldRestartCount);
}
