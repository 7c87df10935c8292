/*
 * Gives list screens a base fragment that works out whether it is really shown to the user and
 * forwards each lifecycle step to a dispatcher that drives the presenter and other registered
 * ILifeCycle objects. Visibility needs the user-visible hint, the resumed state, view visibility
 * and the parent's visibility all at once. Lifecycle callbacks, hidden changes, view attach and
 * detach, and parent notices all route to one check that fires onVisibleToUser or
 * onInVisibleToUser once per real change. The check then passes the new state to registered child
 * fragments. Subclasses supply the presenter and the list operations.
 */
package com.duowan.kiwi.listframe;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.LineItem;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.AndroidVersion2;
import app.core.EventBusHelper;
import app.core.FragmentLifeCycleDispatcher;
import app.core.ItemClickCallback;
import app.core.ReceiverLifecycle;
import app.core.ListUtils;

public abstract class BaseListFragmentV4<T extends BaseListPresenter> extends Fragment implements FragmentVisibilityListener, IListViewProperty {
    public static final String TAG = "BaseListFragment";
    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";

    public static final String KEY_DATA = "data_new";
    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";
    /**
     * Main-looper handler shared by all instances, so runAsync work runs on the UI thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    public T mPresenter;
    //用于标记是否真实在前台
    public boolean mUserVisibleHint = true;
    //父fragment是否真实visible
    public boolean mParentVisible = true;

    /**
     * Receives the state changes marked in the lifecycle callbacks below.
     */
    public ReceiverLifecycle mLifeCycleManager = new ReceiverLifecycle(this);
    /**
     * Child fragments registered from their onCreate; each receives this fragment's visibility
     * changes.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();
    /**
     * Last state reported to the visibility callbacks; starts false, so a hidden check before the
     * first visible one does nothing.
     */
    public boolean mLastVisibleToUser;

    public FragmentLifeCycleDispatcher mFragmentLifecycleDispatchHelper = new FragmentLifeCycleDispatcher();

    public static void runAsync(Runnable r) {
        // Posts even when already on the main thread, so the runnable runs after the current
        // callback.
        sMainHandler.post(r);
    }

    public static void runAsyncDelayed(Runnable r, long delay) {
        sMainHandler.postDelayed(r, delay);
    }

    /**
     * Uses the application context's resources when no activity is attached.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    public int getMessageLifeCycle() {
        return 4;
    }

    /**
     * 创建Presenter
     * @return
     */
    public abstract T createPresenter();

