/*
 * Describes one attachment of a draft. It is both a Room table row and a Serializable object. Only
 * the fields not marked @Ignore become columns. Upload state, network results and the progress
 * listener live only in memory and serialized copies. setProgress notifies the listener of each
 * change. Static helpers translate file types and compute a direction code from height and width.
 */
package com.duowan.kiwi.base.moment.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Each row's draftId must match a localId in the PitayaMomentDraftContent table, and deleting that
 * parent row deletes its upload_item rows with it.
 */
@Entity(tableName = "upload_item",foreignKeys = {@ForeignKey(
        childColumns = {"draftId"},
        entity = PitayaMomentDraftContent.class,
        onDelete = ForeignKey.CASCADE,
        parentColumns =  {"localId"}

)})
public class UploadItem implements Serializable {
    public static final long serialVersionUID = -8153392340414644636L;

    // Upload states kept in the volatile status field; preRetry returns an item to STATUS_NONE.
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PREVIEW = 1;
    public static final int STATUS_UPLOADING = 2;
    public static final int STATUS_UPLOAD_DONE = 3;
    public static final int STATUS_UPLOAD_ERR_NET = 4;
    public static final int STATUS_UPLOAD_ERR__NOT_LOGIN = 5;
    public static final int STATUS_UPLOAD_ERR_BIG_FILE = 6;
    public static final int STATUS_UPLOAD_ERR_DEFAULT = 7;

    // Attachment kinds stored in fileType; convertFileType and revertFileType translate them to
    // another numbering.
    public static final int TYPE_UNKNOWN = 0x00;
    public static final int TYPE_PICTURE_ATTACH = 0x01;
    public static final int TYPE_VIDEO_ATTACH = 0x02;
    public static final int TYPE_AUDIO_ATTACH = 0x03;
    public static final int TYPE_TEXT_ATTACH = 0x05;//自定义

    // Limits in bytes, so 20*1024*1024 is 20,971,520 bytes (20 MiB).
    public static final int MAX_VIDEO_SIZE = 20*1024*1024;
    public static final int MAX_PICTURE_SIZE = 10*1024*1024;
    public static final int MAX_SIZE_DEFAULT = 20*1024*1024;

    // Primary key set from System.nanoTime() when the object is built, so it is a monotonic
    // counter value, not a wall-clock time.
    @PrimaryKey
    @ColumnInfo(index = true)
    public long id = System.nanoTime();

    // Final and set only by the constructor. Together with id, these two paths decide equality.
    public final String localUrl;
    public final String localCompressedUrl;

    public String fileMd5 = "";

    public int fileType = TYPE_UNKNOWN;

    // 资源的方向，初始化为水平 [1横向(水平) 2竖向(垂直) 3正方形]
    public int iDirection = 1;
    // 持续时间
    public int iDuration = 0;

    // 本地压缩后的文件是否已删除
    @Ignore
    public volatile boolean localCompressFileDeleted = false;

    // Fields marked @Ignore are not table columns, so an item read back from the database holds
    // their defaults.
    @Ignore
    public String netUrl = "";
    @Ignore
    public String compressedNetUrl = "";
    @Ignore
    public long vId = 0;

    @Ignore
    public String uploadErrorMsg = "";
    // Volatile so a status or progress written on an upload thread is seen by readers on other
    // threads.
    @Ignore
    public volatile int status = STATUS_NONE;
    @Ignore
    public volatile int progress = 0;
    @Ignore
    public int uploadErrorCode = 0;

    @Ignore
    public ProgressListener progressListener = null;


    // Foreign key to the owning draft's localId; indexed for the cascade and for lookups by draft.
    @ColumnInfo(index = true)
    public String draftId;

