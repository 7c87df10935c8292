/*
 * Rebuilds a file by downloading a bsdiff patch and applying it to a local source file. download
 * creates a FileDownloader request that saves the patch under a temp location. On success, it
 * patches the source into a second temp file, copies the result to the target and checks the MD5.
 * Every outcome is reported to the optional Listener and to a CompositeDownloadListener, and both
 * temp files are then deleted. PatchRequest and its Builder carry the inputs: URL, source, target,
 * file name and MD5 are required, while the listener and cache key may stay null.
 */
package app.core;

import com.velvator.android.bsdiff.BSDiff;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

public class PatchFileDownloader {
    public static class PatchRequest {
        public final String url;
        public final File sourceFile;
        public final File targetFile;
        public final String fileName;
        public final String md5;
        public final Listener listener;
        public final RequestCacheKey<?> requestCacheKey;

        public PatchRequest(
                String url,
                File sourceFile,
                File targetFile,
                String fileName,
                String md5,
                Listener listener,
                RequestCacheKey<?> requestCacheKey) {
            this.url = url;
            this.sourceFile = sourceFile;
            this.targetFile = targetFile;
            this.fileName = fileName;
            this.md5 = md5;
            this.listener = listener;
            this.requestCacheKey = requestCacheKey;
        }

        /**
         * The constructor takes the five required inputs, and the setters add the optional
         * listener and cache key. build passes every field straight through, so any field left
         * unset reaches PatchRequest as null.
         */
        public static class Builder {

            public final String url;

            public final File sourceFile;

            public final File targetFile;

            public final String fileName;

            public final String md5;

            public Listener listener;

            public RequestCacheKey<?> requestCacheKey;

            public Builder(String url, File sourceFile, File targetFile, String fileName, String md5) {
                this.url = url;
                this.sourceFile = sourceFile;
                this.targetFile = targetFile;
                this.fileName = fileName;
                this.md5 = md5;
            }

            public Builder setListener(Listener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setRequestCacheKey(RequestCacheKey<?> requestCacheKey) {
                this.requestCacheKey = requestCacheKey;
                return this;
            }

            public PatchRequest build() {
                return new PatchRequest(url, sourceFile, targetFile, fileName, md5, listener, requestCacheKey);
            }
        }
    }

    public interface Listener {
        void onSuccess(File file);

        void onFailed(File file, DownloadException exception);

        void onProgress(int count, int total);
    }

    /**
     * Patching requires both the source file and the downloaded patch to exist.
     */
    public static boolean canPatch(File srcFile, File patchFile) {
        boolean bothExist = bothExist(srcFile, patchFile);
        return bothExist;
    }

    public static boolean bothExist(File srcFile, File patchFile) {
        return srcFile.exists() && patchFile.exists();
    }

    public static DownloadTask4 download(PatchRequest request) {

        String url = request.url;
        File sourceFile = request.sourceFile;
        File targetFile = request.targetFile;
        String fileName = request.fileName;
        String md5 = request.md5;
        Listener listener = request.listener;
        RequestCacheKey<?> requestCacheKey = request.requestCacheKey;
        // The patch is downloaded under this temp location using the request's fileName.
        File tempDir = DownloadFileUtils.createTempFile();
        CompositeDownloadListener callback = CompositeDownloadListener.create("PatchFileDownloader");
        FileDownloader.DownloadRequest.Builder requestBuilder = new FileDownloader.DownloadRequest.Builder(url, tempDir, fileName);
        requestBuilder.setExecutor(callback);
        FileDownloader.DownloadRequest.Builder builder = requestBuilder.setRequestCacheKey(requestCacheKey);
        builder.setListener(new FileDownloader.DownloadListener2() {
            @Override
            public void onSuccess(File file) {
                File patchedFile = DownloadFileUtils.createTempFile();
                // The status starts at -1 and stays there if BSDiff throws, so that case is
                // reported as code -1 with the exception as cause. -2 means an input file was
                // missing, and 0 means the patch succeeded.
                int status = -1;
                Throwable throwable = null;
                // ScopedTimeCost times the patch and is closed by try-with-resources. Catching
                // Throwable also captures errors raised inside BSDiff.
                try (ScopedTimeCost ignored = ScopedTimeCost.start("BSDiff#patch")) {
                    if (canPatch(sourceFile, file)) {
                        status = BSDiff.patch(sourceFile.getAbsolutePath(), patchedFile.getAbsolutePath(), file.getAbsolutePath());
                    } else {
                        status = -2;
                    }
                } catch (Throwable e) {
                    throwable = e;
                }
                if (status != 0) {
                    if (throwable == null) {
                        reportFailed(file, new DownloadException("bs_patch failed with code " + status));
                    } else {
                        reportFailed(file, new DownloadException("bs_patch failed with code " + status, throwable));
                    }
                } else {
                    if (DownloadFileUtils.copyFile(patchedFile, targetFile)) {
                        // The MD5 is checked on the copied target rather than on the temp result,
                        // so a failed copy or a mismatch deletes the target and leaves no
                        // unverified file behind.
                        if (DownloadFileUtils.checkMd5(targetFile, md5)) {
                            reportSuccess(targetFile);
                        } else {
                            reportFailed(patchedFile, new DownloadException("check patch result file md5 failed"));
                            if (targetFile.exists() && !targetFile.delete()) {
                                RepoLog.logError("PatchFileDownloader", "[MD5CheckFailed]delete dstFile failed=" + targetFile.getAbsolutePath());
                            }
                        }
                    } else {
                        reportFailed(patchedFile, new DownloadException("copy patch result file failed"));
                        if (targetFile.exists() && !targetFile.delete()) {
                            RepoLog.logError("PatchFileDownloader", "[MD5CheckFailed]delete dstFile failed=" + targetFile.getAbsolutePath());
                        }
                    }
                }
                // Both temp files are deleted whatever the outcome, and only a failed delete is
                // logged.
                if (file.exists() && !file.delete()) {
                    RepoLog.logError("PatchFileDownloader", "delete tempFile failed=" + file.getAbsolutePath());
                }
                if (patchedFile.exists() && !patchedFile.delete()) {
                    RepoLog.logError("PatchFileDownloader", "delete patchResultFile failed=" + patchedFile.getAbsolutePath());
                }
            }

            @Override
            public void onFailed(File file, DownloadException exception) {
                reportFailed(file, exception);
            }

            @Override
            public void onProgress(int count, int total) {
                reportProgress(count, total);
            }

            // Each report goes to the listener if one is set and to the composite callback only
            // when its tag equals "PatchFileDownloader". The request's cache key is passed along.
            public final void reportProgress(int count, int total) {
                if (listener != null) {
                    listener.onProgress(count, total);
                }
                if (callback.getTag().equals("PatchFileDownloader")) {
                    callback.onProgress(requestCacheKey, count, total);
                }
            }

            public final void reportFailed(File srcFile, DownloadException exception) {
                if (listener != null) {
                    listener.onFailed(srcFile, exception);
                }
                if (callback.getTag().equals("PatchFileDownloader")) {
                    callback.onFailed(requestCacheKey, srcFile, exception);
                }
            }

            public final void reportSuccess(File patchedFile) {
                if (listener != null) {
                    listener.onSuccess(patchedFile);
                }
                if (callback.getTag().equals("PatchFileDownloader")) {
                    callback.onSuccess(requestCacheKey, patchedFile);
                }
            }
        });
        // The returned task represents the patch download, and the patch, copy and MD5 steps run
        // later in its success callback.
        return FileDownloader.download(builder.build());
    }
}
