/*
 * A SubscribePopup variant that uses a GameSubscribeTipView as its tip and opens directly below an
 * anchor view with no offset.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.content.Context;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.duowan.kiwi.basesubscribe.impl.ui.tip.GameSubscribeTipView;

public class NotLivingSubscribePopup extends SubscribePopup {
    public final String TAG = "NotLivingSubscribePopup";

    public NotLivingSubscribePopup(Context context, ISubscribePopup.SubscribePopupSourceType sourceType) {
        super(context, sourceType);
    }

    @Override
    public void createSubscribeTipView(Context context, ISubscribePopup.SubscribePopupSourceType sourceType) {
        // Fills the inherited mSubscribeTipView with a GameSubscribeTipView built for the given
        // source type.
        mSubscribeTipView = new GameSubscribeTipView(context, sourceType);
    }

    @Override
    public void showDropDown(View view) {
        // Any exception from showing the popup is caught and logged only in debuggable builds, so
        // a failed show never reaches the caller.
        try {
            showAsDropDown(view, 0, 0);
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "e: " + e);
            }
        }
    }
}
