/*
 * Builds a multipart/form-data body for an HTTP request. MultipartParams collects text fields and
 * file streams, and encodeBody writes them out between boundary lines. Text fields come first,
 * then every stream part, then the closing boundary. Every stream is closed once the body is
 * built, whether or not writing succeeded. getBodyContentType reports the same boundary that
 * toBody writes, because both read the per-instance BOUNDARY field.
 */
package app.core;

import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于构造网络请求的body，数据格式为 Multipart (multipart/form-data)。
 */
public abstract class MultipartBodyFunction extends HttpFunction {

    public static final String TAG ="BoundaryFunction";
    public final static String CHARSET = "UTF-8";
    /**
     * Made from the creation time, once per instance, so the header and the body of one request
     * agree. It relies on no part's content containing this text.
     */
    public final String BOUNDARY = "===" + System.currentTimeMillis() + "===";
    public final static String LINE_FEED = "\r\n";
    public final static String DOUBLE_LINE ="--";
    public MultipartParams mParams;

    public MultipartBodyFunction(MultipartParams params) {
        mParams = params;
    }

    /**
     * One file field: the stream its bytes are read from, the file name sent in the header, and a
     * content type that may be null.
     */
    public static class FilePart {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FilePart(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    public static class MultipartParams {
        public Map<String, String> urlParams;
        /**
         * Both maps are HashMaps, so fields are written in no fixed order and a repeated field
         * name keeps only its last value.
         */
        public Map<String, FilePart> streamParams;

        public MultipartParams() {
            urlParams = new HashMap<>();
            streamParams = new HashMap<>();
        }

        public void addStreamParam(String fieldName, InputStream fin, String fileName, String contentType) {
            streamParams.put(fieldName, new FilePart(fin, fileName, contentType));
        }

        public void addUrlParam(String fieldName, String value) {
            urlParams.put(fieldName, value);
        }

        public Map<String, FilePart> getStreamParams() {
            return streamParams;
        }

        public Map<String, String> getUrlParams() {
            return urlParams;
        }

        /**
         * A null file is skipped. The content type is guessed from the file name and may be null,
         * in which case application/octet-stream is sent. The FileInputStream opened here is
         * closed when the body is built.
         */
        public void put(String fieldName, File track) throws FileNotFoundException {
            if (track == null) {
                return;
            }
            String name = track.getName();
            String contentType = URLConnection.guessContentTypeFromName(name);
            addStreamParam(fieldName, new FileInputStream(track), name, contentType);
        }

        /**
         * Ignores both arguments.
         */
        @Deprecated
        public void setHost(String fieldName, final String host) {
            return ;
        }
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public byte[] encodeBody() {
        // On any failure the error is logged and null is returned as the body.
        byte[] body = null;
        try {
            body = toBody(mParams, BOUNDARY);
        } catch (Exception e) {
            KLog.error(TAG,"get body fail: %s",e);
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    private byte[] toBody(MultipartParams params, final String boundary) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Headers go through this UTF-8 writer while file bytes are written straight to out. The
        // writer is therefore flushed after each header so that the two streams stay in order.
        final PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, CHARSET), true);
        for (String key : params.getUrlParams().keySet()) {
            addUrlParams(writer, key, params.getUrlParams().get(key), boundary);
        }
        try {
            for (String key : params.getStreamParams().keySet()) {
                addSteamParams(writer, out, key, params.getStreamParams().get(key), boundary);

            }
        } finally {
            // Runs even if a part threw, so every stream gets closed. Closing a stream that
            // addSteamParams already closed is harmless, and any IOException is ignored.
            for (FilePart part : params.getStreamParams().values()) {
                try {
                    part.stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        //写入请求结尾
        writer.append(DOUBLE_LINE).append(boundary).append(DOUBLE_LINE).append(LINE_FEED).close();
        return out.toByteArray();
    }

    /**
     * 添加URL参数
     * Content-Disposition: form-data; name=""
     * Content-Type: text/plain; charset=UTF-8
     */
    private void addUrlParams(final PrintWriter writer, String key, String value, final String boundary) {
        //写入请求列表头部
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=")
                .append("\"").append(key).append("\"").append(LINE_FEED)
                .append("Content-Type: ").append("text/plain; charset=").append(CHARSET)
                .append(LINE_FEED)
                .append(LINE_FEED)
                .append(value)
                .append(LINE_FEED).flush();
    }

    /**
     * 添加流参数
     * Content-Disposition: form-data; name=""; filename=""
     * Content-Type: 文件的contentType
     */
    private void addSteamParams(final PrintWriter writer, OutputStream out, String key, FilePart track, final String boundary) throws Exception {
        //写入请求列头部
        writer.append(DOUBLE_LINE).append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=\"")
                        .append(key)
                        .append("\"; filename=\"")
                        .append(track.fileName)
                        .append("\"")
                        .append(LINE_FEED)
                        .append("Content-Type: ")
                        .append(track.contentType != null ? track.contentType : "application/octet-stream")
                        .append(LINE_FEED)
                        .append(LINE_FEED).flush();

        //复制输入流到输出流
        InputStream fin = track.stream;
        // Copies the stream in 4 KB chunks into the in-memory buffer, so the whole file is held in
        // memory.
        byte[] buffer = new byte[4096];
        int len;
        while ((len = fin.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        fin.close();
        // The CRLF ends the part's data before the next boundary line.
        writer.append(LINE_FEED).flush();
    }
}
