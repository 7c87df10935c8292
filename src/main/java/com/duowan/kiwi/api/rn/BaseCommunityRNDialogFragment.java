/*
 * Hosts a React Native page inside a dialog fragment: subclasses supply the page URL and fill in
 * router parameters, and this fragment asks the dynamic resource service to build the RN fragment
 * asynchronously. After the view is created, it looks up the loading, progress, error and status
 * views, builds routerParams, and then runs initView, which resets visibility and starts the load.
 * The async result either shows the error view with a tap-to-retry status view, or adds or
 * replaces the child in rn_fragment_content and attaches a controller delegate that holds this
 * dialog only weakly.
 */
package com.duowan.kiwi.api.rn;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.ui.widget.TextProgressBar;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.event.HYRNVisibleEvent;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;
import app.core.StatusBarStyleUtils;

@RefTag(type = 1, isDynamicName = true, dynamicMethod = "getDynamicLocation")
public abstract class BaseCommunityRNDialogFragment extends BaseDialogFragment {

    public static final String VIEW_DID_APPEAR = "viewDidAppear";
    public static final String VIEW_WILL_DISAPPEAR = "viewWillDisappear";

    public static final String TAG = "BaseTabRnContainerFragment";
    /**
     * Rebuilt on every onViewCreated and passed as the Bundle in the RN fragment request.
     */
    public Bundle routerParams;
    public LoadingView loadingView;
    public TextProgressBar progressView;
    /**
     * Read when views are bound and again in the progress callback; when false, percent updates
     * are dropped.
     */
    public boolean showProgressView = true;
    public TextView errorView;
    public View statusView;

    /**
     * Created once per instance; it reaches this dialog only through a WeakReference, so the RN
     * side does not keep the dialog alive.
     */
    public final HYReactFragment.IControllerDelegate mControllerDelegate = new FragmentControllerDelegate(this);

    /**
     * Logged in onViewCreated and parsed with Uri.parse on every request, so it must return a
     * usable value by the time the view is created.
     */
    public abstract String getRnUrl();

    /**
     * Receives a fresh empty Bundle just before loading starts, so the values put here travel with
     * the RN fragment request.
     */
    public abstract void initParams(@NonNull Bundle bundle);

    /**
     * An overriding layout must contain progress_bar, whose visibility is set directly; the other
     * looked-up views are null-checked before use.
     */
    public int getLayoutId() {
        return 2131493661;
    }

