/*
 * Contract of the DIY gift module: lifecycle hooks, saving and sending a rendered gift, list and
 * selection queries keyed by prop id, page opening, an entrance check and the current prop anchor.
 * Every method except shouldShowDiyGiftEntrance returns Unit, and DiyGiftInfoListener has success
 * and error callbacks that match the save, list and selection calls.
 */
package com.duowan.kiwi.props.api.component

import android.content.Context
import com.duowan.HUYA.MyRenderedDIYGift
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.callback.DiyGiftInfoListener

interface IPropsDiyExModule {
    fun onStart()

    fun onStop()

    fun saveDIYGift(renderJson: String?, renderDiyGif: MyRenderedDIYGift?, showToast: Boolean)

    fun openUrl(context: Context, url: String?)

    fun sendDIYGift(
        renderJson: String?,
        renderDiyGif: MyRenderedDIYGift?,
        bizType: Int,
        propId: Int,
        propNum: Int
    )

    fun getDIYGiftList(propId: Int)

    fun getDIYGiftListNetWork(propId: Int)

    fun getMyDIYGiftList(propId: Int, diyType: Int)

    fun getMyDIYGiftListNetWork(propId: Int, diyType: Int)

    fun getPropSelections(propId: Int)

    fun openHelpPage(context: Context, url: String?)

    fun queryDIYGiftInfo(propId: Int, diyType: Int)

    fun shouldShowDiyGiftEntrance(): Boolean

    fun setCurrentPropAnchors(anchor: PropAnchors?)

    fun resetCurrentPropAnchors()

    fun setDiyGiftInfoListener(listener: DiyGiftInfoListener?)
}
