/*
 * Shows a tip popup anchored to a view, whose content is a TreasureTip filled with the sender
 * nickname and treasure name from ITreasureMapModule. showTip displays the popup and only then
 * binds both values through module view binders. mBound makes the binding happen at most once
 * until onDismiss releases it.
 */
package com.duowan.kiwi.treasuremap.impl.treasure;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;

import app.core.ServiceCenter2;
import app.core.ColorUtils3;

public class TreasureMapPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private final static String TAG = TreasureMapPopup.class.getSimpleName();
    private TreasureTip mTreasureTip;
    /**
     * True between bindPopupData and unbindPopupData, so the module never gets duplicate bindings
     * for this popup.
     */
    private boolean mBound;

    public TreasureMapPopup(Context context) {
        super(context);
        setContentView(createTipView(context));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(R.color.bg_transparent)));
        setOutsideTouchable(false);
    }

    private void bindPopupData() {
        if (mBound) {
            return;
        }

        mBound = true;
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        // Each binder writes straight into mTreasureTip and ignores its popup argument.
        treasureMapModule.bindCurrentSendNickname(this, new ViewBinder<TreasureMapPopup, String>() {
            @Override
            public boolean bindView(TreasureMapPopup treasureMapPopup, String name) {
                KLog.info(TAG, "nickname: " + name);
                mTreasureTip.setUserName(name);
                return false;
            }
        });

        treasureMapModule.bindCurrentTreasureName(this, new ViewBinder<TreasureMapPopup, String>() {
            @Override
            public boolean bindView(TreasureMapPopup treasureMapPopup, String name) {
                mTreasureTip.setTreasureName(name);
                return false;
            }
        });
    }

    private void unbindPopupData() {
        if (mBound) {
            ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
            // Both bindings are keyed by this popup, matching bindPopupData.
            treasureMapModule.unbindCurrentSendNickname(this);
            treasureMapModule.unbindCurrentTreasureName(this);
            mBound = false;
        }
    }

    private View createTipView(Context context) {
        mTreasureTip = new TreasureTip(context);
        mTreasureTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mTreasureTip;
    }

    @Override
    public void onDismiss() {
        unbindPopupData();
    }

    public void showTip(View anchor) {
        int xOffset = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.tip_offset);
        int yTopOffset = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.treasure_map_virtual_top);
        int yBottomOffset = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.y300);
        // Both offsets are negated, shifting the popup left and up from its drop-down position
        // under the anchor; the vertical shift is the mean of two dimensions. Example: 40 px and
        // 300 px give y = -170.
        int yOffset = (yBottomOffset + yTopOffset) / 2;
        int x = 0 - xOffset;
        int y = 0 - yOffset;
        // If showing throws, the exception is swallowed, logged only in debug builds, and no data
        // gets bound.
        try {
            showAsDropDown(anchor, x, y);
            bindPopupData();
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "e: " + e);
            }
        }
    }
}
