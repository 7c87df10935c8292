/*
 * A React Native manager that creates HYRNEmptyView under the JavaScript name "HYRNTEmptyView". It
 * maps the view's native click event to an onClick prop and applies the "emptyState" map to the
 * view's text and icon.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.empty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class HYRNEmptyViewManager extends SimpleViewManager<HYRNEmptyView> {

    public static final String REACT_CLASS = "HYRNTEmptyView";
    public static final String TAG         = "HYRNEmptyViewManager";

    public HYRNEmptyViewManager() {

    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // The key must equal HYRNEmptyView.OnClickEvent.EVENT_NAME; JavaScript receives the event
        // as the onClick prop.
        builder.put("handleOnClick", MapBuilder.of("registrationName", "onClick"));
        return builder.build();
    }

    @ReactProp(name = "emptyState")
    public void setEmptyState(HYRNEmptyView emptyView, ReadableMap emptyData) {
        // Each field sits in its own try, so a missing "text" still lets the icon be applied.
        try {
            emptyView.setEmptyText(emptyData.getString("text"));
        } catch (Exception e) {
            KLog.error(TAG, "[RN]can not get empty state text");
        }
        try {
            // The numeric "type" is read only when reading "drawable" throws. A present but empty
            // "drawable" returns early in setEmptyIcon, so "type" is ignored and the icon stays
            // unchanged.
            emptyView.setEmptyIcon(emptyData.getString("drawable"));
        } catch (Exception e) {
            KLog.error(TAG, "[RN]can not get empty state name");
            try {
                emptyView.setEmptyIconType(emptyData.getInt("type"));
            } catch (Exception e1) {
                KLog.error(TAG, "[RN]can not get empty state type");
            }
        }
    }

    @Override
    public HYRNEmptyView createViewInstance(@NonNull ThemedReactContext themedReactContext) {
        return new HYRNEmptyView(themedReactContext);
    }
}
