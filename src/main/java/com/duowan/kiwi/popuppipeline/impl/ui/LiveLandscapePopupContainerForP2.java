/*
 * A fragment node that hosts the landscape popup container. It reads a layout id and a container
 * view id from its arguments, inflates that layout, and forwards view creation, landscape
 * configuration changes and view destruction to an IPopupContainer. That container is made in
 * onCreate from the popup pipeline module, with a LandscapePopupHost that exposes this fragment's
 * activity, view and container id. isIllegalState is set when reading arguments, creating the
 * container or inflating fails, and while it is set no callbacks reach the container.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.duowan.kiwi.popuppipeline.api.IPopupContainer;
import com.duowan.kiwi.popuppipeline.api.IPopupContainerHost;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeType;

import app.core.ServiceCenter2;

public class LiveLandscapePopupContainerForP2 extends NodeFragment {

    public
    @LayoutRes
    int mContainerLayout;

    public
    @IdRes
    int mContainerViewId;

    public static final String EXTRA_KEY_LAYOUT_ID = "EXTRA_KEY_LAYOUT_ID";

    public static final String EXTRA_KEY_VIEW_ID = "EXTRA_KEY_VIEW_ID";

    /**
     * Reset only in onCreate; once a step fails it blocks forwarding for the rest of this
     * instance's life.
     */
    public boolean isIllegalState = false;

    public IPopupContainer mPopupContainer;

    /**
     * Ids travel in the arguments Bundle, so a fragment recreated by the system reads the same
     * values in onCreate.
     */
    public static LiveLandscapePopupContainerForP2 newInstance(int layoutId, int viewId) {
        LiveLandscapePopupContainerForP2 popupContainerFragment = new LiveLandscapePopupContainerForP2();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_LAYOUT_ID, layoutId);
        bundle.putInt(EXTRA_KEY_VIEW_ID, viewId);
        popupContainerFragment.setArguments(bundle);
        return popupContainerFragment;
    }

    public @LayoutRes
    int getContainerLayout() {
        return mContainerLayout;
    }

    public @IdRes
    int getContainerViewId() {
        return mContainerViewId;
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public boolean isNodeFree() {
        return true;
    }

    @Override
    public NodeType getType() {
        return NodeType.Static;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the try block so that every onCreate starts unblocked.
        isIllegalState = false;
        try {
            Bundle bundle = getArguments();
            // getInt returns 0 for a missing key. A 0 layout id makes inflation fail in
            // onCreateView, which then sets isIllegalState.
            mContainerLayout = bundle.getInt(EXTRA_KEY_LAYOUT_ID);
            mContainerViewId = bundle.getInt(EXTRA_KEY_VIEW_ID);

            // Null arguments, a missing service or a failed container creation all land in the
            // catch below and leave mPopupContainer null or unused.
            mPopupContainer = ServiceCenter2.getService(IPopupPipelineModule.class).getPopupUI().createPopupContainer(new LandscapePopupHost());

        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return inflater.inflate(getContainerLayout(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
            // A blank placeholder keeps the fragment's view non-null even though the container
            // will never be told about it.
            return new View(inflater.getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the onCreate call in onViewCreated; both are skipped under the same
        // condition.
        if (mPopupContainer != null && !isIllegalState) {
            mPopupContainer.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mPopupContainer != null && !isIllegalState) {
            mPopupContainer.onCreate(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only changes into landscape are forwarded; a switch to portrait reaches the superclass
        // alone.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mPopupContainer != null && !isIllegalState) {
                mPopupContainer.onConfigurationChanged();
            }
        }
    }

    /**
     * Adapter handed to the popup container; each getter reads the enclosing fragment's current
     * state at call time, so results change after detach.
     */
    public class LandscapePopupHost implements IPopupContainerHost {

        @Override
        public android.app.Activity getActivity() {
            return LiveLandscapePopupContainerForP2.this.getActivity();
        }

        @Override
        public int getContainerViewId() {
            return LiveLandscapePopupContainerForP2.this.getContainerViewId();
        }

        @Override
        public View getView() {
            return LiveLandscapePopupContainerForP2.this.getView();
        }

        @Override
        public boolean isActivityDestroy() {
            android.app.Activity activity = getActivity();
            // A null activity, as after the fragment detaches, counts as destroyed.
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        }

        @Override
        public int getPipeLineId() {
            // Fixed pipeline id that identifies this landscape host to the container.
            return 12;
        }

        @Override
        public boolean isForLandscape() {
            return true;
        }
    }

}
