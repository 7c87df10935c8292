/*
 * Adds to the lifecycle hooks a prepare step that receives the room's UI callbacks, plus mic
 * toggling, which AbsBarPresenter implements.
 */
package com.duowan.kiwi.fm.presenter

import com.duowan.HUYA.FastPropsItem
import com.duowan.HUYA.MeetingSeat

interface IFMRoomBottomBarPresenter : IFMRoomPresenter {

    fun prepare(openAdminView:()->Unit, showGiftPanel:()->Unit, showMessagePanel:()->Unit,
        openMicQueueDialog:(position: MeetingSeat?)->Unit, startPubText:()->Unit,
        needShowPopupWindow:()->Boolean, showMiniAppComponentPager:()->Unit, showSendGiftGuideMask:(Boolean, FastPropsItem)->Unit)

    fun toggleMic()

}
