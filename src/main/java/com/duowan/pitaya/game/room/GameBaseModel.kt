/*
 * Declares the room-level contract for leaving the channel, intercepting back presses, and
 * observing or requesting screen orientation. The thread annotations say where each member may be
 * called or consumed.
 */
package com.duowan.pitaya.game.room

import android.content.res.Configuration

import androidx.annotation.AnyThread
import androidx.annotation.MainThread

import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport

import app.core.Disposable

/**
 * exitChannelPage defaults allowFloatingView to true, so callers that omit it keep the floating
 * view. The Disposable from onBackPressed removes that interceptor.
 */
interface GameBaseModel {
    /**
     * 退出频道, [allowFloatingView]允许浮窗继续显示
     */
    @MainThread
    fun exitChannelPage(allowFloatingView: Boolean = true)

    /**
     * 拦截BackPressed事件，如果允许拦截则返回true，后续不再拦截事件
     *
     * 注意：在onBackPressed中无需再调用[Disposable.dispose]！
     */
    @AnyThread
    fun onBackPressed(@MainThread interceptor:() -> Boolean): Disposable

    /**
     * 配置发生变化
     */
    @SchedulerSupport("mainThread")
    fun onConfigurationChanged(): Observable<Configuration>

    /**
     * 旋屏变化，[Configuration.ORIENTATION_PORTRAIT],[Configuration.ORIENTATION_LANDSCAPE]
     */
    @SchedulerSupport("mainThread")
    fun onOrientationChanged(): Observable<Int>

    /**
     * 旋屏，使用时请注意：fragment内部会调用[Activity.setRequestedOrientation(int)],如果您不希望Fragment状态发生变化，
     * 请不要在fragment内部使用此方法旋屏,使用onConfigurationChanged方法监听即可。
     */
    @MainThread
    fun setRequestedOrientation(displayMode: Int)

    /**
     * 当前屏幕状态，[Configuration.ORIENTATION_PORTRAIT],[Configuration.ORIENTATION_LANDSCAPE]
     */
    @get:MainThread
    val orientation: Int
}
