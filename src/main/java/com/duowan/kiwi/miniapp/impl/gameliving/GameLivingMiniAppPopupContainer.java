/*
 * Hosts mini-app popups inside a fragment by handing the fragment's layout, view and activity to a
 * controller that the mini-app component builds. newFragment stores the layout id, container view
 * id, pop container and level filter as arguments, and onCreate reads them back before it creates
 * the controller around an inner Host. The view lifecycle is then forwarded in order:
 * onViewCreated calls the controller's onCreate, portrait configuration changes call
 * onConfigurationChanged, and onDestroyView calls onDestroy. isIllegalState is shared by these
 * steps, and once any setup step has thrown it stops every forward to the controller.
 */
package com.duowan.kiwi.miniapp.impl.gameliving;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.duowan.kiwi.filter.RangeFilter;
import com.duowan.kiwi.miniapp.api.IMiniAppComponent;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.WidgetBasedMiniAppPopupHost;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import app.core.ServiceCenter2;

public class GameLivingMiniAppPopupContainer extends ChannelPageBaseFragment {

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    /**
     * Argument keys written by newFragment and read back in onCreate, so both sides must use the
     * same constant.
     */
    public static final String EXTRA_KEY_LAYOUT_ID = "EXTRA_KEY_LAYOUT_ID_FIXED_NEW";
    public static final String EXTRA_KEY_VIEW_ID = "EXTRA_KEY_VIEW_ID_FIXED_NEW";
    public static final String EXTRA_KEY_POP_CONTAINER = "EXTRA_KEY_POP_CONTAINER_FIXED_NEW";
    public static final String EXTRA_KEY_POP_LEVEL_FILTER = "EXTRA_KEY_POP_LEVEL_FILTER_NEW";

    /**
     * Stays null if onCreate throws before the assignment, which is why every forward checks for
     * null as well as isIllegalState.
     */
    @Nullable
    public IMiniAppPopupContainerController mController;

    @LayoutRes public int mContainerLayout;
    @IdRes public int mContainerViewId;
    public int mPopContainer;
    public RangeFilter mPopLevelFilter;

    @LayoutRes
    public int getContainerLayout() {
        return mContainerLayout;
    }

    @IdRes
    public int getContainerViewId() {
        return mContainerViewId;
    }

    public int getPopContainer() {
        return mPopContainer;
    }

    public RangeFilter getPopLevelFilter() {
        return mPopLevelFilter;
    }

    /**
     * Parameters travel in the arguments Bundle rather than in fields, so they are still present
     * when the framework recreates the fragment; the level filter is stored as a Parcelable.
     */
    public static GameLivingMiniAppPopupContainer newFragment(@LayoutRes int mainLayout, @IdRes int viewId, int pop_container, RangeFilter level_Filter) {
        GameLivingMiniAppPopupContainer container = new GameLivingMiniAppPopupContainer();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_LAYOUT_ID, mainLayout);
        bundle.putInt(EXTRA_KEY_VIEW_ID, viewId);
        bundle.putInt(EXTRA_KEY_POP_CONTAINER, pop_container);
        bundle.putParcelable(EXTRA_KEY_POP_LEVEL_FILTER, level_Filter);
        container.setArguments(bundle);
        return container;
    }

    /**
     * Set when onCreate or onCreateView throws, and reset to false at the start of each onCreate.
     */
    public boolean isIllegalState = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to portrait is forwarded; a change to landscape leaves the popups as they
        // are, matching Host.isLandscape always returning false.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            if (mController != null && !isIllegalState) {
                mController.onConfigurationChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isIllegalState = false;
        // A fragment built without newFragment has null arguments, so the first getInt throws; the
        // flag is then set and mController stays null.
        try {
            Bundle bundle = getArguments();
            mContainerLayout = bundle.getInt(EXTRA_KEY_LAYOUT_ID);
            mContainerViewId = bundle.getInt(EXTRA_KEY_VIEW_ID);
            mPopContainer = bundle.getInt(EXTRA_KEY_POP_CONTAINER);
            mPopLevelFilter = bundle.getParcelable(EXTRA_KEY_POP_LEVEL_FILTER);
            IMiniAppComponent component = ServiceCenter2.getService(IMiniAppComponent.class);
            // Host's constructor reads getPopContainer and getPopLevelFilter, so it must be
            // created after those fields are assigned above, or it would see 0 and null.
            mController = component.getMiniAppUI().createMiniAppPopupContainerController(new Host());
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself; if inflation fails, an empty View is returned and the flag keeps the
            // controller from binding to it.
            return inflater.inflate(getContainerLayout(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
            isIllegalState = true;
            return new View(inflater.getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is torn down with the view rather than the fragment, so it unbinds each
        // time the view is destroyed.
        if (mController != null && !isIllegalState) {
            mController.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller receives the inflated root, where it looks up the container view id to
        // place popups.
        if (mController != null && !isIllegalState) {
            mController.onCreate(view);
        }
    }

    /**
     * Adapter that exposes the enclosing fragment's pop container, level filter, activity, view
     * and container id to the controller; as an inner class it keeps a reference to that fragment.
     */
    public class Host extends WidgetBasedMiniAppPopupHost<GameLivingMiniAppPopupContainer> {

        public Host() {
            super(GameLivingMiniAppPopupContainer.this.getPopContainer(), GameLivingMiniAppPopupContainer.this.getPopLevelFilter());
        }

        @Override
        public Activity getActivity() {
            return GameLivingMiniAppPopupContainer.this.getActivity();
        }

        @Override
        public int getContainerViewId() {
            return GameLivingMiniAppPopupContainer.this.getContainerViewId();
        }

        @Override
        public boolean isLandscape() {
            return false;
        }

        @Override
        public View getView() {
            return GameLivingMiniAppPopupContainer.this.getView();
        }

        @Override
        public boolean isActivityDestroy() {
            Activity activity = GameLivingMiniAppPopupContainer.this.getActivity();
            // An activity that is missing, destroyed or finishing all count as destroyed.
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        }

        @Override
        public boolean isWebViewContainer() {
            return false;
        }
    }
}
