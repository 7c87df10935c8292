/*
 * Keeps the fan-order switch in sync while video plays in a floating window. One status listener
 * is registered, guarded by an atomic flag so it happens at most once. When a game-room floating
 * play starts, it subscribes to switch-change pushes and forwards each status to
 * GameFansOrderPresenter. It disposes that subscription on stop.
 */
package com.duowan.pitaya.game.accompany.fansorder

import com.duowan.kiwi.floatingvideo.api.IFloatingVideoStatusListener
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.disposables.Disposable
import app.core.FloatPlayerHelper

internal object GameFansOrderFloatingVideoObserver {
  private val onlyRegisterOnce = AtomicBoolean(false)

  /**
   * 浮窗播放状态监听，浮窗期间监听粉丝订单开关变化
   */
  private class FloatingVideoListener : IFloatingVideoStatusListener {
    private var receiveBroadcast: Disposable? = null

    override fun onStart(liveType: LiveRoomType?) {
      // 直播房间类型为游戏房间时，开始监听粉丝订单开关变化
      if (liveType == LiveRoomType.GAME_ROOM && receiveBroadcast == null) {
        receiveBroadcast = FansOrderRepository.onACFansOrderRoomStatusChange()
            .subscribe {
              GameFansOrderPresenter.onFansOrderStatusChange(it.iStatus == 1)
            }
      }
    }

    override fun onStop(needQuitChannelAndMedia: Boolean, needStopVideo: Boolean) {
      receiveBroadcast?.dispose()
      // Clearing the field lets the next game-room start subscribe again.
      receiveBroadcast = null
    }
  }

  fun registerFloatingWindowListener() {
    // compareAndSet lets only the first caller register, even when calls race.
    if (onlyRegisterOnce.compareAndSet(false, true)) {
      FloatPlayerHelper.instance.registerFloatingVideoStatusListener(FloatingVideoListener())
    }
  }
}
