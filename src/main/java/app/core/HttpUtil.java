/*
 * Sends a blocking HttpURLConnection request, GET or POST with an optionally gzip-compressed body,
 * and returns the response bytes only on HTTP 200. Every exception, including connect and read
 * failures and unsupported methods, is caught and printed and gives null, as does any non-200
 * status.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class HttpUtil {

    /**
     * method 1 sends GET and 0 sends POST; reqContentType "json" selects application/json and any
     * other value application/octet-stream.
     */
    public static byte[] sendRequest(int method, String requestUrl, boolean isPostJson, boolean isGzip,
                                     byte[] reqData, String reqContentType) {
        HttpURLConnection conn = null;
        OutputStream outputWriter = null;
        BufferedInputStream bis = null;
        byte[] result = null;
        try {
            URL url = new URL(requestUrl);
            // Null reqData counts as no body; its size is read before a connection is opened.
            int beforeReqSize = null == reqData ? 0 : reqData.length;
            conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 10 seconds, and a timeout also ends in a null
            // result.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("i-ver","1");
            if ("json".equals(reqContentType)) {
                //设置 HTTP 的 Content-Type 头为 "application/json"
                //确保发送到服务器的请求数据以 JSON 格式编码
                conn.setRequestProperty("Content-type", "application/json");
            } else {
                conn.setRequestProperty("Content-type", "application/octet-stream");
            }

            // The Content-Encoding header is set for GET as well, but the body is compressed only
            // when non-null, and only POST ever writes it.
            if (true == isGzip) {
                /** 开启gzip 功能 */
                conn.setRequestProperty("Content-Encoding", "gzip");
                /** 使用 GZip 压缩请求数据 */
                if (null != reqData) {
                    reqData = gzip(reqData);
                }
            }

            if (1 == method) {
                /** 使用HTTP GET请求 */
                conn.setUseCaches(false);
                conn.setRequestMethod("GET");
                conn.connect();
            } else if (0 == method) {
                /** 使用HTTP POST请求 */
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);

                conn.setUseCaches(false);

                // For POST, getOutputStream opens the connection, and write sends reqData, already
                // compressed if isGzip was set.
                outputWriter = new DataOutputStream(conn.getOutputStream());
                    /** 写入请求数据 */
                outputWriter.write(reqData);
                outputWriter.flush();
            } else {
                // Any other method value throws here and is caught below, so the caller just gets
                // null.
                throw new Exception("unSupport ContentType");
            }

            /** 收取数据 */
            int responseCode = conn.getResponseCode();
            // A non-200 status leaves result null, and its error body is never read.
            if (HttpURLConnection.HTTP_OK == responseCode){
                bis = new BufferedInputStream(conn.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[256];
                int reads;
                // Copies the stream 256 bytes at a time until read returns -1 at end of stream.
                while ((reads = bis.read(buf)) > 0) {
                    baos.write(buf, 0, reads);
                }

                result = baos.toByteArray();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            //关闭文件流、断开连接
            try {
                // Streams are closed before disconnecting, and a failure while closing is ignored
                // so a result already read is still returned.
                if (null != bis) {
                    bis.close();
                }
                if (null != outputWriter) {
                    outputWriter.close();
                }
                if (null != conn) {
                    conn.disconnect();
                }
            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * Passes every argument through to sendRequest unchanged.
     */
    public static byte[] sendRequestDirect(int method, String reqUrl, boolean isDirect, boolean isGzip, byte[] reqData, String reqContentType) {
        return sendRequest(method, reqUrl, isDirect, isGzip, reqData, reqContentType);
    }

    /**
     * gzip 压缩
     */
    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);

        gzipStream.write(data);

        // close finishes the gzip stream and writes its trailer, so the bytes must be taken after
        // it, not before.
        gzipStream.close();

        byte[] output = byteStream.toByteArray();

        return output;
    }
}
