/*
 * Hosts a pop-up container inside a fragment and passes the fragment's lifecycle on to it.
 * onCreate reads a layout id and a view id from the arguments that newInstance stores, then asks
 * the pipeline module service for a container, passing it a PopupContainerHost. That host reads
 * the fragment's activity, view and container id when the container calls it, not when it is
 * created. Once the view is inflated, onViewCreated binds the container to it; onDestroyView ends
 * it, and portrait configuration changes are passed on. Any failure in setup or inflation sets
 * isIllegalState, which stops all of these calls from reaching the container.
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
import androidx.annotation.NonNull;

import com.duowan.kiwi.popuppipeline.api.IPopupContainer;
import com.duowan.kiwi.popuppipeline.api.IPopupContainerHost;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import app.core.ServiceCenter2;

public class LivePortraitPopupContainerForP2 extends ChannelPageBaseFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back. A missing key reads as 0.
     */
    public static final String EXTRA_KEY_LAYOUT_ID = "EXTRA_KEY_LAYOUT_ID";
    public static final String EXTRA_KEY_VIEW_ID = "EXTRA_KEY_VIEW_ID";
    public static final String TAG = "LivePopupContainerForP2";

    @LayoutRes
    public int mContainerLayout;
    @IdRes
    public int mContainerViewId;

    public IPopupContainer mPopupContainer;

    /**
     * Set when reading the arguments, the service lookup or the inflation throws. While it is
     * true, onViewCreated, onDestroyView and onConfigurationChanged skip the container. onCreate
     * clears it at the start of each creation.
     */
    public boolean isIllegalState = false;

    @IdRes
    private int getContainerViewId() {
        return mContainerViewId;
    }

    /**
     * Build the fragment through this factory. With the plain constructor getArguments() returns
     * null, onCreate throws inside its try block, and the fragment ends up with isIllegalState
     * set.
     */
    public static LivePortraitPopupContainerForP2 newInstance(@LayoutRes int containerLayout, @IdRes int containerId) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_KEY_LAYOUT_ID, containerLayout);
        arguments.putInt(EXTRA_KEY_VIEW_ID, containerId);
        LivePortraitPopupContainerForP2 instance = new LivePortraitPopupContainerForP2();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only changes to portrait reach the container. A change to landscape is dropped, which
        // matches isForLandscape returning false.
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation && mPopupContainer != null && !isIllegalState) {
            mPopupContainer.onConfigurationChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isIllegalState = false;
        try {
            Bundle arguments = getArguments();
            mContainerLayout = arguments.getInt(EXTRA_KEY_LAYOUT_ID);
            mContainerViewId = arguments.getInt(EXTRA_KEY_VIEW_ID);

            // The host is an inner instance, so the container can later read this fragment's
            // current activity and view rather than values fixed at this point.
            mPopupContainer = ServiceCenter2.getService(IPopupPipelineModule.class)
                    .getPopupUI()
                    .createPopupContainer(new PopupContainerHost());
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself. A layout id that cannot be inflated, such as 0 from missing arguments,
            // throws into the catch below.
            return inflater.inflate(mContainerLayout, container, false);
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
            // An empty placeholder view keeps the fragment usable. The flag set above stops the
            // container from binding to this placeholder.
            return new View(inflater.getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with mPopupContainer.onCreate(view) in onViewCreated, so each view the container
        // received is released here.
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
    public int getMessageLifeCycle() {
        return 1000;
    }

    public class PopupContainerHost implements IPopupContainerHost {
        @Override
        public Activity getActivity() {
            return LivePortraitPopupContainerForP2.this.getActivity();
        }

        @Override
        public int getContainerViewId() {
            return LivePortraitPopupContainerForP2.this.getContainerViewId();
        }

        @Override
        public View getView() {
            return LivePortraitPopupContainerForP2.this.getView();
        }

        @Override
        public boolean isForLandscape() {
            return false;
        }

        @Override
        public int getPipeLineId() {
            return 12;
        }

        @Override
        public boolean isActivityDestroy() {
            // A missing activity counts as destroyed, as does one that is destroyed or finishing,
            // so a fragment that has been detached reports true.
            Activity activity = LivePortraitPopupContainerForP2.this.getActivity();
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        }
    }
}
