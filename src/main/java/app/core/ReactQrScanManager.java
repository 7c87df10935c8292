package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.http.HttpClient;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.mock.HyExtExtensionDebugActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReactQrScanManager {

    public static ReactQrScanManager getInstance() {
        return ReactQrScanManager.InstanceHolder.getInstance();
    }

    /**
     * Holder-class idiom: INSTANCE is created when InstanceHolder is first initialized, which the
     * JVM does once and thread-safely.
     */
    public static class InstanceHolder {
        public static final ReactQrScanManager INSTANCE = new ReactQrScanManager();

        public static ReactQrScanManager getInstance() {
            return INSTANCE;
        }
    }


    /**
     * 二维码解析
     */
    public void handleQrLink(Context context, String qlRedirectUrl) {
        if (TextUtils.isEmpty(qlRedirectUrl)) {
            LogUtil3.info(this, "openReactDebugUrl is null");
            return;
        }

        ReactLog.info("ReactQrScanManager", "qr link %s", qlRedirectUrl);

        String url = qlRedirectUrl.replaceFirst("qr:", "http://");
        final WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        HttpClient.get(url, new HttpClient.HttpHandler() {

            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body) {
                String string = new String(body);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    boolean isDebug = jsonObject.optBoolean("hyext", false);
                    // Missing keys yield null for the strings and false for hyext, which sends the
                    // response to the non-debug branch.
                    String extid = jsonObject.optString("extid", null);
                    String sdkVersion = jsonObject.optString("sdkVersion", null);
                    String bundleUrl = jsonObject.optString("bundleUrl", null);
                    LogUtil3.debugf(this, "json %b/%s/%s/%s", isDebug, extid, sdkVersion, bundleUrl);
                    if (isDebug) {
                        if (!TextUtils.isEmpty(bundleUrl)) {

                            if (!bundleUrl.contains("rnmodule")) {
                                if (bundleUrl.contains("module")) {
                                    bundleUrl = bundleUrl.replaceFirst("module", "rnmodule");
                                } else if (bundleUrl.contains("rnentry")) {
                                    Uri uri = Uri.parse(bundleUrl);
                                    String rnentry = UriUtil2.getQueryParameter(uri, "rnentry", "");
                                    bundleUrl += "&rnmodule=" + rnentry;
                                }
                            }
                            // The appended parameters begin with &, so they extend the query
                            // string already present in bundleUrl.
                            String ktvUrl = bundleUrl + "&platform=android&rnext=1&authorAppId=YOUR_AUTHOR_APP_ID&extUuid=sx6g47qz&extVersion=0.0.7";

                            Context targetContext = weakReferenceContext.get();
                            if (targetContext != null) {
                                Intent intent = new Intent(targetContext, HyExtExtensionDebugActivity.class);
                                intent.putExtra("extra_test_url", ktvUrl);
                                targetContext.startActivity(intent);

                                ((Activity) targetContext).finish();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(bundleUrl)) {
                            Context targetContext = weakReferenceContext.get();
                            if (targetContext != null) {
                                String rUrl = bundleUrl + "&platform=android";
                                // Opening is posted through ThreadCenter.postHandler() instead of
                                // running inside the HTTP callback; the Runnable captures
                                // targetContext and rUrl, so the context stays strongly reachable
                                // until it runs.
                                ThreadCenter.postHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ServiceCenter.getInstance().getService(IReactService.class).openReactActivity(targetContext, rUrl);
                                        ((Activity) targetContext).finish();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Malformed JSON and any other exception inside the handler are only logged,
                    // and nothing is opened.
                    LogUtil3.errorf(this, "%s", exception);
                }
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] body, Exception error) {
                // HTTP failures are only logged with their status and error; the caller gets no
                // notification.
                LogUtil3.errorf(this, "request failed %d %s", statusCode, error);
            }
        });
    }
}
