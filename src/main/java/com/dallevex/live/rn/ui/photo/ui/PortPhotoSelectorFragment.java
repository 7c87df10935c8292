package com.dallevex.live.rn.ui.photo.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The picture picker of a mini-app shown in portrait; one instance per fragment manager.
 */
public class PortPhotoSelectorFragment extends PhotoSelectorFragment {

    public static PortPhotoSelectorFragment getInstance(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(PortPhotoSelectorFragment.class.getSimpleName());
        if (fragment instanceof PortPhotoSelectorFragment) {
            return (PortPhotoSelectorFragment) fragment;
        }
        return new PortPhotoSelectorFragment();
    }
}
