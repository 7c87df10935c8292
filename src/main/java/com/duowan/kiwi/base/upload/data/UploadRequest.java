/*
 * Describes one video upload as a row in the ORMLite table upload_video_record, keyed by the
 * string fid. Each row holds the local and network paths of the video and its cover, the title,
 * the uid, live and presenter fields, timing, progress, status, a tag and an error code.
 * setVideoPath reads the file on disk to fill fileName and fileLength, and neither of those has a
 * setter of its own. equals and hashCode both cover all 21 persisted fields, so two records match
 * only when every column is the same, progress and status included.
 */
package com.duowan.kiwi.base.upload.data;

import com.duowan.auk.NoProguard;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * 数据库表结构
 */
@DatabaseTable(tableName = "upload_video_record")
public class UploadRequest implements NoProguard, Serializable {

    /**
     * 此条记录的fid，唯一字段
     */
    @DatabaseField(id = true)
    public String fid;

    /**
     * 视频本地路径
     */
    @DatabaseField
    public String videoPath;
    /**
     * 封面本地路径
     */
    @DatabaseField
    public String coverPath;

    /**
     * Filled by setVideoPath with the last segment of the video path, for example clip.mp4 for
     * /sdcard/rec/clip.mp4.
     */
    @DatabaseField
    public String fileName;

    /**
     * 视频标题
     */
    @DatabaseField
    public String title;

    /**
     * 视频网络url
     */
    @DatabaseField
    public String videoUrl;

    /**
     * 封面网络url
     */
    @DatabaseField
    public String coverUrl;

    /**
     * Size of the video file as java.io.File reported it when setVideoPath ran; it is 0 if no file
     * existed at that moment, and it is not refreshed if the file changes later.
     */
    @DatabaseField
    public long fileLength;

    /**
     * 视频id
     */
    @DatabaseField
    public long vid;

    @DatabaseField
    public long uid;

    @DatabaseField
    public long liveId;

    @DatabaseField
    public long presenterUid;

    @DatabaseField
    public String presenterName;
    @DatabaseField
    public String liveDesc;
    @DatabaseField
    public long startTime;
    @DatabaseField
    public int duration;

    /**
     * endTime is its own column: setStartTime and setDuration leave it alone, so a caller that
     * changes either must also call setEndTime to keep it in step.
     */
    @DatabaseField
    public long endTime;

    @DatabaseField
    public int progress;
    /**
     * 上传状态
     */
    @DatabaseField
    public int uploadStatus;
    /**
     * 用于扩展
     */
    @DatabaseField
    public int tag;

    @DatabaseField
    public int errorCode;

    /**
     * ORMLite builds each row object it reads through this no-argument constructor and then fills
     * the annotated fields, so every field starts at its Java default.
     */
    public UploadRequest() {
        //for sqlite do not remove this
    }

    /**
     * Sets only uid; fid, the key column, stays null until setFid is called.
     */
    public UploadRequest(long uid) {
        this.uid = uid;
    }

    /**
     * Fills the live, presenter, description and uid fields; fid and the paths stay unset.
     */
    public UploadRequest(long liveId, long presenterUid, String presenterName, String liveDesc, long uid) {
        this.presenterName = presenterName;
        this.liveDesc = liveDesc;
        this.endTime = startTime + duration;
        this.liveId = liveId;
        this.presenterUid = presenterUid;
        this.uid = uid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Stores the path and reads the file at once: fileName gets the last path segment and
     * fileLength the current size, which is 0 when no file exists there. A null path throws
     * NullPointerException from the File constructor, after videoPath has already been set to
     * null.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        File file = new File(this.videoPath);
        fileName = file.getName();
        fileLength = file.length();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getFileLength() {
        return fileLength;
    }


    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public void setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores the value as given, with no range check and no listener to notify.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UploadRequest))
            return false;
        UploadRequest record = (UploadRequest) o;
        // Compares the twelve numeric columns first and then the nine strings through
        // Objects.equals, so a null on both sides counts as a match. Any single difference, even
        // in progress, makes two records with the same fid unequal.
        return getFileLength() == record.getFileLength()
               && getVid() == record.getVid()
               && getUid() == record.getUid()
               && getLiveId() == record.getLiveId()
               && getPresenterUid() == record.getPresenterUid()
               && getStartTime() == record.getStartTime()
               && getDuration() == record.getDuration()
               && getEndTime() == record.getEndTime()
               && getProgress() == record.getProgress()
               && getUploadStatus() == record.getUploadStatus()
               && getTag() == record.getTag()
               && getErrorCode() == record.getErrorCode()
               && Objects.equals(getFid(), record.getFid())
               && Objects.equals(getVideoPath(), record.getVideoPath())
               && Objects.equals(getCoverPath(), record.getCoverPath())
               && Objects.equals(getFileName(), record.getFileName())
               && Objects.equals(getTitle(), record.getTitle())
               && Objects.equals(getPresenterName(), record.getPresenterName())
               && Objects.equals(getLiveDesc(), record.getLiveDesc())
               && Objects.equals(getVideoUrl(), record.getVideoUrl())
               && Objects.equals(getCoverUrl(), record.getCoverUrl());
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 values that equals compares, so equal records hash alike; changing
        // any field, including progress, changes the hash of a record already stored as a hash set
        // entry or map key.
        return Objects.hash(
                getFid(),
                getVideoPath(),
                getCoverPath(),
                getFileName(),
                getTitle(),
                getPresenterName(),
                getLiveDesc(),
                getVideoUrl(),
                getCoverUrl(),
                getFileLength(),
                getVid(),
                getUid(),
                getLiveId(),
                getPresenterUid(),
                getStartTime(),
                getDuration(),
                getEndTime(),
                getProgress(),
                getUploadStatus(),
                getTag(),
                getErrorCode()
        );
    }

    @Override
    public String toString() {
        // Lists every column, with string values in single quotes; a null string prints as 'null'.
        return "UploadRequest{" +
               "fid='" + fid + '\'' +
               ", videoPath='" + videoPath + '\'' +
               ", coverPath='" + coverPath + '\'' +
               ", fileName='" + fileName + '\'' +
               ", title='" + title + '\'' +
               ", videoUrl='" + videoUrl + '\'' +
               ", coverUrl='" + coverUrl + '\'' +
               ", fileLength=" + fileLength +
               ", vid=" + vid +
               ", uid=" + uid +
               ", liveId=" + liveId +
               ", presenterUid=" + presenterUid +
               ", startTime=" + startTime +
               ", duration=" + duration +
               ", endTime=" + endTime +
               ", progress=" + progress +
               ", uploadStatus=" + uploadStatus +
               ", tag=" + tag +
               ", errorCode=" + errorCode +
               '}';
    }
}
