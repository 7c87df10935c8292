/*
 * Holds the event path for the send-moving button click and, in SendMoving, the strings reported
 * alongside that event.
 */
package com.duowan.base.report.hiido.api

/**
 *  陪伴业务的一些事件
 */
object PitayaAccompanyReport {

    /**
     * 点击发送动态 按钮情况统计
     * result:是否成功（1:成功，2：失败)
     */
    const val USR_CLICK_SENDBTN_SEND_MOVING = "usr/click/sendbtn/sendmoving"


    /**
     * Mixes parameter keys (RESULT, SKILL, SOURCE) with page names (INDEX, MY_CENTER).
     */
    object SendMoving{
        /**
         * 发送动态页脚
         */
        const val INDEX = "index"

        /**
         * 发送动态页我的
         */
        const val MY_CENTER = "mycenter"
        /**
         * 结果
         */
        const val RESULT = "result"
        /**
         * 上传填写过的技能类型
         */
        const val SKILL = "has_skill"

        /**
         * 来源
         */
        const val SOURCE = "source"
    }
}
