/*
 * Bottom-bar presenter for auction mode that reuses the regular presenter's setup unchanged and
 * differs only by switching the order-gift button on once that setup has run.
 */
package com.duowan.kiwi.fm.view.accompany.bossmode

import androidx.fragment.app.Fragment

import com.duowan.HUYA.FastPropsItem
import com.duowan.HUYA.MeetingSeat
import com.duowan.kiwi.fm.presenter.RegularBottomBarPresenter
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom

class AuctionModeBottomBarPresenter(fragment: Fragment, room: FMSubTemplateRoom):
    RegularBottomBarPresenter(fragment, room) {
    override fun prepare(
        openAdminView: () -> Unit,
        showGiftPanel: () -> Unit,
        showMessagePanel: () -> Unit,
        openMicQueueDialog: (MeetingSeat?) -> Unit,
        startPubText: () -> Unit,
        needShowPopupWindow: () -> Boolean,
        showMiniAppComponentPager: () -> Unit,
        showSendGiftGuideMask: (guide: Boolean, item: FastPropsItem) -> Unit
    ) {
        super.prepare(openAdminView, showGiftPanel, showMessagePanel, openMicQueueDialog, startPubText, needShowPopupWindow, showMiniAppComponentPager, showSendGiftGuideMask)
        // Runs after super.prepare, so it overrides any order-gift button visibility that the
        // regular setup chose.
        ui.showOrderGiftButton(true)
    }


}
