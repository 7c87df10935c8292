/*
 * Binds a footer cell. The bundle name comes from the argument or from props "footer" and must end
 * up non-null. The height is fixed once per item view, either from the argument or from props "hf"
 * converted from dp to pixels. The props are then sent to the cell's React root.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import app.core.ReactConvertHelper2;

import java.util.Map;

import app.core.MapUtils;

public class FooterViewHolder extends BaseRapidViewHolder {

    public FooterViewHolder(@NonNull View itemView, int aViewType, int aAdapterPosition) {
        super(itemView, aViewType, aAdapterPosition);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void bind(ReactInstanceManager reactInstanceManager, String bundleName, int width, Map<String, Object> props) {
        // An empty argument falls back to props "footer". A non-String value there would throw
        // ClassCastException.
        if (TextUtils.isEmpty(bundleName)) {
            bundleName = (String) MapUtils.get(props, "footer", null);
        }

        // Fails fast when neither source gives a bundle name.
        Assertions.assertNotNull(bundleName);

        // The height is applied only once. After mark(), later binds with different "hf" values
        // leave the height unchanged.
        if (!rapidItemView.hasSetHeight()) {
            // The width argument is used as the row height; -1 means it should be worked out from
            // props.
            if (width != -1) {
                //已由native代码指定
            } else {
                // A missing "hf" counts as 0. For example, "hf" 50 at density 3.0 gives
                // Math.round(150.0) = 150 px; a missing key gives a 0-height footer.
                double footerHeight = ((Number) MapUtils.get(props, "hf", 0)).doubleValue();
                width = (int) Math.round(rapidItemView.getResources().getDisplayMetrics().density * footerHeight);
            }
            // Matches the parent's width.
            rapidItemView.setLayoutParams(new FrameLayout.LayoutParams(-1, width));
            rapidItemView.mark();
        }
        rapidItemView.configureWithBridge(reactInstanceManager, bundleName, ReactConvertHelper2.toBundle(props));
    }
}
