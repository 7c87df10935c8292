/*
 * Wraps one resource download item with its URL, zip path and priority, and turns a downloaded zip
 * into a resource directory. Unpacking goes into a fresh temp directory. On success that directory
 * replaces the resource directory by rename; on failure it is deleted and the old resource
 * directory is left alone. A directory is later judged valid by comparing its entry count with the
 * number on the first line of a verification file inside it. Tasks compare equal by zip path and
 * URL.
 */
package com.duowan.kiwi.base.resinfo.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.base.resinfo.model.ResDownloadTaskItem;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import ryxq.ResDownloadReporter;
import ryxq.ResFileUtils;
import app.core.ZipUtils2;

/**
 * 封装下载任务等信息
 */
public class NewResDownloaderTask<T extends ResDownloadItem> {
    public static final String TAG = "ResDownloaderTask";
    public ResDownloadTaskItem<T> mResDownloaderItem;
    public String mFilePath;
    public String mUrl;
    public int mPriority;
    public static final String VERIFICATION_FILE = "verification.kiwi";

    /**
     * The wrapped item's inner item is read at once, so it must be non-null; the zip path comes
     * from ResFileUtils for that item.
     */
    public NewResDownloaderTask(@NonNull ResDownloadTaskItem<T> resDownloaderItem) {
        mResDownloaderItem = resDownloaderItem;
        mUrl = mResDownloaderItem.getItem().getUrl();
        mFilePath = ResFileUtils.getZipFile(mResDownloaderItem.getItem()).getPath();
        mPriority = resDownloaderItem.getItem().getPriority();
        KLog.info(TAG, "getResItemZipFile [%s] priority:%s", mFilePath, mPriority);
    }

    /**
     * Deletes the path only when it is present, so callers can reuse the path for a fresh write.
     */
    private void ensureFileNotExist(File file) {
        if (file.exists()) {
            ResFileUtils.deleteFile(file);
        }
    }

    public static boolean isResExist(ResDownloadItem item) {
        return ResFileUtils.isResExist(item);
    }

    //把临时文件夹名字改成正式文件名
    private boolean renameUnZipTempResItem(ResDownloadItem item) {
        // Returns false with nothing changed when there is no unpacked temp directory.
        File tempFileDir = ResFileUtils.getTempDir(item);
        if (!tempFileDir.exists()) {
            return false;
        }
        KLog.info(TAG, "renameUnZipTempResItem tempFileDir[%s]", tempFileDir.getPath());
        File resFile = ResFileUtils.getResDir(item);
        // Any old resource directory is deleted first, since File.renameTo may fail when the
        // target already exists; the rename result becomes the method's result.
        ensureFileNotExist(resFile);
        return tempFileDir.renameTo(resFile);
    }

