/*
 * React Native view manager that registers the native view "HYRNVFansLabelView" and backs each
 * instance with an RNVFansLabelView. Two props drive the view: "source" is a map with a scene and
 * a badgeInfo string, and "info" is a bare string. In both, the string is Base64-encoded JCE data
 * that is decoded into a fresh BadgeInfo and passed to RNVFansLabelView.setViews together with a
 * label type. Empty or unparsable input only logs and leaves the view as it was.
 */
package com.duowan.kiwi.badge.react;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.badge.view.RNVFansLabelView;
import com.duowan.taf.jce.JceParser;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.utils.ReactHelper;

public class HYRNVFansLabelViewManager extends SimpleViewManager<RNVFansLabelView> {

    public static final String TAG = "HYRNVFansLabelViewManager";
    public static final String REACT_CLASS = "HYRNVFansLabelView";

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    @NonNull
    public RNVFansLabelView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNVFansLabelView(reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(RNVFansLabelView reactView, @Nullable ReadableMap params) {
        if (params == null) {
            KLog.info(TAG, "params is null !!!");
            return;
        }

        // A missing scene becomes "", which falls to the default branch and the NORMAL type.
        String scene = ReactHelper.safelyParseString(params, "scene", "");
        String badgeInfoStr = ReactHelper.safelyParseString(params, "badgeInfo", "");
        if (TextUtils.isEmpty(badgeInfoStr)) {
            KLog.info(TAG, "info is null !!!");
            return;
        }

        // Base64.decode throws IllegalArgumentException on malformed text rather than returning
        // null. The null check below covers only a JCE parse that yields no object.
        BadgeInfo badgeInfo = JceParser.parseJce(Base64.decode(badgeInfoStr, Base64.DEFAULT), new BadgeInfo());
        if (badgeInfo == null) {
            KLog.info(TAG, "info parseJce is null !!!");
            return;
        }

        // scene "4" shows the week rank board style
        switch (scene) {
            case "4":
                reactView.setViews(badgeInfo, FansLabelView.FansLabelType.WEEK_RANK_BOARD);
                break;
            // Every scene other than "4", including the empty default, gets the NORMAL label.
            default:
                reactView.setViews(badgeInfo, FansLabelView.FansLabelType.NORMAL);
                break;
        }
    }

    /**
     * The "info" prop has no scene, so the label type is always NORMAL.
     */
    @ReactProp(name = "info")
    public void setViews(RNVFansLabelView reactView, String badge) {
        if (TextUtils.isEmpty(badge)) {
            KLog.info(TAG, "info is null !!!");
            return;
        }

        BadgeInfo badgeInfo = JceParser.parseJce(Base64.decode(badge, Base64.DEFAULT), new BadgeInfo());
        if (badgeInfo == null) {
            KLog.info(TAG, "info parseJce is null !!!");
            return;
        }
        reactView.setViews(badgeInfo, FansLabelView.FansLabelType.NORMAL);
    }
}
