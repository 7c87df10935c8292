/*
 * Declares the direct-gift module: flows of guide actions and direct-gift entrances, flags for
 * blocking guides and showing confirm dialogs, and callbacks that receive TV panel, lucky bag, red
 * packet and gift-consume events.
 */
package com.duowan.kiwi.inputbar.api

import android.content.Context
import com.duowan.HUYA.LMPresenterInfo
import com.duowan.HUYA.OnTVPanel
import com.duowan.HUYA.SendItemSubBroadcastPacket
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftEntrance
import kotlinx.coroutines.flow.Flow

interface IGiftDirectModule {

    val guideAction: Flow<IDirectGiftAction>

    val directGift: Flow<IDirectGiftEntrance>

    val isBlockGuide: Boolean

    var isShowConfirmDialog: Boolean

    fun showConfirmDialog(context: Context, directGift: IDirectGiftEntrance)

    /**
     * Generic, so any IDirectGiftAction subtype can be passed without a cast.
     */
    fun <T : IDirectGiftAction> doGuideAction(action: T)

    fun onGoTvPanel(onTVPanel: OnTVPanel?)

    fun onLuckyBagChange(isShow: Boolean)

    fun onRedPacketShow(isShow: Boolean)

    fun onReceiveGiftConsume(notify: SendItemSubBroadcastPacket?)

    data class LinkMicInfo(val micList: List<LMPresenterInfo> = listOf())
}
