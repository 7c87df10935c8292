/*
 * Renders the adjustable-month guard purchase row in a multitype RecyclerView list, where the user
 * picks any month count up to a maximum. onCreateViewHolder inflates the view binding.
 * onBindViewHolder fills the level, total, end time and struck-through original price from a
 * CustomBaseGuardPay, then wires the row, +, - and month-text clicks. Each of those clicks changes
 * customGuardMonth on the item itself and reports the row's position through listener.
 */
package com.duowan.kiwi.base.paycustombiz.guard.viewbinder

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.base.fragment.PayCustomMonthInputDialog2
import com.duowan.kiwi.base.paycustombiz.guard.data.CustomBaseGuardPay
import com.duowan.kiwi.base.paycustombiz.utils.string
import com.duowan.kiwi.base.paycustombiz.utils.timeMillisToString
import com.duowan.kiwi.basebiz.pay.impl.databinding.PayGuardMonthItemCustomBinding
import com.duowan.kiwi.kotlinext.so
import me.drakeet.multitype.ItemViewBinder

/**
 * Desc  : 任意月份选项ui处理
 */
internal class CustomItemViewBinder(
    val activity: Activity,
    val listener: (position: Int) -> Unit,
) : ItemViewBinder<CustomBaseGuardPay, CustomItemViewBinder.ViewHolder>() {

    class ViewHolder(
        val viewBinding: PayGuardMonthItemCustomBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The row is highlighted when the item's selectIndex equals this holder's position, so the
     * selected index stored on the items decides which row lights up.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CustomBaseGuardPay) {
        //根节点处理
        holder.viewBinding.root.isSelected = item.selectIndex == getPosition(holder)
        /**
         * The position is looked up when the click happens, not captured at bind time, so the
         * listener gets the row's current position.
         */
        holder.viewBinding.root.setOnClickListener {
            //点击选中回调执行
            listener.invoke(getPosition(holder))
        }
        //信息展示
        holder.viewBinding.subtitleText.text = "升至V${item.customGuardLevel}"
        holder.viewBinding.boldText.text = item.customPayTotal.string()
        holder.viewBinding.priceText.text = "有效期至${item.customGuardEndTime().timeMillisToString()}"
        //显示原价
        holder.viewBinding.noteText.text = "¥${item.customPayTotalOriginal.string()}"
        /**
         * The original price is drawn struck through, and it is hidden when customPayTotalOriginal
         * is 0 or less.
         */
        holder.viewBinding.noteText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val noteText = holder.viewBinding.noteText
        (item.customPayTotalOriginal > 0).so {
            noteText.visibility = View.VISIBLE
            noteText
        } ?: run { noteText.visibility = View.GONE }
        //开通类型或选择升级时隐藏副标题
        val subtitleText = holder.viewBinding.subtitleText
        (item.guardPayCustomBizInfo.isOpenType || item.isSelectUpgrade).so {
            subtitleText.visibility = View.GONE
            subtitleText
        } ?: run { subtitleText.visibility = View.VISIBLE }
        //与上次开通月份一致，显示打勾箭头
        val rightIcon = holder.viewBinding.rightIcon
        (item.customGuardMonth == item.guardPayCustomBizInfo.lastGuardPayMonth).so {
            rightIcon.visibility = View.VISIBLE
            rightIcon
        } ?: run { rightIcon.visibility = View.GONE }
        //自选月份模式
        holder.viewBinding.tagText.text = item.customGuardMonth.toString()
        // 控制 + 号状态，达到最大月份置灰
        holder.viewBinding.addIcon.isEnabled = item.customGuardMonth < item.maxMonth
        // 点击 + 号
        holder.viewBinding.addIcon.setOnClickListener {
            // The enabled state of + was set at bind time, so the maxMonth cap only takes effect
            // once the row is bound again. For example, with maxMonth 12 and 11 months chosen, one
            // click gives 12, and + greys out on the next bind.
            item.customGuardMonth += 1
            listener.invoke(getPosition(holder))
        }
        // 控制 - 号状态，<=1 置灰
        holder.viewBinding.leftIcon.isEnabled = item.customGuardMonth > 1
        // 点击 - 号
        holder.viewBinding.leftIcon.setOnClickListener {
            // Likewise, - was disabled at bind when the month was 1 or less, which keeps the month
            // count from dropping below 1 after a rebind.
            item.customGuardMonth -= 1
            listener.invoke(getPosition(holder))
        }
        // 点击月份
        holder.viewBinding.tagText.setOnClickListener {
            // The dialog gets maxMonth and the current month. Its pick is applied and reported
            // only when it differs, so choosing the same month triggers no listener call.
            PayCustomMonthInputDialog2.show(activity, item.maxMonth, item.customGuardMonth) { pickMonth ->
                // 选中输入月份
                if (item.customGuardMonth != pickMonth) {
                    item.customGuardMonth = pickMonth
                    listener.invoke(getPosition(holder))
                }
            }
        }
    }

    /**
     * The passed inflater is ignored and inflation uses the parent's context. attachToRoot is
     * false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        PayGuardMonthItemCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
