/*
 * Registers HYRNEmptyView with React Native under the name HYRNTEmptyView and creates one view per
 * ThemedReactContext. It maps the view's handleOnClick event to the JS onClick prop. The
 * emptyState prop is read as a map with text, drawable and type keys.
 */
package com.dallevex.live.rn.ui.empty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class HYRNEmptyViewManager extends SimpleViewManager<HYRNEmptyView> {
    public static final String REACT_CLASS = "HYRNTEmptyView";
    public static final String TAG = "HYRNEmptyViewManager";

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put(HYRNEmptyView.OnClickEvent.EVENT_NAME,
                        MapBuilder.of("registrationName", "onClick"))
                .build();
    }

    @ReactProp(name = "emptyState")
    public void setEmptyState(HYRNEmptyView emptyView, ReadableMap readableMap) {
        String emptyText;
        try {
            // Each key is read in its own try block, so a missing or wrongly typed text does not
            // stop the icon from being set.
            emptyText = readableMap.getString("text");
            emptyView.setEmptyText(emptyText);
        } catch (Exception e) {
            L.error(TAG, "[RN]can not get empty state text");
        }

        String stateName;
        try {
            // The type number is read only when reading drawable throws. If drawable reads as null
            // or empty, setEmptyIcon returns early and type is not consulted.
            stateName = readableMap.getString("drawable");
            emptyView.setEmptyIcon(stateName);
        } catch (Exception e) {
            L.error(TAG, "[RN]can not get empty state name");
            try {
                int stateType = readableMap.getInt("type");
                emptyView.setEmptyIconType(stateType);
            } catch (Exception e2) {
                L.error(TAG, "[RN]can not get empty state type");
            }
        }

    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public HYRNEmptyView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new HYRNEmptyView(reactContext);
    }
}
