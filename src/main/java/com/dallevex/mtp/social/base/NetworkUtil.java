/*
 * Performs HTTP GETs on background threads and reports results through the CallBack interface.
 * Each request runs in its own HttpsThread. GET_IMG downloads raw bytes through
 * httpURLConnectionGet, which follows 302 redirects by recursion. Every other tag reads the body
 * as text over HttpsURLConnection and passes it to onSuccess. The getImage overloads add wrappers
 * on top: one retries once with a backup URL, and the WeakReference variant forwards results only
 * while the target is still reachable. Callbacks run on the worker thread, not the caller's.
 */
package com.dallevex.mtp.social.base;

import com.dallevex.mtp.api.MTPApi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtil {


    /**
     * Request tags. Only GET_IMG changes behaviour in run; every other value takes the text path.
     */
    public static final int GET_TOKEN = 1;
    public static final int CHECK_TOKEN = 2;
    public static final int REFRESH_TOKEN = 3;
    public static final int GET_INFO = 4;
    public static final int GET_IMG = 5;

    /**
     * Returns at once; the result arrives later on the new thread through callback.
     */
    public static void get(CallBack callback, String url, int what) {
        HttpsThread httpsThread = new HttpsThread(callback, url, what);
        httpsThread.start();
    }

    public static void getImage(final WeakReference<NetworkUtil.CallBack> callback, String url) {
        getImage(callback, url, null);
    }

    /**
     * Wraps the weakly held callback in a strong adapter, so the download thread does not keep the
     * target alive, and results for a collected target are silently dropped.
     */
    public static void getImage(final WeakReference<NetworkUtil.CallBack> callback, String url, String backUpImageUrl) {
        NetworkUtil.getImage(new NetworkUtil.CallBack() {
            @Override
            public void onFailed(String reason) {
                if (callback != null && callback.get() != null) {
                    callback.get().onFailed(reason);
                }
            }

            @Override
            public void onImageResult(byte[] result) {
                if (callback != null && callback.get() != null) {
                    callback.get().onImageResult(result);
                }
            }

            @Override
            public void onSuccess(String reason) {
                if (callback != null && callback.get() != null) {
                    callback.get().onSuccess(reason);
                }
            }
        }, url, backUpImageUrl);
    }


    public static void getImage(final CallBack callback, String url) {
        getImage(callback, url, null);
    }

    public static void getImage(final CallBack callback, String url, final String backUpImageUrl) {
        new HttpsThread(new CallBack() {
            @Override
            public void onImageResult(byte[] result) {
                callback.onImageResult(result);
            }

            @Override
            public void onFailed(String reason) {
                // With no backup URL the failure is passed straight through. Otherwise one more
                // download is started with the original callback, so a failing backup reports its
                // own failure and is not retried again.
                if (SocialTool.isNullOrEmpty(backUpImageUrl)) {
                    callback.onFailed(reason);
                } else {
                    MTPApi.LOGGER.info(TAG, "download image fail:" + reason);
                    MTPApi.LOGGER.info(TAG, "start download backUp:" + backUpImageUrl);
                    new HttpsThread(callback, backUpImageUrl, GET_IMG).start();
                }
            }

            @Override
            public void onSuccess(String reason) {
                callback.onSuccess(reason);
            }
        }, url, GET_IMG).start();
    }

    public static String TAG = "SocialSDK";


    public interface CallBack {
        void onImageResult(byte[] result);

        void onFailed(String reason);

        void onSuccess(String reason);
    }


    public static class HttpsThread extends Thread {
        public CallBack callback;
        public String httpsUrl;
        public int msgTag;


        public HttpsThread(CallBack callback, String url, int msgTag) {
            this.callback = callback;
            this.httpsUrl = url;
            this.msgTag = msgTag;
        }

        /**
         * Follows only 302 responses with a non-empty Location, by calling itself on that URL. Any
         * other status of 300 or above throws "getImage error".
         */
        public static byte[] httpURLConnectionGet(String urlString) throws Exception {

            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                MTPApi.LOGGER.info(TAG, "open connection failed.");
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                if (code == 302) {
                    String location = conn.getHeaderField("Location");
                    if (location != null && location.length() > 0) {
                        MTPApi.LOGGER.info(TAG, "302:" + location);
                        conn.disconnect();
                        return httpURLConnectionGet(location);
                    }
                }
                // not
                // redirect.
                conn.disconnect();
                MTPApi.LOGGER.warn(TAG, "[httpURLConnectionGet " + code + "]");
                throw new Exception("getImage error");
            }
            // The connection is disconnected after reading even if readStream throws.
            InputStream ins = conn.getInputStream();
            byte[] result;
            try {
                result = readStream(ins);
            } finally {
                conn.disconnect();
            }
            return result;
        }

        /**
         * Copies the stream in 1024-byte chunks until read returns -1, holding the whole body in
         * memory, then closes the input stream.
         */
        public static byte[] readStream(InputStream inStream) throws IOException {
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((len = inStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            byte[] data = outputStream.toByteArray();
            outputStream.close();
            inStream.close();
            return data;
        }


        @Override
        public void run() {
            if (msgTag == GET_IMG) {
                try {
                    byte[] result = httpURLConnectionGet(httpsUrl);
                    callback.onImageResult(result);
                } catch (Exception e) {
                    // Failures from the download, including the thrown "getImage error", reach
                    // onFailed with the exception message.
                    callback.onFailed(e.getMessage());
                    MTPApi.LOGGER.error(TAG, e.getMessage());
                }
            } else
            {
                HttpsURLConnection con = null;
                try {
                    String result;
                    con = (HttpsURLConnection) new URL(httpsUrl).openConnection();
                    con.setAllowUserInteraction(false);
                    con.setInstanceFollowRedirects(true);
                    con.setRequestMethod("GET");
                    con.connect();
                    int respCode = con.getResponseCode();
                    // Only 200 counts as success; other codes go to onFailed as, for example,
                    // "errorCode:404".
                    if (respCode == HttpsURLConnection.HTTP_OK) {
                        InputStream inputStream = con.getInputStream();
                        // ISO-8859-1 maps every byte to one char, so the string holds one char per
                        // body byte rather than decoded multi-byte characters.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        try {
                            while ((line = reader.readLine()) != null) {
                                // Each line gets a trailing "\n" whatever its original ending, so
                                // "a\r\nb" becomes "a\nb\n".
                                sb.append(line).append("\n");
                            }
                        } finally {
                            inputStream.close();
                        }
                        result = sb.toString();
                        if (callback != null)
                            callback.onSuccess(result);
                    } else {
                        callback.onFailed("errorCode:" + respCode);
                    }
                } catch (Exception ex) {
                    MTPApi.LOGGER.error(TAG,ex.getMessage());
                    callback.onFailed(ex.getMessage());
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }
    }
}
