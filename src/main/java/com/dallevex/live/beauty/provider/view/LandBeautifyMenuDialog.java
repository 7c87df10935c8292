/*
 * Landscape variant of the beautify menu dialog: it gives the base dialog a landscape layout, a
 * landscape window animation, its own fragment tag and isLandscape true. The static find and
 * getInstance look the dialog up by TAG in a FragmentManager, so an already attached instance can
 * be reused.
 */
package com.dallevex.live.beauty.provider.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class LandBeautifyMenuDialog extends BaseBeautifyMenuDialog {

    public static final String TAG = "LandBeautifyMenuDialog";

    @Nullable
    public static LandBeautifyMenuDialog find(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment instanceof LandBeautifyMenuDialog) {
            return (LandBeautifyMenuDialog)fragment;
        }

        return null;
    }

    @NonNull
    public static LandBeautifyMenuDialog getInstance(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);

        if (fragment instanceof LandBeautifyMenuDialog) {
            return (LandBeautifyMenuDialog)fragment;
        }

        return new LandBeautifyMenuDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_beauty_land_menu_dialog;
    }

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getWindowAnimationsId() {
        return R.style.BottomPopWindow_Landscape;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }
}