    public UploadItem(@NonNull String localUrl, @NonNull String localCompressedUrl) {
        this.localUrl = localUrl;
        this.localCompressedUrl = localCompressedUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadItem)) {
            return false;
        }
        UploadItem other = ((UploadItem) obj);
        return this.id == other.id
                && Objects.equals(this.localUrl, other.localUrl)
                && Objects.equals(this.localCompressedUrl, other.localCompressedUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, localUrl, localCompressedUrl);
    }

    public long getId() {
        return this.id;
    }

    public String getLocalUrl() {
        return this.localUrl;
    }

    public String getLocalCompressedUrl() {
        return this.localCompressedUrl;
    }

    public boolean isLocalCompressFileDeleted() {
        return this.localCompressFileDeleted;
    }

    public String getNetUrl() {
        return this.netUrl;
    }

    public String getCompressedNetUrl() {
        return this.compressedNetUrl;
    }

    public long getVId() {
        return this.vId;
    }

    public int getUploadErrorCode() {
        return this.uploadErrorCode;
    }

    public String getUploadErrorMsg() {
        return this.uploadErrorMsg;
    }

    public int getStatus() {
        return this.status;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getFileType() {
        return this.fileType;
    }

    public int getIDirection() {
        return this.iDirection;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public ProgressListener getProgressListener() {
        return this.progressListener;
    }

    // The only setter here that returns this, so it can be chained.
    public UploadItem setNetUrl(String netUrl) {
        this.netUrl = netUrl;
        return this;
    }

    public void setLocalCompressFileDeleted(boolean localCompressFileDeleted) {
        this.localCompressFileDeleted = localCompressFileDeleted;
    }

    public void setCompressedNetUrl(String compressedNetUrl) {
        this.compressedNetUrl = compressedNetUrl;
    }

    public void setVId(long vId) {
        this.vId = vId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // The listener hears the old and new value before the field changes, and not at all when the
    // value is unchanged; going from 10 to 25 calls onUploadProgressChange(10, 25).
    public void setProgress(int progress) {
        if (this.progress != progress) {
            if (this.progressListener != null) {
                this.progressListener.onUploadProgressChange(this.progress, progress);
            }
            this.progress = progress;
        }

    }

    // Clears upload results and state for another attempt, but keeps vId, the error code and the
    // error message.
    public void preRetry() {
        this.netUrl = "";
        this.compressedNetUrl = "";
        this.status = STATUS_NONE;
        this.progress = 0;
    }

    public void setUploadErrorCode(int uploadErrorCode) {
        this.uploadErrorCode = uploadErrorCode;
    }

    public void setUploadErrorMsg(String uploadErrorMsg) {
        this.uploadErrorMsg = uploadErrorMsg;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setIDirection(int iDirection) {
        this.iDirection = iDirection;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    @NotNull
    @Override
    public String toString() {
        return "ImageBean{"
                + " id=" + Long.toHexString(this.id)
                + " | status=" + status
                + " | progress=" + progress
                + " | fileType=" + fileType
                + " | iDirection=" + iDirection
                + " | iDuration=" + iDuration
                + " | lUrl=" + localUrl
                + " | localCompressedUrl=" + localCompressedUrl
                + " | localCompressFileDeleted=" + localCompressFileDeleted
                + " | netUrl=" + netUrl
                + " | compressedNetUrl=" + compressedNetUrl
                + " | fileMD5=" + this.fileMd5
                + " | uploadErrorCode=" + uploadErrorCode
                + " | uploadErrorMsg=" + uploadErrorMsg
                + " | vId=" + vId
                + '}';
    }

    // Of the two callbacks, this class only triggers onUploadProgressChange, through setProgress.
    public interface ProgressListener {
        /**
         * 每次进度值有变化时（int型取值）
         *
         * @param oldProgress
         * @param newProgress
         */
        void onUploadProgressChange(int oldProgress, int newProgress);
        /**
         * 成功/失败 最终响应事件
         *
         * @param success
         */
        void onUploadDone(boolean success);
    }

    // Audio maps to 2, video to 1, picture to 4 and text to 3. Any other value, TYPE_UNKNOWN
    // included, gives -1.
    public static int convertFileType(int src) {
        int ret = -1;
        switch (src) {
            case TYPE_AUDIO_ATTACH:
                ret = 2;
                break;
            case TYPE_VIDEO_ATTACH:
                ret = 1;
                break;
            case TYPE_PICTURE_ATTACH:
                ret = 4;
                break;
            case TYPE_TEXT_ATTACH:
                ret = 3;
                break;
        }
        return ret;
    }

    // Inverse of convertFileType, so revertFileType(convertFileType(TYPE_VIDEO_ATTACH)) is
    // TYPE_VIDEO_ATTACH. An unmatched value gives -1, not TYPE_UNKNOWN.
    public static int revertFileType(int src) {
        int ret = -1;
        switch (src) {
            case 2:
                ret = TYPE_AUDIO_ATTACH;
                break;
            case 1:
                ret = TYPE_VIDEO_ATTACH;
                break;
            case 4:
                ret = TYPE_PICTURE_ATTACH;
                break;
            case 3:
                ret = TYPE_TEXT_ATTACH;
                break;
        }
        return ret;
    }

    /**
     * @param h
     * @param w
     * @return [1 : 横向 2 : 竖向 3 正方形(即宽度和高度相等) ]
     */
    public static int getDirection(int h, int w) {

        // Height comes first: h=1920, w=1080 gives 1; h=1080, w=1920 gives 2; equal sides give 3.
        int res = h == w ? 3 : h > w ? 1 : 2;
        return res;
    }


}
