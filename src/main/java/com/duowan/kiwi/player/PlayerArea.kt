/*
 * A frame layout that, while attached to a window, reports a render-start event for on-demand
 * playback, tagged with the current video id and this view's reference. On attach it creates the
 * listener once and registers it on the vod player if one exists; on detach it unregisters that
 * same instance. The RefTag annotation names getDynamicLocation as the source of this view's name,
 * which picks one of two labels from the current player's live-vod mode.
 */
package com.duowan.kiwi.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefDynamicName
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy
import com.duowan.kiwi.hyplayer.api.vod.IVodRenderStartListener

@RefTag(type = 1, name = "", isDynamicName = true, dynamicMethod = "getDynamicLocation")
class PlayerArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    var renderListener: IVodRenderStartListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created only once and then reused, so the instance registered on a later attach is the
        // same one unregistered on detach.
        if (renderListener == null) {
            renderListener = IVodRenderStartListener {
                //非点播
                val player = ServiceCenter2.getService(IHYPlayerComponent::class.java).player
                // Players that do not implement IVodStrategy return without reporting.
                if (player !is IVodStrategy) return@IVodRenderStartListener

                val viewRef = RefManager.getInstance().getViewRef(this)
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "state/player_render", viewRef,
                    HashMap<String, String>().apply {
                        MapUtils.put(this, "vid", player.getVid())
                    }
                ) //加上refInfo
            }
        }
        // Registration repeats on every attach; when vodPlayer is null, nothing is registered.
        ServiceCenter2.getService(IHYPlayerComponent::class.java).vodPlayer?.registerRenderStartListener(renderListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (renderListener != null) {
            ServiceCenter2.getService(IHYPlayerComponent::class.java).vodPlayer?.unregisterRenderStartListener(renderListener)
        }
    }

    @RefDynamicName
    fun getDynamicLocation():String {
        val player = ServiceCenter2.getService(IHYPlayerComponent::class.java).player
        if (player is IVodStrategy) {
            // The label depends on isLiveVodMode at the moment the name is asked for, not at
            // attach time.
            return if (player.isLiveVodMode) {
                "回放视频"
            } else "下播回放视频"
        }
        return ""
    }

}
