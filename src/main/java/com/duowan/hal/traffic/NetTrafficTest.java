/*
 * Measures the round trip to the app's monitor host by sending one HTTP GET to its monitor page on
 * a background thread, and reports the result to the monitor center. The shared instance from
 * getInstance is the usual entry point, and testNetTrafficQuality starts the request. A success
 * reports the measured milliseconds with flag 0 and appends the first response line to resultData.
 * A failure reports the full timeout with flag 1 and replaces resultData with a timeout message.
 */
package com.duowan.hal.traffic;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.AppEnv;
import app.core.ServiceCenter2;

/**
 * 网络质量测试
 */
public class NetTrafficTest {
    public static final String TAG = "NetTrafficTest";
    /**
     * Sixty seconds in milliseconds; used as both the connect and read timeout, and as the delay
     * reported on failure.
     */
    public static final int TIMEOUT = 60 * 1000;
    public final String URL = "%s/monitor/monitor.jsp";
    public static  NetTrafficTest sInstance ;

    public NetTrafficTest(){
    }

    /**
     * Creates the instance on first use; synchronized so that racing first calls cannot build two
     * instances.
     */
    public static synchronized  NetTrafficTest getInstance(){
        if (sInstance == null){
            sInstance = new NetTrafficTest();
        }
        return sInstance;
    }

    /**
     * Success appends to this, so repeated runs build up one line each; failure overwrites the
     * whole value.
     */
    public String resultData = "";

    /**
     * Returns at once; the request itself runs through ThreadUtils.runAsync.
     */
    public void testNetTrafficQuality(){
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                doHttpURLConnection();
            }
        });
    }

    private void doHttpURLConnection() {
        String monitor = AppEnv.getInstance().getMonitorHost();
        HttpURLConnection connection = null;
        InputStreamReader in = null;
        try {
            // Taken before the URL is built, so the reported time covers connecting plus reading
            // the first line.
            long start = System.currentTimeMillis();
            String formatUrl = String.format(URL, monitor);

            KLog.info(TAG, "formatUrl[%s]", formatUrl);
            URL url = new URL(formatUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoInput(true);
            //获取响应的输入流
            in = new InputStreamReader(connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(in);
            // Only the first response line is read.
            String line = bufferedReader.readLine();
            if (null != line) {
                resultData += line + "\n";
            }
            ServiceCenter2.getService(IMonitorCenter.class).reportDelayHiicat(TAG,
                    System.currentTimeMillis() - start,
                    0,
                    String.format("test ip address rtt [%s]", monitor));

            KLog.info(TAG, "rtt[%d]", System.currentTimeMillis() - start);

        } catch (Exception e) {
            // Any exception, not only a timeout, lands here, and the reported delay is TIMEOUT
            // rather than the real elapsed time.
            resultData = "连接超时";
            e.printStackTrace();
            ServiceCenter2.getService(IMonitorCenter.class).reportDelayHiicat(TAG,
                    TIMEOUT,
                    1,
                    String.format("test ip address rtt [%s]", monitor));
        } finally {
            // Closing the reader and disconnecting run on both paths; an IOException from close is
            // only printed.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
