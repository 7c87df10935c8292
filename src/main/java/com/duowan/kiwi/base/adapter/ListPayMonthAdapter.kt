/*
 * Backs a list of noble renewal month options and keeps the entry marked as custom as a mutable
 * copy, whose month count and total can be changed within 1..payMonthMax. The starting selection
 * comes from the last paid month in PayConfig. A matching fixed entry is selected; otherwise that
 * month is applied to the custom copy and the custom entry is selected. getView and
 * tryRefreshEditView both draw rows through bindMonthView, which checks only the row whose item is
 * identical to getItem(selectIndex).
 */
package com.duowan.kiwi.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.core.MathUtils2
import app.core.ServiceCenter2
import com.duowan.HUYAWEB.PayMonthConf
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.config.PayConfig
import com.duowan.kiwi.basebiz.pay.impl.databinding.ExchangeItemCommonBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.noble.api.INobleComponent

class ListPayMonthAdapter(val payMonthConfList: List<PayMonthConf>?, val nobleLevel: Int) : BaseAdapter() {

    /**
     * Upper bound for custom months, looked up once for the noble level given at construction.
     */
    val payMonthMax: Int = ServiceCenter2.getService(INobleComponent::class.java).module.getMaxRenewMonth(nobleLevel)
    //自定义月份的配置
    private val originCustomPayMonthConf = payMonthConfList?.find { it.isCustomMonth() }
    //自定义月份配置的拷贝,月份置为0,修改都在拷贝上进行
    private val newCustomPayMonthConf = (originCustomPayMonthConf?.clone() as? PayMonthConf)?.apply { monthNum = 0 }
    /**
     * Declared before selectIndex so it is already 0 when that initializer calls
     * setCustomMonthNum; if it were declared after, its own initializer would overwrite the value
     * set there.
     */
    var customMonthNum = 0
        private set
    var selectIndex = if (getLastNoblePayMonth() > 0) {
        var selectIndex = payMonthConfList?.indexOfFirst { it.monthNum == getLastNoblePayMonth() } ?: -1
        val customIndex = payMonthConfList?.indexOfFirst { it.isCustomMonth() } ?: -1
        // Example: last month 5, with entries 1, 3 and 6 and a custom entry at index 3, finds no
        // match, so the custom copy becomes 5 months and selectIndex is 3. With no custom entry,
        // customIndex is -1 and the coercion selects 0.
        if (selectIndex < 0) {
            setCustomMonthNum(getLastNoblePayMonth())
            selectIndex = customIndex
        }
        selectIndex.coerceAtLeast(0)
    } else {
        0//默认选中第1项
    }

    override fun getItemId(position: Int): Long = position.toLong()
    override fun getCount(): Int = payMonthConfList?.size ?: 0
    override fun getItem(position: Int): Any? {
        return payMonthConfList?.getOrNull(position)?.run {
            // Returning the same copy instance every time lets the identity check in bindMonthView
            // recognize the custom row.
            if (isCustomMonth()) newCustomPayMonthConf else this
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val itemBinding: ExchangeItemCommonBinding?
        if (convertView == null) {
            itemBinding = ExchangeItemCommonBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            itemBinding.root.tag = itemBinding
            view = itemBinding.root
        } else {
            itemBinding = convertView.tag as? ExchangeItemCommonBinding
            view = convertView
        }

        val payMonthConf = getItem(position) as? PayMonthConf
        bindMonthView(itemBinding, payMonthConf)
        return view
    }

    fun onItemClick(position: Int) {
        selectIndex = position
    }

    /**
     * 用来修改自定义选项的金额
     */
    internal fun setCustomMonthNum(num: Int) {
        val originCustomPayMonthConf = originCustomPayMonthConf
                ?: return //没有自定义选项时不处理
        // Out-of-range values leave both customMonthNum and the copy unchanged.
        if (num !in 1..payMonthMax){
            return
        }
        customMonthNum = num
        newCustomPayMonthConf?.apply {
            monthNum = num
            monthName = "${num}个月"
            isCustomMonth = 1
            //以 <自定义的月份,返回的自定义月份总价>为基础,根据num值重新计算payTotal
            payTotal = originCustomPayMonthConf.payTotal * num / MathUtils2.safeDivisor(originCustomPayMonthConf.monthNum, 1)
        }
    }

    /**
     * 这个函数是ListView的View拿来刷新自定义小编辑框的值用的
     */
    fun tryRefreshEditView(view: View?, monthNum: Int) {
        KLog.info("ListPayMonthAdapter", "tryRefreshEditView monthNum = $monthNum")
        // Relies on the binding tag set in getView; a view without it is ignored.
        val itemBinding = view?.tag as? ExchangeItemCommonBinding ?: return
        setCustomMonthNum(monthNum)
        bindMonthView(itemBinding, newCustomPayMonthConf)
    }

    private fun bindMonthView(itemBinding: ExchangeItemCommonBinding?, payMonthConf: PayMonthConf?) {
        itemBinding ?: return
        payMonthConf ?: return

        itemBinding.labelText.text = payMonthConf.monthName

        //勾号
        itemBinding.iconView.run {
            // The check mark shows only for the currently selected entry.
            so(payMonthConf === getItem(selectIndex)) {
                visibility = View.VISIBLE
                this
            } ?: run { visibility = View.GONE }
        }
    }

    //上一次的开通或续费的月份,取默认值
    private fun getLastNoblePayMonth() = PayConfig.lastNobleMonth

}

/**
 * A null receiver counts as not custom.
 */
fun PayMonthConf?.isCustomMonth(): Boolean {
    return this != null && isCustomMonth == 1
}
