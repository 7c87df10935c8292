/*
 * A pipeline for the public-screen area that leaves ordering to a PopupPubScreenStrategy.
 * Activation, disabling, joining and leaving a channel run the base class first and then notify
 * the strategy, and show requests and counts go straight to it. The base scheduling hooks are
 * empty and count-down dismissal is off, so a popup closes only through tryClosePopup or
 * superDismissPopup. Show and close events are reported with the summary-based parameters from
 * PopupPubScreenHelper.
 */
package com.duowan.kiwi.popuppipeline.impl.pubscreen

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule
import com.duowan.kiwi.popuppipeline.api.PopupItem
import com.duowan.kiwi.popuppipeline.impl.AbsPopupPipeline

/**
 * 公屏区域的 pipeline
 */
class PopupPubScreenPipeLine: AbsPopupPipeline() {

    private val strategy = PopupPubScreenStrategy(this)

    override fun getPipelineId() = 12

    override fun doActivate() {
        super.doActivate()
        strategy.onPipeLineActivate()
    }

    override fun doDisable() {
        super.doDisable()
        strategy.onPipeLineDisable()
    }

    override fun joinNewChannel() {
        super.joinNewChannel()
        strategy.enterLiveRoom()
    }

    override fun stopAndClear() {
        super.stopAndClear()
        strategy.onLeaveChannel()
        // After the strategy handles leaving, the UI's public-screen state listener receives false
        // and 0.
        ServiceCenter2.getService(IPopupPipelineModule::class.java).getPopupUI()
                .notifyPubScreenPopupStateChangedListener(false, 0)
    }

    override fun processNewPopup() {
    }

    override fun onPopupReplaced(itemToShow: PopupItem?, itemToBeReplace: PopupItem?) {
    }

    override fun onPopupUIClosed(item: PopupItem) {
    }

    override fun onPopupShowTimeUp(item: PopupItem?) {
    }

    override fun enableCountDownToDismiss(popupItem: PopupItem?): Boolean {
        return false
    }

    override fun reportPopupShow(popupItem: PopupItem) {
        super.reportPopupShow(popupItem)

        PopupPubScreenHelper.report("show/liveroom_universal_popup", popupItem)
    }

    private fun reportClosePopup(item: PopupItem, user: Boolean) {
        val map = HashMap<String, String>()
        // close_type is 2 for a close by the user and 1 otherwise.
        MapUtils.put(map, "close_type", if (user) "2" else "1")

        PopupPubScreenHelper.report("state/close_liveroom_universal_popup", item, map)
    }

    fun superDismissPopup(popupItem: PopupItem) {
        // Dismisses with byUser false and skips the strategy update and close report that
        // tryClosePopup adds.
        newDismissPopup(popupItem, false)
    }

    fun tryShowPopup(popupItem: PopupItem) {
        strategy.tryShowPopup(popupItem)
    }

    fun popupItemCount(popupItem: PopupItem): Int {
        return strategy.popupItemCount(popupItem)
    }

    fun tryClosePopup(item: PopupItem, report: Boolean, byUser: Boolean) {
        // When the strategy says the close would have no effect, the item is neither dismissed nor
        // reported.
        if (!strategy.closeEffective(item)) {
            KLog.info(TAG, "tryClosePopup, key:${item.businessKey}, has closed")
            return
        }

        // Dismissal comes before the strategy update, and the report follows both.
        newDismissPopup(item, byUser)
        strategy.tryClosePopup(item)
        if (report) {
            reportClosePopup(item, byUser)
        }
    }

    fun pipelineEnabled() = mEnabled

    companion object {
        private const val TAG = "PopupPubScreenPipeLine"
    }
}
