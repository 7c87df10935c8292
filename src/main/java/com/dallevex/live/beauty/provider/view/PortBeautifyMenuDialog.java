/*
 * Portrait variant of the beautify menu dialog, giving the base dialog a portrait layout, a
 * portrait window animation, its own fragment tag and isLandscape false. find and getInstance look
 * the dialog up by TAG in a FragmentManager. find returns null when the dialog is absent, while
 * getInstance falls back to a new instance.
 */
package com.dallevex.live.beauty.provider.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.MagicsStateHolder;
import app.core.StatusSnapshot;

public class PortBeautifyMenuDialog extends BaseBeautifyMenuDialog {

    public static final String TAG = "PortBeautifyMenuDialog";

    @Nullable
    public static PortBeautifyMenuDialog find(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment instanceof PortBeautifyMenuDialog) {
            return (PortBeautifyMenuDialog)fragment;
        }

        return null;
    }

    @NonNull
    public static PortBeautifyMenuDialog getInstance(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment instanceof PortBeautifyMenuDialog) {
            return (PortBeautifyMenuDialog) fragment;
        }

        return new PortBeautifyMenuDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_beauty_port_menu_dialog;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getWindowAnimationsId() {
        return R.style.BottomPopWindow_Portrait;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void setBeautyPanelBean(StatusSnapshot bean) {
        MagicsStateHolder.getInstance().setSource(bean);
    }
}
