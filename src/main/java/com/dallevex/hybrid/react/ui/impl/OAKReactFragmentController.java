/*
 * Mounts a React fragment into the host activity's container and relays the fragment's load events
 * and page commands to the surrounding host. onCreate takes a fragment registered in
 * ReactMapManager under a long key from the launching Intent, prefers one already in the
 * container, wires this controller's listener and delegate into it when it is an HYReactFragment,
 * and adds it only if the container is empty. Load events go to the frame host when one exists.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactMapManager;

public class OAKReactFragmentController extends CrossPlatformFragmentController {
    public static final String TAG = "ReactFragmentController";
    public static final String FRAGMENT_TAG = "oak_react_fragment_tag";
    public static final String KEY_EXTRA_FRAGMENT_KEY = "extra_oak_react_fragment_key";

    public OAKReactFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    @Override
    public void onCreate() {
        // Each early return below reports a load error to the frame host instead of showing a
        // page.
        FragmentActivity activity = requireHost().getActivity();
        if (activity == null) {
            onLoadError();
            return;
        }
        Intent intent = activity.getIntent();
        Bundle extra = intent == null ? null : intent.getExtras();
        if (extra == null) {
            onLoadError();
            return;
        }
        Fragment fragment = null;
        // Checking presence first tells an absent key apart from a stored value, since getLong
        // returns 0 when the key is missing.
        if (extra.get(KEY_EXTRA_FRAGMENT_KEY) != null) {
            long key = extra.getLong(KEY_EXTRA_FRAGMENT_KEY);
            fragment = ReactMapManager.get().getFragment(key);
        }

        FragmentManager fm = activity.getSupportFragmentManager();

        if (fm == null) {
            onLoadError();
            return;
        }

        // 容器中已有 Fragment 时优先复用
        if (fm.findFragmentById(requireHost().getFragmentContainer()) != null) {
            fragment = fm.findFragmentById(requireHost().getFragmentContainer());
        }

        // A fragment found in the container, for example one the FragmentManager restored after
        // recreation, replaces the one from the map; loading fails only when neither exists.
        if (fragment == null) {
            onLoadError();
            return;
        }

        // Listener and delegate are attached whether the fragment came from the map or from the
        // container, so a reused fragment also reports to this controller.
        if (fragment instanceof HYReactFragment) {
            HYReactFragment sf = (HYReactFragment) fragment;
            sf.setOnReactLoadListener(mReactFragmentLoadListener);
            sf.setControllerDelegate(mPageControllerDelegate);
        }

        // Adding only when the container is empty keeps a reused fragment from being added a
        // second time.
        if (fm.findFragmentById(requireHost().getFragmentContainer()) == null) {
            fm.beginTransaction().add(requireHost().getFragmentContainer(), fragment, FRAGMENT_TAG).commit();
        }
    }

    public void showMoreOptions() {
        Fragment fragment = getFragment();
        if (fragment instanceof  HYReactFragment) {
            ((HYReactFragment) fragment).showMoreOptions();
        }
    }

    private void onLoadError() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadError();
        }
    }

    private void onLoadFinished() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadFinished();
        }
    }

    private void onLoadStart() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadStart();
        }
    }

    /**
     * Returns true as soon as the toolbar host, then the fragment host, handles the argument
     * through ReactPageController.invokeCallback; false means neither did or there was no host.
     */
    public final HYReactFragment.IControllerDelegate mPageControllerDelegate = new HYReactFragment.IControllerDelegate() {
        @Override
        public boolean process(ReactPageController.Argument argument) {
            CrossPlatformFragmentHost host = requireHost().onGetHost();
            if (null != host) {
                CrossPlatformToolbarHost actionBar = host.onGetToolbarHost();
                if (null != actionBar && ReactPageController.invokeCallback(actionBar, argument)) {
                    return true;
                }
                if (ReactPageController.invokeCallback(host, argument)) {
                    return true;
                }
            }
            ReactLog.debug(TAG, "host is null??or actionBar and activity has no action to process");
            return false;
        }
    };

    public final OnReactLoadListener mReactFragmentLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            OAKReactFragmentController.this.onLoadStart();
        }

        @Override
        public void onLoadFinished() {
            OAKReactFragmentController.this.onLoadFinished();
        }

        @Override
        public void onLoadError(String errorTip) {
            // The error text is dropped; the frame host only learns that loading failed.
            OAKReactFragmentController.this.onLoadError();
        }
    };
}
