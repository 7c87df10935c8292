package com.dallevex.android.support.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.DefaultPopupPipeline;
import app.core.WidgetManager;

/**
 * Callbacks for the Widget
 *
 */
public abstract class WidgetHostCallback<H> {

    @Nullable
    public final Activity mActivity;

    @NonNull
    public final Context mContext;

    /**
     * Every host callback owns a fresh DefaultPopupPipeline as its widget manager.
     */
    public final WidgetManager mWidgetManager = new DefaultPopupPipeline();

    public WidgetHostCallback(@NonNull Context context) {
        // Only an Activity context gives mActivity; any other context leaves it null, and the
        // activity getters then return null.
        this.mActivity = context instanceof Activity ? (Activity) context : null;
        this.mContext = context;
    }

    /**
     * Callback from the widget controller to find a view
     *
     * @param id the id of the view to find
     * @return the view with the given id
     */
    public abstract <V extends View> V onFindViewById(@IdRes int id);

    @Nullable
    public Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null unless the host activity is a FragmentActivity, so callers must check.
     */
    public FragmentManager getSupportFragmentManager() {
        if (mActivity instanceof FragmentActivity) {
            return ((FragmentActivity) mActivity).getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Default implementation behaves like {@link Activity#getLayoutInflater()}.
     * <p>
     * Override for custom implementation
     *
     * @return A LayoutInflater. Never should be null
     */
    public LayoutInflater onGetLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

}
