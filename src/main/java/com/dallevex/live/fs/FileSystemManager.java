/*
 * Runs file-system requests for callers that report back through FsOperateCallback or
 * FsOperateResultCallback: existence checks, directory listings, stat, delete, copy, write, unzip
 * and saving to the media library. Listing, stat, delete and existence checks call back on the
 * caller's thread, while copy, write and unzip run on ThreadPoolUtil and call back from that
 * worker thread. Saving file types other than 1 and 2 is handed to FSOperateActivity:
 * startFsOperate stores an FsOperateRequest under a new request code in pendingRequests, and
 * handleActivityResult later looks that code up, removes the entry and reports RESULT_OK as
 * success. The single shared instance comes from getInstance.
 */
package com.dallevex.live.fs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.system.Os;
import android.system.StructStat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.permissions.Action;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.core.FileUtil3;
import app.core.MediaScanUtil;
import app.core.PermissionFacade;
import app.core.StorageUtil;
import app.core.ToastUtil3;
import app.core.ZipUtil2;

public class FileSystemManager {

    private static final String TAG = "FileSystemManager";

    /**
     * Last request code handed out; startFsOperate pre-increments it, so the first code issued is
     * 2, then 3, and so on.
     */
    public int requestCount = 1;
    /**
     * Requests sent to FSOperateActivity that are waiting for a result, keyed by request code;
     * startFsOperate adds entries and handleActivityResult removes one only when a matching code
     * arrives.
     */
    public final ConcurrentHashMap<Integer, FsOperateRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Returns the one instance held by SingletonHolder, so pendingRequests and requestCount are
     * shared by every caller.
     */
    public static FileSystemManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first initialised, which the JVM does lazily
     * and only once.
     */
    public static final class SingletonHolder {
        public final static FileSystemManager INSTANCE = new FileSystemManager();

    }

    /**
     * 检查文件/目录是否存在
     *
     * @param filePath
     * @param fsOperateCallback
     */
    public void checkFileExists(String filePath,  FsOperateCallback fsOperateCallback) {
        // exists() is also true for directories, so a directory path reports success too; the
        // callback runs synchronously on the calling thread.
        if (new File(filePath).exists()) {
            fsOperateCallback.onSuccess();
        } else {
            fsOperateCallback.onFail();
        }
    }

    /**
     * 获取指定目录下的内容
     *
     * @param dirPath 指定目录
     * @param recursive
     * @param fsOperateCallback
     */
    public void contentsOfDir(String dirPath, boolean recursive, @NonNull FsOperateResultCallback<List<FileItem>> fsOperateCallback) {
        L.info(TAG, "contentsOfDir:" + dirPath + ", " + recursive);

        // The listing is built synchronously before onSuccess; a missing or non-directory path
        // yields an empty list rather than onFail.
        fsOperateCallback.onSuccess(contentsOfDir(dirPath, recursive));
    }

    /**
     * Lists the direct entries of dirPath and descends into subdirectories when recursive is true;
     * a non-directory path gives an empty list.
     */
    private List<FileItem> contentsOfDir(String dirPath, boolean recursive) {
        File dirFile = new File(dirPath);
        if (!dirFile.isDirectory()) {
            return new ArrayList<>();
        }

        List<FileItem> fileList = new ArrayList<>();
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be read, and the empty list is returned
        // instead of failing.
        if (null == files) {
            return fileList;
        }

        for (File file : files) {
            FileItem fileItem = new FileItem();
            fileItem.name = file.getName();
            // Anything that is not a regular file, including a directory, gets type 1.
            fileItem.type = file.isFile() ? 0 : 1;
            // children stays null for files, and for directories when recursive is false; with
            // recursion an empty directory gets an empty list.
            if (file.isDirectory() && recursive) {
                // The child path is rebuilt from dirPath and the entry name, e.g. "/a" and "b"
                // give "/a/b", and the recursion keeps recursive true.
                fileItem.children = contentsOfDir(dirPath + File.separator + file.getName(), true);
            }

            fileList.add(fileItem);
        }

        return fileList;
    }

    /**
     * One node of the tree returned by contentsOfDir.
     */
    public static class FileItem {
        // 文件名
        public String name;
        // 类型（0-文件  1-目录）
        public int type;
        // 文件列表
        public List<FileItem> children;

