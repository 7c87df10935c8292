/*
 * Decides whether the device's traffic passes through an interception proxy, and whether HTTP or
 * signal requests should then be refused. init() reads a string map of dynamic settings into the
 * secured config and its derived fields, installs a process-wide URL handler backed by an OkHttp
 * client, and may schedule a probe on the private handler thread. The probe requests a URL and, in
 * an interceptor, tests each peer certificate's issuer against a blacklist regex, keeping the
 * outcome in detectedFlag. The two isIntercept methods then combine that flag with the strategy
 * and the interception mode lists.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dallevex.hysignal.packet.HYPacketSecuredConfig;
import com.dallevex.hysignal.packet.NetworkPacketCaptureReport;
import com.dallevex.hysignal.packet.OkUrlFactory;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.IOException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * 抓包检测
 */
public class PacketCaptureDetector {
    /**
     * Created eagerly, and its constructor starts the capture thread, so loading the class already
     * spawns that thread.
     */
    public static PacketCaptureDetector sInstance = new PacketCaptureDetector();

    public String tag = "NetworkPacketCaptureStatus";
    public String logUrl = "https://log.example/m.gif";
    public String statUrl = "https://stat.example/";
    /**
     * Written by isProxyCertificate on each check and read by isPacketCaptureDetected; it is
     * atomic so that a write on the capture thread is visible to whichever thread reads it.
     */
    public AtomicBoolean detectedFlag = new AtomicBoolean(false);
    public HandlerThread captureThread = new HandlerThread("packetCapture");
    public Handler handler;

    public HYPacketSecuredConfig securedConfig = new HYPacketSecuredConfig(); // 抓包检测配置

    /**
     * Copied from the secured config: 1 intercepts both HTTP and signal requests, 2 only HTTP, 3
     * only signal. It stays -1 until config is loaded, which matches none of these.
     */
    public int strategy = -1;
    public HYPacketSecuredConfig.HttpInterception httpInterception = null;
    public HYPacketSecuredConfig.SignalInterception signalInterception = null;
    public HYPacketSecuredConfig.QueryConfig queryConfig = null;
    /**
     * Compiled from the config's blacklist regex; while it is null, matchesCertBlackList returns
     * false for any issuer.
     */
    public Pattern certBlackListPattern = null;

    public NetworkPacketCaptureReport reporter;

    /**
     * Delay before the one-off probe, derived as delaySeconds * 1000, so 5 seconds gives 5000 ms.
     */
    public int delayMillis = 0;
    /**
     * Replaced only when the config's interval is positive, so 0 or a negative interval keeps
     * 30000.
     */
    public int updateIntervalMillis = 30 * 1000; // 每隔 30 秒重试一次

    /**
     * Bit flags from the query config, where bit 0 enables the delayed probe; the default 8
     * (binary 1000) gives 8 & 1 = 0, so there is no probe.
     */
    public int configType = 8;
    /**
     * Target of the probe request. It takes logUrl's value at construction and is replaced by the
     * config URL when one is present.
     */
    public String reportUrl = logUrl;
    /**
     * Set only by initUrlStreamHandler and only with a valid config, so init() keeps doing its
     * work on later calls while the config stays invalid.
     */
    public boolean initialized = false; // 只初始化一次
    public boolean antiCaptureEnabled = false; // 动态配置是否支持反抓包
    public boolean reportStatusEnabled = true;
    public boolean detectEnabled = true;

    /**
     * One-shot probe posted by init() after delayMillis. It runs on the capture thread because the
     * request is executed synchronously.
     */
    public Runnable detectRunnable = new Runnable() {
        @Override
        public void run() {
            checkProxyCertificate(reportUrl);
        }
    };

    /**
     * Probes and then posts itself again after updateIntervalMillis, repeating until it is removed
     * from the handler. The interval is read on each run, so a config change takes effect at the
     * next post.
     */
    public Runnable periodicDetectRunnable = new Runnable() {
        @Override
        public void run() {
            checkProxyCertificate(reportUrl);
            handler.postDelayed(periodicDetectRunnable, updateIntervalMillis);
        }
    };

    public OkHttpClient detectClient = null;

    /**
     * Starts the thread before asking for its looper; getLooper blocks until the thread has
     * prepared one, so the handler is bound to that thread.
     */
    public PacketCaptureDetector() {
        captureThread.start();
        handler = new Handler(captureThread.getLooper());
    }

    public static PacketCaptureDetector getInstance() {
        return sInstance;
    }

