/*
 * Holds the integer codes used by game download monitoring reports, in two separate groups reached
 * through interface companions. SERVER_REPORT_EVENT names each single step of a user or game
 * action, and SERVER_REPORT_TYPE names the broader moment at which a report is made. The outer
 * class carries no state, so callers read a constant as
 * GameDownloadMonitorConstants.SERVER_REPORT_EVENT.DOWNLOAD_START and never need an instance. The
 * two groups are separate numbering spaces: page view is 101 as an event but 1 as a type, so each
 * value must go to a field that expects its own group.
 */
package com.duowan.kiwi.download

/**
 * 多端统一游戏下载分布构成Monitor常量信息
 */
class GameDownloadMonitorConstants {
    /**
     * 上报事件
     */
    interface SERVER_REPORT_EVENT {
        /**
         * Event codes are grouped by hundreds: 1xx page view, 2xx reservation, 3xx game info, 4xx
         * download and 6xx install. Each *_RSP code is one above its *_REQ, as in RESERVE_REQ 202
         * then RESERVE_RSP 203, RESERVE_CANCEL_REQ 204 then 205, and GAME_INFO_REQ 301 then 302,
         * so a request and its reply go out as two reports.
         */
        companion object {
            /**
             * 自有行为：pageview
             */
            const val PAGEVIEW = 101

            /**
             * 自身行为：预约查询请求，服务请求
             */
            const val RESERVE_STATUS_REQ = 201

            /**
             * 游戏行为：预约请求，服务请求
             */
            const val RESERVE_REQ = 202


            /**
             * 游戏行为：预约回调，在RESERVE_REQ（服务请求）后上报
             */
            const val RESERVE_RSP = 203

            /**
             * 游戏行为：取消预约请求，服务请求
             */
            const val RESERVE_CANCEL_REQ = 204

            /**
             * 游戏行为：预约回调，在RESERVE_CANCEL_REQ（服务请求）后上报
             */
            const val RESERVE_CANCEL_RSP = 205

            /**
             * 游戏行为：游戏信息请求，服务请求
             */
            const val GAME_INFO_REQ = 301

            /**
             * 游戏行为：游戏信息应答，在GAME_INFO_REQ(服务请求)后上报
             */
            const val GAME_INFO_RSP = 302

            /**
             * 游戏行为：游戏下载状态获取，服务请求
             */
            const val DOWNLOAD_STATUS = 401

            /**
             * 游戏行为：手动触发游戏下载
             */
            const val DOWNLOAD_TRIGGER_MANUAL = 402

            /**
             * 游戏行为：触发开始下载
             */
            const val DOWNLOAD_START = 403

            /**
             * 游戏行为：下载暂停
             */
            const val DOWNLOAD_PAUSE = 404

            /**
             * 游戏行为：下载继续
             */
            const val DOWNLOAD_CONTINUE = 405


            /**
             * 游戏行为：下载错误（包括网络原因）
             */
            const val DOWNLOAD_ERROR = 406

            /**
             * 游戏行为：下载完成（未安装）
             */
            const val DOWNLOAD_COMPLETE = 407

            /**
             * 游戏行为：下载取消
             */
            const val DOWNLOAD_CANCEL = 408

            /**
             * 游戏行为：安装触发
             */
            const val INSTALL_TRIGGER = 601

            /**
             * 游戏行为：安装开始
             */
            const val INSTALL_START = 602

            /**
             * 游戏行为：安装完成
             */
            const val INSTALL_COMPLETE = 603

            /**
             * 游戏行为：安装发生错误
             */
            const val INSTALL_ERROR = 604
        }
    }

    /**
     * 上报时机
     */
    interface SERVER_REPORT_TYPE {
        /**
         * Type codes run consecutively from 1 to 7, and download and install are each split into
         * an automatic and a manual value, so a report can tell an auto download (4) from a manual
         * one (5).
         */
        companion object {
            /**
             * 自有行为：pageview
             */
            const val PAGEVIEW = 1

            /**
             * 游戏预约（取消预约） + 服务请求（查询）
             */
            const val RESERVE = 2

            /**
             * 游戏服务请求
             */
            const val REQ = 3

            /**
             * 触发游戏自动下载
             */
            const val AUTO_DOWNLOAD = 4

            /**
             * 手动下载
             */
            const val MANUAL_DOWNLOAD = 5

            /**
             * 触发游戏自动安装
             */
            const val AUTO_INSTALL = 6

            /**
             * 手动安装
             */
            const val MANUAL_INSTALL = 7
        }
    }
}
