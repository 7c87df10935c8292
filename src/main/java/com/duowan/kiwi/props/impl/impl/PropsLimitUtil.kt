/*
 * Caps how many of a prop can be chosen so that the count times the prop's greenBean price stays
 * within the limit from PropsMgr. getRealSelectionNumber asks isLimitExceeded, which passes only
 * when a positive limit is set, the tab is not one of the two exempt ids, the prop is known and
 * the cost is over the limit. When it passes, the number is swapped for getMaxPerConsume and a
 * toast may be shown. The limit is reread from PropsMgr on every call.
 */
package com.duowan.kiwi.props.impl.impl

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.props.api.component.IPropsComponent
import app.core.ServiceCenter2

object PropsLimitUtil {

    const val TAG = "PropsLimitUtil"

    /**
     * 最低选择数量
     */
    const val MIN_SELECTION_NUMBER = 0

    /**
     * 最低策略值
     */
    const val MIN_POLICY_NUMBER = 0

    /**
     * 无效的选择值
     */
    const val INVALID_SELECTION_NUMBER = 1

    /**
     * 获取实际选择数量
     */
    @JvmStatic
    fun getRealSelectionNumber(number: Int, itemType: Int, tabId: Int, showToast: Boolean): Int {
        var realNumber = number
        // With limit 1000, greenBean 300 and number 5, the cost 1500 exceeds 1000, so the result
        // becomes 1000 / 300 = 3 by integer division.
        if (isLimitExceeded(number, itemType, tabId)) {
            realNumber = getMaxPerConsume(itemType)
            if (showToast) {
                val prompt = BaseApp.gContext.getString(R.string.props_limit_up_limit_hint, realNumber)
                ToastUtil.showToast(prompt)
            }
            KLog.info(TAG, "getMaxPerConsume number = $realNumber")
        }
        return realNumber
    }

    /**
     * 是否超过限制
     */
    private fun isLimitExceeded(number: Int, itemType: Int, tabId: Int): Boolean {
        if (!isPropsLimit()) {
            return false
        }
        // isTabLimitExceeded returns true for ordinary tabs, meaning the tab is subject to the
        // limit; only the two exempt ids return false.
        if (!isTabLimitExceeded(tabId)) {
            return false
        }
        // An item type the props module does not know is never limited.
        val propItem = ServiceCenter2
                .getService(IPropsComponent::class.java)
                .propsModule
                .getProp(itemType) ?: return false

        return (number * propItem.greenBean) > getPropsLimit()
    }

    /**
     * 获取道具限制
     */
    private fun getPropsLimit(): Long {
        return PropsMgr.instance().getLimitGreenBean()
    }

    /**
     * 是否具有限制
     */
    private fun isPropsLimit(): Boolean {
        return getPropsLimit() > 0
    }

    /**
     * 获取最大可以消费的个数
     */
    private fun getMaxPerConsume(itemId: Int): Int {
        val propItem = ServiceCenter2
                .getService(IPropsComponent::class.java)
                .propsModule
                .getProp(itemId) ?: return MIN_POLICY_NUMBER

        val greenBean = propItem.greenBean
        // A price of zero or less gives no usable cap and would divide by zero, so such props
        // yield 0, as unknown props do.
        if (greenBean > MIN_POLICY_NUMBER) {
            val result = getPropsLimit() / greenBean
            return Math.max(result.toInt(), MIN_POLICY_NUMBER)
        }

        return MIN_POLICY_NUMBER
    }

    /**
     * 是否隐藏价格
     */
    @JvmStatic
    fun isTabHidePrice(tabId: Int): Boolean {
        // True only when a limit is set and the tab is one of the exempt ids.
        return isPropsLimit() && !isTabLimitExceeded(tabId)
    }

    private fun isTabLimitExceeded(tabId: Int): Boolean {
        return when (tabId) {
            -10000 -> false
            2147483646 -> false
            else -> true
        }
    }

}
