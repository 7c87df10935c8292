package com.duowan.kiwi.download

import com.duowan.GameCenter.GameInfo
import com.duowan.kiwi.AppDownloadInfo

/**
 * 统一对外提供的游戏下载各环节监控工具
 */
interface IGameDownloadMonitor {
    /**
     * 请求行为相关监控上报
     *
     * @param reqStatus         请求状态( 0 请求成功，1 请求失败 )
     * @param reqInterface      请求地址( 域名 + 路径 ）
     * @param elapsedTime       请求耗时时长
     * @param traceId           请求traceId
     * @param pUid              如果rsp包，是返回包携带的特殊字段，否则，可以使用自身PUid
     * @param recommendId       推荐ID，可以通过请求参数或者返回包获取
     * @param curFromId         如果能获取到，做透传用，否则，可以传空字符串
     * @param extFromId         如果能获取到，做透传用，否则，可以传空字符串
     * @param gameInfos         如果rsp包，被推广的游戏列表（包括后续交互）
     * @param isReq             是否为请求包
     */
    fun interfaceMonitor(
        reqStatus: Int,
        reqInterface: String?,
        elapsedTime: Long,
        traceId: String?,
        pUid: Long,
        recommendId: String?,
        curFromId: String?,
        extFromId: String?,
        gameInfos: List<GameInfo>?,
        isReq: Boolean
    )

    /**
     * 游戏操作行为相关监控上报
     *
     * @param appDownloadInfo   游戏下载信息
     * @param downloadEvent     完整事件描述
     * @param detail            事件详情
     */
    fun downloadMonitor(appDownloadInfo: AppDownloadInfo?, downloadEvent: Int, detail: String?)
}
