/*
 * Toast strategy for a titled message: it fills separate title and content TextViews from a
 * LabeledText's label and text.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.duowan.ark.ArkUtils;

import app.core.LabeledText;

public class WithTitleStrategy extends IShowToastStrategy.BaseStrategy<LabeledText> {

    public static final String TAG = WithTitleStrategy.class.getSimpleName();

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.lay_global_withtitle_tip;
    }

    @Override
    public void fillView(View view, LabeledText toast) {
        if (view == null || toast == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s" , view, toast);
            return;
        }

        // Requires the inflated layout to contain both ids, since the lookups are used without
        // null checks.
        TextView title = (TextView) view.findViewById(R.id.tip_tv_title);
        TextView content = (TextView) view.findViewById(R.id.tip_tv_content);
        title.setText(toast.label);
        content.setText(toast.text);
    }

}
