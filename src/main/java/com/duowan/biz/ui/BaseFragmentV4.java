/*
 * Base fragment that works out whether it is really visible to the user and calls onVisibleToUser
 * or onInVisibleToUser only when that state differs from the last one reported. Visibility
 * requires the user-visible hint, the resumed state, isVisible and the parent's visibility all at
 * once. It is rechecked on resume, pause, hidden changes, root-view attach and detach, hint
 * changes and parent notifications. Nested fragments register with a BaseFragmentV4 parent in
 * onCreate, so each change in a parent is pushed down the tree through notifyListeners. Lifecycle
 * callbacks are also forwarded to a LifeCycleManager and EventBusHelper, and the content view
 * comes from getContentView or else FragmentHelperV4.
 */
package com.duowan.biz.ui;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.LifeCycleHolder;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.FragmentVisibilityListener;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.EventBusHelper;
import app.core.ListUtils;

public class BaseFragmentV4 extends Fragment implements FragmentVisibilityListener, LifeCycleHolder {
    public static final String TAG = "BaseFragmentV4";

    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";
    /**
     * Built in the constructor; onCreateView falls back to it when getContentView returns null.
     */
    public FragmentHelperV4 mHelper;

    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";
    public static final String KEY_LAST_VISIBLE_TO_USER = "last_visible_to_user";

    /**
     * Last state passed on by checkVisibleToUser. It starts false, so the first check that finds
     * the fragment visible fires onVisibleToUser.
     */
    public boolean mLastVisibleToUser;

    /**
     * Kept in step with getUserVisibleHint, written to the saved state in onSaveInstanceState and
     * read back in onCreate.
     */
    public boolean mUserVisibleHint = true;
    /**
     * 属于自己，影响自己可见性的上级fragment是否可见，需要和{@link #mUserVisibleHint}一起，才能决定自己是否可见
     */
    public boolean mParentVisible = true;

    /**
     * 自己关注的可见性的变化
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();
    /**
     * 当前Fragment生命周期回调
     */
    public LifeCycleManager mLifeCycleManager;

    /**
     * 子类重写onVisibleToUser/onInVisibleToUser但没有调用super时，这里会有crash提示。
     */
    public boolean mCalled;

    public BaseFragmentV4() {
        mHelper = new FragmentHelperV4(this);
        mLifeCycleManager = new LifeCycleManager(this);
    }

    public Resources getResourceSafely() {
        if (null != getActivity()) {
            return getResources();
        }
        // With no host activity, resources come from the application context.
        return BaseApp.gContext.getResources();
    }

    public <T> T findFragmentByTag2(String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (null == fragmentManager) {
            return null;
        }
        // The cast to the caller's type is unchecked, so a mismatch only shows up as a
        // ClassCastException where the result is used.
        return (T) fragmentManager.findFragmentByTag(tag);
    }

