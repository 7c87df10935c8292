/*
 * Reacts to SVipBarTopOne bus events by opening SVipBarPanelDialogFragment, but only when the
 * panel status is 1 and its bar item belongs to the logged-in user.
 */
package com.duowan.kiwi.viplist.impl.module

import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.viplist.api.event.VipListEvent
import com.duowan.kiwi.viplist.api.module.ISVipBarUIExtender
import com.duowan.kiwi.viplist.impl.fragment.SVipBarPanelDialogFragment
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ActivityUiExtender

class SVipBarUIExtender : ActivityUiExtender(), ISVipBarUIExtender {

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSVipBarTopOne(event: VipListEvent.SVipBarTopOne) {
        KLog.info("SVipBarUIExtender", "VipListEvent.SVipBarTopOne + ${event.superVipBarPanel}")

        // Any status other than 1 is logged and ignored.
        when (event.superVipBarPanel.iStatus) {
            1 -> {
                // A missing bar item ends handling with no dialog.
                val tBarItem = event.superVipBarPanel.tBarItem ?: return
                // only shown when the bar item belongs to the current user
                if (tBarItem.lUid != WupHelper.getUid()) {
                    return
                }

                SVipBarPanelDialogFragment.show(event.superVipBarPanel)
            }
        }
    }
}
