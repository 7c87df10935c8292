package com.duowan.kiwi.download

import com.duowan.kiwi.AppDownloadInfo

/**
 * 该接口定义了跨平台下载方案里的一些交互接口
 * 包括：
 *      点击下载的相关逻辑
 */
interface ICrossPlatformDownloadHelper {
    /**
     * 获取一个下载信息的封装对象
     *
     * @param gameId                游戏中心ID
     * @param baseGameId            游戏类型
     * @param appId                 游戏APPID
     * @param gameName              游戏名称
     * @param packageName           包名
     * @param downloadUrl           打包下载地址
     * @param gameMd5               MD5
     * @param versionCode           版本号
     * @param downloadArea          区域
     */
    fun getAppDownloadInfo(
        gameId: Int, baseGameId: Int,
        appId: Int, gameName: String?, packageName: String?,
        downloadUrl: String?, gameMd5: String?, joint: Int, versionCode: Long, downloadArea: Int,
        extFromId: String?,
        curFromId: String?
    ): AppDownloadInfo?

    /**
     * 下载
     *
     * @param gameId               游戏中心ID，即游戏配置ID
     * @param baseGameId           游戏类型
     * @param appId                游戏APPID
     * @param gameName             游戏名称
     * @param packageName          包名
     * @param downloadUrl          打包下载地址
     * @param gameMd5              MD5
     * @param versionCode          版本号
     * @param downloadArea         地区
     */
    fun installApp(
        gameId: Int, baseGameId: Int, appId: Int,
        gameName: String?, packageName: String?,
        downloadUrl: String?, gameMd5: String?, versionCode: Long, downloadArea: Int,
        extFromId: String?, curFromId: String?
    ): Boolean

    /**
     * 暂停下载
     */
    fun pauseDownload(
        gameCenterId: Int, baseGameId: Int,
        packageName: String?, versionCode: Long,
        url: String?
    )
}
