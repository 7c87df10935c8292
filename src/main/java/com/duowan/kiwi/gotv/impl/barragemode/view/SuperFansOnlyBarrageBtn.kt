/*
 * Gates a super-fan-only barrage stencil by position. Positions 0..5 accept any super-fan flag,
 * 6..8 need the flag to pass SuperFansUtil.isVarietyTwo, and any other position never qualifies.
 * The hint text follows the same ranges.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view

import android.content.Context
import android.util.AttributeSet
import app.core.ServiceCenter2
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.gotv.api.IGoTVComponent

class SuperFansOnlyBarrageBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : GoTVShowBarrageButton(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "SuperFansOnlyBarrageBtn"
    }

    private fun isUserQualified(): Boolean {
        val level = position
        // Despite its name this holds the raw flag value, defaulting to 0 when there is no
        // response, and is passed to both SuperFansUtil checks.
        val isSuperFans = ServiceCenter2.getService(IGoTVComponent::class.java).module.onTVUserInfoRsp?.iSFFlag ?: 0
        return when (level) {
            in 0..5 -> {
                SuperFansUtil.isSuperFansFlag(isSuperFans)
            }
            in 6..8 -> {
                SuperFansUtil.isVarietyTwo(isSuperFans)
            }
            else -> {
                false
            }
        }
    }

    override fun getStencilText(): String {
        val level = position
        // Positions outside 0..8 show the ordinary super-fan text, even though isUserQualified
        // always rejects them.
        return when (level) {
            in 0..5 -> {
                "成为超粉后参与"
            }
            //大板的情况，"成为年费超粉后参与"
            in 6..8 -> {
                "成为年费超粉后参与"
            }
            else -> {
                "成为超粉后参与"
            }
        }
    }

    override fun isQualified(): Boolean {
        return isUserQualified()
    }
}
