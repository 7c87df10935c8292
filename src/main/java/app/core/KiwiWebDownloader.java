/*
 * Handles downloads triggered from web views, either through a remote downloader service or
 * locally. download2 forwards the request through a binder when the process type is not 1 and the
 * web view has a positive remote id. Otherwise it finds the hosting Activity and calls
 * startDownload. startDownload sends .apk paths to the shared download delegate, after a
 * confirmation dialog unless the URL's isConfirm parameter is false, and opens any other URL
 * through SystemActivityLauncher. One instance is kept in a volatile static field, and the binder
 * is cached in a static field shared by all instances.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.hybrid.webview.KiwiWebDownloaderAIDL;
import com.duowan.hybrid.webview.utils.WebDownloadProxy;
import com.duowan.kiwi.common.helper.DownloadConfirmHelper;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.duowan.kiwi.oakweb.interfaces.IWebDownloader;
import com.dallevex.sm.HSM;

import java.util.Map;

public class KiwiWebDownloader implements IWebDownloader {
    private static final String TAG = "KiwiWebDownloader";
    public static KiwiWebDownloaderAIDL remoteDownloader;
    public static volatile KiwiWebDownloader instance;
    /**
     * Static entry used by the constructor's background task to fetch and cache the binder through
     * the given instance.
     */
    public static KiwiWebDownloaderAIDL initRemoteDownloader(KiwiWebDownloader ins){
        return ins.getRemoteDownloader();
    }
    public static String getPackageName(Context context) {
        return readPackageName(context);
    }
    /**
     * getPackageName only delegates here; both return the context's own package name.
     */
    public static String readPackageName(Context context) {
        return context.getPackageName();
    }
    public KiwiWebDownloader() {
        // outside process type 1 the remote download service is bound in the background
        if (ProcessConstant.getProcessType() != 1) {
            KLog.info(TAG, "sub:getService");
            // The binder lookup runs on a worker thread, so creating the instance does not wait
            // for it.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    initRemoteDownloader(KiwiWebDownloader.this);
                }
            });
        }
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static KiwiWebDownloader getInstance() {
        if (instance == null) {
            synchronized (KiwiWebDownloader.class) {
                if (instance == null) {
                    instance = new KiwiWebDownloader();
                }
            }
        }
        return instance;
    }

    public static void startDownload(final Activity activity, String url, String userAgent,
                                      String contentDisposition, String mimetype,
                                      long contentLength, final String downloadFileName, final String downloadFileIcon, final String webId) {
        try {
            final Uri uri = Uri.parse(url);
            KLog.info(TAG, "onDownloadStart, url=%s", url);
            if (uri.getPath().endsWith(".apk")) {
                // A missing parameter counts as true, so confirmation is shown unless the URL
                // explicitly sets isConfirm=false.
                boolean needConfirm = uri.getBooleanQueryParameter("isConfirm", true);
                if (needConfirm) {
                    DownloadConfirmHelper.showDownloadConfirm(activity, downloadFileName,
                            new DownloadConfirmHelper.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    WebDownloadProxy.getInstance().getDownloadDelegate().onDownload(
                                            url,
                                            downloadFileName,
                                            downloadFileIcon,
                                            getPackageName(activity), webId, activity, false
                                    );
                                }
                            }, new DownloadConfirmHelper.OnCancelListener() {
                                // Cancelling the dialog drops the download with no further action.
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    WebDownloadProxy.getInstance().getDownloadDelegate().onDownload(
                            url,
                            downloadFileName,
                            downloadFileIcon,
                            readPackageName(activity), webId, activity, false
                    );
                }
            } else {
                // Non-APK URLs are handed to the system to open rather than downloaded.
                SystemActivityLauncher.openUri(activity, url);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        // This runs whether or not the branch above threw, because the catch swallows the
        // exception.
        KLog.debug(TAG, "onDownloadStart, url: %s, ua: %s, contentDisposition: %s, mimetype: %s, contentLength: %s", url, userAgent, contentDisposition, mimetype, contentLength);
    }

    /**
     * Each of these three readers takes one key from the web view's extra data, with an empty
     * string as the default; the web id comes from its own differently named key.
     */
    public static String getDownloadFileIcon(Map<String, Object> map) {
        return MapUtils.getString(map, "downloadFileIcon", "");
    }

    public static String getDownloadFileName(Map<String, Object> map) {
        return MapUtils.getString(map, "downloadFileName", "");
    }

    public static String getWebId(Map<String, Object> map) {
        return MapUtils.getString(map, "huyaAdConfig", "");
    }

    @Override
    public void download2(final KiwiWebView webView, final String url, String s1, String s2, String s3, long l) {

        if (null == webView) {
            return;
        }

        // Remote path: the extra data may be null here, so each field falls back to an empty
        // string, and the page's current URL is passed as the last argument.
        if (ProcessConstant.getProcessType() != 1 && webView.getRemoteId() > 0 ) {
            try {
                final Map<String, Object> extraData = webView.getExtraData();
                getRemoteDownloader().download(url, s1, s2, s3, l,
                        extraData == null ? "" : getDownloadFileName(extraData),
                        extraData == null ? "" : getDownloadFileIcon(extraData),
                        extraData == null ? "" : getWebId(extraData),
                        webView.getUrl());
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            // Returns after the remote attempt even if it failed, so the local path is never tried
            // as well.
            return;
        }

        // The local path needs an Activity for the confirmation dialog and for launching URLs;
        // without one, the request is dropped.
        Activity activity = AppUtils3.getActivity(webView.getContext());
        if (null == activity) {
            return;
        }

        try {
            final Map<String, Object> extraData = webView.getExtraData();
            startDownload(activity, url, s1, s2, s3, l,
                    getDownloadFileName(extraData),
                    getDownloadFileIcon(extraData),
                    getWebId(extraData));
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Fetched on first use and kept in the shared static field. A null result leaves the field
     * null, so the next call asks HSM again.
     */
    public final KiwiWebDownloaderAIDL getRemoteDownloader() {
        if (remoteDownloader == null) {
            remoteDownloader = HSM.getInstance(BaseApp.gContext).getRemoteServiceBinder(KiwiWebDownloaderAIDL.class);
        }
        return remoteDownloader;
    }
}
