/*
 * Exposes the fan badge view to React Native under the name HYRNVFansLabelView and creates one
 * view per instance. Its "info" prop is Base64-decoded, parsed as a Jce BadgeInfo and passed to
 * the view's setViews.
 */
package com.dallevex.live.noble.rn;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.auk.util.L;
import com.duowan.taf.jce.JceParser;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class HYRNVFansLabelViewManager extends SimpleViewManager<HYRNVFansLabelView> {

    public static final String TAG = "HYRNVFansLabelViewManager";
    public static final String REACT_CLASS = "HYRNVFansLabelView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public HYRNVFansLabelView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new HYRNVFansLabelView(reactContext);
    }

    @ReactProp(name = "info")
    public void setViews(HYRNVFansLabelView view, String data) {
        // A null or empty prop only logs and returns, so the view keeps whatever badge it showed
        // before.
        if (TextUtils.isEmpty(data)) {
            L.info(TAG, "info is null !!!");
            return;
        }

        BadgeInfo badgeInfo = JceParser.parseJce(Base64.decode(data, Base64.DEFAULT), new BadgeInfo());
        // A failed parse also only logs, so setViews is reached only with a non-null BadgeInfo.
        if (badgeInfo == null) {
            L.info(TAG, "info parseJce is null !!!");
            return;
        }

        view.setViews(badgeInfo);
    }


}
