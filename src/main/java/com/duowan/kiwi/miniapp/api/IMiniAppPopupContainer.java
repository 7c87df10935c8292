/*
 * Base for views that host mini-app popup widgets, built on BaseContainer. Subclasses must supply
 * clearPopupContainer to close every attached popup, and they get the host Activity from
 * getActivity.
 */
package com.duowan.kiwi.miniapp.api;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import app.core.LifeCyclePauseListener;

public abstract class IMiniAppPopupContainer<A extends LifeCyclePauseListener> extends BaseContainer<A> {
    public static final String TAG = "IMiniAppPopupContainer";

    public IMiniAppPopupContainer(View container) {
        super(container);
    }

    /**
     * 关闭全部的挂接popup widget
     */
    public abstract void clearPopupContainer();

    /**
     * Returns null, after logging an error, when the context is not itself an Activity. A context
     * that only wraps an Activity also gives null, so callers must check the result.
     */
    @Nullable
    public final Activity getActivity() {
        if (getContext() instanceof Activity) {
            return ((Activity) getContext());
        } else {
            HyExtLogger.error(TAG, "getActivity return null ???");
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
