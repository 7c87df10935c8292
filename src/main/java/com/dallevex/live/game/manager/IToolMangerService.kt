/*
 * Contract for starting and stopping the live tool service and for checking whether it is running.
 * It also holds an ILiveServiceConnection and exposes the current binder alongside connect and
 * disconnect callbacks.
 */
package com.dallevex.live.game.manager

import android.content.Intent
import android.os.IBinder

/**
 * ToolMangerService 相关接口，进行启动，停止服务，获取已经实例化的对象
 */
interface IToolMangerService {
    var connection: ILiveServiceConnection?

    //获取ToolMangerService是否已经启动
    fun isServiceStarted(): Boolean

    fun isLiveToolServiceStarted(): Boolean

    fun getServiceBinder(): IBinder?

    fun onLiveConnected(binder: IBinder?)

    fun onLiveDisconnected()

    /**
     * 启动直播工具服务
     * @param intent 启动服务所用的 Intent
     */
    fun startLiveToolService(intent: Intent)

    /**
     * 停止直播工具服务
     */
    fun stopLiveToolService()
}
