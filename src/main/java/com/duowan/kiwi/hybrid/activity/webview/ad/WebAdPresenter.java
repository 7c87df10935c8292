/*
 * Switches the hosted web view to an ad landing URL when the shared open-URL property changes.
 * While visible, the presenter binds urlBinder to that property through IWebViewModule and unbinds
 * on hide, so updates arrive only between onShow and onHide. Each accepted update renames the
 * page, marks it as an ad, records download metadata and may start a floating live video. It then
 * either loads the URL or, for a page needing login while the user is signed out, sends the user
 * to login and flags a refresh for later.
 */
package com.duowan.kiwi.hybrid.activity.webview.ad;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.HYWebView;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.OpenUrlProperty;
import app.core.OverlayPermissionHelper;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.VisibilityHandler;
import app.core.WebViewAdConfig;

public class WebAdPresenter extends VisibilityHandler {
    public IWebAd webAd;
    /**
     * Last URL accepted by urlBinder; null until the first accepted update.
     */
    public String currentUrl;

    public WebAdPresenter(IWebAd webAd) {
        this.webAd = webAd;
    }

    @Override
    public void onShow() {
        ServiceCenter2.getService(IWebViewModule.class).bindOpenUrlProperty(this, urlBinder);
    }

    @Override
    public void onHide() {
        ServiceCenter2.getService(IWebViewModule.class).unBindOpenUrlProperty(this);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public ViewBinder<WebAdPresenter, OpenUrlProperty> urlBinder = new ViewBinder<WebAdPresenter, OpenUrlProperty>() {

        @Override
        public boolean bindView(WebAdPresenter viewObject, OpenUrlProperty param) {
            KLog.info("WebAdPresenter", "on url changed, param=%s", param);
            HYWebView webView = webAd.getWebView();
            // An update applies only to a KiwiWebView whose ad config id equals param.webId, and
            // only when the target differs from the page already shown, which avoids reloading the
            // same URL.
            if (webView instanceof KiwiWebView
                    && param != null
                    && param.shouldOpen
                    && TextUtils.equals(WebViewAdConfig.getAdConfig(webView), param.webId)
                    && !TextUtils.equals(webView.getUrl(), param.url)) {
                webAd.onReceivedTitle(param.fileTitle);
                webAd.setIsWebAd(true, param.url);
                WebViewAdConfig.putExtra(webView, "downloadFileName", param.fileTitle);
                WebViewAdConfig.putExtra(webView, "downloadFileIcon", param.fileIcon);

                boolean needsLogin = needsLogin(param.url);
                // The result is ignored here; the call matters only for its side effect of
                // possibly starting the floating video.
                showFloatingVideo(param.url);
                ((KiwiWebView) webView).updateRefreshUrl(param.url);
                currentUrl = param.url;
                if (needsLogin && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    webAd.setNeedRefreshOnLoginChanged(true);
                    RouterHelper.login(webView.getContext());
                } else {
                    webAd.loadUrl(param.url);
                }
            }
            // Returns true whether or not the update was applied.
            return true;
        }
    };

    public final boolean needsLogin(String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no query and yield false. Otherwise a ticket parameter
        // of any value, or needLogin parsed as true, requires login, so ?needLogin=1 gives true
        // and ?needLogin=false gives false.
        return uri != null && !uri.isOpaque() && (
                CollectionUtils.contains(uri.getQueryParameterNames(), "ticket", false)
                || uri.getBooleanQueryParameter("needLogin", false));
    }

    public final boolean showFloatingVideo(String url) {
        //配置不支持，或者，没有悬浮窗口权限，则直接跳过
        if (!ServiceCenter2.getService(IFloatingPermissionVideo.class).isNeedShowFloating() ||
                !OverlayPermissionHelper.getInstance().checkPermission(BaseApp.gContext)) {
            // A true result does not mean the video started. True also comes back when the feature
            // or permission is missing, when not live, or when the video is already shown; false
            // marks a URL that is empty, opaque or lacks the flag.
            return true;
        }

        if(TextUtils.isEmpty(url)){
            return false;
        }

        final Uri uri = Uri.parse(url);
        if (uri == null || uri.isOpaque()){
            return false;
        }

        final boolean needShow = uri.getBooleanQueryParameter("electronicCommerceFloatingVideo", false);
        if (!needShow) {
            return false;
        }

        //当显示悬浮的数据时，正在开播的情况下再悬浮，否则可能不需要悬浮
        //播放且没显示
        if(!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving() || ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()){
            return true;
        }

        KLog.info("WebAdPresenter", "needShowFloatingVideo");
        Intent intent = new Intent();
        intent.putExtra("electronicCommerceFloatingVideo", true);
        ServiceCenter2.getService(IFloatingPermissionVideo.class).start(intent);
        return true;
    }
}
