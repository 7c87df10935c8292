// Stand-in for the Phoenix media picker's MediaEntity (library not served): one picked image, video or audio file.
package com.guoxiaoxing.phoenix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.reactivex.subjects.BehaviorSubject;

public class MediaEntity implements Parcelable {

    public String localPath = "";
    public String compressPath = "";
    public String onlinePath = "";
    public String onlineThumbnailPath = "";
    public String fileMd5 = "";
    public String mimeType = "";
    public int fileType;
    public int width;
    public int height;
    public long duration;
    public boolean isCompressed;
    // id of the uploaded video on the server
    public long vid;
    // audit state of the uploaded file as the server tells it (-1: still under review)
    public int status;
    // upload state of this file, told by the uploader: the result (true = uploaded) and the progress in percent
    public final transient BehaviorSubject<Boolean> uploadResultCallback = BehaviorSubject.create();
    public final transient BehaviorSubject<Integer> uploadProgressCallback = BehaviorSubject.create();

    public MediaEntity() {
    }

    protected MediaEntity(Parcel in) {
        localPath = in.readString();
        compressPath = in.readString();
        onlinePath = in.readString();
        onlineThumbnailPath = in.readString();
        fileMd5 = in.readString();
        mimeType = in.readString();
        fileType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        isCompressed = in.readInt() != 0;
        vid = in.readLong();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(compressPath);
        dest.writeString(onlinePath);
        dest.writeString(onlineThumbnailPath);
        dest.writeString(fileMd5);
        dest.writeString(mimeType);
        dest.writeInt(fileType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeInt(isCompressed ? 1 : 0);
        dest.writeLong(vid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel source) {
            return new MediaEntity(source);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    public static class Builder {
        private final MediaEntity entity = new MediaEntity();

        public Builder localPath(String v) { entity.localPath = v; return this; }
        public Builder compressPath(String v) { entity.compressPath = v; return this; }
        public Builder onlinePath(String v) { entity.onlinePath = v; return this; }
        public Builder onlineThumbnailPath(String v) { entity.onlineThumbnailPath = v; return this; }
        public Builder fileMd5(String v) { entity.fileMd5 = v; return this; }
        public Builder mimeType(String v) { entity.mimeType = v; return this; }
        public Builder fileType(int v) { entity.fileType = v; return this; }
        public Builder width(int v) { entity.width = v; return this; }
        public Builder height(int v) { entity.height = v; return this; }
        public Builder duration(long v) { entity.duration = v; return this; }
        public Builder isCompressed(boolean v) { entity.isCompressed = v; return this; }

        public MediaEntity build() {
            return entity;
        }
    }
}
