/*
 * String key constants for game download settings: three switches for md5 checks of game APKs and
 * a maximum count for high-priority downloads. Callers reach them as
 * IGameDownloadConfig.DYNAMIC_CONFIG_KEYS.NAME through the nested interface's companion object.
 */
package com.duowan.kiwi.gamedownload

interface IGameDownloadConfig {
    interface DYNAMIC_CONFIG_KEYS {
        companion object {
            /**
             * 对游戏apk的md5进行校验开关
             */
            const val VERIFY_GAMEAPK_MD5 = "verify_gameapk_md5"
            /**
             * 对游戏apk的md5进行上报开关
             */
            const val VERIFY_GAMEAPK_MD5_MONITOR = "verify_gameapk_md5_monitor"
            /**
             * 对游戏apk的md5进行反馈开关
             */
            const val VERIFY_GAMEAPK_MD5_FEEDBACK = "verify_gameapk_md5_feedback"
            /**
             * 高优先级下载任务的下载最大数量
             */
            const val HIGH_PRIORITY_DOWNLOAD_MAX_COUNT = "high_priority_download_max_count"
        }
    }
}
