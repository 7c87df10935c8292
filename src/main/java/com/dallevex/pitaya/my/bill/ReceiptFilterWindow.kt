package com.dallevex.pitaya.my.bill

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dallevex.pitaya.my.bill.viewbinder.ReceiptFilter

/**
 * 收支明细的筛选弹窗：每项的下标即 [ReceiptFilter.selected]，也是请求里的订单类型
 */
class ReceiptFilterWindow(context: Context, private val config: ReceiptFilter) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {

    companion object {
        /**
         * 0 是我下的单（可投诉），1 是我接的单
         */
        val TITLES = arrayOf("支出", "收入")
    }

    private var listener: ((String) -> Unit)? = null

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        TITLES.forEachIndexed { index, title ->
            val item = TextView(context)
            item.text = title
            item.gravity = Gravity.CENTER
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // 当前选中项高亮
            item.setTextColor(if (index == config.selected) Color.parseColor("#FF8A00") else Color.parseColor("#222222"))
            val padding = (12 * density).toInt()
            item.setPadding(padding * 2, padding, padding * 2, padding)
            item.setOnClickListener {
                // 选中同一项不触发刷新
                if (config.selected != index) {
                    config.selected = index
                    listener?.invoke(title)
                }
                dismiss()
            }
            list.addView(item)
        }
        contentView = list
    }

    /**
     * 筛选项变化时回调新选中项的标题
     */
    fun setFilterChangeListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
