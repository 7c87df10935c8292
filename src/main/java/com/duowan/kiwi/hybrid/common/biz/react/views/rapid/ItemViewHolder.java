/*
 * Binds a normal list item and reports taps on it. The bundle name comes from the argument or from
 * props "m". The height is set once from the argument or from props "h" in dp, and every bind
 * sends the props to the cell's React root.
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

public class ItemViewHolder extends BaseRapidViewHolder {

    public ItemViewHolder(@NonNull View itemView, int aViewType, int aAdapterPosition) {
        super(itemView, aViewType, aAdapterPosition);

        // The listener is set once per holder and reads itemIndex and itemClickListener at tap
        // time, so it always reports the latest bound position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first updateIndex, or with no listener, are ignored instead of
                // throwing.
                if (itemClickListener != null && itemIndex != null) {
                    // Passes aAdapterPosition as the viewType argument, so it receives the value
                    // captured when this holder was created.
                    itemClickListener.onItemClick(itemIndex.first, itemIndex.second, aAdapterPosition);
                }
            }
        });
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void bind(ReactInstanceManager reactInstanceManager, String bundleName, int height, Map<String, Object> props) {
        if(TextUtils.isEmpty(bundleName)) {
            // An empty argument falls back to props "m".
            bundleName = (String) MapUtils.get(props, "m", null);
        }

        // Only the first bind of this item view sets the height.
        if (!rapidItemView.hasSetHeight()) {
            // Any value other than -1, including 0, is used as given.
            if (height != -1) {
                //已由native代码指定
            } else {
                // A missing "h" counts as 0. For example, "h" 48 at density 2.75 gives
                // Math.round(132.0) = 132 px.
                double itemHeight = ((Number) MapUtils.get(props, "h", 0)).doubleValue();
                height = (int) Math.round(rapidItemView.getResources().getDisplayMetrics().density * itemHeight);
            }
            rapidItemView.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
            rapidItemView.mark();
        }

        rapidItemView.configureWithBridge(reactInstanceManager, bundleName, ReactConvertHelper2.toBundle(props));
    }
}
