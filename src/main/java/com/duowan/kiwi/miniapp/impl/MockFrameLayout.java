/*
 * FrameLayout that reports its visibility changes. setVisibility logs the new value, and also logs
 * a stack trace for any value other than VISIBLE, so the caller that hid the view can be traced.
 * It then tells each registered OnVisibilityChangeListener. Listeners sit in a list created on the
 * first add, and no add or remove is synchronized.
 */
package com.duowan.kiwi.miniapp.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.miniapp.api.OnVisibilityChangeListener;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import java.util.ArrayList;

import app.core.ListUtils;

public class MockFrameLayout extends FrameLayout {

    public static final String TAG = "MockFrameLayout";


    public MockFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MockFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MockFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until the first add, so remove and setVisibility return early when nothing was
     * ever registered.
     */
    public ArrayList<OnVisibilityChangeListener> mOnVisibilityChangeListeners = null;

    public void addOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener){
        if (mOnVisibilityChangeListeners == null) {
            mOnVisibilityChangeListeners = new ArrayList<>();
        }
        // A listener that ListUtils.contains already finds is not added again, so a second
        // registration has no effect.
        if (!ListUtils.contains(
                mOnVisibilityChangeListeners,
                onVisibilityChangeListener)) {
            ListUtils.add(mOnVisibilityChangeListeners,onVisibilityChangeListener);
        }
    }

    public void removeOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener){
        if(mOnVisibilityChangeListeners == null){
            return;
        }
        ListUtils.remove(mOnVisibilityChangeListeners,onVisibilityChangeListener);
    }




    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.info(TAG, "setVisibility=" + visibility);
        if(visibility != VISIBLE) {
            HyExtLogger.info(TAG, Log.getStackTraceString(new Throwable()));
        }

        if(mOnVisibilityChangeListeners == null){
            return;
        }
        // A clone is iterated, so a listener may add or remove listeners inside its callback
        // without disturbing the loop. The superclass has already applied the value, and listeners
        // are called on every call, even when the visibility is unchanged.
        for (OnVisibilityChangeListener onVisibilityChangeListener : (ArrayList<OnVisibilityChangeListener>) mOnVisibilityChangeListeners.clone()) {
            onVisibilityChangeListener.onVisibilityChanged(visibility);
        }
    }
}
