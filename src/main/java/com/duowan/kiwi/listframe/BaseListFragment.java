/*
 * Gives list screens a base fragment that reports when it is really visible to the user and relays
 * each lifecycle step to a dispatcher that drives the presenter and any other registered
 * ILifeCycle objects. Visibility is true only when the user-visible hint, the resumed state, the
 * view visibility and the parent's visibility all hold. Lifecycle callbacks, hidden changes, view
 * attach and detach, and parent notices all call one check that fires onVisibleToUser or
 * onInVisibleToUser once per real change. That check then tells child fragments and posts a
 * VisibilityChangedEvent. Subclasses supply the presenter and the list operations.
 */
package com.duowan.kiwi.listframe;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefLabel;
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
import app.core.VisibilityChangedEvent;

public abstract class BaseListFragment<T extends BaseListPresenter> extends Fragment implements FragmentVisibilityListener, IListViewProperty, RefLabel {
    public static final String TAG = "BaseListFragment";
    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";

    public static final String KEY_DATA = "data_new";
    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";
    /**
     * Handler bound to the main looper and shared by every instance, so posted work always runs on
     * the UI thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    public T mPresenter;
    //用于标记是否真实在前台
    public boolean mUserVisibleHint = true;
    //父fragment是否真实visible
    public boolean mParentVisible = true;

    public ReceiverLifecycle mLifeCycleManager = new ReceiverLifecycle(this);
    /**
     * Child fragments that registered in their onCreate; each gets this fragment's visibility
     * changes.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();
    /**
     * Last state reported through onVisibleToUser/onInVisibleToUser; starts false, so the first
     * visible check fires onVisibleToUser and a hidden check before that does nothing.
     */
    public boolean mLastVisibleToUser;

    public FragmentLifeCycleDispatcher mFragmentLifecycleDispatchHelper = new FragmentLifeCycleDispatcher();

    public static void runAsync(Runnable r) {
        // Always posts, even from the main thread, so the runnable runs after the current callback
        // returns instead of inline.
        sMainHandler.post(r);
    }

    public static void runAsyncDelayed(Runnable r, long delay) {
        sMainHandler.postDelayed(r, delay);
    }

    /**
     * Falls back to the application context's resources when the fragment is not attached, where
     * getResources() could not be used.
     */
    public Resources getResourceSafely() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    /**
     * Passed to ReceiverLifecycle.setCurrentState in onCreate; subclasses may override it to pick
     * another value.
     */
    public int getMessageLifeCycle() {
        return 4;
    }

    /**
     * 创建Presenter
     * @return
     */
    public abstract T createPresenter();

