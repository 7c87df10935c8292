/*
 * Creates download tasks. createTask hands the config to DynamicDownloadTaskProxy when a proxy
 * factory is set, and otherwise to DefaultDownloadAsyncTask. That task runs on a shared pool of
 * two threads and repeats tryDownload through a retryer with a fixed 50 ms wait. Only
 * DownloadExceptionInternal is retried. Each attempt streams an HTTP GET body into the target file
 * and reports progress and success to the config's callback and, when its tag matches, the
 * composite listener. When the retries end in failure, one DownloadException is reported. The
 * blacklist is static and shared by every task.
 */
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.mega.retry.RetryException;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.core.CompositeDownloadListener;
import app.core.DownloadConfig;
import app.core.DownloadTask4;
import app.core.FileDownloadListener;
import app.core.RepoLog;

public final class Downloader {
    /**
     * Each entry is matched as a substring of the lowercased URI. The entries themselves are not
     * lowercased.
     */
    public static List<String> blackList = new ArrayList<>();
    /**
     * When non-null, createTask wraps every config in a DynamicDownloadTaskProxy instead of
     * building the default task.
     */
    public static DynamicDownloadTaskProxy.Factory proxyFactory;

    public static boolean isBlackListed(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        for (String str : blackList) {
            if (uri.toLowerCase().contains(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The only exception type the retryer retries. It keeps the status code of the attempt that
     * failed.
     */
    public static final class DownloadExceptionInternal extends Exception {
        public int statusCode;

        public DownloadExceptionInternal(String msg, Throwable throwable, int statusCode) {
            super(msg, throwable);
            this.statusCode = statusCode;
        }
    }

    public static class DefaultDownloadAsyncTask
            extends AsyncTask<String, Integer, Void>
            implements DownloadTask4 {
        public static final int BufferSize = 4096;
        public static final String TAG = "DefaultDownloadAsyncTask";
        /**
         * Shared by every task, so at most two downloads started through execute run at once.
         */
        public static final Executor mExecutor = Executors.newFixedThreadPool(2);
        public final int mAttemptNumber;
        public final FileDownloadListener mCallback;
        public final int mConnectTimeOut;
        public final CompositeDownloadListener mDownloadListenerController;
        public final File mFile;
        @NonNull
        public final RequestCacheKey<?> mRequestCacheKey;
        public final int mReadTimeOut;
        public final String mUri;

        public DefaultDownloadAsyncTask(DownloadConfig downloadConfig) {
            this.mUri = downloadConfig.uri;
            this.mFile = downloadConfig.file;
            this.mReadTimeOut = downloadConfig.readTimeOut;
            this.mConnectTimeOut = downloadConfig.connectTimeOut;
            this.mAttemptNumber = downloadConfig.attemptNumber;
            this.mCallback = downloadConfig.callback;
            this.mRequestCacheKey = downloadConfig.requestCacheKey;
            CompositeDownloadListener compositeDownloadListener = downloadConfig.listenerController;
            // Without a listener in the config, a new listener tagged TAG is created. Only a
            // listener with that tag receives events from this class.
            compositeDownloadListener = compositeDownloadListener == null ?
                    CompositeDownloadListener.create(TAG) : compositeDownloadListener;
            this.mDownloadListenerController = compositeDownloadListener;
        }

        private int getAttemptNumber() {
            return mAttemptNumber;
        }

        private int getConnectTimeOut() {
            return mConnectTimeOut;
        }

        private FileDownloadListener getDownloadCallback() {
            return mCallback;
        }

        private File getDownloadFile() {
            return mFile;
        }

        private int getReadTimeOut() {
            return mReadTimeOut;
        }

        /**
         * The config callback, when set, always runs first. The composite listener is told only
         * when its tag equals TAG; a listener passed in under another tag is skipped.
         */
        private void onFailedInternal(File outputFile, DownloadException exception) {
            if (getDownloadCallback() != null) {
                getDownloadCallback().onFailed(outputFile, exception);
            }
            if (mDownloadListenerController != null
                    && mDownloadListenerController.getTag().equals(TAG)) {
                mDownloadListenerController.onFailed(mRequestCacheKey, outputFile, exception);
            }
        }

        private void onProgressInternal(int progress, int max) {
            if (getDownloadCallback() != null) {
                getDownloadCallback().onProgress(progress, max);
            }
            if (mDownloadListenerController != null
                    && mDownloadListenerController.getTag().equals(TAG)) {
                mDownloadListenerController.onProgress(mRequestCacheKey, progress, max);
            }
        }

        private void onSuccessInternal(File file) {
            if (getDownloadCallback() != null) {
                getDownloadCallback().onSuccess(file);
            }
            if (mDownloadListenerController != null
                    && mDownloadListenerController.getTag().equals(TAG)) {
                mDownloadListenerController.onSuccess(mRequestCacheKey, file);
            }
        }

        /**
         * Runs one attempt. On success it notifies listeners itself. Any failure leaves as a
         * DownloadExceptionInternal carrying the last known status code.
         */
        private Void tryDownload(String downloadUri) throws DownloadExceptionInternal {
            OutputStream out = null;
            InputStream input = null;
            HttpURLConnection httpURLConnection = null;
            // Stays -1 when no response arrives, for example on a malformed URL or a connect
            // timeout. Blacklisted URIs report 893.
            int attempt_connect_code = -1;
            // Sent at the start of every attempt, so listeners receive (-1, -1) once per retry.
            onProgressInternal(-1, -1);
            try {
                if (Downloader.isBlackListed(downloadUri)) {
                    attempt_connect_code = 893;
                    throw new Exception("uri contains blacklist keyword");
                }
                httpURLConnection =
                        (HttpURLConnection) new URL(downloadUri).openConnection();
                httpURLConnection.setDoOutput(false);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(getConnectTimeOut());
                httpURLConnection.setReadTimeout(getReadTimeOut());
                httpURLConnection.connect();
                attempt_connect_code = httpURLConnection.getResponseCode();
                // Any status other than 200 counts as a failure, including other 2xx codes, and is
                // retried.
                if (HttpURLConnection.HTTP_OK != attempt_connect_code) {
                    RepoLog.logError(TAG, "connect failed code " + attempt_connect_code);
                    throw new Exception("statusCode is not 200 ok");
                }
                // The content length is -1 when the server does not send it. In that case no byte
                // progress is reported.
                int contentLength = httpURLConnection.getContentLength();
                input = httpURLConnection.getInputStream();
                // Opening the stream truncates the file, so each retry writes from the start.
                out = new FileOutputStream(getDownloadFile());
                byte[] buffer = new byte[BufferSize];
                int downloaded = 0;
                while (true) {
                    int read = input.read(buffer);
                    if (-1 == read) {
                        break;
                    } else if (!isCancelled()) {
                        out.write(buffer, 0, read);
                        if (contentLength > 0) {
                            downloaded += read;
                            onProgressInternal(downloaded, contentLength);
                        }
                    } else {
                        throw new Exception("download is canceled");
                    }
                }
            } catch (Throwable throwable) {
                try {
                    RepoLog.logError(TAG, "connect exception " + throwable.toString());
                    throw new DownloadExceptionInternal("download failed", throwable, attempt_connect_code);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException closeException) {
                            RepoLog.logError(TAG, "file output stream close exception " + closeException.toString());
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException closeException) {
                            RepoLog.logError(TAG, "input stream connect exception " + closeException.toString());
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
            // Cleanup on the success path. The catch block handles cleanup when the attempt fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeException) {
                    RepoLog.logError(TAG, "file output stream close exception " + closeException.toString());
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeException) {
                    RepoLog.logError(TAG, "input stream connect exception " + closeException.toString());
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            RepoLog.logInfo(TAG, "download success %s", getDownloadFile());
            // Runs on the pool thread, so listeners are called off the main thread.
            onSuccessInternal(getDownloadFile());
            return null;
        }

        @Override
        public void execute() {
            // Passes the URI as the single parameter. As with any AsyncTask, an instance can be
            // executed only once.
            executeOnExecutor(mExecutor, mUri);
        }

        @Override
        public CompositeDownloadListener getDownloadListenerController() {
            return mDownloadListenerController;
        }

        @Override
        public String getDownloadUri() {
            return mUri;
        }

        @Override
        public boolean isFinished() {
            // The status checks below map AsyncTask's status directly. FINISHED is reached after a
            // download succeeds and after one that fails.
            return getStatus() == Status.FINISHED;
        }

        @Override
        public boolean isHighPriority() {
            // Always false. The two priority setters at the end have empty bodies.
            return false;
        }

        @Override
        public boolean isPending() {
            return getStatus() == Status.PENDING;
        }

        @Override
        public boolean isRunning() {
            return getStatus() == Status.RUNNING;
        }

        /**
         * The stop strategy takes the configured attempt number, and only
         * DownloadExceptionInternal triggers another try.
         */
        @Override
        public Void doInBackground(String... uris) {
            String uri = uris[0];
            Callable<Void> downloadCallable = () -> tryDownload(uri);
            Retryer<Void> retryer = RetryerBuilder
                    .<Void>newBuilder()
                    .withWaitStrategy(WaitStrategies.fixedWait(50L, TimeUnit.MILLISECONDS))
                    .withStopStrategy(StopStrategies.stopAfterAttempt(getAttemptNumber()))
                    .retryIfExceptionOfType(DownloadExceptionInternal.class)
                    .build();
            try {
                retryer.call(downloadCallable);
            } catch (Throwable e) {
                RepoLog.logError(TAG, "error when retry " + e);
                String expMsg = e.getMessage();
                int statusCode = -1;
                int retry = -1;
                // The status code and failed-attempt count are kept only for a RetryException
                // caused by DownloadExceptionInternal. Any other throwable reports -1 for both.
                if (e instanceof RetryException && e.getCause() instanceof DownloadExceptionInternal) {
                    statusCode = ((DownloadExceptionInternal) e.getCause()).statusCode;
                    retry = ((RetryException) e).getNumberOfFailedAttempts();
                }
                // The final failure is reported once, for the whole download, rather than once per
                // attempt.
                onFailedInternal(mFile, new DownloadException(expMsg, e, statusCode, retry));
            }
            return null;
        }

        @Override
        public void setHighPriority(boolean isHighPriority) {

        }

        @Override
        public void upgradeTaskPriority() {

        }
    }

    /**
     * Chooses the task type each time it is called, so a factory set later affects only tasks
     * created after it is set.
     */
    public static DownloadTask4 createTask(DownloadConfig config) {
        DynamicDownloadTaskProxy.Factory factory = Downloader.proxyFactory;
        if (factory != null) {
            return new DynamicDownloadTaskProxy(factory, config);
        }
        else {
            return new DefaultDownloadAsyncTask(config);
        }

    }

    public static void setBlackList(List<String> paramList) {
        // Replaces the shared list with the caller's list itself, so later changes to that list
        // change what isBlackListed matches.
        blackList = paramList;
    }

    public static boolean enabled = false;
}
