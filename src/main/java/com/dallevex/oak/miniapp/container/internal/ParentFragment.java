/*
 * Decides whether a fragment is really visible to the user and raises onVisibleToUser or
 * onInVisibleToUser only when that answer changes. The answer needs four things at once: the
 * user-visible hint, resumed, visible and a visible parent. onResume, onPause, onHiddenChanged,
 * setUserVisibleHint, attach and detach of the root view, and parent notifications all call
 * checkVisibleToUser with the direction they expect. mLastVisibleToUser holds the last state sent
 * out, so repeats are dropped. A child ParentFragment registers with its parent in onCreate and
 * unregisters in onDestroy, so each change in the parent reaches its children through
 * onVisibilityChanged.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.HyLog;
import app.core.ThreadHandlers;
import app.core.ListUtils;

/**
 * Description 用来给子类提供onVisibleToUser和onInvisibleToUser两个方法
 */
public abstract class ParentFragment extends Fragment implements FragmentVisibilityListener {

    /**
     * Bundle key that keeps mUserVisibleHint across saved instance state, read back in onCreate.
     */
    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";

    /**
     * The base onVisibleToUser and onInVisibleToUser set this flag; it is checked after the
     * subclass override runs, to detect an override that skipped super.
     */
    public boolean mCalled;
    /**
     * Starts false, so the first check that finds the fragment visible fires onVisibleToUser.
     */
    public boolean mLastVisibleToUser;
    public boolean mUserVisibleHint = true;
    /**
     * Written only by a parent ParentFragment through onVisibilityChanged; without such a parent
     * it stays true.
     */
    public boolean mParentVisible = true;

    /**
     * Listeners, usually child fragments, told after this fragment's own visible or invisible
     * callback.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();

    public boolean isVisibleToUser() {
        // Above that API level the framework's hint replaces the cached value; below it, the value
        // from setUserVisibleHint or the restored state is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        HyLog.debug(this, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint
                + ", isResumed()=" + isResumed() + ", isVisible()=" + isVisible()
                + ", mParentVisible=" + mParentVisible);
        // Every condition must hold. For example, a fragment that is resumed and visible but whose
        // parent reported invisible gives false.
        if (mUserVisibleHint && isResumed() && isVisible() && mParentVisible) {
            return true;
        }
        return false;
    }

    private void checkVisibleToUser(boolean expectVisible) {
        final boolean isVisibleToUser = isVisibleToUser();

        // Dispatch happens only if the computed state equals the direction the caller expects and
        // differs from the last one sent. For example, onResume on a hidden fragment computes
        // false against an expected true, so nothing fires, and a second onResume while visible
        // matches mLastVisibleToUser, so it is dropped.
        if (isVisibleToUser == expectVisible && isVisibleToUser != mLastVisibleToUser) {
            HyLog.debug(this, "[checkVisibleToUser] isVisibleToUser = %b, this = %s"
                    , isVisibleToUser, this);

            // Updated before the callbacks, so a check re-entered from inside a callback sees no
            // change and does not dispatch twice.
            mLastVisibleToUser = isVisibleToUser;
            mCalled = false;
            if (isVisibleToUser) {
                onVisibleToUser();
                if (!mCalled) {
                    HyLog.error(this, "Fragment " + this.getClass() + "-" + this.getTag()
                            + "did not call through to super.onVisibleToUser()");
                }
            } else {
                onInVisibleToUser();
                if (!mCalled) {
                    HyLog.error(this, "Fragment " + this.getClass() + "-" + this.getTag()
                            + "did not call through to super.onVisibleToUser()");
                }
            }
            // Children receive the same boolean, store it as their parent state and run their own
            // check.
            notifyListeners(isVisibleToUser);
        }
    }

    private void notifyListeners(boolean isVisibleToUser) {
        for (FragmentVisibilityListener fragmentVisibilityListener : mFragmentVisibilityListeners) {
            fragmentVisibilityListener.onVisibilityChanged(isVisibleToUser);
        }
    }

    private void registerParentListener() {
        Fragment parentFragment = getParentFragment();
        // Only a parent of this type can report visibility.
        if (parentFragment instanceof ParentFragment) {
            ((ParentFragment) parentFragment).registerVisibilityListener(this);
        }
    }

    private void unregisterParentListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParentFragment) {
            ((ParentFragment) parentFragment).unregisterVisibilityListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Defaults to true when the bundle lacks the key.
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }
        registerParentListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterParentListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden true means the fragment is expected to become invisible.
        checkVisibleToUser(!hidden);
    }

    /**
     * 同时把新的值写回Fragment已保存的状态中
     *
     * @see #onHiddenChanged(boolean)
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            super.setUserVisibleHint(isVisibleToUser);
            // Uses reflection to read Fragment's private saved-state bundle. If that bundle
            // already holds the framework's hint key, the key is overwritten so a later restore
            // does not bring back the old hint. Any failure is only logged.
            Field mSavedViewState = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedViewState.setAccessible(true);
            Bundle bundle = (Bundle) mSavedViewState.get(this);
            if (bundle != null && bundle.containsKey("android:user_visible_hint")) {
                bundle.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception exception) {
            HyLog.error(this, "setUserVisibleHint failed error=%s", exception);
        }
        // The cached hint is updated even when the reflection step failed.
        this.mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存mUserVisibleHint
        if (null != outState) {
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching or detaching the root view triggers a check even when no lifecycle callback
        // fires.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View view) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // The check is posted to the main handler, so it runs after onPause has returned instead
        // of during it.
        ThreadHandlers.getMainHandler().post(() -> {
            checkVisibleToUser(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Stored first, so that isVisibleToUser includes the parent's new state; the check then
        // carries the change down to this fragment's own listeners.
        mParentVisible = visible;
        checkVisibleToUser(visible);
    }

    /**
     * 可见回调
     */
    @CallSuper
    public void onVisibleToUser() {
        mCalled = true;
    }

    /**
     * 不可见回调
     */
    @CallSuper
    public void onInVisibleToUser() {
        mCalled = true;
    }

    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.add(mFragmentVisibilityListeners, listener);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.remove(mFragmentVisibilityListeners, listener);
    }
}
