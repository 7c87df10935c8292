/*
 * Hosts a size-aware frame layout in which React-side requests, delivered over the default
 * EventBus on the main thread, open and reposition web view child fragments. openWebView checks
 * the URL and the layout values, adds a MiniAppWebViewFragment under a random UUID tag and
 * resolves the promise with that tag as webViewId. setWebViewLayout later finds the fragment by
 * that tag to move and resize it. Bus registration spans onViewCreated to onDestroyView, while the
 * size listener is attached only between onResume and onPause. Layout-change events carrying
 * width, height and a landscape flag are therefore posted only while resumed and visible, and
 * postWebViewContainerLayout posts the same event on demand.
 */
package com.duowan.kiwi.miniapp.impl.miniappwebview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.HyLog;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.miniapp.api.miniappwebview.AbsMiniAppWebViewContainer;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.container.internal.OnSizeChangeListener;
import com.dallevex.oak.miniapp.container.internal.SizeAwareFrameLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.UUID;

/**
 * 小程序webview的容器
 */
public class MiniAppWebViewContainer extends AbsMiniAppWebViewContainer implements OnSizeChangeListener {
    public static final String TAG = "MiniAppWebViewContainer";

    public static MiniAppWebViewContainer create() {
        return new MiniAppWebViewContainer();
    }
    /**
     * Maps the Configuration constant to a string. Callers only test for "landscape", so portrait
     * and undefined both count as not landscape.
     */
    private String getOrientation() {
        final int orientation = getOrientationSafely();
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "portrait";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "landscape";
            default:
                return "ORIENTATION_UNDEFINED";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_mini_app_webview_container, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so subscriber methods run only while a
        // view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cast assumes the inflated root is a SizeAwareFrameLayout. Removing the listener here
        // stops size callbacks while paused, and onResume re-adds it.
        if (getView() != null) {
            ((SizeAwareFrameLayout) getView()).removeOnSizeChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            ((SizeAwareFrameLayout) getView()).addOnSizeChangeListener(this);
        }
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // Size changes while hidden are neither logged nor broadcast.
        if (isVisibleToUser()) {
            HyLog.infoTag(TAG, "onSizeChanged, trigger on layout change,old=[%s-%s],new=[%s-%s]", oldWidth, oldHeight, newWidth, newHeight);
            final boolean isLandscape = "landscape".equals(getOrientation());
            EventBus.getDefault().post(new KiwiExtEvent.MiniAppWebViewContainerLayoutChangedEvent(newWidth, newHeight, isLandscape));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 打开新的webview
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openWebView(final KiwiExtEvent.OpenWebViewEvent event) {
        final String sUrl = event.sUrl;
        final ReadableMap oLayoutParams = event.oLayoutParams;
        final Promise oPromise = event.oPromise;
        // Missing keys default to 0, so a map without layout values opens a zero-size web view at
        // the origin instead of failing.
        double x = ReactHelper.safelyParseDouble(oLayoutParams, "x", 0D);
        double y = ReactHelper.safelyParseDouble(oLayoutParams, "y", 0D);
        double width = ReactHelper.safelyParseDouble(oLayoutParams, "width", 0D);
        double height = ReactHelper.safelyParseDouble(oLayoutParams, "height", 0D);
        // Without a promise there is no one to answer, so the request is dropped before any other
        // check.
        if (oPromise == null) {
            HyLog.errorTag(TAG, "promise is null");
            return;
        }
        if (FP.empty(sUrl)) {
            HyLog.errorTag(TAG, "url is empty");
            ReactPromiseUtils.reject(oPromise, -1, "url is empty");
            return;
        }
        // Only negative values are rejected; a zero width or height passes.
        if (x < 0 || y < 0 || width < 0 || height < 0) {
            HyLog.errorTag(TAG, "x, y, width, height must greater or equal than 0");
            ReactPromiseUtils.reject(oPromise, -1, "x, y, width, height must greater or equal than 0");
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {
            HyLog.errorTag(TAG, "childFragmentManager is null");
            ReactPromiseUtils.reject(oPromise, -1, "childFragmentManager is null");
            return;
        }
        // A fresh random UUID makes a collision practically impossible, so the lookup normally
        // finds nothing. If it ever did, the method would return without settling the promise.
        String fragmentTag = UUID.randomUUID().toString();
        Fragment tempFragment = childFragmentManager.findFragmentByTag(fragmentTag);
        if (tempFragment != null) {
            return;
        }
        MiniAppWebViewFragment miniAppWebViewFragment = MiniAppWebViewFragment.create(sUrl);
        // commitAllowingStateLoss lets the add go ahead even after state has been saved. The
        // commit is scheduled rather than run at once, so position and size are set on the
        // fragment object before it is attached.
        childFragmentManager.beginTransaction().add(R.id.mini_appwebviewlayout, miniAppWebViewFragment, fragmentTag).commitAllowingStateLoss();
        miniAppWebViewFragment.setPosition(ReactHelper.dp2px(BaseApp.gContext, x), ReactHelper.dp2px(BaseApp.gContext, y), false, 0L);
        miniAppWebViewFragment.setSize(ReactHelper.dp2px(BaseApp.gContext, width), ReactHelper.dp2px(BaseApp.gContext, height));
        HyLog.infoTag(TAG, "openWebView finish");
        final WritableMap returnParams = Arguments.createMap();
        // This tag is the id a caller must pass back as "webviewId" to setWebViewLayout.
        returnParams.putString("webViewId", fragmentTag);
        ReactPromiseUtils.resolve(oPromise, returnParams);
    }

    /**
     * 通知webview容器布局信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void postWebViewContainerLayout(KiwiExtEvent.PostWebViewContainerLayoutEvent event) {
        // Reports the current pixel size; before the first layout pass, getWidth and getHeight
        // return 0.
        View view = getView();
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            final boolean isLandscape = "landscape".equals(getOrientation());
            EventBus.getDefault().post(new KiwiExtEvent.MiniAppWebViewContainerLayoutChangedEvent(width, height, isLandscape));
        }
    }

    /**
     * 设置webview 布局
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setWebViewLayout(KiwiExtEvent.SetWebViewLayoutEvent event) {
        final ReadableMap oParams = event.oParams;
        final Promise oPromise = event.oPromise;
        // An empty or missing id ends the request with only a log entry.
        String tag = ReactHelper.safelyParseString(oParams, "webviewId", null);
        if (FP.empty(tag)) {
            HyLog.errorTag(TAG, "webviewid is empty");
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {
            HyLog.errorTag(TAG, "childFragmentManager is null");
            return;
        }
        Fragment tempFragment = childFragmentManager.findFragmentByTag(tag);
        // instanceof also rejects a null lookup result, so an unknown id is ignored without a log.
        if (tempFragment instanceof MiniAppWebViewFragment) {
            double x = ReactHelper.safelyParseDouble(oParams, "x", 0D);
            double y = ReactHelper.safelyParseDouble(oParams, "y", 0D);
            double width = ReactHelper.safelyParseDouble(oParams, "width", 0D);
            double height = ReactHelper.safelyParseDouble(oParams, "height", 0D);
            // As in openWebView, missing keys become 0, but negative values here end the request
            // silently.
            if (x < 0 || y < 0 || width < 0 || height < 0) {
                return;
            }
            MiniAppWebViewFragment miniAppWebViewFragment = (MiniAppWebViewFragment) tempFragment;
            miniAppWebViewFragment.setPosition(ReactHelper.dp2px(BaseApp.gContext, x), ReactHelper.dp2px(BaseApp.gContext, y), false, 0L);
            miniAppWebViewFragment.setSize(ReactHelper.dp2px(BaseApp.gContext, width), ReactHelper.dp2px(BaseApp.gContext, height));
            HyLog.infoTag(TAG, "setWebViewLayout finish");
        }
    }


}
