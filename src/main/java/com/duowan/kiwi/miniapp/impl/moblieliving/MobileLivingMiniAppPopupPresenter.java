/*
 * Connects a mobile-living popup container to a mini-app popup controller obtained from
 * IMiniAppComponent. The constructor builds a Host from the container's popup source and level
 * filter and hands it to the controller factory. Clear requests and the onCreate and onDestroy
 * lifecycle callbacks are forwarded to that controller. The inner Host answers the controller's
 * questions about the activity, fragment manager and container view by reading the outer
 * container.
 */
package com.duowan.kiwi.miniapp.impl.moblieliving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.filter.RangeFilter;
import com.duowan.kiwi.miniapp.api.IMiniAppComponent;
import com.duowan.kiwi.miniapp.api.host.FragmentBasedMiniAppPopupHost;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;

import app.core.LifeCyclePauseListener;
import app.core.ServiceCenter2;

public class MobileLivingMiniAppPopupPresenter extends LifeCyclePauseListener {

    @NonNull
    public final IMiniAppPopupContainerController controller;
    public final MobileLivingMiniAppPopupContainer container;

    public MobileLivingMiniAppPopupPresenter(MobileLivingMiniAppPopupContainer container) {
        this.container = container;
        // getPopContainer and getPopupLevelFilter are called on the container during construction,
        // so those subclass methods must already work when createPresenter runs.
        controller = ServiceCenter2.getService(IMiniAppComponent.class)
                .getMiniAppUI()
                .createMiniAppPopupContainerController(new Host(container.getPopContainer(), container.getPopupLevelFilter()));
    }

    public void clearPopupContainer() {
        controller.clearPopupContainer();
    }

    @Override
    public void onCreate() {
        // The container's view is handed to the controller here, at onCreate, not in the
        // constructor.
        controller.onCreate(container.getContainer());
    }

    @Override
    public void onDestroy() {
        controller.onDestroy();
    }

    public class Host extends FragmentBasedMiniAppPopupHost<MobileLivingMiniAppPopupContainer> {

        public Host(int from, RangeFilter filter) {
            super(from, filter);
        }

        @Override
        public boolean isActivityDestroy() {
            Activity activity = container.getActivity();
            // Returns true for a missing activity as well as for a destroyed or finishing one.
            return activity == null || activity.isDestroyed() || activity.isFinishing();
        }

        @Override
        public FragmentManager getSupportFragmentManager() {
            return container.getSupportFragmentManager();
        }

        @Override
        public int getContainerViewId() {
            return container.getContainerId();
        }

        @Override
        public boolean isWebViewContainer() {
            // Always reports that the container is not a web view.
            return false;
        }
    }
}