    /**
     * Return false to hide the loading view and stop its animation while the RN page loads.
     */
    public boolean needShowLoadView() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        progressView = view.findViewById(R.id.progress_bar);
        progressView.setVisibility(showProgressView ? View.VISIBLE : View.GONE);
        errorView = view.findViewById(R.id.error_view);
        statusView = view.findViewById(R.id.status_view);
        KLog.info(TAG, "getRnUrl %s", getRnUrl());
        routerParams = new Bundle();
        // Must come before initView so that routerParams is filled when the request is sent.
        initParams(routerParams);
        initView();
    }

    /**
     * The flag is inverted before the call: true passes false for dark text, which gives light
     * status-bar text. Nothing happens while the dialog is detached.
     */
    public void setStatusBarStyle(boolean statusDarkMode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarStyleUtils.setDarkStatusBarText(activity, !statusDarkMode);
        }
    }

    /**
     * Invoked as StatusBar.setupLiteContent. It does nothing, and does not resolve the promise,
     * unless supportLiteContent is overridden to return true. liteContent defaults to "0"; any
     * other value, for example "1", leads to setStatusBarStyle(true).
     */
    @Callback(module = "StatusBar", func = "setupLiteContent")
    public final void setupLiteContent(ReadableMap args, Promise promise) {
        if (!supportLiteContent()) {
            KLog.info(TAG, "not supportLiteContent");
            return;
        }
        String liteContent = ReactHelper.safelyParseString(args, "liteContent", "0");
        // Posted to the main handler so the status-bar change runs on the main thread whichever
        // thread invoked the callback.
        ThreadCenter.mainHandler().post(() -> setStatusBarStyle(!liteContent.equals("0")));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    public boolean supportLiteContent() {
        return false;
    }

    /**
     * Serves as both the first load and the retry action on statusView, so each run resets the
     * error view and restarts the request.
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

        addRnFragment();
    }

    /**
     * Subclass hook between view setup and the actual request; an override can delay or skip
     * loading.
     */
    public void addRnFragment() {
        realAddRnFragment();
    }

    public void realAddRnFragment() {
        // Progress updates are ignored unless the progress view is enabled and currently visible,
        // so updates that arrive after the result has hidden it are dropped.
        ServiceCenter2.getService(IDynamicResInterceptor.class).createRNFragmentWithUriAsync(Uri.parse(getRnUrl()), routerParams, null, null, percent -> {
            if (!showProgressView || progressView == null || progressView.getVisibility() != View.VISIBLE) {
                return;
            }
            progressView.setProgressWithPercent(percent);
        }, fragment -> {
            KLog.info(TAG, "realAddRnFragment - loadingView:%s", loadingView);
            if (loadingView != null) {
                loadingView.setAnimationVisible(false);
                loadingView.setVisibility(View.GONE);
            }
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            // A null fragment means loading failed. The error view is shown, and tapping
            // statusView runs initView again.
            if (fragment == null) {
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
            // The result arrives asynchronously, and getChildFragmentManager requires this
            // fragment to still be attached to its host.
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
            FragmentManager fm = getChildFragmentManager();
            // The child is tagged with its class's simple name. If a child with that tag exists,
            // replace swaps the container's content; otherwise add is used.
            Fragment oldFragment = fm.findFragmentByTag(fragment.getClass().getSimpleName());
            if (fragment instanceof HYReactFragment) {
                ((HYReactFragment) fragment).setControllerDelegate(mControllerDelegate);
                ((HYReactFragment) fragment).setOnReactLoadListener(new OnReactLoadListener() {
                    @Override
                    public void onLoadError(String error) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        if (fragment != null) {
                            // Sent once the RN content finishes loading; isVisibleToUser here
                            // always returns false, so the event carries false for visibility.
                            ArkUtils.send(new HYRNVisibleEvent(isVisibleToUser(), ((HYReactFragment) fragment).getReactContext(), ((HYReactFragment) fragment).getIdentifier(),
                                    ((HYReactFragment) fragment).getOriginModuleName()));
                        }
                    }
                });
            }
            if (oldFragment == null) {
                // commitAllowingStateLoss lets the transaction run even after the host state is
                // saved, but the change is then not kept across state restore.
                fm.beginTransaction().add(R.id.rn_fragment_content, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().replace(R.id.rn_fragment_content, fragment, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            }
        });
    }

    /**
     * Returns the child in rn_fragment_content only when it is an HYReactFragment; otherwise it
     * logs and returns null.
     */
    private HYReactFragment getRNFragment() {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            Fragment fm1 = fm.findFragmentById(R.id.rn_fragment_content);
            if (fm1 instanceof HYReactFragment) {
                return (HYReactFragment) fm1;
            }
        }
        KLog.info(TAG, "getRNFragment failed:%s", this);
        return null;
    }

    final boolean isVisibleToUser() {
        return false;
    }

    /**
     * Supplies the dynamic name that the class-level RefTag points to through dynamicMethod; by
     * default it returns a fixed label.
     */
    @RefDynamicName
    public String getDynamicLocation() {
        return "默认";
    }

    /**
     * Static nested class, so it has no implicit reference to the outer dialog; the WeakReference
     * is its only link.
     */
    public static class FragmentControllerDelegate implements HYReactFragment.IControllerDelegate {
        public WeakReference<BaseCommunityRNDialogFragment> mRef;

        public FragmentControllerDelegate(BaseCommunityRNDialogFragment fragment) {
            this.mRef = new WeakReference<>(fragment);
        }

        /**
         * Returns false once the dialog has been collected; otherwise it passes the dialog and the
         * argument to ReactPageController.invokeCallback and returns that result.
         */
        @Override
        public boolean process(ReactPageController.Argument argument) {
            if (mRef == null) {
                return false;
            }
            BaseCommunityRNDialogFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            return ReactPageController.invokeCallback(fragment, argument);
        }
    }
}
