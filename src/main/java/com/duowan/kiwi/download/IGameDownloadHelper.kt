/*
 * Single entry point for game downloading. It exposes specialised helpers as read-only properties:
 * resources, reservation, Wi-Fi pre-download, cross-platform download, reporting, monitoring and
 * cloud games. It also adds its own operations for broadcast receivers, priority, installing and
 * button binding. tryRegisterReceiver and unRegisterReceiver form a pair that brackets the period
 * in which broadcasts affecting downloads are watched. Download priority is keyed by a nullable
 * download tag, and an AppDownloadInfo is looked up by game centre id, base game id, package name,
 * version code and URL.
 */
package com.duowan.kiwi.download

import android.view.View
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.gamedownload.IWifiAutoDownloadHelper
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameHelper
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameReportHelper
import com.duowan.kiwi.gamedownload.gameres.IGameResHelper
import java.io.File

/**
 * desc: 统一对外提供的下载管理对象
 */
interface IGameDownloadHelper {

    /**
     * 游戏更新相关帮助方法
     */
    val gameResHelper: IGameResHelper

    /**
     * 游戏预约相关帮助方法
     */
    val gameReserveHelper: IGameReserveHelper

    /**
     * 游戏预下载相关帮助方法
     */
    val wifiAutoDownloadHelper: IWifiAutoDownloadHelper

    /**
     * 跨平台下载方案相关接口
     */
    val crossPlatformDownloadHelper: ICrossPlatformDownloadHelper

    /**
     * Report helper for game download events, whose realReportToServer and total-event methods are
     * declared in IGameDownloadReportHelper.
     */
    val gameDownloadReportHelper: IGameDownloadReportHelper

    /**
     * 游戏下载各环节监控工具
     */
    val gameDownloadMonitor: IGameDownloadMonitor

    /**
     *  创意云游戏助手
     */
    val cloudGameHelper: ICloudGameHelper

    val cloudGameReportHelper: ICloudGameReportHelper

    /**
     * 注册对游戏下载有影响的广播变化
     */
    fun tryRegisterReceiver()

    /**
     * 下载优先级设置
     */
    fun updateDownloadPriority(downloadTag: String?): Int

    /**
     * Takes the same nullable download tag as updateDownloadPriority and drops that game from high
     * priority.
     */
    fun removeHighPriorityGame(downloadTag: String?)

    /**
     * Reads the priority for a tag without changing it, as the same Int type that
     * updateDownloadPriority returns.
     */
    fun getDownloadPriority(downloadTag: String?): Int

    /**
     * 取消注册广播变化
     */
    fun unRegisterReceiver()

    /**
     * 安装应用，根据包信息安装，这时根据下载任务信息在文件目录获取安装包启动安装
     */
    fun startInstallApp(appDownloadInfo: AppDownloadInfo, file: File)

    /**
     * 设置监听回掉接口
     */
    fun setDownloadStatusListener(listener: ((AppDownloadInfo) -> Unit)?)

    /**
     * 下载预处理事件上报
     */
    fun reportPreDownloadEvent(
        info: AppDownloadInfo?, code: String
    )

    /**
     * 游戏点击下载时，校验下载的apk文件
     */
    fun verifyGameApkMd5(): Boolean

    /**
     * 同一按钮不同状态的显示，状态由下载状态决定
     * @param appDownloadInfo 游戏下载信息
     * @param defaultActionText 默认显示的文字 如 “一键预约”、“下载”
     * @param suffixActionText 下载完成的文字 如 “已预约”、“安装”
     * @param isReserve 是否仅仅作为预约显示
     * @param actionView 外部组件自行定义上报逻辑，并非完全为点击动作，也可以为外部曝光行为
     * @param isLinkOut 是否作为闪屏按钮
     */
    fun tryBindGameActionView(
        appDownloadInfo: AppDownloadInfo, defaultActionText: String, suffixActionText: String, isReserve: Boolean,
        actionView: View, clickBtnType: Int, showType: Int, clickCallBack: IGameActionBtnListener?, isLinkOut: Boolean
    )

    /**
     * 获取下载包对象
     */
    fun getAppDownloadInfo(gameCenterId: Int, baseGameId: Int, packageName: String?, versionCode: Long, url: String?): AppDownloadInfo?
}