    /**
     * On SDK levels above ICE_CREAM_SANDWICH the cached hint is refreshed from
     * getUserVisibleHint(); otherwise the value last stored by setUserVisibleHint or onCreate is
     * used. For example a hint of true with the fragment resumed and shown but the parent hidden
     * gives false.
     */
    @Override
    public boolean isVisibleToUser() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_ARK_TRACE_MISSING, "ismIsVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" + isResumed()
                    + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);
        }
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 初始化好Presenter
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBusHelper.getInstance().onCreate(this);

        // The presenter must exist before it is registered, so it receives the dispatcher's
        // onCreate below and every later callback.
        mPresenter = createPresenter();

        mFragmentLifecycleDispatchHelper.register(mPresenter);
        mFragmentLifecycleDispatchHelper.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mLifeCycleManager.setCurrentState(getMessageLifeCycle());
        mLifeCycleManager.markVisible();

        // A restored hint wins over the field default; a missing key keeps true.
        if (savedInstanceState != null) {
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }

        // Makes this fragment a listener of a BaseListFragment parent so the parent's visibility
        // flows down through onVisibilityChanged.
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
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().onDestroy(this);
        mLifeCycleManager.markHidden();
        mFragmentLifecycleDispatchHelper.onDestroy();
        // Detaches from the parent's listener list so the parent no longer calls into a destroyed
        // child.
        unregisterParentListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifeCycleManager.markPaused();
        mFragmentLifecycleDispatchHelper.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding expects false and showing expects true; the check ignores the call unless the
        // computed visibility agrees.
        checkVisibleToUser(!hidden);
    }

    /**
     * 从前台变成后台，或者不可见的时候
     */
    @CallSuper
    public void onInVisibleToUser() {
        mFragmentLifecycleDispatchHelper.onInVisibleToUser();
        EventBusHelper.getInstance().onInVisible(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.markDestroyed();
        mFragmentLifecycleDispatchHelper.onPause();
        // The false check is posted rather than run here, so it evaluates isVisibleToUser after
        // this pause callback has returned.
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
        // Fires onVisibleToUser only if the hint, view visibility and parent visibility already
        // allow it.
        checkVisibleToUser(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saved so onCreate can restore the hint after the fragment is recreated.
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
        mLifeCycleManager.markResumed();
        // Attach and detach of the root view also drive the visibility check, covering cases where
        // lifecycle calls alone would not change it.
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
        // Stored before the check so isVisibleToUser sees the parent's new state.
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
     * After the framework call, the new hint is written by reflection into the fragment's private
     * saved-state bundle under "android:user_visible_hint" when that key exists, so a later
     * restore from that bundle carries the newest hint. Any reflection failure is logged and
     * passed to crashIfDebug; the field update and visibility check below still run.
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
     * The argument is the visibility the caller's event implies. The callbacks fire only when the
     * computed visibility matches it and differs from the last reported state. Example: onResume
     * passes true while the hint is false, so isVisibleToUser is false, the values differ and
     * nothing happens; once setUserVisibleHint(true) runs with the fragment resumed and shown,
     * both are true, the last state was false, and onVisibleToUser fires once.
     */
    private void checkVisibleToUser(boolean knownPosition) {
        boolean visibleToUser = isVisibleToUser();
        if (visibleToUser != knownPosition) {
            return;
        }

        if (visibleToUser == mLastVisibleToUser) {
            return;
        }

        // Updated before the callbacks so a nested check started from them sees the new state and
        // returns early.
        mLastVisibleToUser = visibleToUser;
        if (visibleToUser) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }
        notifyListeners(visibleToUser);

    }

    private String getSceneLevel() {
        StringBuilder bui = new StringBuilder();
        Fragment fragment = null;
        Fragment tmp = this;
        bui.append(getTag());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            do {
                fragment = tmp.getParentFragment();
                bui.append("/");
                if (fragment != null) {
                    bui.append(fragment.getTag());
                    tmp = fragment;
                } else {
                    bui.append(tmp.getActivity().getComponentName().getClassName());
                }
            } while (fragment != null);
        }
        return bui.toString();
    }

    /**
     * Children hear about the change first, then the event is sent through ArkUtils for other
     * subscribers.
     */
    private void notifyListeners(boolean visible) {
        for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
        ArkUtils.send(new VisibilityChangedEvent(this, visible));
    }

    private void registerParentListener() {
        if (AndroidVersion2.isJellyBeanOrAbove()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseListFragment) {
                ((BaseListFragment) parentFragment).registerVisibilityListener(this);
            }
        }
    }

    private void unregisterParentListener() {
        if (AndroidVersion2.isJellyBeanOrAbove()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseListFragment) {
                ((BaseListFragment) parentFragment).unregisterVisibilityListener(this);
            }
        }
    }

    /**
     * The key depends only on the runtime class name, for example a subclass named FooFragment
     * gives "FooFragmentdata_new"; it is handed to the dispatcher for view creation, save and
     * restore.
     */
    public String getBuildKey() {
        return getClass().getSimpleName() + KEY_DATA;
    }

    /**
     * List operations below are left to subclasses, which own the adapter and its items.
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

    /**
     * Returns null for the RefLabel label.
     */
    @Override
    public String getCRefLabel() {
        return null;
    }
}
