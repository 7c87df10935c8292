package com.duowan.kiwi.livecommonbiz.impl.watermark;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.system.AppConstant;

import app.core.ServiceCenter2;

/**
 * 水印ui
 *
 *
 */
public class WaterMarkUI {

    public ConstraintLayout layout;

    public IActivityUI activityUi;
    public boolean bound = false;

    /**
     * The layout is made invisible first and becomes visible only when the watermark is enabled;
     * the game-name format resource depends on AppConstant.getPitaya(), and the room or YY id gets
     * a trailing space.
     */
    public static void updateWaterMark(View parent) {
        ConstraintLayout layout = parent.findViewById(2131300096);
        layout.setVisibility(View.INVISIBLE);
        if (isWaterMarkEnabled()) {
            int resValue = AppConstant.getPitaya() ? 2131824241 : 2131824240;
            TextView gameName = parent.findViewById(2131300097);
            gameName.setText(parent.getContext().getString(resValue, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameName()));

            TextView roomNum = parent.findViewById(2131300098);
            roomNum.setText(ServiceCenter2.getService(ILiveCommon.class).getRoomOrYYId() + " ");
            layout.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isWaterMarkEnabled() {
        return !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit()
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_water_mark", true);
    }

    public void setActivityUi(IActivityUI activityUi) {
        this.activityUi = activityUi;
    }

    public void onActivityUiRemoved(IActivityUI ui) {
        if (activityUi == ui) {
            unbind();
        }
    }

    /**
     * A null parent or a missing layout returns before any binder is registered and leaves bound
     * false; bound is set before updateText because updateText does nothing without it.
     */
    public void bind(View parent) {
        if (parent == null) {
            return;
        }
        layout = parent.findViewById(2131300096);
        if (null == layout) {
            return;
        }
        layout.setVisibility(View.INVISIBLE);

        bound = true;
        updateText();
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingYYId(layout, new ViewBinder<ConstraintLayout, String>() {
            @Override
            public boolean bindView(ConstraintLayout layout, String yyid) {
                updateText();
                return true;
            }
        });

        // This binder is keyed on the UI object itself rather than on the layout, which matches
        // unbindingRoomId(this) in unbind.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingRoomId(this, new ViewBinder<WaterMarkUI, Long>() {
            @Override
            public boolean bindView(WaterMarkUI waterMarkUI, Long aLong) {
                updateText();
                return false;
            }
        });

        bound = true;
    }

    /**
     * Unlike updateWaterMark, this path always formats the game name with the same resource and
     * reads it from the app context.
     */
    public void updateText() {
        if (bound && layout != null && isWaterMarkEnabled()) {
            TextView gameName = layout.findViewById(2131300097);
            gameName.setText(BaseApp.gContext.getString(2131824240, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameName()));

            TextView roomNum = layout.findViewById(2131300098);
            roomNum.setText(ServiceCenter2.getService(ILiveCommon.class).getRoomOrYYId() + " ");
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binders are removed only if bind got past its null checks; layout is still set at this point
     * because unbindingYYId uses it as the key.
     */
    public void unbind() {
        if (bound) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingYYId(layout);
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingRoomId(this);
        }
        activityUi = null;
        bound = false;
        layout = null;
    }
}
