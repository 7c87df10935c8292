/*
 * Hosts a React Native page inside a fragment. After the view is created, it shows loading and
 * progress UI and asks a dynamic-resource service to build the RN fragment asynchronously from the
 * subclass's URL. It then places the result in the rn_container child slot, or shows a retry view
 * if loading fails. Visibility changes are forwarded both as an app-wide HYRNVisibleEvent and as a
 * "nativeEvent" emitted into the page's JS runtime. mHasRNFragment, mVisibleToUser and
 * mFromSavedInstanceState together decide when loading starts: right away, on first visibility
 * under lazy loading, or again after a low-memory eviction.
 */
package com.duowan.kiwi.api.rn;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.common.preload.event.Event_Performance;
import com.duowan.kiwi.ui.widget.TextProgressBar;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.event.HYRNVisibleEvent;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ServiceCenter2;
import app.core.StatusBarStyleUtils;

public abstract class BaseRnContainerFragment extends BaseFragment {
    public static final String TAG = "BaseTabRnContainerFragment";
    public static final String VIEW_DID_APPEAR = "viewDidAppear";
    public static final String VIEW_WILL_DISAPPEAR = "viewWillDisappear";

    /**
     * Read when the view is set up and on every progress callback; set it false before
     * onViewCreated to keep the download progress bar hidden.
     */
    public boolean showProgressView = true;
    /**
     * Rebuilt on every onViewCreated and filled by initParams before loading starts, then handed
     * to the RN factory as the page's parameters.
     */
    public Bundle routerParams;
    public LoadingView loadingView;
    public TextProgressBar progressView;
    public TextView errorView;
    public View statusView;
    /**
     * Becomes true once a load has been requested, not once it has succeeded; only onLowMemory
     * clears it, so the next onVisibleToUser requests a new page.
     */
    public boolean mHasRNFragment = false;

    /**
     * Set in onCreate so that enableLazyLoad can tell a restored instance apart from a fresh one.
     */
    public boolean mFromSavedInstanceState = false;
    /**
     * Follows onVisibleToUser and onInVisibleToUser; it decides whether initView loads at once and
     * whether onLowMemory may drop the RN page.
     */
    public boolean mVisibleToUser = false;

    /**
     * Attached to each loaded HYReactFragment so page-controller calls reach this container, which
     * it holds only weakly.
     */
    public final HYReactFragment.IControllerDelegate mControllerDelegate = new FragmentControllerDelegate(this);

    /**
     * Called from onViewCreated with a fresh empty bundle, before getRnUrl is used to load the
     * page.
     */
    public abstract void initParams(@NonNull Bundle bundle);
    public abstract String getRnUrl();

