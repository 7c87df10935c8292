/*
 * Null-tolerant helpers for view lookup, orientation and resources, returning null, zero or the
 * application's resources when the fragment has no view or activity.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IdRes;

import app.core.MiniAppDelegates;

public abstract class BaseFragment extends HackBaseFragment {
    /**
     * Returns null before the view is created or after it is destroyed; the cast is unchecked, so
     * a wrong T fails only at the caller.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(@IdRes int resId) {
        View view = getView();
        return view != null ? (T) view.findViewById(resId) : null;
    }

    /**
     * Returns 0, the undefined orientation value, when the configuration is null.
     */
    public int getOrientationSafely() {
        Configuration configuration = getResourceSafely().getConfiguration();
        return configuration != null ? configuration.orientation : 0;
    }

    // Falls back to the application's resources when the fragment has no activity.
    public Resources getResourceSafely() {
        Resources res;
        if (getActivity() != null) {
            res = getResources();
        } else {
            res = MiniAppDelegates.getApplicationContext().getResources();
        }
        return res;
    }
}
