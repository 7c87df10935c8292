/*
 * Binds the last cell of a prop-quantity list in a multitype RecyclerView, and lets the user type
 * a quantity into it. On bind, the holder shows either the CUSTOM_TEXT label in textView1 or the
 * included quantity/description pair, depending on the item's sel and num. A click opens one of
 * two entry paths. In landscape, a numeric keypad popup edits textView1 one digit at a time. In
 * portrait, a dialog is shown while the property page is closed. Both paths end in
 * handleInputGiftNum, which caps numeric input at the prop's mMaxSend and passes the adapter
 * position and a new PropNumSelect to the constructor's listener.
 */
package com.duowan.kiwi.props.impl.view.propselect.viewbinder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.core.ParseUtil2
import app.core.OrientationUtil
import app.core.ServiceCenter2

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey
import com.duowan.kiwi.props.impl.numberic.pad.GiftNumericKeyPad
import com.duowan.kiwi.props.impl.view.PropNumSelect
import com.duowan.kiwi.props.impl.view.PropSelectNumDataProvider
import com.duowan.kiwi.props.impl.view.propselect.PropNumManualDialogFragment
import com.dallevex.mtp.utils.FP

import me.drakeet.multitype.ItemViewBinder

/**
 * The listener receives the holder's adapter position, the rebuilt PropNumSelect and a resetSel
 * flag chosen by the caller of handleInputGiftNum.
 */
