/*
 * A fragment base that works out whether it is really visible to the user and turns lifecycle,
 * hide/show, user-hint, window-attach and parent-visibility events into paired
 * onVisibleToUser/onInVisibleToUser calls. Each event runs checkVisibleToUser, which recomputes
 * visibility from the user hint, the resumed and shown state and the parent flag. It reports only
 * real transitions and then forwards them to registered listeners, so nested BaseFragment children
 * that registered with their parent in onCreate follow the parent. Lifecycle callbacks are also
 * relayed to a LifeCycleManager and EventBusHelper. The content view comes from getContentView, or
 * else from FragmentHelper inflating the layout named by @IAFragment.
 */
package com.duowan.ark.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefLabel;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.duowan.kiwi.listframe.FragmentVisibilityListener;
import app.core.EventBusHelper;

public class BaseFragment extends Fragment implements FragmentVisibilityListener, LifeCycleHolder, RefLabel {

    public static final String TAG = "BaseFragment";
    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";
    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";
    public static final String KEY_LAST_VISIBLE_TO_USER = "last_visible_to_user";

    /**
     * Inflates the layout when getContentView returns null; it is built with this fragment as its
     * host.
     */
    public FragmentHelper mHelper = new FragmentHelper(this);
    /**
     * Cached user hint, true by default. onCreate restores it from saved state and
     * onSaveInstanceState saves it. isVisibleToUser reads it as stored only on SDK levels up to
     * ICE_CREAM_SANDWICH.
     */
    public boolean mUserVisibleHint = true;
    /**
     * Last visibility pushed by the parent through onVisibilityChanged; it stays true until a
     * parent reports otherwise.
     */
    public boolean mParentVisible = true;
    /**
     * Last value reported to callbacks and listeners. It starts false, so the first check that
     * finds the fragment visible fires onVisibleToUser.
     */
    public boolean mLastVisibleToUser;
    /**
     * Set by the base onVisibleToUser/onInVisibleToUser and cleared before each dispatch, so an
     * override that skips super is caught in debug builds.
     */
    public boolean mCalled;
    /**
     * Observers told of each visibility transition. Children register here, and their
     * onVisibilityChanged makes a change cascade down the fragment tree.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    /**
     * Override to supply a ready view; a non-null result bypasses layout inflation in
     * onCreateView.
     */
    public View getContentView() {
        return null;
    }

