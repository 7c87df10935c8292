/*
 * Gates a fans-only barrage stencil on the viewer's fan level for the current anchor. A super-fan
 * flag also qualifies, whatever the level. The required level comes from the button's position,
 * and the hint text follows the same position ranges.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view

import android.content.Context
import android.util.AttributeSet
import app.core.ServiceCenter2
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.gotv.api.IGoTVComponent

class FansOnlyBarrageBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : GoTVShowBarrageButton(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 彩色板最低粉丝等级
         */
        const val MIN_FANS_LEVEL_COLORFUL = 4

        /**
         * 大板最低粉丝等级
         */
        const val MIN_FANS_LEVEL_LARGE = 10

        /**
         * 黑色板最低粉丝等级
         */
        const val MIN_FANS_LEVEL_BLACK = 1

        const val TAG = "FansOnlyBarrageBtn"

    }

    private fun getUserFansLevel(): Int {
        return ServiceCenter2.getService(IGoTVComponent::class.java).module.fansLevelOfCurrentAnchor
    }

    private fun isUserQualified(): Boolean {
        val userFansLevel = getUserFansLevel()
        val isSuperFans = SuperFansUtil.isSuperFansFlag(ServiceCenter2.getService(IGoTVComponent::class.java).module.onTVUserInfoRsp?.iSFFlag ?: 0)

        // The two checks are combined with OR; for example, a level-5 fan on position 7 needs 10
        // and fails unless the super-fan flag is set.
        return userFansLevel >= getMinFansLevel() || isSuperFans
    }

    fun getMinFansLevel(): Int {
        // Positions outside 0..8 return Int.MAX_VALUE, so no fan level can reach them and only
        // super fans qualify.
        return when (position) {
            0 -> MIN_FANS_LEVEL_BLACK
            in 1..5 -> MIN_FANS_LEVEL_COLORFUL
            in 6..8 -> MIN_FANS_LEVEL_LARGE
            else -> Int.MAX_VALUE
        }
    }

    override fun getStencilText(): String {
        //"成为粉丝后参与"
        var text = "成为粉丝后参与"

        // The level numbers in these texts are written in by hand, so they must be edited along
        // with MIN_FANS_LEVEL_COLORFUL and MIN_FANS_LEVEL_LARGE. Position 0 and out-of-range
        // positions keep the default text.
        when (position) {
            //"升级至4级粉丝后参与"
            in 1..5 -> {
                text = "升级至4级粉丝后参与"
            }
            //"升级至10级粉丝后参与"
            in 6..8 -> {
                text = "升级至10级粉丝后参与"
            }
        }
        return text
    }

    override fun isQualified(): Boolean {
        return isUserQualified()
    }
}
