/*
 * Runs on its own thread after the encrypted download finishes. It checks the downloaded file's
 * MD5 against the expected value, then decrypts the file into the callback's output file. Each
 * failure deletes the files involved and reports through the callback; only a completed decryption
 * reports success, with the output file.
 */
package app.core;

import com.velvator.android.comet.downloader.DownloadException;

import java.io.File;

public class DecryptTask implements Runnable {
  public final EncryptDownloadCallback callback;
  public final File file;

  public DecryptTask(EncryptDownloadCallback callback, File file) {
    this.callback = callback;
    this.file = file;
  }

  @Override
  public void run() {
    // 检查下载的文件md5
    boolean isTrue = DownloadFileUtils.checkMd5(file, callback.md5);
    if (!isTrue) {
      // 检查失败
      callback.notifyFailed(file, new DownloadException("check encrypt file md5 failed"));
      // A failed deletion is only logged; the failure has already been reported.
      if (file.exists() && !file.delete()) {
        RepoLog.logError("EncryptDownloader", "[CopyFailed]delete file failed=" + file.getAbsolutePath());
      }
      return;
    }

    try {
      AesFileDecryptor.decryptFile(file.getAbsolutePath(), callback.file.getAbsolutePath(), true);
    } catch (Exception e) {
      callback.notifyFailed(file, new DownloadException(e.getMessage()));
      if (file.exists() && !file.delete()) {
        RepoLog.logError("EncryptDownloader", "[CopyFailed]delete file failed=" + file.getAbsolutePath());
      }
      // A partly written output file is removed too, so no half-decrypted file stays at the target
      // path.
      if (callback.file.exists() && !callback.file.delete()) {
        RepoLog.logError("EncryptDownloader", "[CopyFailed]delete file failed=" + callback.file.getAbsolutePath());
      }
      return;
    }

    callback.notifySuccess(callback.file);
  }
}
