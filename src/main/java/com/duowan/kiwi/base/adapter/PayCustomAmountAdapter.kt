/*
 * Supplies a fixed list of four preset amounts to a list or grid widget, inflating one text view
 * per row that shows the amount in compact form followed by 元.
 */
package com.duowan.kiwi.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.basebiz.pay.impl.databinding.CustomLayoutAmountBinding
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ListUtils

class PayCustomAmountAdapter : BaseAdapter() {
    val amountList = arrayListOf<Int>(50, 200, 1000, 10000)
    override fun getCount(): Int {
        return amountList.size
    }

    override fun getItem(position: Int): Int {
        return ListUtils.get(amountList, position, 50)
    }

    override fun getItemId(position: Int): Long {
        // The item id is the amount itself, so position 2 gives id 1000 and ids are unique only
        // while the amounts are.
        return getItem(position).toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): KiwiText {
        // A fresh binding is inflated on every call, and convertView is not used.
        val binding =
            CustomLayoutAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.text = DecimalFormatHelper.formatCompactCount(getItemId(position)) + "元"
        return binding.root
    }
}