    public final void addFragment(@IdRes int viewId, @NonNull Fragment fragment, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (null == fragmentManager) {
            return;
        }

        // If a fragment is already registered under the tag the call does nothing, so repeated
        // calls add it only once.
        Fragment preFragment = fragmentManager.findFragmentByTag(tag);
        if (null != preFragment) {
            return;
        }

        // commitAllowingStateLoss lets the add go through even after state has been saved, though
        // the transaction can then be missing after a restore.
        fragmentManager.beginTransaction().add(viewId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Find a View that was identified by the id attribute from the XML that
     * was processed in.
     *
     * @param id R.id.
     * @return The view if found or null otherwise.
     */
    public <T extends View> T findViewById(int id) {
        if (getView() != null) {
            //noinspection unchecked
            return (T) getView().findViewById(id);
        }
        return null;
    }

    @Override
    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    public View getContentView() {
        return null;
    }

    public int getContentViewId() {
        // The layout id comes from the IAFragment annotation on the runtime class, or 0 when there
        // is none.
        IAFragment iaFragment = getClass().getAnnotation(IAFragment.class);
        if (iaFragment != null) {
            return iaFragment.value();
        }
        return 0;
    }

    public int getMessageLifeCycle() {
        return 5;
    }

    public boolean isVisibleToUser() {
        // On SDK levels above 14 the hint is re-read from the platform before the checks.
        if (Build.VERSION.SDK_INT > 14) {
            mUserVisibleHint = getUserVisibleHint();
        }

        if (ArkValue.debuggable())
            KLog.debug(TAG_ARK_TRACE_MISSING, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint +
                ", isResumed()=" + isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);

        // All four conditions must hold; for example, a resumed and shown fragment whose parent
        // reported invisible still returns false.
        if (!mUserVisibleHint
            || !isResumed() || !isVisible() || !mParentVisible) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mLifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusHelper.getInstance().onCreate(this);
        ResolutionCompatUtils.updateActivityDensity(getActivity());
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            //被系统杀掉后恢复时，这个值会丢失
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }

        // Runs here, where getParentFragment is already available, and is undone in onDestroy.
        registerParentListener();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        KLog.error("devone","onCreateView");
        View contentView = getContentView();
        // A view from the subclass takes precedence over the helper's inflation.
        if(contentView != null){
            KLog.error("devone","getContentView not null");
            return contentView;
        }

        KLog.error("devone","getContentView is null");

        return mHelper.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mLifeCycleManager.onDestroy();
        unregisterParentListener();
        EventBusHelper.getInstance().onDestroy(this);

        //todo 发布版本不要使用了
        if (Config.getInstance(BaseApp.gContext).getBoolean("leak_canary", ArkValue.isLocalBuild())) {
            // The flag from Config defaults to ArkValue.isLocalBuild(). LeakCanary is looked up by
            // name at run time, so there is no compile-time dependency on it, and any exception,
            // including the class being absent, is only logged.
            try {
                //使用反射方法调用
                Reflect.on("com.squareup.leakcanary.LeakCanary")
                    .call("installedRefWatcher").call("watch", this);
            } catch (Exception e) {
                KLog.error("leakcanary", "call LeakCanary." + "installRefWatcher().watch(this); failed");
            }
        }
    }

    public void onDestroyView() {
        mLifeCycleManager.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown suggests visible and hidden suggests invisible; checkVisibleToUser only reports a
        // change when the computed state agrees with that direction.
        checkVisibleToUser(!hidden);
    }

    @CallSuper
    public void onInVisibleToUser() {
        mLifeCycleManager.onInVisibleToUser();
        // Setting mCalled lets checkVisibleToUser detect overrides that do not call super.
        mCalled = true;
    }

    public void onPause() {
        super.onPause();
        mLifeCycleManager.onPause();

        // 延迟到主线程再检查可见性
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BaseFragmentV4.this.checkVisibleToUser(false);
            }
        });
    }

    public void onResume() {
        super.onResume();
        mLifeCycleManager.onResume();

        // Resume only suggests visibility; isVisibleToUser still requires the hint, isVisible and
        // the parent's visibility.
        checkVisibleToUser(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
    }

    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
    }

    public void onStop() {
        super.onStop();
        mLifeCycleManager.onStop();
    }

    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching or detaching the root view from a window also triggers a recheck.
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

    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.add(mFragmentVisibilityListeners, listener);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.remove(mFragmentVisibilityListeners, listener);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Called by a BaseFragmentV4 parent through notifyListeners. The parent state is stored
        // first so that isVisibleToUser sees it during the recheck.
        mParentVisible = visible;
        checkVisibleToUser(visible);
    }

    /**
     * Reports a change only when the computed state matches the direction the caller suggests and
     * differs from the last reported value. Example: the parent is visible, the fragment is shown
     * and the last value is false; onResume passes true, isVisibleToUser returns true,
     * onVisibleToUser fires and mLastVisibleToUser becomes true. A second onResume in the same
     * state fires nothing, and a false passed while the fragment is still visible is ignored.
     */
    private void checkVisibleToUser(boolean visible) {
        boolean curVisibleToUser = isVisibleToUser();
        if (curVisibleToUser == visible && curVisibleToUser != mLastVisibleToUser) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "[checkVisibleToUser] isVisibleToUser = %b, this = %s",
                            curVisibleToUser, this);
            mLastVisibleToUser = curVisibleToUser;

            // Reset before the callback so that its value afterwards reflects only this call.
            mCalled = false;
            if (curVisibleToUser) {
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

            // Children are told after this fragment's own callback, and each then recomputes using
            // the new mParentVisible.
            notifyListeners(curVisibleToUser);
        }
    }

    @CallSuper
    public void onVisibleToUser() {
        mLifeCycleManager.onVisibleToUser();

        mCalled = true;
        EventBusHelper.getInstance().onVisible(this);
    }

    private void notifyListeners(boolean visible) {
        Iterator<FragmentVisibilityListener> listenerIterator = mFragmentVisibilityListeners.iterator();
        while (listenerIterator.hasNext()) {
            FragmentVisibilityListener listener = listenerIterator.next();
            listener.onVisibilityChanged(visible);
        }
    }

    private void registerParentListener() {
        // Propagation only happens when VersionUtil reports nested-fragment support and the parent
        // is a BaseFragmentV4; other parents never push their visibility down.
        if (VersionUtil.isSupportNestedFragment()) {
            Fragment parent = getParentFragment();
            if (parent instanceof BaseFragmentV4) {
                ((BaseFragmentV4) parent).registerVisibilityListener(this);
            }
        }
    }

    private void unregisterParentListener() {
        if (VersionUtil.isSupportNestedFragment()) {
            Fragment parent = getParentFragment();
            if (parent instanceof BaseFragmentV4) {
                ((BaseFragmentV4) parent).unregisterVisibilityListener(this);
            }
        }
    }

    /**
     * 同时把新值写入系统保存的状态（mSavedFragmentState）中的 android:user_visible_hint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            // Reads Fragment's private mSavedFragmentState by reflection. When that bundle still
            // holds the platform hint key, the key is overwritten with the new value.
            Field field = Fragment.class.getDeclaredField("mSavedFragmentState");
            field.setAccessible(true);

            Bundle savedFragmentState = (Bundle)field.get(this);
            if (null != savedFragmentState && savedFragmentState.containsKey("android:user_visible_hint")) {
                savedFragmentState.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception e) {
            // Any reflection failure is logged and passed to crashIfDebug, and the local hint
            // update and visibility check below still run.
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }

        mUserVisibleHint = isVisibleToUser;
        // A hint of true fires onVisibleToUser only if the fragment is also resumed, shown and
        // under a visible parent.
        checkVisibleToUser(isVisibleToUser);
    }
}
