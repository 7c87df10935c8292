/*
 * Plain-text toast strategy: the inflated layout's root is used directly as a TextView, and the
 * payload's text is copied into it.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.duowan.ark.ArkUtils;

import app.core.TextLayoutParams;

public class NormalStrategy extends IShowToastStrategy.BaseStrategy<TextLayoutParams> {

    public static final String TAG = NormalStrategy.class.getSimpleName();

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.lay_global_tip;
    }

    @Override
    public void fillView(View view, TextLayoutParams toast) {
        // On a null view or payload it reports through crashIfDebug and returns, leaving the view
        // untouched; the root cast below assumes the layout's root is a TextView.
        if (view == null || toast == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s" , view, toast);
            return;
        }

        ((TextView) view).setText(toast.text);
    }
}
