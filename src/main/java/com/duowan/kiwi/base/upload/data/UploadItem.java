/*
 * Holds the state of one file upload: its local and compressed local paths, the network URLs and
 * video id filled in after upload, the type, direction, duration and MD5, and a status and
 * progress pair kept in volatile fields so that writes on one thread are seen on others.
 * setProgress passes each real change to an optional listener before storing it. preRetry clears
 * the upload results so the same item can be sent again. Equality rests on a nanoTime id plus the
 * two paths, so it ignores status and progress. The class is Serializable, but the listener is
 * transient and is dropped on serialization.
 */
package com.duowan.kiwi.base.upload.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class UploadItem implements Serializable {

    /**
     * Fixed value, so Java serialization does not compute one from the class shape, which would
     * change whenever members change.
     */
    public static final long serialVersionUID = -8153392340414644636L;

    public static final int STATUS_NONE = 0; //初始状态或者删除状态

    public static final int STATUS_PREVIEW = 1; //预览状态
    public static final int STATUS_UPLOADING = 2; //上传中
    public static final int STATUS_UPLOAD_DONE = 3; //上传完成
    public static final int STATUS_UPLOAD_ERR_NET = 4; //上传失败
    public static final int STATUS_UPLOAD_ERR__NOT_LOGIN = 5; //上传失败
    public static final int STATUS_UPLOAD_ERR_BIG_FILE = 6; //超大文件
    public static final int STATUS_UPLOAD_ERR_DEFAULT = 7; //未定义错误

    /**
     * Taken from System.nanoTime() at construction, so two items built from the same paths still
     * differ in equals and hashCode; the field is public and not final, and reassigning it changes
     * both.
     */
    public long id = System.nanoTime(); //唯一标示

    public final String localUrl; //本地路径
    public final String localCompressedUrl; //压缩后的本地路径

    public String fileMd5 = "";

    public int fileType = TYPE_UNKNOWN;
    public int iDirection = 1;
    public int iDuration = 0; //视频总时长

    public volatile boolean localCompressFileDeleted = false; //删除压缩文件的标识
    public String netUrl = ""; //上传后的网络路径
    public String compressedNetUrl = "";//上传后的压缩文件网络路径
    public long vId = 0; //上传到服务器后视频id

    public String uploadErrorMsg = ""; //上传错误信息
    public volatile int status = STATUS_NONE;
    public volatile int progress = 0; //上传进度
    public int uploadErrorCode = 0; //上传错误码

    /**
     * Transient, so it is null after deserialization and has to be set again through
     * setProgressListener.
     */
    public transient ProgressListener progressListener = null;

    public UploadItem(@NonNull String localUrl, @NonNull String localCompressedUrl) {
        this.localUrl = localUrl;
        this.localCompressedUrl = localCompressedUrl;
    }

    /**
     * Resets the item for another attempt by clearing both network URLs, setting status back to
     * STATUS_NONE and setting progress to 0. The id, paths, vId, MD5 and the error code and
     * message keep their values. progress is written directly here, so no listener hears of the
     * drop to 0.
     */
    public void preRetry() {
        netUrl = "";
        compressedNetUrl = "";
        status = STATUS_NONE;
        progress = 0;
    }

    public void setVId(long vId) {
        this.vId = vId;
    }

    public long getVId() {
        return vId;
    }

    public void setLocalCompressFileDeleted(boolean deleted) {
        this.localCompressFileDeleted = deleted;
    }

    public boolean isLocalCompressFileDeleted() {
        return localCompressFileDeleted;
    }

    /**
     * Hashes the same three fields that equals compares, so changes to status, progress or the
     * URLs leave the hash unchanged while the item sits in a hash set.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, localUrl, localCompressedUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UploadItem))
            return false;

        UploadItem other = (UploadItem) obj;
        if (this.id != other.id)
            return false;

        if (!Objects.equals(this.localUrl, other.localUrl))
            return false;

        if (!Objects.equals(this.localCompressedUrl, other.localCompressedUrl))
            return false;

        return true;
    }

    @NotNull
    @Override
    public String toString() {
        return "ImageBean{" +
                " id=" + Long.toHexString(id) +
                " | status=" + status +
                " | progress=" + progress +
                " | fileType=" + fileType +
                " | iDirection=" + iDirection +
                " | iDuration=" + iDuration +
                " | lUrl=" + localUrl +
                " | localCompressedUrl=" + localCompressedUrl +
                " | localCompressFileDeleted=" + localCompressFileDeleted +
                " | netUrl=" + netUrl +
                " | compressedNetUrl=" + compressedNetUrl +
                " | fileMD5=" + fileMd5 +
                " | uploadErrorCode=" + uploadErrorCode +
                " | uploadErrorMsg=" + uploadErrorMsg +
                " | vId=" + vId +
                "}";
    }

    public String getLocalUrl() {
        return localUrl;
    }


    public String getLocalCompressedUrl() {
        return localCompressedUrl;
    }

    /**
     * Unlike the other setters, this returns the item, so calls can be chained.
     */
    public UploadItem setNetUrl(String netUrl) {
        this.netUrl = netUrl;
        return this;
    }

    public void setCompressedNetUrl(String compressedNetUrl) {
        this.compressedNetUrl = compressedNetUrl;
    }

    public String getNetUrl() {
        return this.netUrl;
    }

    public String getCompressedNetUrl() {
        return this.compressedNetUrl;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Equal values give 3, a larger oX gives 1, and anything else gives 2: (1920, 1080) gives 1,
     * (1080, 1920) gives 2 and (500, 500) gives 3.
     */
    public static int getDirection(int oX, int oY) {
        return oX == oY ? 3 : oX > oY ? 1 : 2;
    }

    public void setUploadErrorMsg(String uploadErrorMsg) {
        this.uploadErrorMsg = uploadErrorMsg;
    }

    public String getUploadErrorMsg() {
        return uploadErrorMsg;
    }

    public void setUploadErrorCode(int errCode) {
        this.uploadErrorCode = errCode;
    }

    public int getUploadErrorCode() {
        return uploadErrorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only a changed value is reported, and the listener receives the old and new values before
     * the field is updated. From 40, setProgress(40) does nothing, while setProgress(55) calls
     * onUploadProgressChange(40, 55) and then stores 55.
     */
    public void setProgress(int progress) {
        if (this.progress != progress) {
            if (progressListener != null) {
                progressListener.onUploadProgressChange(this.progress, progress);
            }
            this.progress = progress;
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressListener(@Nullable ProgressListener listener) {
        this.progressListener = listener;
    }

    @Nullable
    public ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int type) {
        this.fileType = type;
    }

    public int getIDirection() {
        return iDirection;
    }

    public void setIDirection(int direction) {
        iDirection = direction;
    }

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int duration) {
        this.iDuration = duration;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMD5) {
        this.fileMd5 = fileMD5;
    }

    public interface ProgressListener {
        void onUploadProgressChange(int oldProgress, int newProgress);

        void onUploadDone(boolean isSuccess);
    }

    public static final int TYPE_UNKNOWN = 0;

    public static final int TYPE_PICTURE_ATTACH = 1; // 图片
    public static final int TYPE_VIDEO_ATTACH = 2; //视频
    public static final int TYPE_AUDIO_ATTACH = 3; //音频
    public static final int TYPE_TEXT_ATTACH = 5; //文件

    /**
     * 10240 * 1024 is 10,485,760 and 20480 * 1024 is 20,971,520, so the video limit and the
     * default limit are equal.
     */
    public static final int MAX_PICTURE_SIZE = 10240 * 1024;
    public static final int MAX_VIDEO_SIZE = 20480 * 1024;
    public static final int MAX_SIZE_DEFAULT = 20480 * 1024;
}
