package app.core;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.Locale;
import java.util.Map;

/**
 * Runnable that configures the shared HttpClient from mContext. It first sets the Volley thread
 * pool size from dynamic config and the HttpFunction debug flag. It then initializes HttpClient
 * and registers two hooks, both gated by isTrustedHost on the request URL. A filter adds uid,
 * yyuid, platform, imei and version headers. A URL preparer appends the same five values as query
 * parameters.
 */
public class HttpInitTask extends BaseRunnable {

    public HttpInitTask(Context context) {
        super(context);
    }

    @Override
    public void run() {
        initHttp(mContext);
    }

    public static void initHttp(final Context context){
        // Reads the configured pool size, passing 1 as the default to getInt.
        VolleyConfig.threadPoolSize = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getInt("hyadr_volley_threadpoll_size",1);
        HttpFunction.debuggable = ArkValue.debuggable();

        HttpClient.init(context, false);
        HttpClient.addHttpFilter(new HttpClient.HttpFilter() {
            @Override
            public boolean filter(Request request) {
                // A null request is the only case that returns false. Every other request returns
                // true, whether or not headers were added.
                if (request == null) {
                    return false;
                }

                String url = request.getUrl();
                if (isTrustedHost(url)) {
                    // Any exception while reading headers or building the values is logged and
                    // swallowed, and the request then proceeds with whatever headers it had.
                    try {
                        Map<String, String> headers = request.getHeaders();

                        // Both uid and yyuid carry the same login uid.
                        MapUtils.put(headers, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
                        MapUtils.put(headers, "yyuid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
                        MapUtils.put(headers, "platform", "android");
                        MapUtils.put(headers, "imei", DeviceUtils.getImei(context));
                        MapUtils.put(headers, "version", VersionUtil.getLocalName(context));
                    } catch (Exception e) {
                        KLog.error("KiwiApplication", e);
                    }
                }
                return true;
            }
        });
        HttpClient.addUrlPrepare(new HttpClient.UrlPrepare(){
            @Override
            public String prepare(String url) {
                if (isTrustedHost(url)) {
                    // The five values are joined as name=value pairs without URL encoding.
                    String params = "uid" + "=" + String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                            +"&" + "yyuid" + "=" + String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                            +"&" + "platform" + "=" + "android"
                            +"&" + "imei" + "=" + DeviceUtils.getImei(context)
                            +"&" + "version" + "=" + VersionUtil.getLocalName(context);
                    if(url.contains("?")){
                        url += "&" + params;
                    }else {
                        url += "?" + params;
                    }
                }
                return url;
            }
        });

    }

    /**
     * Returns false for a null URL or one with no host. Otherwise it accepts the fixed domain, any
     * subdomain of it, or the fixed IP address on port 8001 only.
     */
    private static boolean isTrustedHost(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Lowercasing with Locale.US makes the comparison case-insensitive without locale-specific
        // letter mappings.
        host = host.toLowerCase(Locale.US);
        // The leading dot in endsWith matches real subdomains only, not a host that merely ends in
        // the same letters. getPort returns -1 when no port is given, so the IP matches only with
        // an explicit 8001.
        return host.equals("api.m.live.example") || host.endsWith(".api.m.live.example")
                || (host.equals("203.0.113.10") && uri.getPort() == 8001);
    }
}
