/*
 * Keeps the app's files and cache directory paths in static fields, and builds temporary file
 * paths in that cache directory. init must run before either path is read, or callers get empty
 * strings. downloadDebugSrcData reads a whole URL body into memory, sized by the declared content
 * length.
 */
package com.dallevex.rngame.jni;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件处理
 */
public class FileUtils {

    public static String sWritablePath = "";
    public static String sCacheDirPath = "";

    /**
     * 得到目录路径
     */
    public static String getWritablePath() {
        return sWritablePath;
    }

    public static void init(Context context) {
        // Both paths are overwritten on each call; context must be non-null here, unlike
        // Device.init.
        sWritablePath = context.getFilesDir().getAbsolutePath();
        sCacheDirPath = context.getCacheDir().getPath();
    }

    /**
     * The buffer is sized from Content-Length, so a body longer than declared makes arraycopy
     * throw, and the catch below turns that into null; a missing or zero length also yields null.
     */
    private byte[] downloadDebugSrcData(String urlstring) {
        byte[] buf = null;
        InputStream is = null;
        try {
            URL url = new URL(urlstring);
            URLConnection conn = url.openConnection();
            conn.connect();
            is = conn.getInputStream();
            int fileSize = conn.getContentLength();
            int hasReadSize = 0, readedSize = 0;

            if (fileSize <= 0){
                throw new RuntimeException("无法获知文件大小 ");
            }

            if (is == null){
                throw new RuntimeException("stream is null");
            }

            buf = new byte[fileSize];
            byte[] temp = new byte[2048];
            while ( (readedSize = is.read(temp)) != -1 ){
                System.arraycopy(temp, 0, buf, hasReadSize, readedSize);
                hasReadSize += readedSize;
            }

        } catch (Exception e) {
            // a failed download yields no data, not a partly filled buffer
            buf = null;
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Counted on every call, whether the download worked or not.
        countAll++;
        long to = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder()
                .append("downloadDebugSrcData--url-->")
                .append(urlstring)
                .append(",countAll=")
                .append(countAll)
                .append("usetime=")
                .append(to);
        return buf;
    }

    public static int countAll = 0;
    public static String getTempPathForUrl(String url) {
        int index = url.lastIndexOf(".");
        String suffix = url.substring(index+1);
        String tempPath = sCacheDirPath + "/temp_" + System.currentTimeMillis() + "." +suffix;
        return tempPath;
    }

}
