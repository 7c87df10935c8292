/*
 * Dialog fragment that hosts the atmosphere menu. getInstance reuses the fragment already
 * registered under TAG or creates a new one. onStart sizes the window: in landscape it is 375dp
 * wide, full height and pinned to the end edge; in portrait it is full width, 328dp tall and at
 * the bottom, both with a transparent background. onViewCreated builds an
 * AtmosphereMenuViewManager on the inflated view and passes it mCallback. It also hides this
 * dialog whenever the manager reports a dismissal.
 */
package com.duowan.live.music.atmosphere.menu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.music.atmosphere.AtmosphereCallback;
import com.dallevex.live.ui.CommonDialogFragment;

import app.core.DensityUtil5;
import app.core.WindowUtil;

public class AtmosphereMenuFragment extends CommonDialogFragment {

    public AtmosphereCallback mCallback;
    public final static String TAG = "AtmosphereMenuFragment";

    public static AtmosphereMenuFragment getInstance(FragmentManager fm) {
        // findFragmentByTag returns null when nothing is registered under TAG, and a new instance
        // is then created without being added to the manager.
        AtmosphereMenuFragment fragment = (AtmosphereMenuFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AtmosphereMenuFragment();
        }
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog or its window can be null, and the layout is skipped in that case.
        if (dialog != null && dialog.getWindow() != null) {
            if (isLandscape()) {
                dialog.getWindow().setLayout(DensityUtil5.dp2px(375.0F), ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.END);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowUtil.setupWindow(dialog.getWindow(), false);
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil5.dp2px(328.0F));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public int portLayout() {
        return R.layout.dialog_atmosphere_menu_portrait;
    }

    @Override
    public int landLayout() {
        return R.layout.dialog_atmosphere_menu_land;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AtmosphereMenuViewManager dialogViewManager = new AtmosphereMenuViewManager();
        // Both the outside tap and save-and-exit in the manager route here and hide the dialog.
        dialogViewManager.setDismissListener(new AtmosphereMenuViewManager.AtmosphereDismissListener() {
            @Override
            public void onDismiss() {
                hide();
            }
        });
        // mCallback is read here, so setCallback must run before the view is created for the
        // callback to reach the pager. The pager is always built with dark set to false.
        dialogViewManager.attachViewWithCallback(view, false, mCallback);
    }

    public void setCallback(AtmosphereCallback callback) {
        this.mCallback = callback;
    }
}
