/*
 * Downloads a URL into a fresh temp file, copies it to the requested destination on success and
 * optionally checks the copy's md5. It reports the outcome to an optional DownloadListener2 and to
 * a CompositeDownloadListener. DownloadRequest.Builder collects the inputs, with md5 checking on
 * by default. download copies them into final locals captured by an anonymous FileDownloadListener
 * and returns the task Downloader.createTask builds from the config. After a copy or md5 failure
 * it tries to delete the destination file.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.Downloader;

import java.io.File;

public final class FileDownloader {
    private final static String LOG_TAG = "NormalDownloader";
    /**
     * 普通下载
     * 这里创建了临时文件,复制到指定目录
     */
    public static DownloadTask4 download(DownloadRequest request) {
        final String url = request.url;
        final String md5 = request.md5;
        final File dstFile = request.dstFile;
        final DownloadListener2 listener = request.listener;
        final RequestCacheKey<?> cacheKey = request.cacheKey;
        // Uses the request's own composite listener when one was given, otherwise a new one tagged
        // LOG_TAG. The tag decides below whether it also gets the notify callbacks.
        final CompositeDownloadListener compositeListener = buildExecutor(request);
        final boolean checkMd5 = request.checkMd5;

        // The transfer writes only to this temp file. dstFile is touched only by the copy in
        // onSuccess, so a failed transfer leaves the destination alone.
        File tempFile = DownloadFileUtils.createTempFile();
        DownloadConfig.Builder builder = new DownloadConfig.Builder(url, tempFile);
        // The composite listener is also installed as the config's reporter, whatever the tag
        // check in the notify helpers decides.
        builder.setReporter(compositeListener);
        DownloadConfig.Builder configBuilder = builder.setRequestCacheKey(cacheKey);
        configBuilder.setListener(new FileDownloadListener() {
                    @Override
                    public void onSuccess(File downloadFile) {
                        // When the copy fails, the temp file is reported as the failed file and
                        // any partial destination is removed; a failed delete is only logged.
                        boolean copyResult = DownloadFileUtils.copyFile(downloadFile, dstFile);
                        if (!copyResult) {
                            notifyFailed(downloadFile, new DownloadException("copy failed"));
                            if (dstFile.exists()) {
                                boolean deleteDst = dstFile.delete();
                                if (!deleteDst) {
                                    RepoLog.logError(LOG_TAG, "[CopyFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
                                }
                            }
                        } else {
                            if (checkMd5) {
                                // The hash is checked on the copied destination, not the temp
                                // file, so a corrupt copy is caught as well.
                                boolean checkMd5Result = DownloadFileUtils.checkMd5(dstFile, md5);
                                if (checkMd5Result) {
                                    notifySuccess(dstFile);
                                } else {
                                    notifyFailed(downloadFile, new DownloadException("md5 check failed"));
                                    if (dstFile.exists()) {
                                        boolean deleteDst = dstFile.delete();
                                        if (!deleteDst) {
                                            RepoLog.logError(LOG_TAG, "[MD5CheckFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
                                        }
                                    }
                                }
                            } else {
                                notifySuccess(dstFile);
                                return;
                            }
                        }

                        if (downloadFile.exists()) {//删掉临时文件
                            boolean deleteTemp = downloadFile.delete();
                            if (!deleteTemp) {
                                RepoLog.logError(LOG_TAG, "delete tempFile failed=" + downloadFile.getAbsolutePath());
                            }
                        }
                    }

                    @Override
                    public void onFailed(File downloadFile, DownloadException e) {
                        notifyFailed(downloadFile, e);
                    }

                    @Override
                    public void onProgress(int downloadProgress, int fileLength) {
                        notifyProgress(downloadProgress, fileLength);
                    }

                    private void notifyProgress(int downloadProgress, int fileLength) {
                        if (listener != null) {
                            listener.onProgress(downloadProgress, fileLength);
                        }

                        // Only a composite listener tagged LOG_TAG, such as the default from
                        // buildExecutor, gets calls here. A caller-supplied listener with another
                        // tag still acts as reporter but receives no progress, success or failure
                        // calls from these helpers.
                        if (compositeListener.getTag().equals(LOG_TAG)) {
                            compositeListener.onProgress(cacheKey, downloadProgress, fileLength);
                        }
                    }

                    private void notifySuccess(File downloadFile) {

                        if (listener != null) {
                            listener.onSuccess(downloadFile);
                        }

                        if (compositeListener.getTag().equals(LOG_TAG)) {
                            compositeListener.onSuccess(cacheKey, downloadFile);
                        }
                    }

                    private void notifyFailed(File downloadFile, DownloadException e) {
                        if (listener != null) {
                            listener.onFailed(downloadFile, e);
                        }

                        if (compositeListener.getTag().equals(LOG_TAG)) {
                            compositeListener.onFailed(cacheKey, downloadFile, e);
                        }
                    }
                });
        return Downloader.createTask(configBuilder.build());
    }

    private static CompositeDownloadListener buildExecutor(DownloadRequest request) {
        CompositeDownloadListener executor = request.executor;
        if (executor == null){
            executor = CompositeDownloadListener.create(LOG_TAG);
        }

        return executor;
    }

    public static class DownloadRequest{
        public final String url;
        public final String md5;
        public final File dstFile;
        public final DownloadListener2 listener;
        /**
         * Boxed Boolean filled from the constructor's boolean parameter, so it is never null when
         * built through this constructor; download unboxes it.
         */
        public final Boolean checkMd5;
        public final RequestCacheKey<?> cacheKey;
        public final CompositeDownloadListener executor;

        public DownloadRequest(String url, File dstFile, String md5, boolean checkMd5, DownloadListener2 listener, RequestCacheKey<?> cacheKey, CompositeDownloadListener executor) {
            this.url = url;
            this.dstFile = dstFile;
            this.md5 = md5;
            this.checkMd5 = checkMd5;
            this.listener = listener;
            this.cacheKey = cacheKey;
            this.executor = executor;
        }

        public static class Builder{
            public final String url;
            public final String md5;
            public final File dstFile;
            public DownloadListener2 listener;
            public boolean checkMd5 = true;//默认要检查md5
            public RequestCacheKey<?> cacheKey;
            public CompositeDownloadListener executor;

            /**
             * url, dstFile and md5 are fixed at construction. listener, cache key and executor
             * stay null unless set, and a null executor later falls back to the default one.
             */
            public Builder(String url, File dstFile, String md5) {
                this.url = url;
                this.dstFile = dstFile;
                this.md5 = md5;
            }
            public DownloadRequest build(){
                return new DownloadRequest(url, dstFile, md5, checkMd5, listener, cacheKey, executor);
            }

            public Builder setListener(DownloadListener2 listener) {
                this.listener = listener;
                return this;
            }

            public Builder setCheckMd5(boolean checkMd5) {
                this.checkMd5 = checkMd5;
                return this;
            }


            public Builder setExecutor(CompositeDownloadListener compositeListener) {
                this.executor = compositeListener;
                return this;
            }

            public Builder setRequestCacheKey(RequestCacheKey<?> cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }
        }
    }

    /**
     * download passes dstFile to onSuccess. onFailed gets the temp file for copy or md5 failures,
     * and whatever file the downloader reports for transfer errors.
     */
    public interface DownloadListener2{
        /**
         * 文件下载成功时callback
         *
         * @param file 下载成功时的目标文件
         */
        void onSuccess(File file);

        /**
         * 文件下载失败时callback
         *
         * @param file      下载可能下载了部分文件
         *                  或者没有下载到文件(为null)
         * @param exception 文件下载失败的exception
         */
        void onFailed(File file, DownloadException exception);

        /**
         * 文件下载进度callback
         *
         * @param downloadProgress 文件下载进度
         * @param fileLength       文件总长度
         */
        void onProgress(int downloadProgress, int fileLength);
    }
}
