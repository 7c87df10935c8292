/*
 * Downloads one URL into a file on a background thread, making up to three attempts 50 ms apart.
 * doInBackground wraps tryDownload in a retryer that repeats while an attempt returns a non-null
 * value. tryDownload returns null on success or cancellation, and on failure returns the HTTP
 * code, or -1 when no code was read. The listener gets progress during the copy, onSuccess with a
 * filled report after a complete copy, and onFailed only from the third failed attempt. The retry
 * counter and the report object are shared by all attempts of one task.
 */
package com.dallevex.lizard.sdk.download;

import android.os.AsyncTask;

import com.dallevex.lizard.sdk.log.LizardLog;
import com.velvator.android.mega.base.Predicates;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ArrayUtils2;

public class DownloadAsyncTask extends AsyncTask<String,Integer,Void> {

    public static final String TAG = "DownloadAsyncTask";
    public static final int BufferSize = 4096;
    public static final int TIMEOUT_CONNECT = 60 * 1000;
    public static final int TIMEOUT_READ = 60 * 1000;
    public static final int MAX_RETRY_COUNT = 3;
    public static final long RETRY_INTERVAL = 50L;

    public File mFile;
    public IDownloadListener mListener;
    public int mConnectTimeOut;
    public int mReadTimeOut;
    public DownloadReportInfo mDownloadReportInfo;

    /**
     * Counts attempts for this task. A value equal to MAX_RETRY_COUNT marks the last attempt, the
     * only one that reports failure.
     */
    public final AtomicInteger mRetryCounter = new AtomicInteger(0);

    public DownloadAsyncTask(File targetFile, IDownloadListener listener, int readTimeOut, int connectTimeOut) {
        mListener = listener;
        mFile = targetFile;

        // Zero selects the 60-second default; any other value is used as given.
        mReadTimeOut = readTimeOut == 0 ? TIMEOUT_READ : readTimeOut;
        mConnectTimeOut = connectTimeOut == 0 ? TIMEOUT_CONNECT : connectTimeOut;
        mDownloadReportInfo = new DownloadReportInfo();
    }

    /**
     * Called just before a final callback, so the end time and retry count describe the whole
     * download rather than one attempt.
     */
    private void fillDownloadReportInfo(String errorCode, String errorReason) {
        mDownloadReportInfo.mEndTime = System.currentTimeMillis();
        mDownloadReportInfo.mRetryCount = mRetryCounter.get();
        mDownloadReportInfo.mErrorCode = errorCode;
        mDownloadReportInfo.mErrorReason = errorReason;
    }

    private File getDownloadFile() {
        return mFile;
    }

    private IDownloadListener getDownloadListener() {
        return mListener;
    }

    private int getConnectTimeOut() {
        return mConnectTimeOut;
    }

    private int getReadTimeOut() {
        return mReadTimeOut;
    }

    private Integer tryDownload(String url) {
        // Each attempt counts itself first, so retryTimes runs 1, 2, 3 across attempts.
        // markStartTime keeps the first attempt's start time.
        int retryTimes = mRetryCounter.incrementAndGet();
        mDownloadReportInfo.markStartTime();
        int responseCode = -1;
        URL con = null;
        HttpURLConnection connection = null;
        InputStream connectInputStream = null;
        FileOutputStream fileOutputStream = null ;

        if (getDownloadListener() != null) {
            // (-1, -1) signals that an attempt has started before any length is known.
            getDownloadListener().onProgress(-1, -1);
        }

        try {
            con =  new URL(url);
            connection = (HttpURLConnection)con.openConnection();
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(getConnectTimeOut());
            connection.setReadTimeout(getReadTimeOut());
            connection.connect();
            responseCode = connection.getResponseCode();

            if(HttpURLConnection.HTTP_OK == responseCode) {
                int contentLength = connection.getContentLength();
                connectInputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(getDownloadFile());
                byte[] data = new byte[BufferSize];
                int byteRead = 0;
                int totalLength = 0;
                while(-1 != (byteRead = connectInputStream.read(data))) {
                    // Cancellation is checked once per buffer. A cancelled task returns null,
                    // which ends retrying, and neither onSuccess nor onFailed is called.
                    if (isCancelled()) {
                        return null;
                    }
                    fileOutputStream.write(data, 0, byteRead);
                    // Progress is reported only when the server sends a positive Content-Length;
                    // otherwise bytes are written with no progress calls.
                    if (contentLength > 0) {
                        totalLength += byteRead;
                        if (getDownloadListener() != null) {
                            getDownloadListener().onProgress(totalLength, contentLength);
                        }
                    }
                }
            } else {
                LizardLog.error("LZDownloadTag", "connect failed code " + responseCode);
                // Earlier failing attempts only log. Three responses of 500 in a row produce a
                // single onFailed(500), on the third attempt.
                if (getDownloadListener() != null && retryTimes == MAX_RETRY_COUNT) {
                    fillDownloadReportInfo(String.valueOf(responseCode), "connect fail");
                    getDownloadListener().onFailed(responseCode, getDownloadFile(), mDownloadReportInfo);
                }

                return responseCode;
            }
        } catch (Throwable e) {
            LizardLog.error("LZDownloadTag", "connect exception " + e.toString());
            if (getDownloadListener() != null && retryTimes == MAX_RETRY_COUNT) {
                fillDownloadReportInfo(String.valueOf(responseCode), e.getMessage());
                getDownloadListener().onFailed(responseCode, getDownloadFile(), mDownloadReportInfo);
            }

            return responseCode;
        } finally {
            // The streams close and the connection disconnects on every path, including
            // cancellation and failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LizardLog.error("LZDownloadTag", "file output stream close exception " + e.toString());
                }
            }

            if (connectInputStream != null) {
                try {
                    connectInputStream.close();
                } catch (IOException e) {
                    LizardLog.error("LZDownloadTag", "input stream connect exception " + e.toString());
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        // the success callback runs outside the try so its exceptions are not reported as download failures
        LizardLog.info("LZDownloadTag", "download success");
        if (getDownloadListener() != null) {
            fillDownloadReportInfo("0", "");
            getDownloadListener().onSuccess(getDownloadFile(), mDownloadReportInfo);
        }

        return null;
    }

    @Override
    public Void doInBackground(final String... params) {
        // A missing URL becomes an empty string, which fails in new URL on every attempt.
        final String url = ArrayUtils2.getString(params, 0, "");
        Callable<Integer> downloadCallable = new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                return tryDownload(url);
            }
        };

        // retryIfResult(notNull) depends on tryDownload's return rule: null stops retrying, and a
        // code retries until the attempt limit.
        Retryer<Integer> retryer = RetryerBuilder.<Integer>newBuilder()
                .withWaitStrategy(WaitStrategies.fixedWait(RETRY_INTERVAL, TimeUnit.MILLISECONDS))
                .withStopStrategy(StopStrategies.stopAfterAttempt(MAX_RETRY_COUNT))
                .retryIfResult(Predicates.notNull()).build();
        try {
            // Exceptions from the retryer are only logged; failure reaches the listener through
            // tryDownload instead.
            retryer.call(downloadCallable);
        } catch (Throwable e) {
            LizardLog.error("LZDownloadTag", "error when retry " + e);
        }


        return null;
    }

    private void logPrint(int priority, String tag, String content) {
    }
}
