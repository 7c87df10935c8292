/*
 * Binds a header cell. The bundle name comes from the argument or from props "header". The height
 * is set once from the argument or from props "hh" in dp, and the props go to the cell's React
 * root. Unlike the footer, this holder does not assert the bundle name.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import app.core.ReactConvertHelper2;

import java.util.Map;

import app.core.MapUtils;

public class HeaderViewHolder extends BaseRapidViewHolder {

    public HeaderViewHolder(@NonNull View itemView, int aViewType, int aAdapterPosition) {
        super(itemView, aViewType, aAdapterPosition);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void bind(ReactInstanceManager reactInstanceManager, String bundleName, int width, Map<String, Object> props) {
        // An empty argument falls back to props "header". No assertion follows, so a null name
        // reaches configureWithBridge.
        if(TextUtils.isEmpty(bundleName)) {
            bundleName = (String) MapUtils.get(props, "header", null);
        }

        // The height is applied only on the first bind of this item view.
        if (!rapidItemView.hasSetHeight()) {
            if (width != -1) {
                //已由native代码指定
            } else {
                // A missing "hh" counts as 0. For example, "hh" 44 at density 2.0 gives 88 px.
                double footerHeight = ((Number) MapUtils.get(props, "hh", 0)).doubleValue();
                width = (int) Math.round(rapidItemView.getResources().getDisplayMetrics().density * footerHeight);
            }
            rapidItemView.setLayoutParams(new FrameLayout.LayoutParams(-1, width));
            rapidItemView.mark();
        }
        rapidItemView.configureWithBridge(reactInstanceManager, bundleName, ReactConvertHelper2.toBundle(props));
    }
}
