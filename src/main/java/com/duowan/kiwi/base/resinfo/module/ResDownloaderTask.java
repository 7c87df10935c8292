/*
 * Wraps one resource download item, keeping its URL and the zip path from ResFileUtils, and runs
 * the steps after a download. Stale temp data is cleared, the archive is unpacked into a temp
 * directory, and on success that directory is renamed into the item's resource directory. Static
 * helpers check whether a resource exists and validate an unpacked directory by comparing its
 * entry count with the number on the first line of verification.kiwi. equals and hashCode use only
 * the zip path and the URL.
 */
package com.duowan.kiwi.base.resinfo.module;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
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

public class ResDownloaderTask<T extends ResDownloadItem>  {
    public static final String TAG = "ResDownloaderTask";

    /**
     * Public and mutable, but equals and hashCode read mFilePath and mUrl, so changing them after
     * the task is placed in a hash-based collection would break lookups.
     */
    public T mResDownloaderItem;
    public String mFilePath;
    public String mUrl;

    /**
     * Name of the file inside an unpacked resource directory whose first line holds the expected
     * number of entries in that directory.
     */
    public static final String VERIFICATION_FILE = "verification.kiwi";

    public ResDownloaderTask(@NonNull T task) {
        mResDownloaderItem = task;
        mUrl = task.getUrl();
        // The zip path is fixed here at construction, while getZipFile asks ResFileUtils again on
        // every call.
        mFilePath = ResFileUtils.getResItemZipFile(mResDownloaderItem).getPath();
        KLog.info(TAG, "getResItemZipFile [%s]", mFilePath);
    }

    /**
     * Does nothing when the path is absent; the result of the delete is not checked.
     */
    private void ensureFileNotExist(File file) {
        if (file.exists()) {
            ResFileUtils.deleteFile(file);
        }
    }

    /**
     * 判断本地资源是否存在
     */
    public static boolean isResExist(ResDownloadItem item) {
        return ResFileUtils.isResExist(item);
    }

    public static Pair<Boolean, File> isResItemExist(ResDownloadItem item) {
        return ResFileUtils.isResItemExist(item);
    }

    /**
     * Returns false without touching anything if the temp unzip directory is missing; otherwise
     * the result is whatever renameTo reports.
     */
    private boolean renameUnZipTempResItem(ResDownloadItem item) {
        File tempFileDir = ResFileUtils.getUnzipTempDir(item);
        if(!tempFileDir.exists()){
            return false;
        }
        KLog.info(TAG, "renameUnZipTempResItem tempFileDir[%s]",tempFileDir.getPath());
        File folder = ResFileUtils.getResItemDir(item);
        // Any existing final directory is removed first so renameTo does not run into an existing
        // target.
        ensureFileNotExist(folder);
        return tempFileDir.renameTo(folder);

    }
    
    /**
     * folder.list() counts every entry, including verification.kiwi itself; for example,
     * verification.kiwi plus 4 resource files gives 5, so the file must read 5 to pass.
     */
    public static boolean verificationDir(ResDownloadItem item){
        File folder = ResFileUtils.getResItemDir(item);
        if(folder.exists() && folder.isDirectory() && !FP.empty(folder.list())){
            return verifyFileSize(folder.getPath(),folder.list().length);
        }
        KLog.info(TAG, "verifyFileSize dir not exists [%s]",folder.getPath());
        return false;
    }
    