    /**
     * Detection counts as configured only if it is enabled, the strategy is non-zero, the
     * blacklist regex is non-empty and a query URL exists. It reads securedConfig directly rather
     * than the copied fields.
     */
    public final boolean isConfigValid() {
        return detectEnabled && securedConfig.getStrategy() != 0 &&
                !FP.empty(securedConfig.getCertificateBlackListRegex()) &&
                securedConfig.getQuery() != null && !FP.empty(securedConfig.getQuery().getURLString());
    }

    /**
     * 判断是否需要拦截 http 请求
     */
    public final boolean shouldInterceptHttp() {
        // Requires the remote anti-capture switch as well as a valid config; strategy 1 or 2
        // enables HTTP blocking.
        return antiCaptureEnabled && isConfigValid() &&
                (strategy == 1 ||
                        strategy == 2);
    }

    /**
     * 判断是否需要拦截信令请求
     */
    public final boolean shouldInterceptSignal() {
        // Same gate as shouldInterceptHttp, but strategy 1 or 3 enables signal blocking.
        return antiCaptureEnabled && isConfigValid() &&
                (strategy == 1 ||
                        strategy == 3);
    }

    /**
     * 判断是否需要延时检测
     */
    public final boolean isDelayedDetectEnabled() {
        // Depends only on config validity and bit 0 of configType, not on antiCaptureEnabled.
        return isConfigValid() && ((configType & 1) == 1);
    }

    /**
     * 判断是否初始化成功
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 请求反抓包
     */
    public boolean isInterceptHttpRequest(String requestHost, String requestURL) {
        // Blocking needs all three: HTTP interception enabled, a proxy already detected, and the
        // request matching the configured mode. Short-circuiting skips the match when either gate
        // fails; positive results log at info level and negative ones at debug.
        boolean result = (shouldInterceptHttp() && isPacketCaptureDetected()) && hitHttpInterception(requestHost, requestURL);
        if (result) {
            SafeLogger.info(tag, String.format("isInterceptHttpRequest: %s, domain: %s, URL: %s", result, requestHost, requestURL));
        } else {
            SafeLogger.debug(tag, String.format("isInterceptHttpRequest: %s, domain: %s, URL: %s", result, requestHost, requestURL));
        }
        return result;
    }

    public boolean isInterceptSignalRequest(String requestHost, String requestURL) {
        // Here the host and URL parameters carry the servant name and the function name, as the
        // log text shows.
        boolean result = (shouldInterceptSignal() && isPacketCaptureDetected()) && hitSignalInterception(requestHost, requestURL);
        if (result) {
            SafeLogger.info(tag, String.format("isInterceptSignalRequest: %s, servantName: %s, funcName: %s", result, requestHost, requestURL));
        } else {
            SafeLogger.debug(tag, String.format("isInterceptSignalRequest: %s, servantName: %s, funcName: %s", result, requestHost, requestURL));
        }
        return result;
    }

