/*
 * Parcelable data for a P0 popup: picture and jump strings, activity id, type, channel id, pop
 * key, report map and show seconds. Writing and both read paths share one fixed field order, and
 * nothing else checks that they agree.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Map;

public class P0PatfaceEntity implements Parcelable {
    /**
     * Unparcelling goes through the Parcel constructor, not readFromParcel.
     */
    public static final Creator<P0PatfaceEntity> CREATOR = new Creator<P0PatfaceEntity>() {
        @Override
        public P0PatfaceEntity createFromParcel(Parcel parcel) {
            return new P0PatfaceEntity(parcel);
        }

        @Override
        public P0PatfaceEntity[] newArray(int size) {
            return new P0PatfaceEntity[size];
        }
    };
    public String activityId;
    public int interactChannelId;
    @Nullable
    public Map<String, String> mReportMap;
    public String picUrl;
    public String popKey;
    public int showSec;
    public String type;
    public String jumpUrl;

    /**
     * Leaves every field at its default: null strings and map, zero ints.
     */
    public P0PatfaceEntity() {
    }

    /**
     * Refills an existing object with the same reads, in the same order, as the Parcel
     * constructor; a field added to writeToParcel must be added at the same position in both.
     */
    public void readFromParcel(Parcel parcel) {
        this.picUrl = parcel.readString();
        this.jumpUrl = parcel.readString();
        this.activityId = parcel.readString();
        this.type = parcel.readString();
        this.interactChannelId = parcel.readInt();
        this.popKey = parcel.readString();
        this.mReportMap = parcel.readHashMap(String.class.getClassLoader());
        this.showSec = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: picUrl, jumpUrl, activityId, type, interactChannelId, popKey, report map, showSec.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.picUrl);
        parcel.writeString(this.jumpUrl);
        parcel.writeString(this.activityId);
        parcel.writeString(this.type);
        parcel.writeInt(this.interactChannelId);
        parcel.writeString(this.popKey);
        parcel.writeMap(this.mReportMap);
        parcel.writeInt(this.showSec);
    }

    public P0PatfaceEntity(Parcel parcel) {
        this.picUrl = parcel.readString();
        this.jumpUrl = parcel.readString();
        this.activityId = parcel.readString();
        this.type = parcel.readString();
        this.interactChannelId = parcel.readInt();
        this.popKey = parcel.readString();
        this.mReportMap = parcel.readHashMap(String.class.getClassLoader());
        this.showSec = parcel.readInt();
    }
}
