package com.duowan.base.report.hiido.api

/**
 *
 * 打点参数记录及其含议
 * *****************************************************************************************
 * ********************* 事件ID   *********************************************************
 * *****************************************************************************************
 */
object PitayaHomeReport {
    /**
     *  首页点击发送按钮埋点
     */
    const val  USR_CLICK_SENDBTN_INDEX = "usr/click/sendbtn/index"


    /**
     *  首页发布加号埋点
     */
    const val USR_CLICK_PLUS_MOMENT_INDEX = "usr/click/plus-moment/index"

    /**
     * 首页创建房间加号埋点
     *
     */
    const val USR_CLICK_PLUS_CREATROOM_INDEX = "usr/click/plus-creatroom/index"

}