    public final boolean hitHttpInterception(String requestDomain, String requestURL) {
        // Requests to statUrl are never blocked while a reporter is attached, so capture status
        // can still be sent.
        if (reporter != null && statUrl.equalsIgnoreCase(requestURL)) { // 上报地址不拦截
            SafeLogger.debug(tag, String
                    .format("hitHttpInterceptionConfig false because of reportURL, domain: %s, URL: %s", requestDomain, requestURL));
            return false;
        }
        boolean result = false;
        if (httpInterception != null) {
            // Mode 1 blocks every request, 2 compares the host against blockDomains, and 3
            // compares the full URL against blockURLs, all case-insensitively. Any other mode, or
            // a null httpInterception, blocks nothing, and null list entries are skipped.
            switch (httpInterception.getMode()) {
                case 1:
                    result = true;
                    break;
                case 2:
                    for (String domain : httpInterception.getBlockDomains()) {
                        if (domain != null && domain.equalsIgnoreCase(requestDomain)) {
                            result = true;
                            break;
                        }
                    }
                    break;
                case 3:
                    for (String url : httpInterception.getBlockURLs()) {
                        if (url != null && url.equalsIgnoreCase(requestURL)) {
                            result = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        SafeLogger.debug(tag, String.format("hitHttpInterceptionConfig: %s, domain: %s, URL: %s", result, requestDomain, requestURL));
        return result;
    }

    public final boolean hitSignalInterception(String servantName, String funcName) {
        boolean result = false;
        if (signalInterception != null) {
            // Same mode scheme as hitHttpInterception, matching servant names in mode 2 and
            // function names in mode 3.
            switch (signalInterception.getMode()) {
                case 1:
                    result = true;
                    break;
                case 2:
                    for (String servant : signalInterception.getBlockServants()) {
                        if (servant != null && servant.equalsIgnoreCase(servantName)) {
                            result = true;
                            break;
                        }
                    }
                    break;
                case 3:
                    for (String func : signalInterception.getBlockFuncs()) {
                        if (func != null && func.equalsIgnoreCase(funcName)) {
                            result = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        SafeLogger.debug(tag, String.format("hitSignalInterceptionConfig: %s, servantName: %s, funcName: %s", result, servantName, funcName));
        return result;
    }

    public final boolean matchesCertBlackList(String certBlackId) {
        if (certBlackListPattern != null) {
            // matches() must cover the whole issuer string: pattern CN=Proxy.* accepts "CN=Proxy
            // CA" but rejects "O=Lab, CN=Proxy CA".
            Matcher matcher = certBlackListPattern.matcher(certBlackId);
            return matcher.matches();
        }
        return false;
    }

    /**
     * 是否为代理证书
     */
    public final void checkProxyCertificate(String urlString) {
        // A null URL leaves no probe target, so no client is built and nothing is sent.
        if (urlString == null) {
            return;
        }

        // 初始化 client
        if (detectClient == null) {
            // Built once and reused by later probes; its interceptor inspects the certificates
            // delivered by the TLS handshake.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(new Interceptor() {
                @Override
                public HttpResponse3 intercept(Chain chain) throws IOException {
                    HttpRequest3 originalRequest = chain.request();
                    HttpResponse3 response = chain.proceed(originalRequest);

                    // Plain-HTTP responses carry no handshake, so no certificate is checked and
                    // detectedFlag keeps its previous value.
                    if (response != null && response.handshake() != null) {
                        Handshake handshake = response.handshake();
                        List<Certificate> certificates = handshake.peerCertificates();
                        // Certificates are checked in order. Because isProxyCertificate overwrites
                        // detectedFlag on each call with a valid config, stopping at the first
                        // match keeps the flag true; with no match, the flag ends as false.
                        for (Certificate certificate : certificates) {
                            if (certificate instanceof X509Certificate) {
                                X509Certificate x509Certificate = (X509Certificate) certificate;
                                if (isProxyCertificate(x509Certificate)) {
                                    break;
                                }
                            }
                        }
                    }
                    SafeLogger.debug(tag, String.format("isProxyCertificate URL:%s, response:%s", originalRequest.url(), response.code()));
                    return response;
                }
            });
            detectClient = builder.build();
        }

        // 构造并发送请求
        HttpRequest3.HttpRequestBuilder httpBuilder = new HttpRequest3.HttpRequestBuilder();
        httpBuilder.url(urlString);
        HttpRequest3 httpRequest = httpBuilder.get().build();
        try {
            // execute() blocks the capture thread. The returned response is not used here, because
            // the interceptor has already recorded the result, and an I/O failure is only logged,
            // leaving the flag unchanged.
            detectClient.newCall(httpRequest).execute();
        } catch (IOException e) {
            SafeLogger.errorWithThrowable(tag, "isProxyCertificate request fail", e);
        }
    }


    private void initDynamicConfig(Map<String, String> config) {
        // A null map leaves every default in place, including detectEnabled true and
        // antiCaptureEnabled false.
        if (config == null) {
            SafeLogger.info(tag, "initDynamicConfig: dynamic config has empty");
            return;
        }

        // 是否打开抓包检测
        if (config.containsKey("DetectPacketCaptureEnable")) {
            String enable = config.get("DetectPacketCaptureEnable");
            // Only the literal values "false" or "0" switch detection off; any other text leaves
            // it on.
            if (!TextUtils.isEmpty(enable) && ("false".equals(enable) || "0".equals(enable))) {
                detectEnabled = false;
            }
        }

        // 是否打开反抓包
        if (config.containsKey("AntiPacketCaptureEnable")) {
            String enable = config.get("AntiPacketCaptureEnable");
            // The opposite rule applies here: any non-empty value other than "false" or "0", such
            // as "1" or "yes", switches anti-capture on.
            if (!TextUtils.isEmpty(enable) && !"false".equals(enable) && !"0".equals(enable)) {
                antiCaptureEnabled = true;
            }
        }

        // 是否把抓包状态上报
        if (config.containsKey("ReportPacketCaptureStatusEnable")) {
            String enable = config.get("ReportPacketCaptureStatusEnable");
            // Reporting is switched off by the same "false"/"0" rule as detection.
            if (!TextUtils.isEmpty(enable) && ("false".equals(enable) || "0".equals(enable))) {
                reportStatusEnabled = false;
            }
        }

        // JSON for the secured config; an empty value keeps the config as it was, which on first
        // load is the default-constructed one.
        String securedConfigJson = config.get("HYPacketSecuredConfig");
        try {
            if (FP.empty(securedConfigJson)) {
                SafeLogger.info(tag, String.format("initDynamicConfig: the value of %s is empty! Use default configuration.", "HYPacketSecuredConfig"));
            } else {
                // If parsing yields null, the previous config is kept.
                HYPacketSecuredConfig parsedConfig = JsonUtils.parseJson(securedConfigJson, HYPacketSecuredConfig.class);
                if (parsedConfig != null) {
                    securedConfig = parsedConfig;
                }
            }
            // The derived fields are refreshed from whichever config is current, so an empty value
            // or a null parse result still yields fields from the earlier config. If compiling the
            // regex or any getter throws, the catch below logs it, and fields set before the
            // failure keep their new values.
            if (securedConfig != null) {
                certBlackListPattern = Pattern.compile(securedConfig.getCertificateBlackListRegex());
                strategy = securedConfig.getStrategy();
                httpInterception = securedConfig.getHttpInterception();
                signalInterception = securedConfig.getSignalInterception();
                queryConfig = securedConfig.getQuery();

                if (queryConfig != null) {
                    delayMillis = queryConfig.getDelaySeconds() * 1000;
                    if (queryConfig.getUpdateIntervalSeconds() > 0) {
                        updateIntervalMillis = queryConfig.getUpdateIntervalSeconds() * 1000;
                    }
                    configType = queryConfig.getType();
                }
                // Without a non-empty query URL, the probe falls back to logUrl.
                if (queryConfig != null && !FP.empty(queryConfig.getURLString())) {
                    reportUrl = queryConfig.getURLString();
                } else {
                    reportUrl = logUrl;
                }
            }
        } catch (Throwable e) {
            SafeLogger.errorWithThrowable(tag, "initDynamicConfig: HYPacketSecuredConfig parseJson fail", e);
        }
        SafeLogger.info(tag, String.format("initDynamicConfig: antiPacketCaptureEnable : %s, reportPacketCaptureStatusEnable : %s"
                        + ", detectPacketCaptureEnable : %s, configJsonStr : %s, hyPacketSecuredConfig : %s",
                antiCaptureEnabled, reportStatusEnabled, detectEnabled, securedConfigJson, securedConfig));
    }

    public void init(Map<String, String> dynamicConfig) {
        // A repeated call does nothing only after initUrlStreamHandler has succeeded. Until then
        // each call reloads the dynamic config, and because the flags are never reset, they can
        // only move one way.
        if (!isInitialized()) {
            initDynamicConfig(dynamicConfig);
            initUrlStreamHandler();
            if (isDelayedDetectEnabled()) {
                // Without a handler the probe is skipped.
                if (isHandlerMissing()) return;
                handler.postDelayed(detectRunnable, delayMillis);
            }
        }
    }

    public final boolean isHandlerMissing() {
        return handler == null;
    }

    public final void initUrlStreamHandler() {
        // Installs the factory at most once and only with a valid config.
        if (isConfigValid() && !initialized) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // Once the factory is installed, connections opened through java.net.URL are served by
            // this client and its NetworkInterceptor.
            builder.a(new NetworkInterceptor());
            OkHttpClient okHttpClient = builder.build();

            try {
                // The factory can be set only once per JVM, and a second attempt throws an Error.
                // The Throwable catch logs it, and initialized still becomes true, so the install
                // is not tried again.
                URL.setURLStreamHandlerFactory(new OkUrlFactory(okHttpClient));
            } catch (Throwable throwable) {
                SafeLogger.errorWithThrowable(tag, "initURLStreamHandleFactory fail", throwable);
            }
            initialized = true;
        }
        SafeLogger.info(tag, "initURLStreamHandleFactory : " + initialized);
    }

    public boolean isPacketCaptureDetected() {
        return detectedFlag.get();
    }

    public boolean isProxyCertificate(X509Certificate certificate) {
        boolean result = false;
        // With an invalid config nothing is checked or recorded, and false is returned.
        if (isConfigValid()) {
            if (certificate != null) {
                if (certificate != null && certificate.getIssuerDN() != null && certificate.getIssuerDN().toString() != null) {
                    result = matchesCertBlackList(certificate.getIssuerDN().toString());
                }
            }
            // Overwritten on every check, so a later non-matching certificate clears an earlier
            // detection.
            detectedFlag.set(result);
            // The reporter is given the current state on every check, not only when that state
            // changes.
            if (reporter != null && reportStatusEnabled) {
                reporter.onCaptureStateChanged(detectedFlag.get());
            }
        }

        if (result) {
            SafeLogger.info(tag, String.format("isProxyCertificate: %s, Issuer DN: %s", detectedFlag.get(),  (certificate != null ? certificate.getIssuerDN() : " ")));
        } else {
            SafeLogger.debug(tag, String.format("isProxyCertificate: %s, Issuer DN: %s", detectedFlag.get(), (certificate != null ? certificate.getIssuerDN() : " ")));
        }

        return result;
    }
}