    /**
     * Above ICE_CREAM_SANDWICH the cached hint is refreshed from getUserVisibleHint(); on older
     * levels the stored field is used as is. All four conditions must hold, so a hidden parent
     * alone makes the result false.
     */
    @Override
    public boolean isVisibleToUser() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_ARK_TRACE_MISSING, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" + isResumed()
                    + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);
        }
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    /**
     * 初始化好Presenter
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created first so it can be registered below and receive the dispatcher's onCreate.
        mPresenter = createPresenter();

        EventBusHelper.getInstance().onCreate(this);

        mFragmentLifecycleDispatchHelper.register(mPresenter);

        mFragmentLifecycleDispatchHelper.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        mLifeCycleManager.setCurrentState(getMessageLifeCycle());
        mLifeCycleManager.markVisible();

        // Restores the hint saved in onSaveInstanceState, defaulting to true if the key is absent.
        if (savedInstanceState != null) {
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }

        // Joins the listener list of a BaseListFragmentV4 parent so that parent's visibility
        // reaches this fragment.
        registerParentListener();
        initialFragment(savedInstanceState);
    }

    /**
     * 初始化param
     *
     * @param savedInstanceState
     */
    private void initialFragment(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifeCycleManager.markHidden();
        EventBusHelper.getInstance().onDestroy(this);
        mFragmentLifecycleDispatchHelper.onDestroy();
        // Leaves the parent's listener list so a destroyed child gets no more notices.
        unregisterParentListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifeCycleManager.markPaused();
        mFragmentLifecycleDispatchHelper.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing expects visible and hiding expects invisible; a mismatch with the computed state
        // makes the check a no-op.
        checkVisibleToUser(!hidden);
    }

    /**
     * 从前台变成后台，或者不可见的时候
     */
    @CallSuper
    public void onInVisibleToUser() {
        mFragmentLifecycleDispatchHelper.onInVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.markDestroyed();
        mFragmentLifecycleDispatchHelper.onPause();
        // Deferred to the main handler so the false check reads isVisibleToUser after this pause
        // callback has returned.
        runAsync(new Runnable() {
            @Override
            public void run() {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.markCreated();
        mFragmentLifecycleDispatchHelper.onResume();
        // Fires onVisibleToUser only if hint, view visibility and parent visibility also allow it.
        checkVisibleToUser(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
        mFragmentLifecycleDispatchHelper.onSaveInstanceState(outState, getBuildKey());
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.markStarted();
        mFragmentLifecycleDispatchHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.markStopped();
        mFragmentLifecycleDispatchHelper.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach and detach of the root view also drive the check, so visibility follows the view
        // leaving or joining a window.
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
        mFragmentLifecycleDispatchHelper.onViewCreated(view, savedInstanceState, getBuildKey());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mFragmentLifecycleDispatchHelper.onRestoreInstanceState(savedInstanceState, getBuildKey());
    }

    /**
     * 处理可见性变化的情形
     *
     * @param visible
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Recorded before the check so isVisibleToUser uses the parent's new state.
        mParentVisible = visible;
        checkVisibleToUser(visible);
    }

    /**
     * 从后台变成前台
     */
    @CallSuper
    public void onVisibleToUser() {
        EventBusHelper.getInstance().onVisible(this);
        mFragmentLifecycleDispatchHelper.onVisibleToUser();

    }

    @Override
    public void registerLifeCycle(ILifeCycle iLifeCycle) {
        mFragmentLifecycleDispatchHelper.register(iLifeCycle);
    }

    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.add(mFragmentVisibilityListeners, listener);
    }

    /**
     * After the framework call, reflection updates "android:user_visible_hint" in Fragment's
     * private mSavedFragmentState when that key is present, so a restore from that bundle sees the
     * newest hint. Failures are logged and passed to crashIfDebug; the cached hint and the check
     * still run afterwards.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            Field mSavedFragmentStateField = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedFragmentStateField.setAccessible(true);
            Bundle bundle = (Bundle) mSavedFragmentStateField.get(this);
            if (bundle != null && bundle.containsKey("android:user_visible_hint")) {
                bundle.putBoolean("android:user_visible_hint", isVisibleToUser);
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
    public void unRegisterLifeCycle(ILifeCycle iLifeCycle) {
        mFragmentLifecycleDispatchHelper.unregister(iLifeCycle);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        ListUtils.remove(mFragmentVisibilityListeners, listener);
    }

    @Subscribe
    public void avoidToCrash(String s) {

    }

    /**
     * The argument is the visibility the triggering event implies. Example: onPause posts false
     * while the fragment is still shown to an already visible fragment; when it runs, isResumed is
     * false, so the computed false matches, differs from the last true, and onInVisibleToUser
     * fires.
     */
    private void checkVisibleToUser(boolean knownPosition) {
        boolean visibleToUser = isVisibleToUser();
        if (visibleToUser != knownPosition) {
            return;
        }

        if (visibleToUser == mLastVisibleToUser) {
            return;
        }

        // Set before the callbacks so re-entrant checks made from them return early.
        mLastVisibleToUser = visibleToUser;
        if (visibleToUser) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }
        notifyListeners(visibleToUser);
    }

    private void notifyListeners(boolean visible) {
        for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
    }

    private void registerParentListener() {
        if (AndroidVersion2.isJellyBeanOrAbove()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseListFragmentV4) {
                ((BaseListFragmentV4) parentFragment).registerVisibilityListener(this);
            }
        }
    }

    private void unregisterParentListener() {
        if (AndroidVersion2.isJellyBeanOrAbove()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseListFragmentV4) {
                ((BaseListFragmentV4) parentFragment).unregisterVisibilityListener(this);
            }
        }
    }

    /**
     * Depends only on the class name, for example "FooFragment" gives "FooFragmentdata_new"; used
     * by the dispatcher for view creation, save and restore.
     */
    public String getBuildKey() {
        return getClass().getSimpleName() + KEY_DATA;
    }

    /**
     * Subclasses implement the list data and adapter operations below.
     */
    public abstract List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    public abstract void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int pos);

    public abstract void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int pos);

    public abstract void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    public abstract void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    @Override
    public abstract void notifyItemChanged(int position, Object payload);

    @Override
    public abstract void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    public abstract void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    public abstract void notifyDataSetChanged();

    public abstract void changeItemAt(int position);

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void setHasMore(boolean hasMore);

    public abstract void setHasMore(boolean hasMore, boolean syncExec);

}
