/*
 * Numeric text view for the gift screen. It clamps typed numbers to the props limit once both an
 * item type and a tab id are set, and otherwise keeps the parent's behaviour.
 */
package com.duowan.kiwi.props.impl.numberic.text

import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.props.impl.impl.PropsLimitUtil
import app.core.ParseUtil2

/**
 * 礼物界面使用的数字显示
 */
class GiftNumericTextView @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NumericTextViewMax(context, attrs, defStyle) {

    @JvmField
    var mSelectItemType: Int = INVALID_ITEM_TYPE
    @JvmField
    var mTabId: Int? = null

    override fun appendText(number: Int) {
        val tabId = mTabId
        // Without an item type or a tab id, appending works as in NumericTextViewMax.
        if (mSelectItemType == INVALID_ITEM_TYPE || tabId == null) {
            super.appendText(number)
            return
        }

        val inputNumber = input(number)
        val realNumber = if (inputNumber == null) {
            null
        } else {
            // Unparsable text counts as 0, and no toast is shown while typing. If the digits form
            // 12 but the cap is 3, the view shows 3.
            val realNumber = PropsLimitUtil.getRealSelectionNumber(ParseUtil2.parseInt(inputNumber, 0),
                    mSelectItemType, tabId, false)
            realNumber.toString()
        }
        setNumber(realNumber)
    }

    fun setSelectItemType(itemType: Int) {
        mSelectItemType = itemType
    }

    fun setTabId(tabId: Int) {
        mTabId = tabId
    }

    companion object {

        const val INVALID_ITEM_TYPE = -1

    }
}
