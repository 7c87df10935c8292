package com.duowan.pitaya.game.media.interact.bitrate

import android.content.res.Configuration
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.listener.ILivePlayerUIListener
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.media.DefaultGameMediaModel
import com.duowan.pitaya.game.room.GameRoom

/**
 * The bitrate button shows the current bitrate; a click opens the line and bitrate panel over the
 * player unless an interceptor claims it.
 */
class GameBitratePresenter(
    private val room: GameRoom,
    private val mediaBinding: PitayaFragmentGameMediaBinding
) : DefaultLifecycleObserver {

    private val bitrateTitle = Pair<TextView, View>(mediaBinding.secondBlText, mediaBinding.secondBlText)

    // The panel that is shown follows the room's orientation when it opens.
    private var panelTag = PANEL_TAG_PORTRAIT

    private val openedPanelTags = mutableSetOf<String>()

    override fun onCreate(owner: LifecycleOwner) {
        val multiLineUI = ServiceCenter2.getService(ILiveComponent::class.java).liveMultiLineUI
        multiLineUI.attachBitrateTitle(bitrateTitle)
        mediaBinding.secondBlText.onSingleClick { view ->
            // Interceptors are asked in priority order; the first that returns true keeps the
            // panel closed.
            if ((room.media as DefaultGameMediaModel).bitratePanelInterceptors.none { it.intercept(view.context, room) }) {
                room.media.interact.showBitratePanel()
            }
        }
        LifecycleConvert.bindLifecycle((room.media as DefaultGameMediaModel).bitratePanelShowStatus, owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { show ->
                if (show) {
                    panelTag = if (room.base.orientation == Configuration.ORIENTATION_LANDSCAPE) PANEL_TAG_LANDSCAPE else PANEL_TAG_PORTRAIT
                    openedPanelTags.add(panelTag)
                    multiLineUI.showCdnPanel(mediaBinding.root.context, mediaBinding.gameMediaPlayerArea, panelTag, object : ILivePlayerUIListener {
                        override fun onStartAutoStreamSwitch(line: String, isSwitchDefaultBitRate: Boolean) {
                            ServiceCenter2.getService(ILiveCommonUI::class.java).showBitrateConvertToasting(line, isSwitchDefaultBitRate)
                        }

                        override fun onSwitchStreamResult(success: Boolean, line: String, isSwitchDefaultBitRate: Boolean) {
                            ServiceCenter2.getService(ILiveCommonUI::class.java).showBitrateConvertToastResult(success, line, isSwitchDefaultBitRate)
                        }
                    }, null)
                } else {
                    multiLineUI.hideCdnPanel(panelTag)
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val multiLineUI = ServiceCenter2.getService(ILiveComponent::class.java).liveMultiLineUI
        multiLineUI.detachBitrateTitle(bitrateTitle)
        openedPanelTags.forEach { multiLineUI.removeCdnPanel(it) }
        openedPanelTags.clear()
    }

    companion object {
        private const val PANEL_TAG_PORTRAIT = "cdn_panel_game_portrait"
        private const val PANEL_TAG_LANDSCAPE = "cdn_panel_game_landscape"
    }
}
