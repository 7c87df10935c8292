/*
 * Connects a ComponentInfo to a fast-entrance widget. setFastEntrance must come before onCreate,
 * which registers this object as the click listener and refreshes the widget. updateUI shows the
 * entrance with an icon loaded from sQicTerminalIconUrl, or hides it when there is no data. A
 * click clears the red dot, posts a ComponentInfoEvent tagged "FastPassage" and reports the title.
 */
package com.duowan.live.live.living.component

import android.graphics.Bitmap
import android.view.View
import app.core.ImageLoader2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.dallevex.live.interact.IInteractFastEntrance
import com.dallevex.live.interact.InteractReportHelper
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.utils.image.ImageLoaderListener

class ComponentSub : View.OnClickListener {
    private var fastEntrance: IInteractFastEntrance? = null
    var mData: ComponentInfo? = null

    fun setFastEntrance(fastEntrance: IInteractFastEntrance?) {
        this.fastEntrance = fastEntrance
    }

    /**
     * With no data bound, a click does nothing.
     */
    override fun onClick(v: View?) {
        if (mData != null) {
            fastEntrance?.consumeRedDot()
            ArkUtils.send(LiveComponentEvent.ComponentInfoEvent(mData, "FastPassage"))
            mData?.let { InteractReportHelper.reportClickActiveChannel(it.sTitle) }
        }
    }

    fun onCreate() {
        fastEntrance?.setEntranceClickListener(this)
        updateUI()
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onDestroy() {
    }

    /**
     * Each new value refreshes the widget right away, so passing null hides the entrance.
     */
    fun setData(data: ComponentInfo?) {
        mData = data
        updateUI()
    }

    fun updateUI() {
        if (mData != null) {
            ImageLoader2.loadBitmap(ArkValue.gContext, mData?.sQicTerminalIconUrl, object : ImageLoaderListener<Bitmap> {
                override fun onFail() {
                    fastEntrance?.updateItemIcon(R.drawable.biz_interact_fast_entrance_icon)
                }

                override fun onLoadSuccess(entity: Bitmap?) {
                    fastEntrance?.updateItemIcon(entity)
                }
            })
            // show runs as soon as the icon load starts, so the entrance can appear before its
            // icon arrives.
            fastEntrance?.show()
        } else {
            fastEntrance?.hide()
        }
    }
}
