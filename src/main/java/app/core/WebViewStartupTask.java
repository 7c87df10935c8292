/*
 * Runs once as a startup task that prepares the app's in-app web pages. run first clears stored
 * WebView preferences and the GPU cache, then sets up the web SDK with the app's activity,
 * fragment, WebView and module registry classes, and finally installs two delegates: one that adds
 * a trace id to report content and one that sends download requests to downloadAndInstall.
 * downloadAndInstall packs the request into an AppInfo and passes it to the launch-app module
 * found through ServiceCenter2.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.utils.WebDownloadProxy;
import com.duowan.hybrid.webview.utils.WebReportProxy;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebFragment;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.core.OAKWebConfig;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;

public class WebViewStartupTask extends BaseRunnable {
    public final void clearWebViewCache(){
        // 仅在 API 24 及以上清除 WebView 的配置与 GPU 缓存
        if (android.os.Build.VERSION.SDK_INT < 24) {
            return;
        }
        try {
            final SharedPreferences sharedPreferences = BaseApp.gContext.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
            // apply writes the cleared preferences in the background, so this call does not wait
            // for the disk.
            sharedPreferences.edit().clear().apply();
            String gpuCachePath = BaseApp.gContext.getDataDir() + File.separator + "app_webview" + File.separator + "GPUCache";
            IOUtils.removeFile(new File(gpuCachePath), true);
        } catch (Exception e) {
            KLog.error("WebViewStartupAction", e);
        }
    }

    public final void downloadAndInstall(Activity activity, String apkUrl, String appName, String appIconUrl, String appID, String webId) {
        AppInfo appInfo = new AppInfo(apkUrl, appName, appID);
        appInfo.setWebId(webId);
        appInfo.setIconUrl(appIconUrl);
        // The activity that triggered the download is passed on with the app details.
        ServiceCenter2.getService(ILaunchAppModule.class).readyDownloadAndInstall(activity, appInfo);
    }

    @Override
    public void run() {
        clearWebViewCache();
        // 应用的 Web 页面（网页链接、跳板的 http 行为）由 KiwiOakWebActivity 承载
        OAKWebSdk.setup(BaseApp.gContext, OAKWebConfig.newBuilder("kiwi")
                .setDefaultBusiType("kiwi")
                .setWebActivity(KiwiOakWebActivity.class)
                .setWebFragment(KiwiOakWebFragment.class)
                .setWebView(KiwiWebView.class)
                .setModuleRegistry(new KiwiWebModuleRegistry())
                .build());
        // 上报内容附带 traceId
        WebReportProxy.getInstance()
                .setReportContentUtilDelegate(new WebReportProxy.ReportContentUtilDelegate() {
                    @Override
                    public String reportContent(String content) {
                        // Report content passes through this builder before it is sent.
                        return ReportContentBuilder.buildTraceIdReportContent(content);
                    }
                });

        WebDownloadProxy.getInstance()
                .setDownloadDelegate(new WebDownloadProxy.DownloadDelegate() {
                    @Override
                    public void onDownload(String apkDownloadUrl, String appName, String appIconUrl, String appID,
                                           String webId, Activity activity, boolean isForce) {
                        // 处理下载
                        downloadAndInstall(activity, apkDownloadUrl, appName, appIconUrl, appID, webId);
                    }
                });
    }
}
