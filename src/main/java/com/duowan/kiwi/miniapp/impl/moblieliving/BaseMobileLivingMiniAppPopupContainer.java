/*
 * Abstract base for mini-app popup containers that keeps the FragmentManager given at construction
 * and returns it from getSupportFragmentManager; its presenter type must be a
 * LifeCyclePauseListener.
 */
package com.duowan.kiwi.miniapp.impl.moblieliving;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.miniapp.api.IMiniAppPopupContainer;

import app.core.LifeCyclePauseListener;

public abstract class BaseMobileLivingMiniAppPopupContainer<P extends LifeCyclePauseListener> extends IMiniAppPopupContainer<P> {

    public final FragmentManager mFragmentManager;

    public BaseMobileLivingMiniAppPopupContainer(View container, FragmentManager manager) {
        super(container);
        mFragmentManager = manager;
    }

    /**
     * Empty, so the view passed in is ignored unless a subclass overrides this.
     */
    @Override
    public void init(View view) {

    }

    public FragmentManager getSupportFragmentManager() {
        return mFragmentManager;
    }
}
