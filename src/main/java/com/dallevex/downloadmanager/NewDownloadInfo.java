/*
 * Describes one file download request: its main, CDN and backup URLs, the target directory and
 * final file name, the expected MD5, an optional unzip folder, and whether to clean up after a
 * failure. Builder collects the options and calls the private constructor. That constructor fills
 * in defaults, derives the temporary file name, takes a sequential genId and wraps the callback
 * and its Handler in a NewDownloadResultReceiver. Getters read status, retry counts and the URL
 * actually used from resultBundle, which starts empty and is filled by whoever runs the download.
 * Requests cross process boundaries as a Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them. All instances share one static callback HandlerThread and
 * one static genId counter.
 */
package com.dallevex.downloadmanager;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.StringCompareUtil;

public class NewDownloadInfo implements Parcelable {

    /**
     * 下载区域
     */
    public final String id;
    /**
     * Mutable after construction through setCdnUrl. It is not part of equals or hashCode.
     */
    public String cdnUrl;
    /**
     * Mutable. updateBackupUrlToUrl replaces it with backupUrl, and because equals and hashCode
     * include url, that also changes the object's hash.
     */
    public String url;
    public int priority;
    public final String downloadDirPath;
    public final boolean needClearOldFile;
    /**
     * 下载结束后的名称
     */
    public final String downloadFileName;
    /**
     * 文件md5，为空时取url中的md5参数
     */
    public final String fileMd5;
    /**
     * 下载结果回调
     */
    @Nullable
    public final ResultReceiver downloadResultReceiver;
    /**
     * 下载时的名称
     */
    public final String tempFileName;
    /**
     * 下载开始时间
     */
    public long downloadStartTime;
    /**
     * 是否检测本地文件是否存在
     */
    public final Boolean checkLocalFile;
    /**
     * 是否需要本地缓存
     */
    public final Boolean localFileCache;
    /**
     * 额外的数据
     */
    @NonNull
    public final Bundle extraBundle;
    /**
     * Sequential per-process number from the shared atomicInteger, starting at 0 for the first
     * instance built. A parcelled copy keeps the sender's value.
     */
    public final int genId;
    /**
     * 结果数据
     */
    public final Bundle resultBundle;
    /**
     * 是否需要解压缩
     */
    public final boolean needUnZip;
    /**
     * 解压缩目标文件夹
     */
    public final String unZipFolderPath;
    /**
     * source来源
     */
    public String source;
    /**
     * The Builder defaults this to true.
     */
    public final boolean multiThread;
    public String backupCdnUrl;
    public String backupUrl;
    /**
     * 下载失败是否清除文件，true——清除，false——不清除
     */
    public final boolean cleanFileWhenFail;

    /**
     * The builder constructor never leaves this null. The Parcel constructor does not restore it,
     * so it stays null on an unparcelled copy.
     */
    public Handler handler = null;
    public NewDownloadCallback newDownloadCallback = null;

