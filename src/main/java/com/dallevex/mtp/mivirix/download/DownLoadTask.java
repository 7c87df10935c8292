/*
 * Downloads one URL with a plain HTTP GET on an AsyncTask worker thread and streams the body into
 * the given file, reporting through a DownLoaderListener. The listener receives onProgress(-1, -1)
 * at the start, then byte counts as data arrives, and finally either onSuccess or onFailed; all of
 * these run on the worker thread, not the UI thread. doInBackground returns the URL it was given
 * in every case.
 */
package com.dallevex.mtp.mivirix.download;

import android.os.AsyncTask;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, String> {

    private static final String LOG_TAG = "mivirix";

    public static final int BufferSize = 4096;
    public DownLoader.DownLoaderListener mListener;
    public File mFile;
    public static final int TIMEOUT_CONNECT = 60000;
    public static final int TIMEOUT_READ = 60000;
    public int mConnectTimeOut;
    public int mReadTimeOut;

    public DownLoadTask(File file, DownLoader.DownLoaderListener listener) {
        this(file, listener, TIMEOUT_READ, TIMEOUT_CONNECT);
    }

    public DownLoadTask(File file, DownLoader.DownLoaderListener listener, int readTimeOut, int connectTimeOut) {
        mListener = listener;
        mFile = file;
        // A zero timeout is replaced by 60000 ms, so zero cannot mean an infinite wait; for
        // example, (0, 5000) gives a 60 s read timeout and a 5 s connect timeout. Negative values
        // are kept and make setConnectTimeout or setReadTimeout throw, which ends in onFailed.
        mReadTimeOut = (readTimeOut == 0 ? TIMEOUT_READ : readTimeOut);
        mConnectTimeOut = (connectTimeOut == 0 ? TIMEOUT_CONNECT : connectTimeOut);
    }

    @Override
    public String doInBackground(String... strings) {
        mListener.onProgress(-1, -1);
        // Stays -1 if the failure happens before a response code is read, so onFailed then reports
        // -1.
        int status = -1;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            connection = (HttpURLConnection) new URL(strings[0]).openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(mConnectTimeOut);
            connection.setReadTimeout(mReadTimeOut);
            connection.connect();
            status = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, is treated as a failure; the
            // finally block still disconnects.
            if (HttpURLConnection.HTTP_OK != status) {
                MTPApi.LOGGER.error(LOG_TAG, "connect failed code: " + status);
                mListener.onFailed(status, mFile, "connect failed");
                return strings[0];
            }

            int length = connection.getContentLength();
            inputStream = connection.getInputStream();
            fileOutputStream = new FileOutputStream(mFile);
            byte[] buffer = new byte[BufferSize];

            int total = 0;
            while (true) {
                int realRead = inputStream.read(buffer);
                if (-1 == realRead) {
                    break;
                }

                // Cancellation is checked after each read, so the chunk just read is not written;
                // the thrown exception routes to onFailed with status 200 and the message "down
                // load canceled".
                if (isCancelled()) {
                    throw new Exception("down load canceled");
                }

                fileOutputStream.write(buffer, 0, realRead);
                // getContentLength gives -1 when the length is unknown, so after the start signal,
                // progress is reported only for responses with a known size; for example, a
                // 10000-byte body gives onProgress(4096, 10000), (8192, 10000) and (10000, 10000)
                // if each read fills the buffer.
                if (length > 0) {
                    total += realRead;
                    mListener.onProgress(total, length);
                }
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error(LOG_TAG, "connect exception " + e.toString());
            mListener.onFailed(status, mFile, e.toString());
            return strings[0];
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    MTPApi.LOGGER.error(LOG_TAG, "file output stream close exception " + e.toString());
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    MTPApi.LOGGER.error(LOG_TAG, "input stream connect exception " + e.toString());
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only when the read loop ended normally, after the file stream has been closed.
        mListener.onSuccess(mFile);
        return strings[0];
    }
}
