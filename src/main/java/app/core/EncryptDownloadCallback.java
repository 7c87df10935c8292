/*
 * Receives events from the download of the encrypted temp file and forwards them to the caller's
 * listener and the reporter. Failures and progress pass straight through. Success instead starts a
 * DecryptTask on a new thread, whose outcome comes back later through notifyFailed or
 * notifySuccess, so the caller's success event refers to the decrypted file.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

public final class EncryptDownloadCallback implements FileDownloadListener {
  public final String md5;
  public final File file;
  public final FileDownloader.DownloadListener2 listener;
  public final CompositeDownloadListener reporter;
  public final RequestCacheKey cacheKey;

  public EncryptDownloadCallback(String md5, File file, FileDownloader.DownloadListener2 exListener, CompositeDownloadListener reporter, RequestCacheKey cacheKey) {
    this.md5 = md5;
    this.file = file;
    this.listener = exListener;
    this.reporter = reporter;
    this.cacheKey = cacheKey;
  }

  public final void notifyFailed(File file, DownloadException e) {
    if (listener != null) {
      listener.onFailed(file, e);
    }
    // The reporter is called only when its tag is "EncryptDownloader", the tag download gives the
    // reporter it creates; reporter must be non-null because getTag is always called.
    if (reporter.getTag().equals("EncryptDownloader")) {
      reporter.onFailed(cacheKey, file, e);
    }
  }

  public final void notifyProgress(int progress, int max) {
    if (listener != null) {
      listener.onProgress(progress, max);
    }
    if (reporter.getTag().equals("EncryptDownloader")) {
      reporter.onProgress(cacheKey, progress, max);
    }
  }

  public final void notifySuccess(File file) {
    if (listener != null) {
      listener.onSuccess(file);
    }
    if (reporter.getTag().equals("EncryptDownloader")) {
      reporter.onSuccess(cacheKey, file);
    }
  }

  @Override
  public void onFailed(File file, DownloadException e) {
    notifyFailed(file, e);
  }

  @Override
  public void onProgress(int progress, int max) {
    notifyProgress(progress, max);
  }

  @Override
  public void onSuccess(File file) {
    // Decryption runs off the downloader's callback thread; file here is the encrypted temp file.
    new Thread(new DecryptTask(this, file)).start();
  }
}