    /**
     * Returns true only when the first line parses to exactly fileSize; a missing file, a mismatch
     * or any exception while reading all give false.
     */
    public static boolean verifyFileSize(String filePath,int fileSize){
        File verificationFile = new File(filePath,VERIFICATION_FILE);
        if(!verificationFile.exists()){
            KLog.info(TAG, "verifyFileSize  verification file not exists [%s]",filePath);
            return false;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader br = null;
        try {
            fileInputStream = new FileInputStream(verificationFile);
            inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
            br = new BufferedReader(inputStreamReader);
            // Only the first line is read, and anything unparsable becomes -1, which cannot equal
            // the positive count that verificationDir passes in.
            int verifySize =  DecimalUtils.safelyParseInt(br.readLine(),-1);
            if(verifySize == fileSize){
                return true;
            }else {
                KLog.info(TAG, "verifyFileSize file item has bean remove [%s], [%d] ,[%d]", filePath, verifySize,fileSize);

            }

        } catch (Exception e) {
            KLog.error(TAG, "verifyFileSize[%s], [%s]", filePath, e);
            e.printStackTrace();
        }finally {
            if(br != null){
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(inputStreamReader != null){
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Recomputed from the item on each call, unlike mFilePath, which is captured once.
     */
    public File getZipFile() {
        return ResFileUtils.getResItemZipFile(mResDownloaderItem);
    }



    public File getTempZipFile() {
        return ResFileUtils.getTempZipFile(mResDownloaderItem);
    }

    public void removeOldTempRes() {
        //没用的缓存要删除
        ensureFileNotExist(ResFileUtils.getUnzipTempDir(mResDownloaderItem));
        ensureFileNotExist(ResFileUtils.getTempZipFile(mResDownloaderItem));
    }


    //解压文件
    public boolean unZipDownloaderFile(File file) {
        File unZipDir = ResFileUtils.getUnzipTempDir(mResDownloaderItem);
        ensureFileNotExist(unZipDir);
        // mkdir creates only the last path level; if it fails, nothing is unzipped and false is
        // returned.
        if(unZipDir.mkdir()){
            KLog.info(TAG, "unZipDownloaderFile dir [%s]",unZipDir.getPath());

            boolean fileExists = false;
            long fileLenth = 0;

            // A null file is reported as not existing, with length 0.
            if(file != null){
                fileExists = file.exists();
                fileLenth = file.length();
            }

            // report zip file length and unzip duration
            long currentTimeMillis = System.currentTimeMillis();
            ZipUtils2.UnzipResult result = ZipUtils2.unzip(file,unZipDir.getPath());
            // The duration covers only the unzip call, measured in wall-clock milliseconds.
            long duration = System.currentTimeMillis() - currentTimeMillis;
            ResDownloadReporter.reportUnzipResult(fileExists,fileLenth,duration,mResDownloaderItem.getUrl(),result, unZipDir.getAbsolutePath(), TAG,false);

            boolean unZipSuccess = result.success;
            if(unZipSuccess){
                KLog.info(TAG, "unZipDownloaderFile success  [%s]",unZipDir.getPath());
            }else {
                // Partial output is removed so the next attempt starts from an empty temp
                // directory.
                ResFileUtils.deleteFile(unZipDir);
                return false;
            }

            //解压成功重命名
            if(unZipSuccess){
                return renameUnZipTempResItem(mResDownloaderItem);
            }
            return false;
        }
        return false;

    }

    public T getResDownloaderItem() {
        return mResDownloaderItem;
    }

    public String getFilePath() {
        return mFilePath;
    }

    @Override
    public String toString() {
        return "{" +
                "\"mResDownloaderItem\":" + mResDownloaderItem +
                ",\"mFilePath\":\"" + mFilePath + "\"" +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never equal a ResDownloaderTask. hashCode uses the same
        // fields as this.
        if (o == null || ResDownloaderTask.class != o.getClass()) {
            return false;
        }
        ResDownloaderTask<?> taskItem = (ResDownloaderTask<?>) o;
        // Two tasks are equal when both the zip path and the URL match; the item objects
        // themselves are not compared.
        if (!mFilePath.equals(taskItem.mFilePath)) {
            return false;
        }
        return mUrl.equals(taskItem.mUrl);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the same two fields equals uses, with null treated
        // as 0.
        int result = mFilePath != null ? mFilePath.hashCode() : 0;
        return 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
    }

}
