/*
 * Toast strategy that inflates a text-only layout and copies the text from TextLayoutParams into
 * its TextView.
 */
package com.duowan.kiwi.userinfo.toast

import android.view.View
import android.widget.TextView

import com.duowan.ark.ArkUtils
import com.duowan.biz.util.toaststrategy.IShowToastStrategy

import app.core.TextLayoutParams

class WithDrawableStrategy : IShowToastStrategy.BaseStrategy<TextLayoutParams>() {

    override fun getLayoutId(): Int {
        return R.layout.toast_without_draw
    }

    override fun fillView(view: View?, info: TextLayoutParams?) {
        // A missing view or info crashes only in debug builds. Otherwise the toast text is left
        // unset.
        if(view == null || info == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, info)
            return
        }

        view.findViewById<TextView>(R.id.toast_text).text = info.text
    }

    companion object {
        const val TAG = "WithDrawableStrategy"
    }
}
