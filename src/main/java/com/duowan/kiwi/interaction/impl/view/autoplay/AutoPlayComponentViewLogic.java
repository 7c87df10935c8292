/*
 * Connects AutoPlayComponentView to a presenter. It installs the view's listener so that jump,
 * count and page events reach the presenter. While attached it binds three module values: portrait
 * preset count, landscape preset count and begin/end activity. Their changes are posted to the
 * main thread and passed back to the view. The presenter is built with this object as its view and
 * asks for the next page through nextViewShow.
 */
package com.duowan.kiwi.interaction.impl.view.autoplay;

import android.app.Activity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;

import app.core.AutoPlayPresenter;
import app.core.ServiceCenter2;

/**
 * 自动播放组件
 *
 */
public class AutoPlayComponentViewLogic implements IAutoPlayView {

    public Activity activity;
    public boolean landscape;
    public IAutoPlayPresenter presenter;

    public AutoPlayComponentView view;
    /**
     * Guards attach and detach, so repeated calls bind or unbind only once.
     */
    public boolean attached = false;

    public AutoPlayComponentViewLogic(FloatingPermissionActivity activity, AutoPlayComponentView view, boolean landscape) {
        this.activity = activity;
        this.view = view;
        this.landscape = landscape;
        // The presenter is created before the listener is installed, so forwarded events always
        // find it set.
        presenter = new AutoPlayPresenter(this);
        setupListener(view);
    }

    public final AutoPlayComponentView getView() {
        return view;
    }

    public final void setupListener(AutoPlayComponentView view) {
        view.setOnAutoPlayComponentListener(new AutoPlayComponentView.OnAutoPlayComponentListener() {
            @Override
            public void onComponentJumped(int position, InteractionComponentType componentType) {
                presenter.onComponentJumped(position, componentType);
            }

            @Override
            public void onComponentCountChanged(int size) {
                presenter.onComponentCountChanged(size);
            }

            @Override
            public void onPageChanged(int position) {
                presenter.onPageSelected(position);
            }
        });

    }

    public void detach() {
        if (!attached) {
            return;
        }
        // Clears the flag first, then drops the module bindings before the presenter's own, the
        // reverse order of attach.
        attached = false;
        unbindModule();
        presenter.unbindValue();
    }

    public void attach() {
        if (!attached) {
            attached = true;
            bindModule();
            presenter.bindValue();
        }
    }

    public final void bindModule() {
        // Portrait and landscape counts arrive on separate binders and are tagged false and true
        // respectively in onPresetCountChanged.
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindPresetCount(this, presetCountBinder);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindLandscapePresetCount(this, landscapePresetCountBinder);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindBeginOrEndActivity(this, beginOrEndBinder);
    }

    public final void unbindModule() {
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unBindPresetCount(this);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindLandscapePresetCount(this);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindBeginOrEndActivity(this);
    }

    public ViewBinder<Object, Integer> presetCountBinder = new ViewBinder<Object, Integer>(true) {
        @Override
        public boolean bindView(Object binder, final Integer count) {
            // The update is posted to the main thread because it changes the view.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onPresetCountChanged(count, false);
                }
            });
            return true;
        }
    };

    public ViewBinder<Object, Integer> landscapePresetCountBinder = new ViewBinder<Object, Integer>(true) {
        @Override
        public boolean bindView(Object binder, final Integer count) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onPresetCountChanged(count, true);
                }
            });
            return true;
        }
    };

    /**
     * Each begin or end activity type delivered here leads to a delayed jump on the view.
     */
    public ViewBinder<Object, InteractionComponentType> beginOrEndBinder = new ViewBinder<Object, InteractionComponentType>(true) {
        @Override
        public boolean bindView(Object binder, final InteractionComponentType type) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onBeginOrEndActivity(type);
                }
            });
            return true;
        }
    };

    public final void onBeginOrEndActivity(InteractionComponentType type) {
        AutoPlayComponentView autoPlayComponentView = getView();
        if (autoPlayComponentView == null) {
            KLog.info("AutoPlayComponentViewLogic", "onInteractionActivityBeginOrEnd view is null!!!");
            return;
        }
        autoPlayComponentView.onInteractionActivityBeginOrEnd(type);
    }

    public final void onPresetCountChanged(Integer count, boolean isLandscape) {
        if (ArkValue.debuggable()) {
            KLog.debug("AutoPlayComponentViewLogic", "presetCountChanged count=%d, isLandscape=%b, mCurrentLandscape=%b", count, isLandscape, landscape);
        }
        // Filters against the orientation given at construction; updatePresentCount then checks it
        // again against the view's current orientation.
        if (landscape == isLandscape) {
            AutoPlayComponentView autoPlayComponentView = getView();
            if (autoPlayComponentView != null) {
                autoPlayComponentView.updatePresentCount(count, isLandscape);
            }
        }
    }

    @Override
    public int nextViewShow(int currentPosition) {
        AutoPlayComponentView autoPlayComponentView = getView();
        if (autoPlayComponentView == null) {
            return 0;
        }
        return autoPlayComponentView.onNextViewShow(currentPosition);
    }
}
