/*
 * Holds the string keys for reporting events about cloud play, pre-download, whole-package
 * download, a mobile-binding popup and a game booking success popup. Each key is a slash path
 * whose first segment groups it: click, show, state, sys/pageshow or usr/click.
 */
package com.duowan.kiwi.download.report

interface ReportConst {
    /**
     * The keys are compile-time constants in the companion object, so callers read them as
     * ReportConst.NAME without making an instance.
     */
    companion object {

        // 点击云游图标
        const val CLICK_CLOUD_GAME_ICON = "click/cloud_game_icon"

        // 点击云游提示条
        const val CLICK_CLOUD_GAME_GUIDE = "click/cloud_game_guide"

        // 展示云游放图标
        const val SHOW_CLOUD_GAME_ICON = "show/cloud_game_icon"

        // 展示云游提示条
        const val SHOW_CLOUD_GAME_GUIDE = "show/cloud_game_guide"

        // 展示云游H5提示条
        const val SHOW_CLOUD_GAME_H5_GUIDE = "show/cloud_game_h5guide"

        // 云游开始
        const val STATE_CLOUD_GAME_START = "state/cloud_game_start"

        // 云游结束
        const val STATE_CLOUD_GAME_END = "state/cloud_game_end"

        // 预下载开始
        const val PRE_DOWNLOAD_START = "state/preparatory_download_start"

        // 预下载失败
        const val PRE_DOWNLOAD_EXCEPTION = "state/preparatory_download_exception"

        // 预下载完成
        const val PRE_DOWNLOAD_COMPLETE = "state/preparatory_download_complete"

        // 整包下载开始
        const val WHOLE_DOWNLOAD_START = "state/whole_download_start"

        // 绑定手机号弹窗显示
        const val SYS_PAGESHOW_BINDMOBILEPOPUP = "sys/pageshow/bindmobilepopup"

        // 游戏预约成功弹窗显示
        const val SYS_PAGESHOW_GAMEBOOKINGSUCCESSFUL = "sys/pageshow/gamebookingsuccessful"

        // 游戏预约成功弹窗点击
        const val USR_CLICK_GAMEBOOKINGSUCCESSFUL = "usr/click/gamebookingsuccessful"
    }
}
