package com.dallevex.live.rn.ui.photo.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The picture picker of a mini-app shown in landscape; one instance per fragment manager.
 */
public class LandPhotoSelectorFragment extends PhotoSelectorFragment {

    public static LandPhotoSelectorFragment getInstance(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(LandPhotoSelectorFragment.class.getSimpleName());
        if (fragment instanceof LandPhotoSelectorFragment) {
            return (LandPhotoSelectorFragment) fragment;
        }
        return new LandPhotoSelectorFragment();
    }
}
