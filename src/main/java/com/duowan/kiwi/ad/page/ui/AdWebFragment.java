/*
 * A WebFragment tagged with a web id that reloads itself when an open-url property fires for that
 * id. getAdInstance stores the id in the argument bundle, and readArguments copies it into mWebId.
 * onViewCreated binds the url callback and stamps the id onto the web view, and onDestroy unbinds
 * the callback. The callback acts only when the param asks to open, its webId matches the view's,
 * and its url differs from the one already loaded.
 */
package com.duowan.kiwi.ad.page.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.hybrid.webview.ui.WebFragment;

import ryxq.LifeCycleCallback;
import ryxq.OpenUrlParam;
import app.core.ServiceCenter2;

public class AdWebFragment extends WebFragment {

    private static String AD_WEB_ID = "AD_WEB_ID";
    private String mWebId;

    /**
     * Returns true on every path, including when the view or the param is null. The url inequality
     * check skips a reload when the same url is pushed again.
     */
    private LifeCycleCallback<AdWebFragment, OpenUrlParam> mUrlBinder = new LifeCycleCallback<AdWebFragment, OpenUrlParam>() {
        @Override
        public boolean onChanged(AdWebFragment target, OpenUrlParam param) {
            KLog.info("WebFragment", "on url changed, param=%s", param);
            if (mWebView != null) {
                if (param != null) {
                    if (param.shouldOpen && TextUtils.equals(mWebView.getWebId(), param.webId) && !TextUtils.equals(mWebView.getUrl(), param.url)) {
                        mWebView.setDownloadFileTitle(param.fileTitle);
                        mWebView.setDownloadFileIcon(param.fileIcon);
                        mWebView.setUrl(param.url);
                        mWebView.refresh();
                    }
                }
            }

            return true;
        }
    };

    public static AdWebFragment getAdInstance( String webId) {
        AdWebFragment fragment = new AdWebFragment();
        Bundle args = new Bundle();
        args.putString(AD_WEB_ID, webId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mWebView is used right after super.onViewCreated, so the base class must have created it
        // by then.
        ServiceCenter2.getService(IWebViewModule.class).bindOpenUrlProperty(this,mUrlBinder);
        mWebView.setWebId(mWebId);
    }

    @Override
    public void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        if(args != null){
            mWebId = args.getString(AD_WEB_ID);
        }
    }

    @Override
    public void realRefresh() {
        // With no url yet, a refresh request does nothing instead of reloading an empty page.
        if (FP.empty(mUrl)) {
            return;
        }
        mWebView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bind in onViewCreated, so the callback no longer fires for a destroyed
        // fragment.
        ServiceCenter2.getService(IWebViewModule.class).unBindOpenUrlProperty(this);
    }
}