class OtherItemViewBinder(
    val listener: (Int, PropNumSelect, Boolean) -> Unit
) : ItemViewBinder<PropNumSelect, OtherItemViewBinder.OtherItemViewHolder>() {

    companion object {
        const val TAG = "OtherItemViewBinder"

        /**
         * The string is read once, when the companion initialises, and later compared by equality
         * to tell the label apart from typed digits.
         */
        val CUSTOM_TEXT = BaseApp.gContext.resources.getString(R.string.manual_custom_gift_num)
    }

    override fun onBindViewHolder(holder: OtherItemViewHolder, item: PropNumSelect) {
        holder.onBindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OtherItemViewHolder {
        return OtherItemViewHolder(inflater.inflate(R.layout.base_view_prop_select_item, parent, false))
    }

    inner class OtherItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView1: TextView = itemView.findViewById(R.id.text_1)
        val include: View = itemView.findViewById(R.id.include)
        val includeTextView1: TextView = include.findViewById(R.id.text_1)
        val includeTextView2: TextView = include.findViewById(R.id.text_2)

        /**
         * 向TextView1追加输入的数字
         */
        fun appendInputNumber(value: Int) {
            // While digits are shown, keys append, so "12" plus 3 gives "123". While the label is
            // shown, the first key replaces it only if it is above zero, so a leading 0 is
            // dropped.
            if (TextUtils.isDigitsOnly(textView1.text)) {
                textView1.text = textView1.text.toString() + value
            } else if (value > 0) {
                textView1.text = value.toString()
                textView1.setTextColor(textView1.resources.getColor(R.color.play_D1FF00));
            }
        }

        /**
         * 从TextView1删除一位数字
         */
        fun deleteInputNumber() {
            val text = textView1.text.toString()
            // Does nothing while the label is shown. Removing the last remaining digit brings the
            // label back instead of leaving empty text.
            if (TextUtils.isDigitsOnly(text)) {
                if (text.length <= 1) {
                    resetInputNumber()
                } else {
                    textView1.text = text.substring(0, text.length - 1)
                }
            }
        }

        /**
         * 自定义礼物数量
         */
        fun handleInputGiftNum(input: String, propNumSelect: PropNumSelect, resetSel: Boolean = true) {
            // Empty input, or a pid that getProp cannot resolve, ends here without calling the
            // listener.
            if (FP.empty(input)) {
                return
            }
            val prop = ServiceCenter2.getService(IPropsComponent::class.java).propsModule
                 .getProp(propNumSelect.pid) ?: return
            var num = input
            // Non-digit input such as CUSTOM_TEXT passes through unchanged. Digits at or below the
            // maximum keep their original string, so "007" stays "007".
            if (TextUtils.isDigitsOnly(input)) {
                // Amounts above mMaxSend are clamped to it, so entering 99999 with mMaxSend 1314
                // sends "1314". A value too large to parse counts as above the maximum.
                num = ParseUtil2.parseInt(input, Int.MAX_VALUE).let {
                   if (it > prop.mMaxSend) {
                       prop.mMaxSend.toString()
                   } else {
                       num
                   }
               }
            }
            listener(
                adapterPosition,
                PropNumSelect(
                    num,
                    PropSelectNumDataProvider.getDes(propNumSelect.pid, num),
                    true,
                    propNumSelect.pid
                ),
                resetSel
            )
        }

        /**
         * 重置自定义数量为正常状态
         */
        fun resetInputNumber() {
            // The guard skips resetting the text and colour when the label is already shown.
            if (textView1.text != CUSTOM_TEXT) {
                textView1.text = CUSTOM_TEXT
                textView1.setTextColor(textView1.resources.getColor(R.color.play_50FFFFFF));
            }
        }


        private fun showGiftNumberKeyPad(propNumSelect: PropNumSelect) {
            // The enter key sets this flag. The dismiss listener reads it so that CUSTOM_TEXT is
            // reported only when the pad closes without an enter press, while the label is
            // restored on every dismiss.
            var dismissByKeyEnter = false
            val itemView = itemView
            val numericKeyPad = GiftNumericKeyPad(itemView.context)
            numericKeyPad.setOnDismissListener {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "numeric key pad dismiss")
                }
                if (!dismissByKeyEnter) {
                    handleInputGiftNum(CUSTOM_TEXT, propNumSelect)
                }
                resetInputNumber()
            }
            numericKeyPad.setOnNumericKeyListener(object : AbsNumericKey.NumericKeyListener {

                override fun onKeyClicked(keyId: Int, keyValue: Int) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onKeyClicked keyId=$keyId value=$keyValue")
                    }
                    when (keyId) {
                        // 删除键
                        11 -> {
                            deleteInputNumber()
                        }
                        // 回车键
                        10 -> {
                            dismissByKeyEnter = true
                            val input = textView1.text.toString()
                            // resetSel is true only when nothing was typed, so entering 25 reports
                            // "25" with resetSel false.
                            val resetSel = CUSTOM_TEXT == input
                            handleInputGiftNum(input, propNumSelect, resetSel)
                        }
                        else -> {
                            appendInputNumber(keyValue)
                        }
                    }
                }

                override fun onKeyLongClicked(keyId: Int, keyValue: Int) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onKeyLongClicked keyId=$keyId value=$keyValue")
                    }
                    // A long press on delete clears all digits at once. A long press on a digit
                    // key appends it just like a click.
                    when (keyId) {
                        // 删除键
                        11 -> {
                            resetInputNumber()
                        }
                        10 -> {
                            // 回车键不处理
                        }
                        else -> {
                            appendInputNumber(keyValue)
                        }
                    }
                }
            })
            // The popup is anchored above itemView, with a vertical offset of minus the d_44dp
            // dimension.
            numericKeyPad.showAsAbove(
                itemView.context,
                itemView,
                -itemView.resources.getDimension(R.dimen.d_44dp).toInt()
            )
        }

        private fun showPropNumManualDialogFragment(propNumSelect: PropNumSelect) {
            // The property page is closed before the dialog opens. The dialog's callback reopens
            // the page before handling the entered text. The cast below requires the item's
            // context to be a FragmentActivity.
            ArkUtils.send(PropsEvents.ClosePropertyPage(false))
            val propNumManualFragment = PropNumManualDialogFragment {
                ArkUtils.send(PropsEvents.OpenPropertyPage(false))
                handleInputGiftNum(it, propNumSelect)
            }
            propNumManualFragment.show(
                (itemView.context as FragmentActivity).supportFragmentManager,
                "PropNumManualDialogFragment"
            )
        }

        fun onBindViewHolder(item: PropNumSelect) {
            // For example, sel true with num "520" hides textView1 and shows the include.
            // Unselected items, or a selected item with num equal to CUSTOM_TEXT, show textView1
            // instead.
            textView1.visibility = if (item.sel == false || (item.sel && item.num == CUSTOM_TEXT)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            include.visibility = if (item.sel == true && TextUtils.isDigitsOnly(item.num)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            includeTextView2.visibility = if (FP.empty(item.des)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            includeTextView1.text = item.num
            includeTextView1.isSelected = item.sel
            includeTextView2.text = item.des
            itemView.isSelected = item.sel
            // In landscape, CUSTOM_TEXT is reported with resetSel false before the keypad appears,
            // so the cell is selected while the user types.
            itemView.setOnClickListener {
                if (OrientationUtil.isLandscape()) {
                    handleInputGiftNum(CUSTOM_TEXT, item, false)
                    showGiftNumberKeyPad(item)
                } else {
                    showPropNumManualDialogFragment(item)
                }
            }
        }

    }

}
