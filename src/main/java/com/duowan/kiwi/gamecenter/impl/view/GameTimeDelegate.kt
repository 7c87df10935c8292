/*
 * Links a game card's welfare countdown to its extra-text view and its action button. Callers set
 * mCardDetail, mExtraTv and mActionBtn. They then call bindTimeProperty to register with
 * WelfareTimeCenter, and unbindTimeProperty to release it. Both methods return early while
 * mCardDetail is null.
 */
package com.duowan.kiwi.gamecenter.impl.view

import android.view.View
import android.widget.TextView
import app.core.ServiceCenter2
import com.duowan.GameCenter.GameCardDetail
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.gamecenter.api.IGameCenterModule
import com.duowan.kiwi.gamecenter.impl.WelfareTimeCenter

class GameTimeDelegate {

    var mCardDetail: GameCardDetail? = null
    /**
     * This and mActionBtn must be assigned before binding or unbinding with a card set, otherwise
     * the lateinit access throws.
     */
    lateinit var mExtraTv: TextView
    lateinit var mActionBtn: TextView

    fun bindTimeProperty() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "bindTimeProperty")
        val cardDetail = mCardDetail ?: return

        val needBindTime = ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder.needBindTime(cardDetail)
        KLog.debug(TAG, "bindTimeProperty, needBindTime=${needBindTime}, card=${cardDetail.gameCardInfo?.cardName}")
        // Only cards that the uiBinder says need time are bound; for other cards nothing is
        // registered.
        if (needBindTime) {
            WelfareTimeCenter.bind(mExtraTv, cardDetail.gameWelfareInfo, object : ViewBinder<View, Int>() {
                override fun bindView(view: View?, vo: Int): Boolean {
                    // Each value vo that is delivered becomes the welfare info's currentTime
                    // before both views are redrawn from it.
                    cardDetail.gameWelfareInfo.currentTime = vo
                    val uiBinder = ServiceCenter2.getService(IGameCenterModule::class.java).uiBinder
                    uiBinder.bindCountdownExtra(
                        mExtraTv,
                        cardDetail.gameWelfareInfo
                    )
                    uiBinder.bindWelfareBtn(
                        mActionBtn,
                        cardDetail.gameWelfareInfo
                    )
                    return false
                }
            })
        }

    }

    /**
     * 解除绑定
     */
    fun unbindTimeProperty() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "unbindTimeProperty")
        val cardDetail = mCardDetail ?: return
        if (ArkValue.debuggable()) KLog.debug(TAG, "unbindTimeProperty, card=${cardDetail.gameCardInfo?.cardName}")
        // Unbinding uses the same view and welfare info pair that binding registered.
        WelfareTimeCenter.unbind(mExtraTv, cardDetail.gameWelfareInfo)
    }

    companion object {
        const val TAG = "GameTimeDelegate"
    }
}
