package com.dallevex.hybrid.webview.activity.impl;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;
import com.dallevex.hybrid.webview.utils.WebLog;

/**
 * 把路由存下的（或按 intent 参数创建的）Web Fragment 放进宿主容器；容器里已有的（如重建后恢复的）直接复用
 */
public class OAKWebFragmentController extends CrossPlatformFragmentController {
    public static final String TAG = "OAKWebFragmentController";
    public static final String FRAGMENT_TAG = "oak_web_fragment_tag";

    public OAKWebFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    @Override
    public void onCreate() {
        FragmentActivity activity = requireHost().getActivity();
        if (activity == null) {
            onLoadError();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentById(requireHost().getFragmentContainer()) != null) {
            return;
        }
        Intent intent = activity.getIntent();
        // 路由建好的 Fragment 存在 HYWebMapManager 里，intent 只带它的 key；没有时按 intent 参数创建
        HYWebFragment fragment = intent == null ? null : HYWebMapManager.get().getFragment(intent.getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L));
        if (fragment == null) {
            Bundle params = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
            fragment = HYWebRouter.createFragmentWithParams(params, null, OAKWebSdk.getDefaultBusiType());
        }
        if (fragment == null) {
            WebLog.error(TAG, "create web fragment failed");
            onLoadError();
            return;
        }
        // 宿主接收页面的加载、标题和历史变化
        if (activity instanceof IWebViewLoadListener) {
            fragment.setLoadListener((IWebViewLoadListener) activity);
        }
        if (activity instanceof ITitleListener) {
            fragment.setTitleListener((ITitleListener) activity);
        }
        if (activity instanceof IUpdateHistoryListener) {
            fragment.setUpdateHistoryListener((IUpdateHistoryListener) activity);
        }
        // 立即提交，宿主的 onCreate 随后就要取到这个 Fragment
        fm.beginTransaction().add(requireHost().getFragmentContainer(), fragment, FRAGMENT_TAG).commitNow();
    }

    private void onLoadError() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadError();
        }
    }
}
