/*
 * Builds a download task that fetches an encrypted resource into a fresh temp file. It attaches an
 * EncryptDownloadCallback, which checks and decrypts that file into the requested output file once
 * the download succeeds. Request2 carries the request's parameters, and its Builder fills them in
 * with overwrite defaulting to true.
 */
package app.core;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.Downloader;

import java.io.File;

// 加密文件下载和解密
public final class EncryptDownloader {
  public static DownloadTask4 download(Request2 request) {
    final File file = request.file;
    final FileDownloader.DownloadListener2 listener = request.listener;
    final RequestCacheKey cacheKey = request.cacheKey;
    final CompositeDownloadListener reporter = request.reporter;
    final boolean overwrite = request.overwrite;
    final String url = request.url;
    final String md5 = request.md5;
    // The encrypted bytes go to a temp file, never to the requested output file; only decryption
    // writes the output file.
    final File encryptFile = DownloadFileUtils.createTempFile();
    CompositeDownloadListener realReporter;
    // Without a supplied reporter, one tagged "EncryptDownloader" is created, which is the tag
    // EncryptDownloadCallback checks before forwarding events to it.
    if (reporter == null) {
      realReporter = CompositeDownloadListener.create("EncryptDownloader");
    } else {
      realReporter = reporter;
    }
    DownloadConfig.Builder configBuilder = new DownloadConfig.Builder(url, encryptFile);
    configBuilder.setReporter(realReporter);
    DownloadConfig.Builder cacheKeyBuilder = configBuilder.setRequestCacheKey(cacheKey);
    cacheKeyBuilder.setListener(new EncryptDownloadCallback(md5, file, listener, realReporter, cacheKey));

    // Returns the task built from the config, with the listener and reporter already attached.
    return Downloader.createTask(cacheKeyBuilder.build());
  }

  public static class Request2 {
    public final File file;
    public final FileDownloader.DownloadListener2 listener;
    public final RequestCacheKey<?> cacheKey;
    public final CompositeDownloadListener reporter;
    public final String url;
    public final Boolean overwrite;
    public final String md5;

    public Request2(String url, File file, String md5, boolean overwrite,
             FileDownloader.DownloadListener2 listener, RequestCacheKey<?> cacheKey, CompositeDownloadListener reporter) {
      this.file = file;
      this.overwrite = overwrite;
      this.listener = listener;
      this.cacheKey = cacheKey;
      this.reporter = reporter;

      this.url = url;
      this.md5 = md5;
    }

    public static class Builder {
      public String url;
      public File file;
      /**
       * Boxed value; build unboxes it into the boolean constructor parameter, so it must not be
       * set to null.
       */
      public Boolean overwrite = Boolean.TRUE;
      public FileDownloader.DownloadListener2 listener;
      public RequestCacheKey<?> cacheKey;
      public CompositeDownloadListener reporter;
      public String md5;

      public Builder(String url, File outputFile, String md5) {
        this.url = url;
        file = outputFile;
        this.md5 = md5;
      }

      public Request2.Builder setListener(FileDownloader.DownloadListener2 listener) {
        this.listener = listener;
        return this;
      }

      public Request2.Builder setRequestCacheKey(RequestCacheKey<?> cacheKey) {
        this.cacheKey = cacheKey;
        return this;
      }

      /**
       * Builder has no setter for reporter, so unless the public field is assigned, the request
       * carries null and download creates its own reporter.
       */
      public Request2 build() {
        return new Request2(url, file, md5, overwrite, listener, cacheKey, reporter);
      }
    }
  }
}
