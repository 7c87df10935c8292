/*
 * Fragment that shows a list of popup-form mini apps, each as a MiniAppPopupFragment in one layout
 * container. The list passed to create() is read back in onCreate, and onViewCreated adds every
 * non-null entry through addMiniAppPopup; callers can add or remove single entries later. Each
 * popup is keyed by its fragment tag, so adding an entry that is already present does nothing.
 */
package com.dallevex.oak.miniapp.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

import java.util.ArrayList;

public final class MiniAppPopupContainer extends AbsMiniAppPopupContainer {

    public static final String KEY_ARGS_MINI_APP_INFO_LIST = "key_args_mini_app_info_list";

    /**
     * Null when create() was given null or the arguments are missing; onViewCreated then adds
     * nothing.
     */
    public ArrayList<MiniAppInfo> mMiniAppInfoList = null;

    public static MiniAppPopupContainer create(ArrayList<MiniAppInfo> popupMiniAppInfoList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARGS_MINI_APP_INFO_LIST, popupMiniAppInfoList);
        MiniAppPopupContainer fragment = new MiniAppPopupContainer();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void addMiniAppPopup(@NonNull MiniAppInfo miniAppInfo) {

        // only popup-form mini apps
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // The tag lookup skips an entry whose fragment already exists, for example one restored by
        // the fragment manager after re-creation, so this method never adds a second popup under
        // the same tag.
        String tag = miniAppInfo.getFragmentTag();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            MiniAppPopupFragment popupFragment = MiniAppPopupFragment.create(miniAppInfo);
            // The commit allows state loss, so an add after the state has been saved still goes
            // through but is not kept on restore.
            fragmentManager.beginTransaction().add(R.id.fl_mini_app_popup_container, popupFragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (null != args) {
            mMiniAppInfoList = args.getParcelableArrayList(KEY_ARGS_MINI_APP_INFO_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_fragment_popup_container, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mMiniAppInfoList != null) {

            for (MiniAppInfo miniAppInfo : mMiniAppInfoList) {
                if (miniAppInfo != null) {
                    addMiniAppPopup(miniAppInfo);
                }
            }
        }

    }

    @Override
    public void removeMiniAppPopup(@NonNull MiniAppInfo miniAppInfo) {

        // only popup-form mini apps
        if (2 != miniAppInfo.getShowForm()) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Uses the same show-form filter and tag as addMiniAppPopup, so an entry is removed only
        // if a fragment exists under its tag; an unknown tag does nothing.
        String tag = miniAppInfo.getFragmentTag();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (null != fragment) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
