/*
 * Sends HTTP requests through HttpURLConnection and hands back response bodies as bytes or UTF-8
 * strings. The string helpers first turn parameters into a body or query string with parseParams.
 * Form data then goes through httpRequest, which uses createConnection and gzip, and JSON goes
 * through httpRequestJson, which uses createConnectionJson. Both use read on the response. In all
 * of these, whether the request is POST or GET depends only on whether the body length is above
 * zero. Failures become a null byte array, which the string helpers turn into "".
 */
package com.sydarel.request;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class HuyaWupUrlRequestUtil {
    public static final String TAG = "Network";
    /**
     * In milliseconds; used for both the connect and read timeouts when a caller passes no
     * timeout.
     */
    public static final int TIMEOUT = 10000;
    public static final String CHARSET = "utf-8";

    /**
     * Both the connect and read timeouts are set from timeout. A positive
     * dataLength selects POST with output enabled, zero selects GET.
     */
    public static HttpURLConnection createConnection(String url, int dataLength, int timeout, boolean isMultiPart) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setUseCaches(false);

        // 如果有数据，走 POST 请求。无数据POST 走 GET 请求
        if (dataLength > 0) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            // post(String, byte[]) is the only caller here that passes isMultiPart as true; the
            // form and string paths pass false.
            conn.setRequestProperty("Content-Type", isMultiPart ? "application/multipart-formdata" : "application/x-www-form-urlencoded");
        }
        else {
            conn.setRequestMethod("GET");
        }

        return conn;
    }

    /**
     * Works like createConnection, but for JSON bodies it also sets an accept header and enables
     * input explicitly.
     */
    public static HttpURLConnection createConnectionJson(String url, int dataLength, int timeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setUseCaches(false);

        // 如果有数据，走 POST 请求。无数据POST 走 GET 请求
        if (dataLength > 0) {
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);
        }
        else {
            conn.setRequestMethod("GET");
        }

        return conn;
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzipos = new GZIPOutputStream(bos);
        gzipos.write(data);
        // The stream must be closed before toByteArray, because closing writes the remaining
        // compressed data and the gzip trailer; without it the output would be truncated.
        gzipos.close();
        byte[] gzipData = bos.toByteArray();
        return gzipData;
    }

    /**
     * An IOException mid-stream makes this return null, so a partial body is never returned as
     * success.
     */
    public static byte[] read(InputStream is) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            byte[] buff = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1. A 10000-byte body takes three
            // passes: 4096, 4096 and 1808 bytes.
            while ((n = is.read(buff)) != -1) {
                bos.write(buff, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return bos.toByteArray();
    }

    public static String parseParams(Map<String, String> params, String encoding) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs come out in the map's iteration order. URLEncoder turns a space into '+', so
            // {a="1 2", b="x"} builds "a=1+2&b=x&".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), encoding));
                sb.append("=");
                sb.append(URLEncoder.encode(entry.getValue(), encoding));
                sb.append("&");
            }
            // Removes the trailing '&' that the loop appended after the last pair.
            return sb.substring(0, sb.length() - 1);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Serializes the whole list as one JSON array. A null list gives "" and an empty list gives
     * "[]", which still has a length above zero and so is sent as POST.
     */
    public static String parseParams(List<Map<String, Object>> params, String encoding) {
        if (params == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        try {
            Gson gson = new Gson();
            String content = gson.toJson(params);
            sb.append(content);
        } catch (Exception | Error ignored) { }
        return sb.toString();
    }

    public static String get(String url, Map<String, String> params) {
        // Appends to an existing query string or starts a new one. With null or empty params the
        // URL ends in a bare '?' or '&'.
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += parseParams(params, CHARSET);

        // A null body gives a data length of zero, so the connection is made as GET.
        byte[] bytes = httpRequest(url, null, false);
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String post(String url, Map<String, String> params) {
        String content = parseParams(params, CHARSET);
        // getBytes() uses the platform default charset. Empty params give a zero-length body, so
        // this "post" is actually sent as GET.
        byte[] bytes = httpRequest(url, content.getBytes(), false);
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String postJson(String url, List<Map<String, Object>> params) {
        String content = parseParams(params, CHARSET);

        // A null list serializes to "", so the request falls back to GET.
        byte[] bytes = httpRequestJson(url, content, TIMEOUT);
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String post(String url, Map<String, String> params, int timeout) {
        String content = parseParams(params, CHARSET);
        byte[] bytes = httpRequest(url, content.getBytes(), false, timeout);
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static byte[] post(String url, byte[] data) {
        // Unlike the string overloads, this returns null rather than "" when the request fails or
        // the status is not 200.
        return httpRequest(url, data, true);
    }

    public static byte[] httpRequest(String url, byte[] data, boolean isMultiPart) {
        return httpRequest(url, data, isMultiPart, TIMEOUT);
    }

    public static byte[] httpRequest(String url, byte[] data, boolean isMultiPart, int timeout) {
        HttpURLConnection conn = null;
        try {
            // Both a null array and an empty array count as no body.
            final int dataLength = data != null ? data.length : 0;
            conn = createConnection(url, dataLength, timeout, isMultiPart);

            // 如果有数据，走 POST 请求。无数据POST 走 GET 请求
            if (dataLength > 0) {
                // 超过 10KB 的数据先压缩
                if (dataLength > 1024 * 10) {
                    data = gzip(data);
                    conn.setRequestProperty("Content-Encoding", "gzip");
                }

                // Set after compression, so the header matches the number of bytes actually
                // written.
                conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                OutputStream os = conn.getOutputStream();
                os.write(data);
            }

            // 处理返回结果
            if (conn.getResponseCode() == 200) {
                byte[] content = read(conn.getInputStream());
                return content;
            }
        } catch (Exception e) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public static byte[] httpRequestJson(String url, String data, int timeout) {
        HttpURLConnection conn = null;
        try {
            // This counts characters, not bytes. It only decides between POST and GET; the bytes
            // actually written are the UTF-8 encoding.
            final int dataLength = data != null ? data.length() : 0;
            conn = createConnectionJson(url, dataLength, timeout);

            // 如果有数据，走 POST 请求。无数据POST 走 GET 请求
            if (dataLength > 0) {
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.write(data.getBytes(CHARSET));
                os.flush();
                os.close();
            }

            // 处理返回结果
            if (conn.getResponseCode() == 200) {
                byte[] content = read(conn.getInputStream());
                return content;
            }
        } catch (Exception e) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
