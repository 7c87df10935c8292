/*
 * Downloads one URL into a fixed file on a background thread and reports to an optional
 * DownloadListener. doInBackground hands tryDownload to a retryer that retries on
 * DownloadExceptionInternal, which is the only exception tryDownload throws. Each attempt opens a
 * GET connection, streams the body into mFile, reports progress and calls onSuccess itself. If the
 * retryer ends with an exception, doInBackground makes one onFailed call with a status code and an
 * attempt count. All callbacks run on the worker thread, not the main thread.
 */
package com.dallevex.hybrid.react.download;

import android.os.AsyncTask;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.DownloadListener;
import com.dallevex.mtp.utils.IOUtils;
import com.velvator.android.mega.retry.RetryException;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;

public class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {

    public static final int BufferSize = 1024 * 4;
    public static final int TIMEOUT_CONNECT = 60 * 1000;
    public static final int TIMEOUT_READ = 60 * 1000;
    public static final String TAG = "DownloadAsyncTask";

    public final DownloadListener mListener;

    public final File mFile;

    public final int mReadTimeOut;

    public final int mConnectTimeOut;

    /**
     * A timeout of 0 selects the 60000 ms default; any other value is passed to the connection
     * unchanged.
     */
    public DownloadAsyncTask(final File f, final DownloadListener listener, final int readTimeOut,final int connectTimeOut) {
        mListener = listener;
        mFile = f;
        mReadTimeOut = (readTimeOut == 0) ? TIMEOUT_READ : readTimeOut;
        mConnectTimeOut = (connectTimeOut == 0) ? TIMEOUT_CONNECT : connectTimeOut;
    }

    private int getConnectTimeOut() {
        return mConnectTimeOut;
    }

    private File getDownloadFile() {
        return mFile;
    }

    private DownloadListener getDownloadListener() {
        return mListener;
    }

    private int getReadTimeOut() {
        return mReadTimeOut;
    }

    private void onFailedInternal(final int statusCode, final File file, final int retryCount, final String msg) {
        final DownloadListener listener = getDownloadListener();
        if (listener != null) {
            listener.onFailed(statusCode, file, retryCount, msg);
        }
    }

    private void onProgressInternal(final int bytesRead, final int totalBytes) {
        final DownloadListener listener = getDownloadListener();
        if (listener != null) {
            listener.onProgress(bytesRead, totalBytes);
        }
    }

    private void onSuccessInternal(final File file) {
        final DownloadListener listener = getDownloadListener();
        if (listener != null) {
            listener.onSuccess(file);
        }
    }

    /**
     * Runs one download attempt and returns null on success, after it has already called
     * onSuccess. Every failure, cancellation included, is rethrown as DownloadExceptionInternal
     * whose statusCode marks the stage: -1 before a response arrives, 1000 plus the HTTP code for
     * a non-200 response, and -2 once streaming has started.
     */
    private Integer tryDownload(String url) throws DownloadExceptionInternal {
        int statusCode = -1;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        // Progress (-1, -1) marks the start of each attempt before any length is known, so
        // listeners see it again on every retry.
        onProgressInternal(-1, -1);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(getConnectTimeOut());
            urlConnection.setReadTimeout(getReadTimeOut());
            urlConnection.connect();
            final int respCode = urlConnection.getResponseCode();
            if (HttpURLConnection.HTTP_OK != respCode) {
                ReactLog.error(TAG, "connect failed,respCode=%s", respCode);
                // Adding 1000 keeps HTTP codes apart from the negative stage codes, e.g. 404
                // becomes 1404.
                statusCode = 1000 + respCode;
                throw new Exception("statusCode is not 200 ok");
            }
            // 连接成功之后的失败（读取、写入、取消）都记为 -2
            statusCode = -2;
            // getContentLength returns -1 when the length is unknown, and in that case no byte
            // progress is reported.
            final int fileLength = urlConnection.getContentLength();
            inputStream = urlConnection.getInputStream();
            // Opening the file truncates it, so a retry starts from an empty file rather than
            // appending to a partial one.
            fileOutputStream = new FileOutputStream(getDownloadFile());
            final byte[] buffer = new byte[BufferSize];
            int readLength = 0;
            int bytesRead;
            while ((-1 != (bytesRead = inputStream.read(buffer)))) {
                // Cancellation is checked after each read and before the write, so a cancelled
                // task stops within one buffer. It then becomes a -2 failure and is retried like
                // any other.
                if (isCancelled()) {
                    throw new Exception("download is canceled");
                }
                fileOutputStream.write(buffer, 0, bytesRead);
                if (fileLength > 0) {
                    readLength += bytesRead;
                    onProgressInternal(readLength, fileLength);
                }
            }
        } catch (final Throwable e) {
            ReactLog.error(TAG, "download exception => %s", e);
            throw new DownloadExceptionInternal("download failed", e, statusCode);
        } finally {
            IOUtils.closeSilent(fileOutputStream);
            IOUtils.closeSilent(inputStream);
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
        }
        ReactLog.debug(TAG, "download success");
        onSuccessInternal(getDownloadFile());
        return null;
    }

    @Override
    public Void doInBackground(final String... params) {
        final String url = ArrayUtils2.getString(params, 0, "");
        final Callable<Integer> callable = () -> tryDownload(url);
        // Allows up to 3 attempts in total and retries only on DownloadExceptionInternal, with a
        // wait configured to start at 50 ms and increment by 50 ms.
        final Retryer<Integer> retryer = RetryerBuilder.<Integer>newBuilder()
                .withWaitStrategy(WaitStrategies.incrementingWait(50, TimeUnit.MILLISECONDS, 50, TimeUnit.MILLISECONDS))
                .withStopStrategy(StopStrategies.stopAfterAttempt(3))
                .retryIfExceptionOfType(DownloadExceptionInternal.class)
                .build();
        try {
            retryer.call(callable);
        } catch (final Throwable e) {
            ReactLog.error(TAG, "error when retry => n%s", e);
            int statusCode = -1;
            int numberOfFailedAttempts = -1;
            // Only a RetryException caused by DownloadExceptionInternal yields a real stage code
            // and attempt count; any other throwable reports -1 for both.
            if ((e instanceof RetryException) && (((RetryException) e).getCause() instanceof DownloadExceptionInternal)) {
                statusCode = ((DownloadExceptionInternal) ((RetryException) e).getCause()).statusCode;
                numberOfFailedAttempts = ((RetryException) e).getNumberOfFailedAttempts();
            }
            onFailedInternal(statusCode, getDownloadFile(), numberOfFailedAttempts, e.getMessage());
        }
        return null;
    }

    /**
     * Carries the stage code chosen in tryDownload so that doInBackground can read it back from
     * the retryer's exception.
     */
    public static final class DownloadExceptionInternal extends Exception {
        public int statusCode;

        public DownloadExceptionInternal(String detailMessage, Throwable throwable, int statusCode) {
            super(detailMessage, throwable);
            this.statusCode = statusCode;
        }
    }
}
