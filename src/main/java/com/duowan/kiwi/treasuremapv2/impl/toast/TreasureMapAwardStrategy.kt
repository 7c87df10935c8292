/*
 * Supplies the layout and the binding step for an award toast built on the toast strategy base
 * class: getLayoutId names the layout, and fillView copies the text from the params into its
 * TextView.
 */
package com.duowan.kiwi.treasuremapv2.impl.toast

import android.view.View
import android.widget.TextView
import app.core.TextLayoutParams
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.toaststrategy.IShowToastStrategy

class TreasureMapAwardStrategy : IShowToastStrategy.BaseStrategy<TextLayoutParams>() {
    override fun getLayoutId(): Int = R.layout.treasure_map_v2_award

    override fun fillView(view: View?, info: TextLayoutParams?) {
        // A missing view or missing params is reported through crashIfDebug, and the view is left
        // unfilled.
        if (view == null || info == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info)
            return
        }
        view.findViewById<TextView>(R.id.textView)?.text = info.text
    }
}