    /**
     * triggerHide is the direction the caller expects. A transition is reported only when the
     * computed visibility equals it and differs from mLastVisibleToUser. For example, onResume
     * passes true, but if the fragment is hidden isVisibleToUser is false, so nothing fires and
     * the last state is kept for a later event.
     */
    private void checkVisibleToUser(boolean triggerHide) {
        boolean visibleToUser = isVisibleToUser();
        if (visibleToUser == triggerHide && visibleToUser != mLastVisibleToUser) {
            KLog.debug(TAG, "[checkVisibleToUser] isVisibleToUser = %b, this = %s", visibleToUser, this);
            mLastVisibleToUser = visibleToUser;
            mCalled = false;
            if (visibleToUser) {
                onVisibleToUser();
                if (!mCalled) {
                    ArkUtils.crashIfDebug("Fragment " + getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                }
            } else {
                onInVisibleToUser();
                if (!mCalled) {
                    ArkUtils.crashIfDebug("Fragment " + getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                }
            }
            // Listeners get the same value after the fragment's own callback has run.
            notifyListeners(visibleToUser);
        }
    }

    // Builds this fragment's tag followed by the tags of its parents and finally the host activity's class name
    private String getSceneLevel() {
        StringBuilder builder = new StringBuilder();
        builder.append(getTag());
        if (Build.VERSION.SDK_INT >= 17) {
            Fragment fragment = this;
            Fragment lastFragment = fragment;
            // Example: tag "child" inside parent "parent" gives "child/parent/" followed by the
            // activity's class name. A "/" is appended before every step, so a missing activity
            // leaves a trailing "/". Below SDK 17 only the tag is returned.
            do {
                fragment = fragment.getParentFragment();
                builder.append("/");
                if (fragment != null) {
                    builder.append(fragment.getTag());
                    lastFragment = fragment;
                } else if (lastFragment.getActivity() != null) {
                    builder.append(lastFragment.getActivity().getComponentName().getClassName());
                }
            } while (fragment != null);
        }
        return builder.toString();
    }

    private void notifyListeners(boolean visible) {
        // 通知当前这个fragment的所有监听器
        for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    /**
     * Falls back to the application context's resources when there is no activity, because
     * getResources() needs an attached host.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    /**
     * Looks up a fragment in this fragment's manager and casts it to the caller's type without a
     * check. Returns null when there is no manager.
     */
    public <T> T findFragmentByTag2(String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            return (T) fragmentManager.findFragmentByTag(tag);
        }

        return null;
    }

    /**
     * Visible only when all four hold: the user hint, resumed, shown (added, not hidden, view
     * attached and visible) and the parent visible.
     */
    public boolean isVisibleToUser() {
        // Above ICE_CREAM_SANDWICH the framework hint is re-read into the field; otherwise the
        // cached value is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }

        KLog.debug(TAG_ARK_TRACE_MISSING, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" + isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);

        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().onCreate(this);
        ResolutionCompatUtils.updateActivityDensity(getActivity());
        // The message lifecycle is set on the manager before its onCreate runs.
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults to true when the key is absent, matching the field's initial value.
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }
        // Registers with the parent so its visibility transitions reach onVisibilityChanged here.
        registerParentListener();
    }

    /**
     * Value passed to LifeCycleManager.setMessageLifeCycle in onCreate; subclasses override it to
     * change that.
     */
    public int getMessageLifeCycle() {
        return 5;
    }

    /**
     * Only a BaseFragment parent can notify, so under any other parent mParentVisible stays true.
     */
    private void registerParentListener() {
        if (VersionUtil.isSupportNestedFragment()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseFragment) {
                ((BaseFragment) parentFragment).registerVisibilityListener(this);
            }
        }
    }

    /**
     * Mirror of registerParentListener, run in onDestroy so the parent stops notifying a destroyed
     * child.
     */
    private void unregisterParentListener() {
        if (VersionUtil.isSupportNestedFragment()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseFragment) {
                ((BaseFragment) parentFragment).unregisterVisibilityListener(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        KLog.error("lumenfox","onCreateView");
        // A view from getContentView wins; otherwise FragmentHelper inflates the @IAFragment
        // layout.
        View contentView = getContentView();
        if (contentView != null) {
            KLog.error("lumenfox","getContentView not null");
            return contentView;
        } else {
            KLog.error("lumenfox","getContentView is null");
            return mHelper.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifeCycleManager.onDestroy();
        unregisterParentListener();
        EventBusHelper.getInstance().onDestroy(this);
        // Reference watching runs only when the leak_canary config flag is on, which defaults to
        // whether this is a local build. LeakCanary is reached by reflection, and any exception is
        // caught and logged.
        if (Config.getInstance(BaseApp.gContext).getBoolean("leak_canary", ArkValue.isLocalBuild())) {
            try {
                Reflect.on("com.squareup.leakcanary.LeakCanary").call("installedRefWatcher").call("watch", this);
            } catch (Exception e) {
                KLog.error("leakcanary", "call LeakCanary.installRefWatcher().watch(this); failed");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The manager sees the view teardown before the framework does.
        mLifeCycleManager.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding can only report invisible and showing can only report visible, through the
        // matching triggerHide.
        checkVisibleToUser(!hidden);

    }

    @CallSuper
    public void onInVisibleToUser() {
        EventBusHelper.getInstance().onInvisibleToUser(this);
        mLifeCycleManager.onInVisibleToUser();
        mCalled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.onPause();
        // The check passes false, so it can only report the transition to invisible.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.onResume();
        checkVisibleToUser(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saved so that onCreate can restore the hint after recreation.
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onStop();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching the root view to a window or detaching it changes isVisible(), so visibility
        // is rechecked in both cases.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                checkVisibleToUser(false);
            }
        });
        mLifeCycleManager.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Stored before the check because isVisibleToUser reads it.
        mParentVisible = isVisible;
        checkVisibleToUser(isVisible);
    }

    @CallSuper
    public void onVisibleToUser() {
        mLifeCycleManager.onVisibleToUser();
        mCalled = true;
        EventBusHelper.getInstance().onVisibleToUser(this);
    }

    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        mFragmentVisibilityListeners.add(listener);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        mFragmentVisibilityListeners.remove(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fragment keeps a copy of the hint in its private saved-state bundle. Overwriting it
        // under "android:user_visible_hint" stops a later restore from reapplying the old value.
        try {
            super.setUserVisibleHint(isVisibleToUser);
            Field savedStateField = Fragment.class.getDeclaredField("mSavedFragmentState");
            savedStateField.setAccessible(true);
            Bundle savedState = (Bundle) savedStateField.get(this);
            if (savedState != null && savedState.containsKey("android:user_visible_hint")) {
                savedState.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception e) {
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }
        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }

    @Override
    @Nullable
    public String getCRefLabel() {
        return null;
    }

    public int getContentViewId() {
        IAFragment annotation = getClass().getAnnotation(IAFragment.class);
        if (annotation != null) {
            return annotation.value();
        } else {
            return 0;
        }
    }

    /**
     * Returns null before the view exists or after it is destroyed; the result is cast to the
     * caller's type without a check.
     */
    public <T extends View> T findViewById(int viewId) {
        if (getView() != null) {
            return (T) getView().findViewById(viewId);
        }
        return null;
    }

    /**
     * Skips the add when a fragment with this tag already exists, so repeated calls add it once.
     * commitAllowingStateLoss lets it run after state is saved, at the cost of the transaction
     * being lost on restore.
     */
    public final void addFragment(@IdRes int viewId, @NonNull Fragment fragment, String tag) {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(viewId, fragment, tag).commitAllowingStateLoss();
        }
    }
}
