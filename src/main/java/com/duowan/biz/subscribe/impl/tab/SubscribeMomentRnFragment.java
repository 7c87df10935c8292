/*
 * Shows the subscription moment page as a React Native container loaded from a fixed module URL.
 * Each show or hide updates the static isPageVisible flag and broadcasts a
 * SubscribeMomentVisibleEvent with the matching value.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.api.rn.BaseRnContainerFragment;

import app.core.BundleUtils;
import app.core.SubscribeMomentVisibleEvent;

@RefTag(name = "动态", type = 1)
public class SubscribeMomentRnFragment extends BaseRnContainerFragment {
    public static final String TAG = "SubscribeMomentRnFragment";
    public static final String SUBSCRIBE_MOMENT_TAB_RN_URL = "?hyaction=newrn&rnmodule=kiwi-SubscribeMoment&rnentry=SubscribeMoment";
    /**
     * Static, so all instances share one value; it holds the state from whichever instance last
     * became visible or hidden.
     */
    public static boolean isPageVisible = false;

    public SubscribeMomentRnFragment() {
    }

    @Override
    public String getRnUrl() {
        return SUBSCRIBE_MOMENT_TAB_RN_URL;
    }

    @Override
    public void initParams(@NonNull Bundle args) {
        // The arguments are not read; the page needs only the fixed URL.
        BundleUtils.doNothing(args);
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        KLog.info(TAG, "SubscribeMomentRnFragment onInVisibleToUser");
        isPageVisible = false;
        ArkUtils.send(new SubscribeMomentVisibleEvent(false));
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "SubscribeMomentRnFragment onVisibleToUser");
        isPageVisible = true;
        ArkUtils.send(new SubscribeMomentVisibleEvent(true));
    }

    @Override
    public String getCRefLabel() {
        // Returns a label of its own instead of the one from the RefTag annotation on this class.
        return "订阅";
    }
}