    /**
     * Returning true suppresses the visible notifications, but the lazy load in onVisibleToUser
     * has already been triggered by then.
     */
    public boolean interceptOnVisibleToUser() {
        return false;
    }
    public boolean interceptOnInvisibleToUser() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.rn_container_layout;
    }

    public boolean needShowLoadView() {
        return true;
    }

    /**
     * With no RN fragment attached yet, the broadcast carries null context and identifiers and the
     * JS event is dropped by dispatchVisibleEventToRN.
     */
    public void noticeRNVisible() {
        KLog.info(TAG, "noticeRNVisible=%s", this);
        ArkUtils.send(new HYRNVisibleEvent(true, getReactContext(), getRNFragmentIdentifier(), getRnOriginModuleName()));
        dispatchVisibleEventToRN(VIEW_DID_APPEAR);
    }

    public void noticeRNInvisible() {
        KLog.info(TAG, "noticeRNInvisible=%s", this);
        ArkUtils.send(new HYRNVisibleEvent(false, getReactContext(), getRNFragmentIdentifier(), getRnOriginModuleName()));
        dispatchVisibleEventToRN(VIEW_WILL_DISAPPEAR);
    }

    /**
     * Runs only BaseFragment's visibility handling and skips this class's RN loading and
     * notifications.
     */
    public void callBaseFragmentOnVisibleToUser() {
        super.onVisibleToUser();
    }

    public void callBaseFragmentOnInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate; a restored instance never lazy-loads and so starts
        // loading straight from initView.
        mFromSavedInstanceState = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscribes to the event bus so that onLowMemory is delivered; onDestroyView undoes this.
        ArkUtils.register(this);
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        progressView = view.findViewById(R.id.progress_bar_rn);
        progressView.setVisibility(showProgressView ? View.VISIBLE : View.GONE);
        errorView = view.findViewById(R.id.rn_load_fail_text);
        statusView = view.findViewById(R.id.empty_view);
        KLog.info(TAG, "getRnUrl %s", getRnUrl());
        // A new bundle each time the view is created, so parameters from an earlier view do not
        // carry over.
        routerParams = new Bundle();
        initParams(routerParams);
        initView();
    }

    @Override
    public void onDestroyView() {
        ArkUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "BaseRnContainerFragment ,onVisibleToUser enableLazyLoad ：" + enableLazyLoad() + ", mHasRNFragment : " + mHasRNFragment);
        mVisibleToUser = true;
        // Covers the lazy-load case and the reload after onLowMemory removed the page; if initView
        // already started a load, the flag is true and nothing is requested twice.
        if (!mHasRNFragment) {
            KLog.info(TAG, "BaseRnContainerFragment ,addRnFragment");
            addRnFragment();
        }
        if (interceptOnVisibleToUser()) {
            return;
        }
        noticeRNVisible();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mVisibleToUser = false;
        KLog.info(TAG, "BaseRnContainerFragment ,onInVisibleToUser ：" + hashCode());
        if (interceptOnInvisibleToUser()) {
            return;
        }
        noticeRNInvisible();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLowMemory(Event_Performance.OnLowMemory event) {
        try {
            KLog.info(TAG, "onLowMemory isVisibleToUser : " + mVisibleToUser + ", this : " + this + ", hashCode " + hashCode());
            // Only a hidden container gives up its RN page; the visible one keeps running.
            if (!mVisibleToUser) {
                final FragmentManager fragmentManager = getChildFragmentManager();
                final FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                final List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment impl : fragments) {
                    if (impl instanceof HYReactFragment) {
                        beginTransaction.remove(impl);
                    }
                }
                beginTransaction.commitAllowingStateLoss();
                // Lets the next onVisibleToUser request a new RN fragment.
                mHasRNFragment = false;
            }
        } catch (Exception e) {
            KLog.error(TAG, "onLowMemory error %s", e);
        }
    }

    /**
     * Resets the loading and error UI and, unless loading is lazy and the container is not yet
     * visible, starts loading. It is also the retry handler on statusView after a failed load.
     */
    private void initView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            if (needShowLoadView()) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setAnimationVisible(true);
            } else {
                loadingView.setVisibility(View.GONE);
                loadingView.setAnimationVisible(false);
            }
        }
        if (progressView != null) {
            progressView.setVisibility(showProgressView ? View.VISIBLE : View.GONE);
        }
        // Example: on a low-performance device without saved state, enableLazyLoad is true, so
        // loading waits for onVisibleToUser unless the container is already visible.
        if (!enableLazyLoad() || mVisibleToUser) {
            addRnFragment();
        }
    }

    /**
     * 是否需要懒加载
     */
    public boolean enableLazyLoad() {
        // True only when the RN business type is flagged as low-performance and the fragment was
        // not restored from saved state.
        return LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.RN) && !mFromSavedInstanceState;
    }

    /**
     * Overridable hook in front of realAddRnFragment, which performs the actual request.
     */
    public void addRnFragment() {
        realAddRnFragment();
    }

    public void realAddRnFragment() {
        // The completion callback may run after this fragment is gone, so it re-reads the
        // container through this weak reference before using the child manager.
        final WeakReference<BaseRnContainerFragment> weakThis = new WeakReference<>(this);
        // Arguments are the page URI, the router params, two nulls, a progress callback and a
        // completion callback that receives the created fragment or null.
        ServiceCenter2.getService(IDynamicResInterceptor.class).createRNFragmentWithUriAsync(Uri.parse(getRnUrl()),
                routerParams,
                null,
                null,
                (percent) -> {
                    // Progress updates are ignored once the bar is hidden, for example after
                    // completion or when showProgressView is false.
                    if (showProgressView && progressView != null && progressView.getVisibility() == View.VISIBLE) {
                        progressView.setProgressWithPercent(percent);
                    }
                },
                baseRnContainerFragment -> {
                    KLog.info(TAG, "realAddRnFragment - loadingView:%s", loadingView);
                    if (loadingView != null) {
                        loadingView.setAnimationVisible(false);
                        loadingView.setVisibility(View.GONE);
                    }
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    // A null result means loading failed; the status view then becomes a retry
                    // button that runs initView again.
                    if (baseRnContainerFragment == null) {
                        KLog.error(TAG, "rn fragment is null !");
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setOnClickListener(v -> initView());
                        }
                        return;
                    }
                    // Treated as a failure as well, because the child fragment manager cannot be
                    // used while the container is not attached.
                    if (!isAdded()) {
                        KLog.error(TAG, "rn fragment loaded, but container fragment is not added !");
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setOnClickListener(v -> initView());
                        }
                        return;
                    }
                    BaseRnContainerFragment containerFragment = weakThis.get();
                    if (null != containerFragment && !containerFragment.isDetached()) {
                        FragmentManager manager = containerFragment.getChildFragmentManager();
                        // The child's simple class name serves as its tag, so an earlier page of
                        // the same class is found and replaced rather than stacked.
                        final Fragment originFragment = manager.findFragmentByTag(baseRnContainerFragment.getClass().getSimpleName());
                        if (baseRnContainerFragment instanceof HYReactFragment) {
                            HYReactFragment reactFragment = (HYReactFragment) baseRnContainerFragment;
                            reactFragment.setShowLoadingViewAuto(true);
                            WeakReference<HYReactFragment> reactFragmentWeakReference = new WeakReference<>(reactFragment);
                            // Page-controller calls from this page go through the delegate to
                            // @Callback methods on this container, such as setupLiteContent.
                            reactFragment.setControllerDelegate(mControllerDelegate);
                            reactFragment.setOnReactLoadListener(new OnReactLoadListener() {
                                @Override
                                public void onLoadStart() {
                                    KLog.info(TAG, "onLoadStart");
                                }

                                @Override
                                public void onLoadFinished() {
                                    KLog.info(TAG, "onLoadFinished");
                                    // Once the page finishes loading, the current visibility is
                                    // broadcast again with the live context and identifier, which
                                    // were null if visibility changed before the page was
                                    // attached.
                                    BaseRnContainerFragment enclosingFragment = weakThis.get();
                                    HYReactFragment hyReactFragment = reactFragmentWeakReference.get();
                                    if (enclosingFragment != null && hyReactFragment != null) {
                                        boolean visible = enclosingFragment.isVisibleToUser();
                                        ArkUtils.send(
                                                new HYRNVisibleEvent(
                                                        visible,
                                                        hyReactFragment.getReactContext(),
                                                        hyReactFragment.getIdentifier(),
                                                        hyReactFragment.getOriginModuleName()
                                                ));
                                    }
                                }

                                @Override
                                public void onLoadError(String error) {
                                    KLog.info(TAG, "onLoadError: " + error);
                                }
                            });
                        }

                        // The first load adds the page to rn_container; later loads, such as a
                        // retry, swap out the existing one.
                        if (originFragment == null) {
                            manager.beginTransaction()
                                    .add(R.id.rn_container, baseRnContainerFragment, baseRnContainerFragment.getClass().getSimpleName())
                                    .commitAllowingStateLoss();
                        } else {
                            manager.beginTransaction()
                                    .replace(R.id.rn_container, baseRnContainerFragment, baseRnContainerFragment.getClass().getSimpleName())
                                    .commitAllowingStateLoss();
                        }
                    } else {
                        KLog.info(TAG, "baseRnContainerFragment is null");
                    }
                }
        );
        // Set as soon as the async request is issued, before its outcome is known; a failed load
        // leaves it true, so only the retry view or onLowMemory leads to a new request.
        mHasRNFragment = true;
    }

    private void dispatchVisibleEventToRN(String eventName) {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (null == manager) {
            return;
        }
        Fragment fragment = manager.findFragmentById(R.id.rn_container);
        if (!(fragment instanceof HYReactFragment)) {
            return;
        }
        HYReactFragment reactFragment = (HYReactFragment) fragment;
        ReactInstanceManager reactInstanceManager = null;
        try {
            // The instance manager is read reflectively from the page's field named
            // mReactInstanceManager; if the read fails or yields another type, no event is sent.
            Object object = Reflect.on(reactFragment).get("mReactInstanceManager");
            if (object instanceof ReactInstanceManager) {
                reactInstanceManager = (ReactInstanceManager) object;
            }
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "ReactInstanceManager get field");
            }
        }
        if (reactInstanceManager != null) {
            // Payload example: {eventName: "viewDidAppear", identifier: the page id, params: {}},
            // emitted to JS under the name "nativeEvent".
            WritableMap map = Arguments.createMap();
            map.putString("eventName", eventName);
            map.putString("identifier", reactFragment.getIdentifier());
            map.putMap("params", Arguments.makeNativeMap(new HashMap<>()));
            dispatchEvent(reactInstanceManager, map);
        }
    }

    /**
     * 发射event
     */
    public boolean emit(String eventName, Map<String, Object> data) {
        // Returns false for an empty name, null data, no loaded page, or an exception from emit;
        // it returns true only after the emit call completes.
        if (StringUtils.isNullOrEmpty(eventName) || data == null) {
            KLog.error(TAG, "emit error, event name or data map is null");
            return false;
        }
        try {
            ReactContext reactContext = getReactContext();
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, Arguments.makeNativeMap(data));
                return true;
            }
        } catch (Exception e) {
            ReactLog.debug(TAG, "emit error %s", e);
        }
        return false;
    }

    private void dispatchEvent(ReactInstanceManager manager, WritableMap map) {
        try {
            // The manager's current context is null until the JS runtime has started, and in that
            // case the event is silently skipped.
            ReactContext reactContext = manager == null ? null : manager.getCurrentReactContext();
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("nativeEvent", map);
            }
        } catch (Exception e) {
            ReactLog.debug(TAG, "dispatchEvent error %s", e);
        }
    }

    private HYReactFragment getRNFragment() {
        // getChildFragmentManager throws when the fragment is not attached, so isAdded is checked
        // first.
        FragmentManager manager = isAdded() ? getChildFragmentManager() : null;
        if (manager != null) {
            Fragment fragment = manager.findFragmentById(R.id.rn_container);
            if (fragment instanceof HYReactFragment) {
                return (HYReactFragment) fragment;
            }
        }
        KLog.info(TAG, "getRNFragment failed:%s", this);
        return null;
    }

    /**
     * Returns null whenever no HYReactFragment occupies rn_container; the two getters below behave
     * the same way.
     */
    public ReactContext getReactContext() {
        HYReactFragment fragment = getRNFragment();
        if (fragment != null) {
            return fragment.getReactContext();
        }
        return null;
    }

    public String getRnOriginModuleName() {
        HYReactFragment fragment = getRNFragment();
        if (fragment != null) {
            return fragment.getOriginModuleName();
        }
        return null;
    }

    public String getRNFragmentIdentifier() {
        HYReactFragment fragment = getRNFragment();
        if (fragment != null) {
            return fragment.getIdentifier();
        }
        return null;
    }

    /**
     * Override to return true so the page may change the status-bar text through setupLiteContent.
     */
    public boolean supportLiteContent() {
        return false;
    }

    @Callback(func = "setupLiteContent", module = "StatusBar")
    public final void setupLiteContent(ReadableMap map, final Promise promise) {
        if (!supportLiteContent()) {
            KLog.info(TAG, "not supportLiteContent");
            return;
        }
        // liteContent defaults to "0"; any other value selects light content.
        final String liteContent = ReactHelper.safelyParseString(map, "liteContent", "0");

        // The style change is posted to the main-thread handler, while the promise is resolved
        // right away without waiting for it.
        ThreadCenter.mainHandler().post(() -> setStatusBarStyle(!liteContent.equals("0")));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    public void setStatusBarStyle(boolean isLight) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // isLight true means light content, so dark status-bar text is switched off.
            StatusBarStyleUtils.setDarkStatusBarText(activity, !isLight);
        }
    }

    /**
     * Holds the container weakly so the loaded page does not keep it alive; process returns false
     * once the container has been collected.
     */
    public static class FragmentControllerDelegate implements HYReactFragment.IControllerDelegate {
        public WeakReference<BaseRnContainerFragment> mRef;

        public FragmentControllerDelegate(BaseRnContainerFragment fragment) {
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean process(ReactPageController.Argument argument) {
            if (mRef == null) {
                return false;
            }
            final BaseRnContainerFragment containerFragment = mRef.get();
            if (containerFragment == null) {
                return false;
            }
            return ReactPageController.invokeCallback(containerFragment, argument);
        }
    }
}
