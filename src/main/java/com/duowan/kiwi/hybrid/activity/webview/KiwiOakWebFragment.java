/*
 * Web fragment that adapts its page to the device and host before delegating to the base web
 * fragment. On tablets it tags the url argument with platform=pad before the view is built. When
 * the view is created it applies file-access flags from the extra data, notifies an optional
 * listener and, after a delay, asks for the floating prompt. Visibility changes go out on the
 * ArkUtils bus as appear and disappear events carrying the web view.
 */
package com.duowan.kiwi.hybrid.activity.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.monitor.util.PadUtil;
import com.duowan.hybrid.webview.event.HYWebViewLifeCycleEventEntity;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import app.core.MapUtils;
import app.core.UriHelper;

public class KiwiOakWebFragment extends HYWebFragment {

    public static final String TAG = "KiwiOakWebFragment";
    public static final String ALLOW_FILE_ACCESS = "allowFileAccess";
    public static final String ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLs = "allowUniversalAccessFromFileURLs";
    /**
     * Holds one optional listener, replaced on each set; null means no callback after view
     * creation.
     */
    public IViewCreatedListener mViewCreatedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The URL is rewritten in the arguments before super.onCreateView runs, so the base
        // fragment starts from the tagged value; an empty or missing url is left untouched.
        if (PadUtil.isPad()) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                String url = arguments.getString("url", "");
                if (!FP.empty(url)) {
                    url = UriHelper.appendParam(url, "platform", "pad");
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[intercept on pad] url: %s", url);
                    }

                    getArguments().putString("url", url);
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInvisibleToUser() {
        super.onInvisibleToUser();
        // Skipped while no web view exists, so no event is ever sent with a null view.
        if (getWebView() != null) {
            ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnDisAppearEvent(getWebView()));
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The settings change before super.onViewCreated. Only values that are actual Booleans are
        // applied, so a missing key or a value such as the string "true" leaves the WebView
        // default in place.
        if(getExtraData() != null && getWebView() != null && getWebView().getSettings() != null) {
            Object fileAccess = MapUtils.get(getExtraData(), ALLOW_FILE_ACCESS, null);
            if (fileAccess instanceof Boolean) {
                getWebView().getSettings().setAllowFileAccess((Boolean) fileAccess);
            }

            Object universalAccess = MapUtils.get(getExtraData(), ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLs, null);
            if (universalAccess instanceof Boolean) {
                getWebView().getSettings().setAllowUniversalAccessFromFileURLs((Boolean) universalAccess);
            }
        }
        super.onViewCreated(view, savedInstanceState);

        // Runs only after the superclass has finished its own view setup.
        if(mViewCreatedListener != null){
            mViewCreatedListener.onViewCreated2();
        }
        // The 300 ms delay means this runs after this callback and the listener above have
        // returned.
        ThreadUtils.runOnMainThread(() -> {
            OpenFloatPermissionHelper.INSTANCE.showFloatingInLandingPageIfSuccess(false);
        }, 300L);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (getWebView() != null) {
            ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnAppearEvent(getWebView()));
        }
    }

    public void setViewCreatedListener(IViewCreatedListener viewCreatedListener) {
        mViewCreatedListener = viewCreatedListener;
    }

    public interface IViewCreatedListener {
        void onViewCreated2();
    }
}
