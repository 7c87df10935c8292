/*
 * Shows guild medal info in a popup dialog, anchored near a given view. initDialogView finds the
 * RecyclerView from the dialog layout. showMedalPanel styles the window, fills the list through
 * MedalUI and then shows the popup at a computed offset, so it relies on initDialogView having
 * already run.
 */
package com.duowan.kiwi.presenterinfo.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GuildMedalInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.presenterinfo.impl.module.MedalUI;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;

import java.util.ArrayList;

public class UserMedalPanelDialog extends KiwiPopupDialog {
    public RecyclerView mMedalView;

    public UserMedalPanelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_hy_common_room_user_medal_panel;
    }

    @Override
    public boolean shouldApplySystemVisibility() {
        return true;
    }

    @Override
    public void initDialogView(Context context) {
        super.initDialogView(context);
        // showMedalPanel passes this reference to MedalUI, so it must be assigned before the panel
        // is shown.
        mMedalView = findViewById(R.id.annual_medal_info_layout);
    }

    /**
     * The horizontal offset is the gift item width plus the medal list's left margin minus half
     * the anchor width; with 60px, 10px and a 40px anchor, that gives 50px. The vertical offset is
     * the negated margin dimension, which shifts the popup up.
     */
    public void showMedalPanel(Activity activity , View anchorView , ArrayList<GuildMedalInfo> medalInfoList , int maxColumns) {
        // Window.setStatusBarColor with Context.getColor needs API 23, so older devices keep their
        // default status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(BaseApp.gContext.getColor(R.color.color_000000_40ff));
        }

        // Clears the decor view padding so the panel content starts at the window's edges.
        getWindow().getDecorView().setPadding(0,0,0,0);

        new MedalUI().setupAnnualMedal(mMedalView, medalInfoList , maxColumns);

        showAt(activity , anchorView , Gravity.BOTTOM|Gravity.RIGHT , activity.getResources().getDimensionPixelOffset(R.dimen.common_gift_item_width)+activity.getResources().getDimensionPixelOffset(R.dimen.user_info_medal_recycle_margin_left)-anchorView.getWidth()/2 , -activity.getResources().getDimensionPixelOffset(R.dimen.byc_margin_5));
    }

}
