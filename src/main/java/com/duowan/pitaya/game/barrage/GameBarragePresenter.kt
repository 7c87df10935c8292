/*
 * Configures the game media barrage view across the lifecycle. On create it applies the saved font
 * size level, a fixed alpha and mode, and attaches the noble module's observer. On destroy it
 * unregisters the view's observers.
 */
package com.duowan.pitaya.game.barrage

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.noble.api.INobleComponent
import app.core.AlphaChangedEvent
import app.core.BarrageConfig
import app.core.FontSizeChangedEvent
import app.core.ServiceCenter2

internal class GameBarragePresenter(private val mediaBinding: PitayaFragmentGameMediaBinding) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    with(mediaBinding) {
      // Size comes from the user's stored size level, mapped through BarrageConfig.sizeFor.
      barrageView.onBarrageSizeChanged(FontSizeChangedEvent(BarrageConfig.sizeFor(BarrageConfig.getSizeLevel())))
      barrageView.onBarrageAlphaChanged(AlphaChangedEvent(0.3F))
      BarrageConfig.setMode(2)
      // 注册贵族模块提供的弹幕观察者
      barrageView.addObserver(ServiceCenter2.getService(INobleComponent::class.java).module
          .getBarrageObserverForSurfaceView(barrageView))
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Pairs with the addObserver call in onCreate.
    mediaBinding.barrageView.unregisterObservers()
  }
}
