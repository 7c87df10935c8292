/*
 * Binds a section header cell. It picks the React module, sets the header height in pixels, then
 * hands the data as a Bundle to the cell's React root.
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

public class HeaderViewHolder extends BaseSectionItemViewHolder {

    public HeaderViewHolder(@NonNull View itemView, int viewType, int reactListViewTag) {
        super(itemView, viewType, reactListViewTag);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void bind(ReactInstanceManager manager, String moduleName, int containerWidthDp, int containerHeightDp, Map<String, Object> data) {
        // An empty module name falls back to the "header" entry of the data map.
        if (TextUtils.isEmpty(moduleName)) {
            moduleName = (String) MapUtils.get(data, "header", null);
        }
        int headerHeight;
        // A non-zero container height wins over the per-header "hh" value. Either value is in dp
        // and scaled by density, so 30 dp at density 3 gives 90 px.
        if (containerHeightDp == 0) {
            int hh = (Integer) MapUtils.get(data, "hh", 0);
            headerHeight = Math.round(hh * sectionItemView.getResources().getDisplayMetrics().density);
        } else {
            headerHeight = Math.round(containerHeightDp * sectionItemView.getResources().getDisplayMetrics().density);
        }
        ViewGroup.LayoutParams lp = sectionItemView.getLayoutParams();
        // Without existing params the cell fills the parent width; otherwise only the height
        // changes and the width is kept.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        } else {
            lp.height = headerHeight;
        }
        sectionItemView.setLayoutParams(lp);
        sectionItemView.configureWithBridge(manager, moduleName,
                ReactConvertHelper2.toBundle(data));
    }

}
