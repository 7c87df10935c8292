/*
 * Binds an ordinary section cell and reports taps on it. The constructor hooks the cell's tap into
 * onItemClickListener, using the index pair from the last bind. bind resolves the module name,
 * width and height, applies them to the layout params and starts or updates the cell's React
 * content.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import app.core.ReactConvertHelper2;

import java.util.Map;

import app.core.MapUtils;

public class ItemViewHolder extends BaseSectionItemViewHolder {

    public ItemViewHolder(@NonNull final View itemView, final int viewType, final int reactListViewTag) {
        super(itemView, viewType, reactListViewTag);
        sectionItemView.setOnGestureListener(new OnGestureListener() {
            @Override
            public void onTap() {
                // Taps before the first bind, or before a listener is set, are ignored.
                if (onItemClickListener != null && sectionIndex != null) {
                    onItemClickListener.onItemClick(sectionIndex.first, sectionIndex.second, reactListViewTag);
                }
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void bind(ReactInstanceManager manager, String moduleName, int containerWidthDp, int containerHeightDp, Map<String, Object> data) {
        if (TextUtils.isEmpty(moduleName)) {
            moduleName = (String) MapUtils.get(data, "m", null);
        }
        int cellWidth = 0;
        // A non-zero container width wins. Otherwise the data's "w" entry is read as a Double dp
        // value, so 187.5 at density 2 gives 375 px.
        if (containerWidthDp == 0) {
            if (MapUtils.containsKey(data, "w", false)) {
                double w = (Double) MapUtils.get(data, "w", 0);
                cellWidth = (int) Math.round(w * sectionItemView.getResources().getDisplayMetrics().density);
            }
            // A missing "w", or a value that rounds to 0 px, makes the cell fill the parent.
            if (cellWidth == 0) {
                cellWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            cellWidth = Math.round(containerWidthDp * sectionItemView.getResources().getDisplayMetrics().density);
        }
        int cellHeight = 0;
        if (containerHeightDp == 0) {
            if (MapUtils.containsKey(data, "h", false)) {
                double h = (Double) MapUtils.get(data, "h", 0);
                cellHeight = (int) Math.round(h * sectionItemView.getResources().getDisplayMetrics().density);
            }
            // Likewise a missing or zero "h" leaves the height to wrap the React content.
            if (cellHeight == 0) {
                cellHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            cellHeight = Math.round(containerHeightDp * sectionItemView.getResources().getDisplayMetrics().density);
        }
        ViewGroup.LayoutParams lp = sectionItemView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(
                    cellWidth, cellHeight);
        } else {
            // Both dimensions are overwritten, so a recycled cell does not keep the size of its
            // previous item.
            lp.width = cellWidth;
            lp.height = cellHeight;
        }
        sectionItemView.setLayoutParams(lp);
        sectionItemView.configureWithBridge(manager, moduleName,
                ReactConvertHelper2.toBundle(data));
    }

}