        @Override
        public String toString() {
            return "FileItem{" +
                    "name='" + name + '\'' +
                    ", type=" + type +
                    ", fileList=" + children +
                    '}';
        }
    }

    /**
     * 复制文件
     *
     * @param sourceFilePath
     * @param targetFilePath
     * @param fsOperateResultCallback
     */
    public void copyFile(String sourceFilePath, String targetFilePath, @NonNull FsOperateResultCallback<String> fsOperateResultCallback) {
        L.info(TAG, "copyFile:" + sourceFilePath + ", " + targetFilePath);

        // The copy runs on a pool thread, so the callback fires from that thread after copyFile
        // has returned.
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                File file = new File(targetFilePath);
                File folder = file.getParentFile();
                // Creates the target's missing parent directories so the copy can create the file
                // there; the result of mkdirs is not checked.
                folder.mkdirs();

                if (FileUtil3.copyFile(sourceFilePath, targetFilePath)) {
                    // On success the callback receives the target path, not the source.
                    fsOperateResultCallback.onSuccess(targetFilePath);
                } else {
                    fsOperateResultCallback.onFail();
                }
            }
        });
    }

    /**
     * 删除指定目录
     *
     * @param dirPath
     * @param fsOperateCallback
     */
    public void deleteDir(String dirPath, @NonNull FsOperateCallback fsOperateCallback) {
        L.info(TAG, "deleteDir:" + dirPath);

        // The callback follows the boolean returned by FileUtils.removeDirOrFile, synchronously on
        // the calling thread.
        if (FileUtils.removeDirOrFile(new File(dirPath))) {
            fsOperateCallback.onSuccess();
        } else {
            fsOperateCallback.onFail();
        }
    }

    /**
     * 删除指定文件
     *
     * @param filePath
     * @param fsOperateCallback
     */
    public void deleteFile(String filePath, @NonNull FsOperateCallback fsOperateCallback) {
        L.info(TAG, "deleteFile:" + filePath);

        // File.delete removes only a file or an empty directory; a missing path or a non-empty
        // directory returns false and reports onFail.
        if (new File(filePath).delete()) {
            fsOperateCallback.onSuccess();
        } else {
            fsOperateCallback.onFail();
        }
    }

    /**
     * 获取文件信息
     *
     * @param filePath
     * @param fsOperateResultCallback
     */
    public void getFileInfo(String filePath, @NonNull FsOperateResultCallback<FileInfo> fsOperateResultCallback) {
        L.info(TAG, "getFileInfo:" + filePath);

        // getFileStat returns null whenever the stat call throws, which is reported as onFail.
        FileInfo fileInfo = getFileStat(filePath);
        if (null != fileInfo) {
            fsOperateResultCallback.onSuccess(fileInfo);
        } else {
            fsOperateResultCallback.onFail();
        }
    }

    /**
     * Fills a FileInfo from a POSIX stat of the path; Os.stat follows symbolic links, and any
     * exception, such as ErrnoException for a missing path, is logged and turns into null.
     */
    public final FileInfo getFileStat(String filePath)  {
        try {
            FileInfo fileInfo = new FileInfo();
            StructStat stat = Os.stat(filePath);
            // st_mode holds the file-type bits together with the permission bits, kept as a
            // decimal string; e.g. a regular file with permissions 0644 gives 33188.
            fileInfo.mode = String.valueOf(stat.st_mode);
            fileInfo.size = stat.st_size;
            // st_atime and st_mtime are seconds since the epoch, not milliseconds.
            fileInfo.lastAccessTime = stat.st_atime;
            fileInfo.lastModifiedTime = stat.st_mtime;

            return fileInfo;
        } catch (Exception e) {
            L.error(TAG, e);
        }

        return null;
    }

    /**
     * Values copied from a stat call by getFileStat.
     */
    public static class FileInfo {
        // 目录的访问权限
        public String mode;
        // 文件的大小，单位：字节
        public long size;
        // 文件最后一次被访问的时间，时间戳
        public long lastAccessTime;
        // 文件最后一次被修改的时间，时间戳
        public long lastModifiedTime;

        @Override
        public String toString() {
            return "FileInfo{" +
                    "mode='" + mode + '\'' +
                    ", size=" + size +
                    ", lastAccessedTime=" + lastAccessTime +
                    ", lastModifiedTime=" + lastModifiedTime +
                    '}';
        }
    }

    /**
     * 写入文件
     *
     * @param filePath
     * @param encoding
     * @param content
     * @param fsOperateCallback
     */
    public void writeFile(String filePath, String encoding, String content, FsOperateCallback fsOperateCallback) {
        L.info(TAG, "writeFile:" + filePath + ", " + encoding + ", " + content);

        // Writing runs on a pool thread, and the callback fires from there.
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                boolean result;
                // An encoding equal to "base64" selects binary decoding; every other value is
                // passed to OutputStreamWriter as a charset name.
                if (StringUtils.equal(encoding, "base64")) {
                    result = writeBase64File(filePath, content);
                } else {
                    result = writeTextFile(filePath, encoding, content);
                }

                if (result) {
                    fsOperateCallback.onSuccess();
                } else {
                    fsOperateCallback.onFail();
                }
            }
        });
    }

    /**
     * Decodes content as Base64 and writes the bytes, replacing any existing file content; any
     * exception while decoding, opening or writing is logged and returns false.
     */
    public final boolean writeBase64File(String filePath, String content) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
            fileOutputStream.write(Base64.decodeString(content));
            fileOutputStream.flush();

            return true;
        } catch (Exception e) {
            L.error(TAG, e);
        }

        return false;
    }

    public final boolean writeTextFile(String filePath, String encoding, String content) {
        // The file is opened, and so truncated, before the charset name is checked; an unknown
        // name throws UnsupportedEncodingException, which is caught and returns false.
        try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), encoding))) {
            bufferedWriter.write(content);
            bufferedWriter.flush();

            return true;
        } catch (Exception e) {
            L.error(TAG, e);
        }

        return false;
    }

    /**
     * 将文件保存到本地媒体库
     *
     * @param filePath
     * @param fileType
     * @param fsOperateCallback
     */
    public void saveAs(Activity activity, String filePath, int fileType, @NonNull FsOperateCallback fsOperateCallback) {
        L.info(TAG, "saveAs:" + filePath + ", " + fileType);

        // Fails before any permission request when the source file is missing.
        if (!new File(filePath).exists()) {
            L.error(TAG, "saveAs 文件不存在");
            fsOperateCallback.onFail();
            return;
        }

        // Asks for WRITE_EXTERNAL_STORAGE; when it is granted the save goes on through
        // delegateSaveAs, and when it is denied a toast is shown and onFail is reported.
        PermissionFacade.get().runtime()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        delegateSaveAs(FileSystemManager.this, activity, filePath, fileType, fsOperateCallback);
                    }
                }).onDenied(new Action<Void>() {
            @Override
            public void onAction(@Nullable Void data) {
                ToastUtil3.showToast(R.string.live_game_2008);
                fsOperateCallback.onFail();
            }
        }).strict(false).start();
    }

    /**
     * Forwards to the private saveAsImpl of the given instance; the grant handler calls it with
     * FileSystemManager.this.
     */
    public static void delegateSaveAs(FileSystemManager fileSystemManager, Activity activity, String filePath, int fileType, FsOperateCallback fsOperateCallback) {
        fileSystemManager.saveAsImpl(activity, filePath, fileType, fsOperateCallback);
    }

    private void saveAsImpl(Activity activity, String filePath, int fileType, @NonNull FsOperateCallback fsOperateCallback) {
        String fileName = FileUtils.getFileName(filePath);
        // Types 1 and 2 are copied straight into the save directory and scanned; every other type
        // is handed to FSOperateActivity through startFsOperate.
        if (fileType == 1 || fileType == 2) {
            // The millisecond timestamp prefix keeps repeated saves of one file apart, e.g.
            // "pic.png" saved at time 1000 becomes "1000_pic.png" in the save directory.
            String targetFilePath = StorageUtil.getSaveDir() + File.separator + System.currentTimeMillis() + "_" + fileName;
            if (FileUtils.CopyFile(filePath, targetFilePath)) {
                // The media scan runs only after a successful copy.
                MediaScanUtil.scanFile(targetFilePath);
                fsOperateCallback.onSuccess();
            } else {
                fsOperateCallback.onFail();
            }
        } else {
            startFsOperate(activity, filePath, fileType, "saveAs", fsOperateCallback);
        }
    }

    /**
     * 解压文件
     *
     * @param filePath
     * @param dirPath
     * @param fsOperateCallback
     */
    public void unzip(String filePath, String dirPath, @NonNull FsOperateCallback fsOperateCallback) {
        L.info(TAG, "unzip:" + filePath + ", " + dirPath);

        // Extraction runs on a pool thread and reports from there.
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(filePath);
                    File folder = file.getParentFile();
                    // The zip's parent directory, or an empty string when the path has no parent,
                    // is passed as the first argument of unZipFolderByZipFile.
                    String shareLinksPath = folder == null ? "" : folder.getAbsolutePath();
                    ZipUtil2.unZipFolderByZipFile(shareLinksPath, filePath, dirPath, null, 2);
                    // Success is reported only when unZipFolderByZipFile returns without throwing;
                    // any exception is logged and falls through to onFail.
                    fsOperateCallback.onSuccess();
                    return;
                } catch (Exception e) {
                    L.error(TAG, e);
                }

                fsOperateCallback.onFail();
            }
        });
    }

    /**
     * Completes a request registered by startFsOperate: codes not in pendingRequests are ignored,
     * and a matched request is removed before its callback runs, so a second result for the same
     * code does nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        L.info(TAG, "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);

        FsOperateRequest fsOperateRequest = pendingRequests.get(requestCode);
        if (null != fsOperateRequest) {
            pendingRequests.remove(requestCode);
            // Any result code other than RESULT_OK, including RESULT_CANCELED, counts as failure.
            if (resultCode == Activity.RESULT_OK) {
                fsOperateRequest.fsOperateCallback.onSuccess();
            } else {
                fsOperateRequest.fsOperateCallback.onFail();
            }
        }
    }

    /**
     * Registers the request before launching FSOperateActivity, so a later result can be matched
     * to its callback by request code.
     */
    public final void startFsOperate(Activity activity, String filePath, int fileType, String operateType, FsOperateCallback fsOperateCallback) {
        // A null activity fails before anything is registered or a request code is used.
        if (null == activity) {
            L.error(TAG, "startFsOperate activity==null");
            fsOperateCallback.onFail();
            return;
        }

        FsOperateRequest fsOperateRequest = new FsOperateRequest();
        fsOperateRequest.requestCode = ++requestCount;
        fsOperateRequest.operateType = operateType;
        fsOperateRequest.filePath = filePath;
        fsOperateRequest.fileType = fileType;
        fsOperateRequest.fsOperateCallback = fsOperateCallback;
        // The map keeps the callback; the Intent extra carries only what writeToParcel writes.
        pendingRequests.put(fsOperateRequest.requestCode, fsOperateRequest);

        Intent intent = new Intent(activity, FSOperateActivity.class);
        intent.putExtra("fs_operate_request", fsOperateRequest);
        activity.startActivity(intent);
    }

    /**
     * Describes one hand-off to FSOperateActivity; the parcelled form carries requestCode,
     * operateType, filePath and fileType, but not the callback.
     */
    public static class FsOperateRequest implements Parcelable {
        public int requestCode;
        public String operateType;
        public String filePath;
        public int fileType;
        @NonNull
        public FsOperateCallback fsOperateCallback;

        public FsOperateRequest() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(requestCode);
            dest.writeString(operateType);
            dest.writeString(filePath);
            dest.writeInt(fileType);
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, and the two orders must
         * stay in step; fsOperateCallback stays null on an instance built here.
         */
        public FsOperateRequest(Parcel in) {
            this.requestCode = in.readInt();
            this.operateType = in.readString();
            this.filePath = in.readString();
            this.fileType = in.readInt();
        }

        /**
         * Parcelable factory used to rebuild requests from a Parcel, such as the Intent extra.
         */
        public static final Creator<FsOperateRequest> CREATOR = new Creator<FsOperateRequest>() {
            @Override
            public FsOperateRequest createFromParcel(Parcel source) {
                return new FsOperateRequest(source);
            }

            @Override
            public FsOperateRequest[] newArray(int size) {
                return new FsOperateRequest[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcelled content holds no file descriptors.
            return 0;
        }
    }

    /**
     * Outcome callback for operations that return no value.
     */
    public interface FsOperateCallback {

        void onSuccess();

        void onFail();
    }

    /**
     * Outcome callback whose success carries a value: a listing, a copied file's target path, or a
     * FileInfo.
     */
    public interface FsOperateResultCallback<T> {

        void onSuccess(T result);

        void onFail();
    }
}
