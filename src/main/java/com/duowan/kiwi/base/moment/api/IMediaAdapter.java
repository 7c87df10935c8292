/*
 * Base RecyclerView adapter for a media grid. It holds shared settings (GIF flags, a GIF size
 * limit, a change listener), while subclasses supply style, data, count, drag helper and the
 * resulting MediaInfo list. The style constants run from 0 to 3 for none, image, video and voice.
 * MediaInfo wraps a picked MediaEntity together with a file path and can be passed through a
 * Parcel.
 */
package com.duowan.kiwi.base.moment.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.List;

public abstract class IMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int STYLE_NONE = 0;
    public static final int STYLE_IMAGE = 1;
    public static final int STYLE_VIDEO = 2;
    public static final int STYLE_VOICE = 3;
    public static final int MAX_IMAGE_CNT = 9;
    public static final int MAX_VIDEO_CNT = 1;
    public static final int MAX_COLUMN_CNT = 3;
    public static final float MAX_GIF_SIZE_UNIT_M = 1.5f;

    public OnMediaChangedListener mChangedListener;

    public boolean mWithGIft = false;
    public boolean mPreviewGifEnable = false;
    public float mMaxGifSizeUnitM = MAX_GIF_SIZE_UNIT_M;

    public abstract int getStyle();

    public abstract void setStyle(int style);

    /**
     * The listener is kept in a public field and replaced on each call; passing null clears it.
     */
    public void setChangedListener(OnMediaChangedListener listener) {
        this.mChangedListener = listener;
    }

    public abstract void resetData(List<? extends MediaEntity> mediaEntities);

    public abstract void appendData(List<? extends MediaEntity> mediaEntities);

    public abstract int getDataCnt();

    public abstract ItemTouchHelper getItemTouchHelper();

    public abstract List<MediaInfo> getMediaInfos();

    public void setPreviewGifEnable(boolean previewGifEnable) {
        this.mPreviewGifEnable = previewGifEnable;
    }

    public interface OnMediaChangedListener {
        void onMediaChanged();
    }

    /**
     * 扩展MediaEntity，添加路径功能
     */
    public static class MediaInfo implements Parcelable {

        public String path;
        public MediaEntity mediaEntity;

        /**
         * The path is copied from mediaEntity.localPath only here. setMediaEntity later swaps the
         * entity but leaves path untouched, so getFilePath keeps returning the first entity's
         * localPath.
         */
        public MediaInfo(@NonNull MediaEntity mediaEntity) {
            this.mediaEntity = mediaEntity;
            this.path = mediaEntity.localPath;
        }

        public String getFilePath() {
            return path;
        }

        public MediaEntity getMediaEntity() {
            return mediaEntity;
        }

        public void setMediaEntity(@NonNull MediaEntity mediaEntity) {
            this.mediaEntity = mediaEntity;
        }

        /////////////////////////////////////////////////////////////////////////
        // Parcelable
        /////////////////////////////////////////////////////////////////////////

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as path, then entity, and the Parcel constructor must read them
            // back in that same order.
            dest.writeString(path);
            dest.writeParcelable(mediaEntity, flags);
        }

        public MediaInfo(Parcel in) {
            path = in.readString();
            // MediaEntity's class loader is passed so the nested Parcelable can be instantiated
            // while reading.
            mediaEntity = in.readParcelable(MediaEntity.class.getClassLoader());
        }

        /**
         * Android looks up this CREATOR to rebuild MediaInfo objects and arrays from a Parcel;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel source) {
                return new MediaInfo(source);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                return new MediaInfo[size];
            }
        };
    }
}
