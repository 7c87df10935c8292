/*
 * Builds and sends the ad HTTP GET and POST requests over HttpURLConnection. Every request goes
 * through createConnect, which rejects non-http(s) URLs and, for HTTPS, first calls initSslContext
 * to install a TLS socket factory, built from the system's default trust managers, as the
 * process-wide default. getRealUrl turns a base URL and a parameter map into the request URL.
 * sendGet retries, then returns either the size-capped body read by readConnectResponse or, for
 * isGdt requests, the Location of a 302. The listener variants turn the result or an
 * AdBaseException into onSuccess or onError, while openUrlGet and sendPost only log failures.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.toolbox.AdBaseException;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class AdHttpClient {
    public static String TAG = "AdHttpManager";
    /**
     * Timeouts are in milliseconds: 5000 by default, and the 10000 pair below when a caller passes
     * isLongTime true. They are public static and mutable, so a change applies to every later
     * request.
     */
    public static int connectTimeout = 5 * 1000;
    public static int readTimeout = 5 * 1000;
    
    public static int connectTimeoutLong = 10 * 1000;
    public static int readTimeoutLong = 10 * 1000;
    /**
     * Filled on the first initSslContext call and reused afterwards, so the default trust store is
     * looked up only once per process.
     */
    public static TrustManager[] trustManagers;
    //使用系统默认的证书校验
    public static void initSslContext() {
        // A null KeyStore makes the factory use the platform's default trusted certificates. A new
        // TLS SSLContext is still built and installed as the default HttpsURLConnection socket
        // factory on every call. Any failure is only printed, which leaves the previous default in
        // place.
        try {
            if (trustManagers == null) {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                trustManagers = factory.getTrustManagers();
            }
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HttpURLConnection createConnect(String urlString) throws AdBaseException {
        if (TextUtils.isEmpty(urlString) || (!urlString.startsWith("http://") && !urlString.startsWith("https://"))) {
            throw new AdBaseException("非法url请求");
        }
        HttpURLConnection httpConnection = null;
        try {
            URL url = new URL(urlString);
            String protocol = url.getProtocol();
            if (protocol.equals("http")) {
                httpConnection = (HttpURLConnection) url.openConnection();
            } else if (protocol.equals("https")) {
                initSslContext();
                httpConnection = (HttpsURLConnection) url.openConnection();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new AdBaseException(e);

        } catch (IOException e) {
            e.printStackTrace();
            throw new AdBaseException(e);

        } catch (Exception e) {
            e.printStackTrace();
            throw new AdBaseException(urlString, e.toString());
        }
        return httpConnection;
    }

    public static String getRealUrl(String url, Map<String, String> mapParams) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder urlStr = new StringBuilder();
        urlStr.append(url);
        if (mapParams != null && mapParams.size() > 0) {
            if(url.lastIndexOf("?") != -1) {
                urlStr.append("&");
                urlStr.append(AdUrlUtils.encodeUrl(mapParams));
            } else {
                urlStr.append("?");
                urlStr.append(AdUrlUtils.encodeUrl(mapParams));
            }
        }
        return urlStr.toString();
    }

    public static void openUrlGet(String url, Map<String, String> mapParams) {
        openUrlGet(url, mapParams, false);
    }
    
    /**
     * The loop runs for i = 1 and i = 2, so there are at most two attempts. It stops on HTTP 200;
     * any other status or exception is logged and the next attempt starts. The body is never read,
     * and the caller gets no result.
     */
    public static void openUrlGet(String url, Map<String, String> mapParams, boolean isLongTime) {
        HttpURLConnection httpConnection = null;
        for (int i = 1; i < 3; i++) {
            try {
                StringBuilder reqString = new StringBuilder();
                reqString.append(url);
                if (mapParams != null && mapParams.size() > 0) {
                    // Uses "&" when the URL already has a query, as getRealUrl does.
                    reqString.append(reqString.indexOf("?") != -1 ? "&" : "?");
                    reqString.append(AdUrlUtils.encodeUrl(mapParams));
                }
                AdLog.i(TAG, "openUrlGet request url : " + reqString.toString());
                // createConnect throws on failure, which is caught as a failed attempt.
                httpConnection = AdHttpClient.createConnect(reqString.toString());

                //设置连接属性
                httpConnection.setDoInput(true);
                if (isLongTime) {
                    httpConnection.setConnectTimeout(connectTimeoutLong);
                    httpConnection.setReadTimeout(readTimeoutLong);
                } else {
                    httpConnection.setConnectTimeout(connectTimeout);
                    httpConnection.setReadTimeout(readTimeout);
                }
                httpConnection.setRequestProperty("accept", "*/*");

                // 建立实际的连接
                httpConnection.connect();

                int httpCode = httpConnection.getResponseCode();
                //解析返回的结果
                if (httpCode != HttpURLConnection.HTTP_OK) {
                    throw new AdBaseException("http error code :" + httpCode);
                } else {
                    break;
                }

            } catch (Exception e) {
                AdLog.e(TAG,"openUrlGet-Exception:" + AdLog.getStackTraceString(e));
            } finally {
                // Runs after every attempt, including the one that breaks out, so each connection
                // is closed before the next is created.
                if (httpConnection != null) {
                    try {
                        httpConnection.disconnect();
                        httpConnection = null;
                    } catch (RuntimeException e) {
                        AdLog.e(TAG, "openUrlGet" + AdLog.getStackTraceString(e));
                    }
                }
            }
        }
    }

    /**
     * Short-timeout overload that delegates with isLongTime false.
     */
    public static void sendGet(String url, Map<String, String> mapParams, boolean isGdt, IAdHttpListener adHttpListener) {
        sendGet(url, mapParams, false, isGdt, adHttpListener);
    }

    /**
     * POSTs mapParams as a form-urlencoded body with the short timeouts. startSyncTime runs just
     * before connecting, and endSyncTime runs with the server's Date header once the response code
     * is known, so a failure in between skips endSyncTime. Non-200 codes and exceptions are only
     * logged.
     */
    public static void sendPost(String url, Map<String, String> mapParams) {
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = createConnect(url);
            //设置连接属性
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod("POST");
            httpConnection.setConnectTimeout(connectTimeout);
            httpConnection.setReadTimeout(readTimeout);
            httpConnection.setUseCaches(false);
            httpConnection.setInstanceFollowRedirects(true);
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpConnection.setRequestProperty("Charset", "UTF-8");

            SyncTimeUtil.getInstance().startSyncTime();
            // 建立实际的连接
            httpConnection.connect();
            //获得输出流
            DataOutputStream dos = new DataOutputStream(httpConnection.getOutputStream());
            // The body must be written and the stream closed before getResponseCode, which
            // completes the request.
            byte[] mAdPostData = AdUrlUtils.getRequestData(mapParams, "UTF-8").toString().getBytes();
            dos.write(mAdPostData);

            dos.flush();
            dos.close();

            //解析返回的结果
            int httpCode = httpConnection.getResponseCode();
            SyncTimeUtil.getInstance().endSyncTime(httpConnection.getDate());
            if (httpCode != HttpURLConnection.HTTP_OK) {
                throw new AdBaseException("http error code :" + httpCode);
            }
        } catch (Exception e) {
            AdLog.e(TAG, "sendPost-Exception:" + AdLog.getStackTraceString(e));
        } finally {
            if (httpConnection != null) {
                try {
                    httpConnection.disconnect();
                    httpConnection = null;
                } catch (RuntimeException e) {
                    AdLog.e(TAG, "sendPost" + AdLog.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Fixes reqCount at 3, which gives two attempts because sendGet's loop starts at 1. On success
     * the listener receives the full URL from getRealUrl plus the body or redirect target. An
     * AdBaseException goes to onError with the URL stored in the exception, and any other
     * exception is only printed.
     */
    public static void sendGet(String urlString, Map<String, String> mapParams, boolean isLongTime, boolean isGdt, IAdHttpListener adHttpListener) {
        String result = null;
        String url = null;
        try {
            int reqCount = 3;
            result = sendGet(urlString, mapParams, isLongTime, isGdt, reqCount);
            url = getRealUrl(urlString, mapParams);
            if (adHttpListener != null) {
                adHttpListener.onSuccess(url, result);
            }
        } catch (AdBaseException e) {
            if (adHttpListener != null) {
                adHttpListener.onError(e.getReqUrl(), e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 发送http请求,包括http Get和get跳转解析
     */
    public static void sendGet2(String url, Map<String, String> mapParams, boolean isLongTime, boolean isGdt, int reqCount, IAdHttpListener adHttpListener) {
        // Same flow as the listener sendGet above, but the caller chooses reqCount; reqCount 2,
        // for example, allows a single attempt.
        String result = null;
        String urlString = null;
        try {
            result = sendGet(url, mapParams, isLongTime, isGdt, reqCount);
            urlString = getRealUrl(url, mapParams);
            
            if (adHttpListener != null) {
                adHttpListener.onSuccess(urlString, result);
            }
        } catch (AdBaseException e) {
            if (adHttpListener != null) {
                adHttpListener.onError(e.getReqUrl(), e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attempts run for i from 1 while i < reqCount. Every failure branch retries only while i < 2
     * and throws otherwise, so there are never more than two attempts. With reqCount 2, a failed
     * single attempt just ends the loop and null is returned. Automatic redirects are off so that
     * a 302 is seen directly.
     */
    public static String sendGet(String url, Map<String, String> mapParams, boolean isLongTime, boolean isGdt, int reqCount) throws AdBaseException {
        String result = null;
        String reqStr = url;
        HttpURLConnection httpConnection = null;
        for (int i = 1; i < reqCount; i++) {
            try {
                reqStr = getRealUrl(url, mapParams);

                AdLog.i(TAG, "request url : " + reqStr);

                httpConnection = createConnect(reqStr);

                //设置连接属性
                httpConnection.setDoInput(true);
                if (isLongTime) {
                    httpConnection.setConnectTimeout(connectTimeoutLong);
                    httpConnection.setReadTimeout(readTimeoutLong);
                } else {
                    httpConnection.setConnectTimeout(connectTimeout);
                    httpConnection.setReadTimeout(readTimeout);
                }
                httpConnection.setRequestProperty("accept", "*/*");
                httpConnection.setRequestProperty("User-Agent", DeviceInfoUtil2.getUserAgent());
                httpConnection.setInstanceFollowRedirects(false);

                // 建立实际的连接
                httpConnection.connect();

                int statusCode = httpConnection.getResponseCode();
                //针对广点通302跳转
                if (isGdt) {
                    if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String returnUrl = httpConnection.getHeaderField("Location");
                        AdLog.i(TAG, "gdt 302 redirectUrl : " + returnUrl);
                        result = returnUrl;
                        break;
                    } else if (i < 2) {
                        continue;
                    } else {
                        throw new AdBaseException(reqStr, "gdt openurl exception statuscode: " + statusCode);
                    }
                } else {
                    //解析返回的结果
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        if (i < 2) {
                            continue;
                        } else {
                            throw new AdBaseException(reqStr, "http error code :" + statusCode);
                        }
                    } else {
                        // An oversized body comes back as the sentinel text and is turned into an
                        // exception. The catch below sees the sentinel in result and rethrows at
                        // once, so an oversized body is never retried.
                        result = readConnectResponse(httpConnection.getInputStream());
                        if (TextUtils.equals("CONTENT_TOO_LONG", result)) {
                            //内容过长
                            throw new AdBaseException(reqStr, "CONTENT_TOO_LONG");
                        }
                    }
                }
                break;

            } catch (Exception e) {
                // Failures from createConnect, connect or reading all land here. The first attempt
                // retries; the second throws an AdBaseException carrying the request URL and stack
                // trace.
                AdLog.e(TAG, "HttpException:" + AdLog.getStackTraceString(e));
                if (TextUtils.equals("CONTENT_TOO_LONG", result)) {
                    throw new AdBaseException(reqStr, "CONTENT_TOO_LONG");
                }
                if (i < 2) {
                    continue;
                } else {
                    throw new AdBaseException(reqStr, AdLog.getStackTraceString(e));
                }
            } finally {
                if (httpConnection != null) {
                    try {
                        httpConnection.disconnect();
                        httpConnection = null;
                    } catch (RuntimeException e) {
                        AdLog.e(TAG, "sendGet" + AdLog.getStackTraceString(e));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reads UTF-8 lines and joins them with no separator, since readLine drops line ends. Each
     * line's byte count in the default charset is added up against
     * HyAdManagerInner.getMaxResponseContentLength(). With a limit of 100 and two 60-byte lines,
     * the total reaches 120 after the second line and "CONTENT_TOO_LONG" is returned instead of
     * the text. An IOException discards the partial text and throws AdBaseException, and both
     * streams are closed in every case.
     */
    public static String readConnectResponse(InputStream inputStream) {
        StringBuilder contentBuffer = new StringBuilder();
        BufferedReader bfre = null;
        try {
            bfre = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            /**
             * 限制下广告相应内容大小
             */
            int maxResponseContentLength = HyAdManagerInner.getMaxResponseContentLength();
            int totalReadLength = 0;

            String str = "";
            while ((str = bfre.readLine()) != null) {
                contentBuffer.append(str);

                totalReadLength += str.getBytes().length;
                if (totalReadLength > maxResponseContentLength) {
                    AdLog.e(TAG, "readConnectResponse, content too long");

                    return "CONTENT_TOO_LONG";
                }
            }

        } catch (IOException e) {
            AdLog.e(TAG, "convertStreamToString" + AdLog.getStackTraceString(e));
            /**
             * HTTP请求出错下，contentBuffer存在数据不完整的情况, 统一结束
             */
            contentBuffer.delete(0, contentBuffer.length());

            throw new AdBaseException(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bfre != null) {
                    bfre.close();
                }
            } catch (IOException e) {
                AdLog.e(TAG, "convertStreamToString" + AdLog.getStackTraceString(e));
            }
        }
        return contentBuffer.toString();
    }
}
