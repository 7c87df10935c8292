/*
 * Persistent record of one video upload, mapped by ORMLite to the upload_video_record table and
 * also Serializable so it can be passed along as a whole. The fid column is the row's primary key.
 * setVideoPath derives the file name and length from the path, so those two fields have no setters
 * of their own. Progress and status are plain ints updated by callers through setters.
 */
package com.duowan.kiwi.recorder.data;

import com.duowan.auk.NoProguard;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;

@DatabaseTable(tableName = "upload_video_record")
public class UploadRequest implements NoProguard, Serializable {

    @DatabaseField
    private String coverPath;
    @DatabaseField
    private long vid;
    @DatabaseField
    private long uid;
    @DatabaseField
    private long liveId;
    @DatabaseField
    private long presenterUid;
    @DatabaseField
    private String presenterName;
    @DatabaseField
    private long startTime;
    @DatabaseField
    private int duration;
    @DatabaseField
    private long endTime;
    /**
     * Marked id = true, so fid is the table's primary key and two requests sharing a fid map to
     * the same row; it stays null until setFid is called.
     */
    @DatabaseField(id = true)
    private String fid;
    @DatabaseField
    private String fileName;
    @DatabaseField
    private long fileLength;
    @DatabaseField
    private String title;
    @DatabaseField
    private String videoUrl;
    /**
     * Stored as a plain int; nothing in this class bounds its range.
     */
    @DatabaseField
    private int progress;
    @DatabaseField
    private int uploadStatus;
    @DatabaseField
    private String liveDesc;
    @DatabaseField
    private String videoPath;

    /**
     * ORMLite builds objects from rows through this no-argument constructor, then fills in the
     * annotated fields.
     */
    public UploadRequest() {}

    /**
     * Fills the live-room and user details only; fid, paths, title, duration and start time are
     * left for setters.
     */
    public UploadRequest(long liveId, long presenterUid, String presenterName, String liveDesc, long uid) {
        this.presenterName = presenterName;
        this.liveDesc = liveDesc;
        this.endTime = this.startTime + duration;
        this.liveId = liveId;
        this.presenterUid = presenterUid;
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Lists the fields for logging; presenterName and liveDesc are not included.
        return "UploadRequest{" +
                "fid='" + fid + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", title='" + title + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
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
                '}';
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // The file is read when the path is set. For a path such as /sdcard/rec/clip.mp4, fileName
        // becomes clip.mp4 and fileLength its current size in bytes, which File.length reports as
        // 0 if the file does not exist. Later changes to the file are not reflected until the path
        // is set again, and a null path makes the File constructor throw NullPointerException.
        File file = new File(this.videoPath);
        this.fileName = file.getName();
        this.fileLength = file.length();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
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

    public String getPresenterName() {
        return presenterName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Only set through setVideoPath, so it is 0 until a path has been given.
     */
    public long getFileLength() {
        return fileLength;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

}
