/*
 * Shows rich notice floating messages for the current live room. A floating UI built by the rich
 * notice module is hosted in this frame, fed from RichNoticeFloatingEvent posts while the view is
 * attached, and cleared on detach.
 */
package com.duowan.kiwi.fm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.richnotice.api.IRichNoticeFloatingUI
import com.duowan.kiwi.richnotice.api.IRichNoticeModule
import com.duowan.kiwi.richnotice.api.event.RichNoticeFloatingEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

private const val TAG = "FMMessageFloatingView"

class FMMessageFloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in the constructor, with this frame passed as its host.
     */
    private val floatingUI: IRichNoticeFloatingUI = ServiceCenter2.getService(IRichNoticeModule::class.java).createUI(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        ArkUtils.unregister(this)
        floatingUI.clear()
        super.onDetachedFromWindow()
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onShowFloatingMsg(event: RichNoticeFloatingEvent) {
        // An event whose item does not belong to the presenter in the current live info is logged
        // and dropped, so a notice from another room is not shown.
        if (!event.item.isCurrentPresenter(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid)) {
            KLog.info(TAG, "no need show, for changed live $event")
            return
        }
        floatingUI.insert(event.item)
    }
}
