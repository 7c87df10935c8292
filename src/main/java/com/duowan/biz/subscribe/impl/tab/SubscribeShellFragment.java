package com.duowan.biz.subscribe.impl.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.pitaya.home.main.subscribe.ui.HomeSubscribeFragment;

/**
 * The subscribe tab's shell (ISubscribeUI.newSubscribeTabFragmentInstance): an empty container
 * that holds the app's subscribe page as its child fragment.
 */
public class SubscribeShellFragment extends Fragment {
    public static final String TAG = "SubscribeShellFragment";

    private static final String CHILD_TAG = "subscribe_page";
    private static final String KEY_CONTAINER_ID = "key_container_id";

    /**
     * Kept across re-creation, so a restored child finds its container again.
     */
    private int mContainerId = View.NO_ID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (mContainerId == View.NO_ID) {
            mContainerId = savedInstanceState != null
                    ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId()) : View.generateViewId();
        }
        root.setId(mContainerId);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored child stays; only the first creation adds it.
        if (getChildFragmentManager().findFragmentByTag(CHILD_TAG) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), new HomeSubscribeFragment(), CHILD_TAG)
                    .commitNowAllowingStateLoss();
        }
    }
}