    private NewDownloadInfo(String id, String url, int priority, String downloadDirPath, boolean needClearOldFile, String downloadFileName, String fileMd5, @Nullable Handler handler, @Nullable NewDownloadCallback newDownloadCallback, Boolean checkLocalFile, Boolean localFileCache, @NonNull Bundle extraBundle, boolean needUnZip, String unZipFolderPath, String cdnUrl, String source, boolean multiThread, String backupCdnUrl, String backupUrl, boolean cleanFileWhenFail) {
        this.id = id;
        this.url = url;
        this.priority = priority;
        this.downloadDirPath = downloadDirPath;
        this.needClearOldFile = needClearOldFile;
        this.downloadFileName = downloadFileName;
        this.fileMd5 = fileMd5;
        // When no Handler is given, callbacks run on the shared callbackHandlerThread. It was
        // started in the static block, so its Looper exists.
        this.handler = handler == null ? new Handler(callbackHandlerThread.getLooper()) : handler;
        this.newDownloadCallback = newDownloadCallback;
        // id and url must already be assigned here, because getNonNullId reads them to key the
        // receiver.
        this.downloadResultReceiver = new NewDownloadResultReceiver(getNonNullId(), this.handler, newDownloadCallback, priority);
        this.checkLocalFile = checkLocalFile;
        this.localFileCache = localFileCache;
        this.extraBundle = extraBundle;
        // getAndIncrement is atomic, so instances built concurrently on different threads still
        // get distinct genIds.
        this.genId = atomicInteger.getAndIncrement();
        // Always a fresh, empty Bundle. The getters fall back to their defaults until someone
        // writes the result keys.
        this.resultBundle = new Bundle();
        this.needUnZip = needUnZip;
        this.unZipFolderPath = unZipFolderPath;
        this.cdnUrl = cdnUrl;
        this.source = source;
        this.multiThread = multiThread;
        this.backupCdnUrl = backupCdnUrl;
        this.backupUrl = backupUrl;
        this.cleanFileWhenFail = cleanFileWhenFail;

        // With no final name, tempFileName is "", so getTempFilePath resolves to the download
        // directory itself.
        if (StringCompareUtil.isNullOrEmpty(downloadFileName)) {
            this.tempFileName = "";
        } else {
            // URL_SAFE keeps '/' and '+' out of the name, so it is a single valid path segment.
            // NO_WRAP keeps newlines out. The "-temp" suffix separates it from the final file
            // name.
            this.tempFileName = Base64.encodeToString(downloadFileName.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + "-temp";
        }


    }

    /**
     * Moves the backup URL into url only once. For example, with backupUrl "b", the first call
     * sets url to "b", clears backupUrl to "" and returns true; a second call finds it empty and
     * returns false. A null or empty backupUrl leaves url unchanged.
     */
    public boolean updateBackupUrlToUrl() {
        if (backupUrl != null && !backupUrl.isEmpty()) {
            url = backupUrl;
            backupUrl = "";
            return true;
        }
        return false;
    }

    /**
     * Reads the "statusCode" key from resultBundle and returns -18 when no status has been stored.
     */
    public int getStatusCode() {
        return resultBundle.getInt("statusCode", -18);
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    /**
     * Both retry counters read resultBundle keys and default to 0 when nothing has been recorded.
     */
    public int getConnectRetryCount() {
        return resultBundle.getInt("connectRetryCount", 0);
    }

    public int getInsideRetryCount() {
        return resultBundle.getInt("insideRetryCount", 0);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Uses SOURCE retention, so the annotation is discarded at compile time and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewDownloadPriority {}

    /**
     * Priority levels run from LOW (0) to HIGH_10 (10). The Builder defaults to NORMAL (1).
     */
    public static final int LOW = 0;
    public static final int NORMAL = 1;
    public static final int HIGH = 2;
    public static final int VERY_HIGH = 3;

    public static final int HIGH_4 = 4;
    public static final int HIGH_5 = 5;
    public static final int HIGH_6 = 6;
    public static final int HIGH_7 = 7;
    public static final int HIGH_8 = 8;
    public static final int HIGH_9 = 9;
    public static final int HIGH_10 = 10;

    /**
     * One thread shared by every instance that gets no explicit Handler, so all such callbacks are
     * serialised on it.
     */
    public static final HandlerThread callbackHandlerThread = new HandlerThread("NewDownloadInfoCallbackHandlerThread");
    /**
     * Shared counter behind genId. It is never reset, so ids keep rising for the life of the
     * process.
     */
    public static final AtomicInteger atomicInteger = new AtomicInteger();
    public static boolean useMainThreadAsCallbackThread = false;

    static {
        callbackHandlerThread.start();
    }

    /**
     * Sets a process-wide static flag shared by all instances.
     */
    public static void setUseMainThreadAsCallbackThread(boolean useMainThreadAsCallbackThread) {
        NewDownloadInfo.useMainThreadAsCallbackThread = useMainThreadAsCallbackThread;
    }

    /**
     * Collects options in public fields with defaults. Each setter returns this for chaining, and
     * build passes everything to the private constructor.
     */
    public static class Builder {
        public final String url;
        public final String downloadDirPath;
        public final String downloadFileName;
        public String id;
        public int priority = NORMAL;
        public boolean needClearOldFile = false;
        public String fileMd5;
        public String source;
        public Handler handler;
        public NewDownloadCallback newDownloadCallback;
        /**
         * Kept as a nullable Boolean so that "not set" (null) stays distinct from an explicit
         * false.
         */
        public Boolean checkLocalFile = null;
        public Boolean localFileCache = null;
        public Bundle extraBundle = null;
        public boolean needUnZip = false;
        public String unZipFolderPath = "";
        public String cdnUrl = "";
        public boolean multiThread = true;
        public String backupCdnUrl = "";
        /**
         * Backup URLs default to "", which updateBackupUrlToUrl treats the same as having no
         * backup.
         */
        public String backupUrl = "";

        /**
         * 下载失败是否清除文件，true——清除，false——不清除，默认为true
         */
        public boolean cleanFileWhenFail = true;

        /**
         * @param downloadUrl:         下载链接
         * @param downloadDirPath:     下载目录路径
         * @param downloadRealFileName 下载完的文件名称
         */
        public Builder(String downloadUrl, String downloadDirPath, String downloadRealFileName) {
            this.url = downloadUrl;
            this.downloadDirPath = downloadDirPath;
            this.downloadFileName = downloadRealFileName;
        }

        /**
         * 设置下载区域id
         *
         * @param id 下载区域
         * @return Builder
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setPriority2(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setNeedClearOldFile(boolean needClearOldFile) {
            this.needClearOldFile = needClearOldFile;
            return this;
        }

        public Builder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        /**
         * 设置下载回调，handler为空时在callbackHandlerThread线程回调
         *
         * @param newDownloadCallback 下载回调
         * @return Builder
         */
        public Builder setHandlerAndCallback(@Nullable Handler handler, @Nullable NewDownloadCallback newDownloadCallback) {
            // Resolves a null Handler immediately to the shared callback thread. The constructor
            // applies the same fallback when no handler setter is called at all.
            this.handler = handler == null ? new Handler(callbackHandlerThread.getLooper()) : handler;
            this.newDownloadCallback = newDownloadCallback;
            return this;
        }

        /**
         * 设置一个下载回调在主线程回调
         *
         * @param newDownloadCallback 下载回调
         * @return Builder
         */
        public Builder setMainThreadCallback(@Nullable NewDownloadCallback newDownloadCallback) {
            // Always posts to the main Looper, replacing any Handler set earlier on this Builder.
            this.handler = new Handler(Looper.getMainLooper());
            this.newDownloadCallback = newDownloadCallback;
            return this;
        }

        public Builder setCheckLocalFile(boolean checkLocalFile) {
            this.checkLocalFile = checkLocalFile;
            return this;
        }

        public Builder setExtraBundle(Bundle extraBundle) {
            this.extraBundle = extraBundle;
            return this;
        }

        public Builder setSource2(String source) {
            this.source = source;
            return this;
        }

        public Builder setMultiThread(boolean multiThread) {
            this.multiThread = multiThread;
            return this;
        }

        /**
         * A null or empty path is ignored and leaves needUnZip false. Any other path turns
         * unzipping on and records the target folder.
         */
        public Builder setUnZipFolderPath(String unZipFolderPath) {
            if(StringCompareUtil.isNullOrEmpty(unZipFolderPath)) {
                return this;
            }
            this.needUnZip = true;
            this.unZipFolderPath = unZipFolderPath;
            return this;
        }

        public Builder setCleanFileWhenFail(boolean cleanFileWhenFail){
            this.cleanFileWhenFail = cleanFileWhenFail;
            return this;
        }
        public Builder setBackupUrl2(String backupUrl){
            this.backupUrl = backupUrl;
            return this;
        }

        public NewDownloadInfo build() {
            // Replaces a null extraBundle with an empty one, which keeps the field's @NonNull
            // contract.
            return new NewDownloadInfo(id, url, priority, downloadDirPath, needClearOldFile, downloadFileName, fileMd5, handler, newDownloadCallback, checkLocalFile, localFileCache, extraBundle == null ? new Bundle() : extraBundle, needUnZip, unZipFolderPath, cdnUrl, source, multiThread, backupCdnUrl, backupUrl, cleanFileWhenFail);
        }
    }

    public String getId() {
        return id;
    }

    public int getGenId() {
        return genId;
    }

    /**
     * Equality covers only request identity: id, url, priority, directory, file names, md5,
     * clear-old and check-local flags. genId, handlers, callbacks, both bundles, CDN and backup
     * URLs, and unzip settings are ignored, so two separately built requests can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NewDownloadInfo.class != o.getClass()) {
            return false;
        }
        NewDownloadInfo that = (NewDownloadInfo) o;
        return priority == that.priority && needClearOldFile == that.needClearOldFile && Objects.equals(id, that.id) && Objects.equals(url, that.url) && Objects.equals(downloadDirPath, that.downloadDirPath) && Objects.equals(downloadFileName, that.downloadFileName) && Objects.equals(fileMd5, that.fileMd5) && Objects.equals(tempFileName, that.tempFileName) && Objects.equals(checkLocalFile, that.checkLocalFile);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, so equal objects get equal hashes.
        // Changing url or priority afterwards changes the hash.
        return Objects.hash(id, url, priority, downloadDirPath, needClearOldFile, downloadFileName, fileMd5, tempFileName, checkLocalFile);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the "currentUrl" key from resultBundle. Until that key is written, it falls back to
     * the requested url. getRealUrl works the same way with "realUrl".
     */
    public String getCurrentUrl() {
        return resultBundle.getString("currentUrl", url);
    }

    public String getRealUrl() {
        return resultBundle.getString("realUrl", url);
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    /**
     * The "useCdnUrl" and "redirect" flags both default to false until written into resultBundle.
     */
    public boolean getUseCdnUrl() {
        return resultBundle.getBoolean("useCdnUrl", false);
    }

    public boolean getRedirect() {
        return resultBundle.getBoolean("redirect", false);
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns id unless it is null or empty, then url instead. For example, a request with no id
     * set is keyed by its download URL.
     */
    @NonNull
    public String getNonNullId() {
        return TextUtils.isEmpty(id) ? url : id;
    }

    public String getDownloadDirPath() {
        return downloadDirPath;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    /**
     * Joins the directory and tempFileName. For example, directory "/d" with tempFileName "X-temp"
     * gives "/d/X-temp", made absolute.
     */
    public String getTempFilePath() {
        return new File(downloadDirPath, tempFileName).getAbsolutePath();
    }

    public ResultReceiver getDownloadResultReceiver() {
        return downloadResultReceiver;
    }

    @NonNull
    public Bundle getResultBundle() {
        return resultBundle;
    }

    public boolean isNeedClearOldFile() {
        return needClearOldFile;
    }

    public String getFileMd5() {
        String md5 = fileMd5;
        if (StringCompareUtil.isNullOrEmpty(md5)) {
            try {
                md5 = Uri.parse(url).getQueryParameter("md5");
            } catch (Exception ignore) {
            }
        }
        if (md5 == null) {
            md5 = "";
        }
        return md5.toLowerCase();
    }

    @Nullable
    public Boolean getCheckLocalFile() {
        return checkLocalFile;
    }

    @Nullable
    public Boolean getLocalFileCache() {
        return localFileCache;
    }

    @Nullable
    public NewDownloadCallback getNewDownloadCallback() {
        return newDownloadCallback;
    }

    @Nullable
    public Handler getHandler() {
        return handler;
    }

    @NonNull
    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public boolean isNeedUnZip() {
        return needUnZip;
    }

    public String getUnZipFolderPath() {
        return unZipFolderPath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isMultiThread() {
        return multiThread;
    }

    public boolean isCleanFileWhenFail() {
        return cleanFileWhenFail;
    }

    public String getBackupCdnUrl() {
        return backupCdnUrl;
    }

    public void setBackupCdnUrl(String backupCdnUrl) {
        this.backupCdnUrl = backupCdnUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    /**
     * Required Parcelable factory. It delegates to the Parcel constructor.
     */
    public static final Creator<NewDownloadInfo> CREATOR = new Creator<NewDownloadInfo>() {
        @Override
        public NewDownloadInfo createFromParcel(Parcel in) {
            return new NewDownloadInfo(in);
        }

        @Override
        public NewDownloadInfo[] newArray(int size) {
            return new NewDownloadInfo[size];
        }
    };

    /**
     * The read order must mirror writeToParcel field for field. Inserting or reordering a field on
     * one side only shifts every later value. handler and newDownloadCallback are not in the
     * Parcel, so they keep their null initialisers.
     */
    public NewDownloadInfo(Parcel in) {
        id = in.readString();
        url = in.readString();
        priority = in.readInt();
        downloadDirPath = in.readString();
        needClearOldFile = in.readByte() != 0;
        downloadFileName = in.readString();
        fileMd5 = in.readString();
        // The receiver travels as a Parcelable, so results can be sent back to the process that
        // created the request.
        downloadResultReceiver = in.readParcelable(NewDownloadResultReceiver.class.getClassLoader());
        tempFileName = in.readString();
        downloadStartTime = in.readLong();
        // checkLocalFile and localFileCache go through readSerializable, which preserves a null
        // "not set" value that a byte flag could not carry.
        checkLocalFile = (Boolean) in.readSerializable();
        extraBundle = in.readParcelable(Bundle.class.getClassLoader());
        genId = in.readInt();
        localFileCache = (Boolean) in.readSerializable();
        resultBundle = in.readParcelable(Bundle.class.getClassLoader());
        needUnZip = in.readByte() != 0;
        unZipFolderPath = in.readString();
        cdnUrl = in.readString();
        source = in.readString();
        multiThread = in.readByte() != 0;
        backupCdnUrl = in.readString();
        backupUrl = in.readString();
        // cleanFileWhenFail is the last field, matching its position as the final write in
        // writeToParcel.
        cleanFileWhenFail = in.readByte()!= 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the wire format read by the Parcel constructor. Booleans are
        // written as a 0 or 1 byte, and nullable Booleans as Serializable.
        dest.writeString(id);
        dest.writeString(url);
        dest.writeInt(priority);
        dest.writeString(downloadDirPath);
        dest.writeByte((byte) (needClearOldFile ? 1 : 0));
        dest.writeString(downloadFileName);
        dest.writeString(fileMd5);
        dest.writeParcelable(downloadResultReceiver, flags);
        dest.writeString(tempFileName);
        dest.writeLong(downloadStartTime);
        dest.writeSerializable(checkLocalFile);
        dest.writeParcelable(extraBundle, flags);
        dest.writeInt(genId);
        dest.writeSerializable(localFileCache);
        dest.writeParcelable(resultBundle, flags);
        dest.writeByte((byte) (needUnZip ? 1 : 0));
        dest.writeString(unZipFolderPath);
        dest.writeString(cdnUrl);
        dest.writeString(source);
        dest.writeByte((byte) (multiThread ? 1 : 0));
        dest.writeString(backupCdnUrl);
        dest.writeString(backupUrl);
        dest.writeByte((byte) (cleanFileWhenFail ? 1 : 0));
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every data field except handler and newDownloadCallback.
        return "NewDownloadInfo{" +
                "id='" + id + '\'' +
                ", cdnUrl='" + cdnUrl + '\'' +
                ", url='" + url + '\'' +
                ", priority=" + priority +
                ", downloadDirPath='" + downloadDirPath + '\'' +
                ", needClearOldFile=" + needClearOldFile +
                ", downloadFileName='" + downloadFileName + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", tempFileName='" + tempFileName + '\'' +
                ", downloadStartTime='" + downloadStartTime + '\'' +
                ", checkLocalFile='" + checkLocalFile + '\'' +
                ", localFileCache='" + localFileCache + '\'' +
                ", extraBundle='" + extraBundle + '\'' +
                ", genId='" + genId + '\'' +
                ", resultBundle='" + resultBundle + '\'' +
                ", needUnZip='" + needUnZip + '\'' +
                ", unZipFolderPath='" + unZipFolderPath + '\'' +
                ", source='" + source + '\'' +
                ", multiThread='" + multiThread + '\'' +
                ", backupCdnUrl='" + backupCdnUrl + '\'' +
                ", backupUrl='" + backupUrl + '\'' +
                ", cleanFileWhenFail='" + cleanFileWhenFail + '\'' +
                '}';
    }
}
