package com.dallevex.sdk.live.utils;

import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP requests the media library asks the app to make.
 */
public class HttpRequestUtil {
    public static final String QOS_TOKEN_URL = "http://qos.189.cn/qos-api/getToken?appid=APP_ID_PLACEHOLDER";

    /**
     * Fetches a China Telecom QoS capacity token off the caller's thread and hands the result to
     * the channel session: rescode 0 with the token from the reply's "result", or the HTTP status
     * (-1 when the request or the reply failed) with an empty token.
     */
    public static void requestQosToken() {
        ThreadPool.asyncRun(new Runnable() {
            @Override
            public void run() {
                int rescode = -1;
                String token = "";
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(QOS_TOKEN_URL).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("GET");
                    rescode = conn.getResponseCode();
                    if (rescode == 200) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        InputStream in = conn.getInputStream();
                        byte[] buf = new byte[1024];
                        for (int len; (len = in.read(buf)) != -1; ) {
                            out.write(buf, 0, len);
                        }
                        JSONObject json = new JSONObject(out.toString());
                        if (json.has("result")) {
                            token = json.getString("result");
                            rescode = 0;
                        } else {
                            rescode = -1;
                        }
                    }
                } catch (Exception e) {
                    YCLog.info("HttpRequestUtil", "requestQosToken failed: " + e);
                    rescode = -1;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                ChannelSession session = HYMedia.getInstance().getChannelSession();
                if (session != null) {
                    session.onRequestQosTokenRes(rescode, token);
                }
            }
        });
    }
}
