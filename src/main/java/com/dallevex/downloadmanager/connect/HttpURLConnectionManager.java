/*
 * Opens HTTP connections for downloads in two ways. The size probe sends a GET, reads the response
 * length, follows redirects by calling itself again, and then disconnects. The streaming call
 * returns the response body and records which connection owns it in the shared
 * stream-to-connection map. Callers hand each returned stream back to
 * cleanDownloadFileInputStream, which closes it and disconnects the owning connection.
 */
package com.dallevex.downloadmanager.connect;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.StringCompareUtil;

public class HttpURLConnectionManager implements ConnectManager {

    public static final String METHOD_GET = "GET";
    public static final int READ_TIME_OUT_MS = 30 * 1000;
    public static final int CONNECT_TIME_OUT_MS = 30 * 1000;
    public static final String METHOD_HEAD = "HEAD";
    /**
     * InputStream to HttpURLConnection mapping, used for close HttpURLConnection when close inputStream
    */
    public Map<InputStream, HttpURLConnection> streamConnectionMap = new ConcurrentHashMap<InputStream, HttpURLConnection>();

    /**
     * Prefers the raw Content-Length header and falls back to the connection's parsed length when
     * the header is absent, empty, "0" or "-1". For example, a header of "1048576" yields 1048576,
     * while a missing header yields getContentLength(), which may be -1. Any length of zero or
     * below becomes an error result. A non-numeric header makes Long.parseLong throw, and the
     * catch in getDownloadFileSize turns that into an error result.
     */
    private ConnectResult parseResponse(HttpURLConnection httpConnection, boolean downloadPartedFile) {
        long contentLength;
        String contentLengthStr = httpConnection.getHeaderField("Content-Length");
        if (!StringCompareUtil.isNullOrEmpty(contentLengthStr) && !contentLengthStr.equals("0") && !contentLengthStr.equals("-1")) {
            contentLength = Long.parseLong(contentLengthStr);
        } else {
            contentLength = httpConnection.getContentLength();
        }

        if (contentLength <= 0) {
            return new ConnectResult(new RuntimeException("contentLength <= 0"));
        }

        return new ConnectResult(contentLength, downloadPartedFile,"");
    }

    /**
     * Follows the Location header by calling getDownloadFileSize again with the same headers, so
     * each further hop adds one more level of recursion. A missing or empty Location ends with an
     * error result.
     */
    private ConnectResult redirect(HttpURLConnection connection, Map<String, String> headers) {
        String url = connection.getHeaderField("Location");
        if (url == null || url.isEmpty()) {
            return new ConnectResult("redirect url is empty");
        }

        return getDownloadFileSize(url, headers);
    }

    /**
     * A null map leaves the request untouched; otherwise every entry becomes a request property,
     * and setRequestProperty replaces any earlier value for the same key.
     */
    private void setHttpHeader(Map<String, String> headers, URLConnection connection) {
        if (headers == null) {
            return;
        }

        Iterator<String> iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = headers.get(key);
            connection.setRequestProperty(key, value);
        }
    }

    /**
     * Only 206 or 200 is accepted. Any other code, or a failure while reading the code,
     * disconnects before throwing, so no connection is left open on those paths. withRangeInHeader
     * is used only in the error message.
     */
    @Override
    public InputStream getDownloadFileInputStream(String downloadUrl, Boolean withRangeInHeader, Map<String, String> headers) throws Exception {
        URL url = new URL(downloadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(CONNECT_TIME_OUT_MS);
        connection.setReadTimeout(READ_TIME_OUT_MS);
        connection.setRequestMethod(METHOD_GET);
        connection.setDoInput(true);
        setHttpHeader(headers, connection);

        int respCode;
        try {
            // getResponseCode is the call that actually sends the request, so connection and
            // header failures surface here.
            respCode = connection.getResponseCode();
        } catch (Exception e) {
            connection.disconnect();
            throw e;
        }
        if (respCode != HttpURLConnection.HTTP_PARTIAL && respCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new RuntimeException("UnSupported response code, downloadPartedFile : " +
                    withRangeInHeader + " code : " + respCode);
        }

        final InputStream tmp = connection.getInputStream();
        // The stream object itself is the key; a stream that never reaches
        // cleanDownloadFileInputStream keeps its connection in the map.
        streamConnectionMap.put(tmp,connection);
        return tmp;
    }

    @Override
    public void cleanDownloadFileInputStream(InputStream inputStream) {
        if(inputStream == null){
            return;
        }
        try {
            inputStream.close();
            // The map entry is removed only after close succeeds; if close throws IOException, the
            // exception is swallowed and the connection stays in the map, still connected.
            HttpURLConnection remove = streamConnectionMap.remove(inputStream);
            if(remove!=null){
                remove.disconnect();
            }
        } catch (IOException e) {
            //ignore
        }
    }

    /**
     * Reports problems as ConnectResult values rather than throwing: a malformed URL, any
     * exception while connecting or parsing, or an unexpected status. A 200 response marks the
     * download as not parted and a 206 as parted. The finally block disconnects on every path
     * after the URL parses, including after a redirect chain returns.
     */
    @Override
    public ConnectResult getDownloadFileSize(String downloadUrl, Map<String, String> headers) {
        URL url;
        try {
            url = new URL(downloadUrl);
        } catch (MalformedURLException e) {
            return new ConnectResult(e);
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIME_OUT_MS);
            connection.setReadTimeout(READ_TIME_OUT_MS);
            connection.setRequestMethod(METHOD_GET);

            if (headers != null) {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            int respCode = connection.getResponseCode();
            if (respCode == HttpURLConnection.HTTP_OK) {
                return parseResponse(connection, false);
            } else if (respCode == HttpURLConnection.HTTP_PARTIAL) {
                return parseResponse(connection, true);
            } else if (respCode == HttpURLConnection.HTTP_MOVED_TEMP || respCode == HttpURLConnection.HTTP_MOVED_PERM
                    || respCode == HttpURLConnection.HTTP_SEE_OTHER || respCode == 307 || respCode == 308) {
                return redirect(connection, headers);
            } else {
                return new ConnectResult("UnSupported response code:" + respCode);
            }
        } catch (Exception ex) {
            return new ConnectResult(ex);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
