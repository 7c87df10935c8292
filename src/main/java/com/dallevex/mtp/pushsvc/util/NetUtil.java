/*
 * Checks network reachability on Android at three levels: a cheap connectivity query, running the
 * system ping, and HTTP GETs against a list of addresses. getNetworkState asks ConnectivityManager
 * which transport is connected, and isNetworkAvailable reduces that to a boolean. pingInternet
 * loops over pingHost and checkConnectToNetworkByHTTP loops over checkHttpConnect, and each loop
 * stops at the first host that answers. All methods are static, keep no state, and report outcomes
 * through PushLogger.
 */
package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import app.core.ExceptionFormatter;
import app.core.PushLogger;

public class NetUtil {
    /**
     * 网络类型
     */
    public enum ENetworkState {
        NET_DISABLE,
        WIFI,
        MOBILE,
        ERROR
    }

    /**
     * 网络是否可以导致访问
     */
    public enum ENetworkAccess {
        ACCESS, //可以访问
        REJECT, //无法访问
        UNKNOWN //可能不行
    }

    /**
     * 获取当前网络状态
     */
    public static ENetworkState getNetworkState(Context context) {
        try {
            // A null context is reported as NET_DISABLE instead of throwing.
            if (context == null) {
                PushLogger.getInstance().log("NetUtil.getNetworkState context is null");
                return ENetworkState.NET_DISABLE;
            }

            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // With no active network nothing is connected, so the per-type lookups below are
            // skipped.
            if (connManager.getActiveNetworkInfo() == null) {
                return ENetworkState.NET_DISABLE;
            }
            NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Mobile is tested before Wi-Fi, so when both report connected the result is MOBILE.
            if (mobile != null && mobile.isConnected()) {
                return ENetworkState.MOBILE;
            } else if (wifi != null && wifi.isConnected()) {
                return ENetworkState.WIFI;
            }

            // An active network of another type, such as Ethernet, reaches this line and is
            // reported as NET_DISABLE.
            PushLogger.getInstance().log("NetUtil.getNetworkState net state is neither mobile nor wifi");

            return ENetworkState.NET_DISABLE;
        } catch (Exception e) {
            e.printStackTrace();
            return ENetworkState.NET_DISABLE;
        }
    }

    /**
     * 网络是否可用. 初步检查, 不准
     */
    public static boolean isNetworkAvailable(Context context) {
        // getNetworkState never returns ERROR, so this is true only for WIFI or MOBILE.
        ENetworkState netState = getNetworkState(context);
        return netState != ENetworkState.NET_DISABLE;
    }

    /**
     * ping to see if the host is reachable
     */
    public static boolean pingHost(String sAddress) {
        Runtime runtime = Runtime.getRuntime();
        String result = null;
        Process process = null;
        try {
            // Sends three echo requests; passing the arguments as an array keeps sAddress from
            // being split or interpreted as several arguments. waitFor blocks the caller until
            // ping exits, with no timeout of its own.
            process = runtime.exec(new String[]{"ping", "-c", "3", sAddress});
            int exit = process.waitFor();
            // Exit code 0 counts as reachable; any other code falls through to the final return
            // false.
            if (exit == 0) {
                result = "successful, ip=" + sAddress;
                return true;
            } else {
                result = "failed, cannot reach the IP=" + sAddress;
            }

        } catch (IOException e) {
            result = "failed, IOException: " + ExceptionFormatter.format(e);
        } catch (InterruptedException e) {
            result = "failed, InterruptedException: " + ExceptionFormatter.format(e);
        } catch (Exception e) {
            result = "failed, InterruptedException: " + ExceptionFormatter.format(e);
        } finally {
            PushLogger.getInstance().log("NetUtil.result=" + result);
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * try http(s) to see if any of the addresses is reachable
     */
    public static boolean checkConnectToNetworkByHTTP(ArrayList<String> ips) {
        // A null list gives false; an empty list also ends in false, after the end-of-loop log.
        if (ips == null) {
            return false;
        }
        for (String ip : ips) {
            if (!ip.startsWith("https://") && !ip.startsWith("http://")) {
                ip = "https://" + ip;
            }
            if (checkHttpConnect(ip)) {
                PushLogger.getInstance().log("NetUtil.checkConnectToInternet " + ip + ": succeed");
                return true;
            }
            PushLogger.getInstance().log("NetUtil.checkConnectToInternet " + ip + ": failed");
        }

        PushLogger.getInstance().log("NetUtil.checkConnectToInternet end: failed");
        return false;
    }

    /**
     * Sends one GET and treats only status 200 as success; any other status or any exception gives
     * false.
     */
    public static boolean checkHttpConnect(String url) {
        PushLogger.getInstance().log("NetUtil.tryHttp start " + url);

        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                PushLogger.getInstance().log("NetUtil.tryHttp success " + url);
                return true;
            } else {
                PushLogger.getInstance().log("NetUtil.tryHttp failed " + url);
                return false;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("NetUtil.tryHttp failed " + url + ", error=" + ExceptionFormatter.format(e));
            return false;
        } finally {
            // Each call creates its own client and shuts its connection manager down here on every
            // path.
            client.getConnectionManager().shutdown();
        }
    }

    public static boolean pingInternet(ArrayList<String> ips) {
        if (ips == null) {
            PushLogger.getInstance().log("NetUtil.pingInternet no ips");
            return false;
        }

        // Timing starts before the first ping, so the logged cost covers every host tried, not
        // just the one that answered.
        long start = System.currentTimeMillis();

        for (String ip : ips) {
            if (pingHost(ip)) {
                long end = System.currentTimeMillis();
                PushLogger.getInstance().log("NetUtil.pingInternet " + ip + " succeed, time cost=" + (end - start));
                return true;
            } else {
                PushLogger.getInstance().log("NetUtil.pingInternet " + ip + " end, failed");
            }
        }

        long end = System.currentTimeMillis();
        PushLogger.getInstance().log("NetUtil.pingInternet end fail, time cost=" + (end - start));
        return false;
    }
}
