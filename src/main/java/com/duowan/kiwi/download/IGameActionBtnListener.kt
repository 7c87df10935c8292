package com.duowan.kiwi.download

import android.view.View

interface IGameActionBtnListener {
    /**
     * @param actionType 动作类型：预约1 、下载2 、安装3 、启动打开4 、下载中5 、继续下载6 、去看看7
     */
    fun onClick(view: View?, actionType: Int)

    /**
     * btn 曝光
     */
    fun onShow(btnType: Int)

    /**
     * The doc comment on onClick lists 1 to 7, but cancel reservation is 0 and "other" is -1.
     * Callers should compare against these constants, not against the list in that comment.
     */
    companion object {
        const val ACTION_TYPE_CANCEL_RESERVE = 0  //取消预约
        const val ACTION_TYPE_RESERVE = 1  //预约
        const val ACTION_TYPE_DOWNLOAD = 2  //下载
        const val ACTION_TYPE_INSTALL = 3  //安装
        const val ACTION_TYPE_LAUNCH = 4  //打开
        const val ACTION_TYPE_DOWNLOADING = 5  //下载中
        const val ACTION_TYPE_CONTINUE_DOWNLOAD = 6  //继续下载
        const val ACTION_TYPE_GO_LOOK = 7  //去看看
        const val ACTION_TYPE_OTHER = -1  //其他
    }
}