    /**
     * 校验目录中的文件数量是否与校验文件中记录的一致
     *
     * @param resDir 资源所在目录，绝对路径
     * @param fileCount 校验所需文件数量
     */
    public static boolean verifyFileSize(String resDir, int fileCount) {
        // The expected count includes the verification file itself, because verificationDir passes
        // the full listing length. For example, a folder with three resource files plus
        // verification.kiwi must record 4.
        File verificationFile = new File(resDir, VERIFICATION_FILE);
        if (!verificationFile.exists()) {
            KLog.info(TAG, "verifyFileSize  verification file not exists [%s]", resDir);
            return false;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        boolean result = false;
        try {
            fileInputStream = new FileInputStream(verificationFile);
            inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String verificationNumber = bufferedReader.readLine();
            // A missing or non-numeric first line parses to -1, which cannot equal a count taken
            // from a directory listing.
            int intVerificationNumber = DecimalUtils.safelyParseInt(verificationNumber, -1);
            if (intVerificationNumber == fileCount) {
                result = true;
            } else {
                KLog.info(TAG, "verifyFileSize file item has bean remove [%s], [%d] ,[%d]", resDir, intVerificationNumber, fileCount);
            }
        } catch (Exception e) {
            KLog.error(TAG, "verifyFileSize[%s], [%s]", resDir, e);
            e.printStackTrace();
        } finally {
            // Readers are closed outermost first, and each close is guarded on its own, so one
            // failing close does not skip the others.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    //验证文件夹信息
    public static boolean verificationDir(ResDownloadItem item) {
        File fileDir = ResFileUtils.getResDir(item);
        // An empty directory fails here, before the verification file is looked for.
        if (!fileDir.exists() || !fileDir.isDirectory() || FP.empty(fileDir.list())) {
            KLog.info(TAG, "verifyFileSize dir not exists [%s]", fileDir.getPath());
            return false;
        }

        // The directory is listed again, so the count reflects the directory now, verification
        // file included.
        return verifyFileSize(fileDir.getPath(), fileDir.list().length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is compared, so subclasses never equal this type. hashCode uses the same
        // fields as this.
        if (o == null || NewResDownloaderTask.class != o.getClass()) {
            return false;
        }
        NewResDownloaderTask that = (NewResDownloaderTask) o;
        // Both fields are dereferenced directly and must be non-null here, while hashCode
        // tolerates null.
        return mFilePath.equals(that.mFilePath) && mUrl.equals(that.mUrl);
    }

    @Override
    public int hashCode() {
        int result = mFilePath != null ? mFilePath.hashCode() : 0;
        return 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
    }

    public String getFilePath() {
        return mFilePath;
    }

    public ResDownloadTaskItem<T> getResDownloaderItem() {
        return mResDownloaderItem;
    }

    public File getTempZipFile() {
        return ResFileUtils.getTempZipFile(mResDownloaderItem.getItem());
    }

    public File getZipFile() {
        return ResFileUtils.getZipFile(mResDownloaderItem.getItem());
    }

    public void removeOldTempRes() {
        ensureFileNotExist(ResFileUtils.getTempDir(mResDownloaderItem.getItem()));
        ensureFileNotExist(ResFileUtils.getTempZipFile(mResDownloaderItem.getItem()));
    }

    public boolean renameFile(File file, String toFileName) {
        String fileName = file.getAbsolutePath();
        // Only the "$temp.zip" text in the absolute path is replaced; for example /x/a$temp.zip
        // with ".zip" becomes /x/a.zip. A path without that text is left unchanged, so the rename
        // targets the same path.
        fileName = !TextUtils.isEmpty(fileName) ? fileName.replace("$temp.zip", toFileName) : fileName;
        return file.renameTo(new File(fileName));
    }

    @Override
    public String toString() {
        return "{\"mResDownloaderItem\":" + mResDownloaderItem + ",\"mFilePath\":\"" + mFilePath + "\"}";
    }

    public boolean unZipDownloaderFile(File downloadFile) {
        File tempFileDir = ResFileUtils.getTempDir(mResDownloaderItem.getItem());
        // Any leftover temp directory is removed first so mkdir can create it, and a failed mkdir
        // aborts before unzipping.
        ensureFileNotExist(tempFileDir);
        if (!tempFileDir.mkdir()) {
            return false;
        }
        KLog.info(TAG, "unZipDownloaderFile dir [%s]", tempFileDir.getPath());
        // sessionId holds the downloaded file's byte length for the report and stays 0 when no
        // file was given.
        long sessionId = 0;
        boolean isExists = false;
        if (downloadFile != null) {
            isExists = downloadFile.exists();
            sessionId = downloadFile.length();
        }
        long unzipStartTime = System.currentTimeMillis();
        ZipUtils2.UnzipResult result = ZipUtils2.unzip(downloadFile, tempFileDir.getPath());
        {
            // The report is sent for both outcomes and carries the unzip time in milliseconds.
            ResDownloadReporter.report(isExists, sessionId, System.currentTimeMillis() - unzipStartTime, mResDownloaderItem.getItem().getUrl(), result, tempFileDir.getAbsolutePath(), "NewResDownloaderTask", false);
        }

        if (result.success) {
            KLog.info(TAG, "unZipDownloaderFile success  [%s]", tempFileDir.getPath());
        } else {
            // A failed unzip deletes the partly filled temp directory so the next attempt starts
            // clean.
            ResFileUtils.deleteFile(tempFileDir);
            return false;
        }
        //更改临时文件夹的名字
        return renameUnZipTempResItem(mResDownloaderItem.getItem());
    }
}
