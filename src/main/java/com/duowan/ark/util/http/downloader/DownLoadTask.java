package com.duowan.ark.util.http.downloader;

import android.os.AsyncTask;

import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把 url 下载到文件；回调都在下载线程上
 */
public class DownLoadTask extends AsyncTask<String, Integer, String> {
    public static final String TAG = "DownLoadTask";
    public static final int DEFAULT_TIMEOUT = 60000;
    public static final int BUFFER_SIZE = 4096;

    public final File mFile;
    public final DownLoader.DownLoaderListener mListener;
    public final int mTimeOut;
    public final int mReadTimeOut;

    public DownLoadTask(File file, DownLoader.DownLoaderListener listener) {
        this(file, listener, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT);
    }

    /**
     * 超时为 0 时取默认值
     */
    public DownLoadTask(File file, DownLoader.DownLoaderListener listener, int timeOut, int readTimeOut) {
        mFile = file;
        mListener = listener;
        mTimeOut = timeOut == 0 ? DEFAULT_TIMEOUT : timeOut;
        mReadTimeOut = readTimeOut == 0 ? DEFAULT_TIMEOUT : readTimeOut;
    }

    @Override
    public String doInBackground(String... params) {
        int code = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setConnectTimeout(mTimeOut);
            connection.setReadTimeout(mReadTimeOut);
            code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                KLog.error(TAG, "download %s failed, code %d", params[0], code);
                mListener.onFailed(code, mFile);
                return params[0];
            }
            int length = connection.getContentLength();
            int received = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        throw new InterruptedException("download cancelled");
                    }
                    out.write(buffer, 0, count);
                    received += count;
                    if (length > 0) {
                        mListener.onProgress((int) (received * 100L / length), received);
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "download " + params[0] + " failed", e);
            mListener.onFailed(code, mFile);
            return params[0];
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        mListener.onSuccess(mFile);
        return params[0];
    }
}
