package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.duowan.monitor.core.ReportDataCallback;
import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends encoded metric packets to the monitor service address of the SDK config.
 */
public class MetricReporter {
    private static final String TAG = "MetricReporter";
    private static final int TIMEOUT_MS = 15 * 1000;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * POSTs the packet; returns the service's answer, or null when the send failed or the service
     * answered other than 200. The callback hears of every successful send.
     *
     * @param count 本次上报的条数
     */
    public static Object report(String url, byte[] data, StreamConfig3 config, ReportDataCallback callback, int count) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream os = conn.getOutputStream();
            os.write(data);
            os.close();
            int code = conn.getResponseCode();
            if (config != null && config.isEnabled()) {
                MTPApi.LOGGER.info(TAG, "report " + count + " items, " + data.length + " bytes, code " + code);
            }
            if (code != HttpURLConnection.HTTP_OK) {
                MTPApi.LOGGER.error(TAG, "report failed, code " + code);
                return null;
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            is.close();
            if (callback != null) {
                callback.onReportDataProvider(data.length, count, 0);
            }
            return out.toByteArray();
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "report failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
