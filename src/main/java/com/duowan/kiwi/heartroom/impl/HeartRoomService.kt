package com.duowan.kiwi.heartroom.impl

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

/**
 * 排麦、连麦期间保持运行的服务；用户从最近任务里划掉页面时记下来，回到前台时据此恢复连接状态
 */
class HeartRoomService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        KLog.info(TAG, "onStartCommand action=${intent?.action}")
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        KLog.info(TAG, "onTaskRemoved")
        onTaskRemoved = true
    }

    companion object {
        private const val TAG = "HeartRoomService"
        private const val ACTION_MATCHING = "heartroom.action.MATCHING"
        private const val ACTION_CONNECTING = "heartroom.action.CONNECTING"

        /**
         * 任务被移除后置为 true，由 HeartRoomConnectionProcessor 检查后清除
         */
        @JvmStatic
        var onTaskRemoved = false

        fun matching() {
            start(ACTION_MATCHING)
        }

        fun connecting() {
            start(ACTION_CONNECTING)
        }

        fun stop() {
            val context = BaseApp.gContext
            context.stopService(Intent(context, HeartRoomService::class.java))
        }

        private fun start(action: String) {
            val context = BaseApp.gContext
            try {
                context.startService(Intent(context, HeartRoomService::class.java).setAction(action))
            } catch (e: Exception) {
                KLog.error(TAG, "start $action failed", e)
            }
        }
    }
}
