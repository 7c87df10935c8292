/*
 * Renders a fixed-package guard purchase row in the same multitype list. It shows a
 * NormalBaseGuardPay's description, total, package name, validity text and struck-through original
 * price. The row is highlighted when selectIndex equals the holder's position, and a row click
 * reports that position through listener. Unlike the custom row, binding here never changes the
 * item.
 */
package com.duowan.kiwi.base.paycustombiz.guard.viewbinder

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.base.paycustombiz.guard.data.NormalBaseGuardPay
import com.duowan.kiwi.base.paycustombiz.utils.string
import com.duowan.kiwi.basebiz.pay.impl.databinding.PayGuardMonthItemNormalBinding
import com.duowan.kiwi.kotlinext.so
import me.drakeet.multitype.ItemViewBinder

/**
 * Desc  : 普通月份选项ui处理
 */
internal class NormalItemViewBinder(
    val activity: Activity,
    val listener: (position: Int) -> Unit,
) : ItemViewBinder<NormalBaseGuardPay, NormalItemViewBinder.ViewHolder>() {

    class ViewHolder(
        val viewBinding: PayGuardMonthItemNormalBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: NormalBaseGuardPay) {
        //根节点处理
        holder.viewBinding.root.isSelected = item.selectIndex == getPosition(holder)
        /**
         * The position is read at click time, so the callback reports where the row is now, not
         * where it was when bound.
         */
        holder.viewBinding.root.setOnClickListener {
            //点击选中回调执行
            listener.invoke(getPosition(holder))
        }
        //数据展示
        holder.viewBinding.titleText.text = item.packDesc
        holder.viewBinding.boldText.text = item.payTotalYuan.string()
        holder.viewBinding.priceText.text = item.packName
        holder.viewBinding.subtitleText.text = item.effectiveDesc
        //显示原价
        holder.viewBinding.noteText.text = "¥${item.originalPayTotal.string()}"
        /**
         * The original price is struck through and shown only when originalPayTotal is above zero.
         */
        holder.viewBinding.noteText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val noteText = holder.viewBinding.noteText
        (item.originalPayTotal > 0).so {
            noteText.visibility = View.VISIBLE
            noteText
        } ?: run { noteText.visibility = View.GONE }
        //标题显示
        val titleText = holder.viewBinding.titleText
        /**
         * The title text is always set above, but whether it is visible follows item.showDesc().
         */
        item.showDesc().so {
            titleText.visibility = View.VISIBLE
            titleText
        } ?: run { titleText.visibility = View.GONE }
        //与上次开通月份一致，显示打勾箭头
        val rightIcon = holder.viewBinding.rightIcon
        (item.guardDays == item.guardPayCustomBizInfo.lastGuardPayMonth * 30).so {
            // Months are counted as 30 days each. A last purchase of 3 months matches only a
            // package whose guardDays is 90, so a 92-day package gets no tick.
            rightIcon.visibility = View.VISIBLE
            rightIcon
        } ?: run { rightIcon.visibility = View.GONE }
    }

    /**
     * As in the custom row, the view is inflated from the parent's context without attaching it to
     * the parent.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        PayGuardMonthItemNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
