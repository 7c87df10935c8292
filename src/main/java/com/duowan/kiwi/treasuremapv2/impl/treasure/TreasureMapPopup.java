/*
 * Shows a small popup next to an anchor view that displays the nickname of the current sender and
 * the name of the current treasure box. showTip places the popup and then binds two ViewBinders on
 * the treasure service that push updates into a TreasureTip. unbindService, also reached through
 * onDismiss, removes both bindings. The mBound flag keeps the bind and unbind steps paired.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;

import app.core.ColorUtils3;
import app.core.ServiceCenter2;

public class TreasureMapPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public static final String TAG = TreasureMapPopup.class.getSimpleName();

    public boolean mBound;
    public TreasureTip mTreasureTip;

    /**
     * The content is a TreasureTip that sizes to its text. The transparent background lets only
     * the tip's own layout show.
     */
    public TreasureMapPopup(Context context) {
        super(context);
        setContentView(createContentView(context));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.transparent)));
        setOutsideTouchable(false);
    }

    /**
     * mBound is set before binding, so a second showTip while bound does not register the binders
     * twice.
     */
    public final void bindService() {
        if (mBound) {
            return;
        }
        mBound = true;
        ITreasureMapModule module = ServiceCenter2.getService(ITreasureMapModule.class);
        // Each nickname update goes straight to the tip; returning false is the value this binder
        // gives back to the service.
        module.bindCurrentSendNickname(this,
                new ViewBinder<TreasureMapPopup, String>() {
                    @Override
                    public boolean bindView(TreasureMapPopup treasureMapPopup, String nickName) {
                        KLog.info(TAG, "nickname: " + nickName);
                        mTreasureTip.setUserName(nickName);
                        return false;
                    }
                });
        // Null box UIs are logged but leave the shown name unchanged.
        module.bindCurrentTreasureBoxUI(this, new ViewBinder<TreasureMapPopup, TreasureBoxUI>() {
            @Override
            public boolean bindView(TreasureMapPopup treasureMapPopup, TreasureBoxUI treasureBoxUI) {
                KLog.info(TAG, "[bindCurrentTreasureBoxUI] treasure box ui=%s", treasureBoxUI);
                if (treasureBoxUI != null) {
                    mTreasureTip.setTreasureName(treasureBoxUI.getBoxName());
                }
                return false;
            }
        });
    }

    public final View createContentView(Context context) {
        mTreasureTip = new TreasureTip(context);
        mTreasureTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return mTreasureTip;
    }

    /**
     * Both bindings are removed together; mBound is cleared after them so a later showTip can bind
     * again.
     */
    public final void unbindService() {
        if (mBound) {
            ITreasureMapModule module = ServiceCenter2.getService(ITreasureMapModule.class);
            module.unbindCurrentSendNickname(this);
            module.unbindCurrentTreasureBoxUI(this);
            mBound = false;
        }
    }

    @Override
    public void onDismiss() {
        unbindService();
    }

    public void showTip(View anchor) {
        int offsetX = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px_200);
        int anchorHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.tm_anchor_height);
        int popupHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px_210);
        // Centres the vertical shift on both heights; for example, an anchor height of 100 and a
        // popup height of 210 give an offsetY of 155, which moves the popup up by 155.
        int offsetY = (anchorHeight + popupHeight) / 2;
        try {
            // If showing throws, bindService is skipped, so no binders are left without a popup;
            // the exception is only logged in debuggable builds.
            showAsDropDown(anchor, 0 - offsetX, 0 - offsetY);
            bindService();
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "e: " + e);
            }
        }
    }
}
