/*
 * Adds the red packet entry view to a passage container once entrance info is available. It uses
 * the activity-scoped view model from the helper: it clears older observers, requests info, then
 * observes the LiveData. When the first non-null value arrives, it stops observing and adds a
 * hidden RedPacketEntryView.
 */
package com.duowan.kiwi.redpacket.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.HUYA.RedBagEntranceInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.PassageItem
import com.duowan.kiwi.redpacket.api.IRedPacketUI
import com.duowan.kiwi.redpacket.impl.entity.RedPacketEntryView
import com.duowan.kiwi.redpacket.impl.viewmodel.RedPacketViewModelHelper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class RedPacketUI : AbsXService(), IRedPacketUI {

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * A null activity skips the whole method.
     */
    override fun createRedPacketEntryView(activity: FragmentActivity?, passageContainer: IPassageContainer) {
        activity?.let {
            // Clears any observers this activity left on the data, so repeat calls do not stack
            // observers and add duplicate entry views.
            RedPacketViewModelHelper.getRedPacketViewModel(it).redPacketData.removeObservers(activity)
            // The info request is started before observing; LiveData then delivers the latest
            // value once the activity is started.
            RedPacketViewModelHelper.getRedPacketViewModel(it).getRedPacketInfo()
            val observer = Observer<RedBagEntranceInfo?> { redBagEntranceInfo ->
                if (redBagEntranceInfo != null) {
                    KLog.info("RedPacketUI", "createRedPacketEntryView end %s", passageContainer)
                    // Removes this observer and every other observer tied to the activity, so the
                    // item is added only once per call.
                    RedPacketViewModelHelper.getRedPacketViewModel(it).redPacketData.removeObservers(activity)
                    val redPacketEntryView = RedPacketEntryView(passageContainer)
                    // The view is added hidden; nothing in this method makes it visible.
                    redPacketEntryView.visibility = View.GONE
                    passageContainer.addItemView(PassageItem(redPacketEntryView, 6, 15))
                }
            }
            KLog.info("RedPacketUI", "createRedPacketEntryView start %s", passageContainer)
            RedPacketViewModelHelper.getRedPacketViewModel(it).redPacketData.observe(it, observer)
        }
    }

}
