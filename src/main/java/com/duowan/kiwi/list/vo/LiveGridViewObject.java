/*
 * A grid-cell view object for a live list. It is filled from a Params2 holder, so callers set only
 * what they need before construction. It adds reporting, stagger and sizing fields to the common
 * params and parcels a subset of them after BaseViewObject's own data. Fields left out of the
 * parcel come back as null or 0 after a round trip.
 */
package com.duowan.kiwi.list.vo;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.list.param.LiveListCommonParams;
import com.duowan.kiwi.listframe.component.ListLineParams;

public class LiveGridViewObject extends LiveListCommonParams implements Parcelable {
    public static final Creator<LiveGridViewObject> CREATOR = new Creator<LiveGridViewObject>() {
        public LiveGridViewObject createFromParcel(Parcel source) {
            return new LiveGridViewObject(source);
        }

        public LiveGridViewObject[] newArray(int size) {
            return new LiveGridViewObject[size];
        }
    };
    public boolean needReport;
    public boolean realtimercmd;
    public boolean fixSize;

    @Deprecated
    public int itemNumPerLine = 2;
    public int staggerType;

    /**
     * Copies every Params2 field. channelName and desc have no counterpart in Params2, so they
     * stay null here.
     */
    public LiveGridViewObject(Params2 param) {
        this.activity  = param.activity;
        this.listLineParam = param.listLineParam;
        this.userRecItem = param.userRecItem;
        this.liveIndexInfo = param.liveIndexInfo;
        this.aspectRatio = param.aspectRatio;
        this.themeType = param.themeType;
        this.adHelper = param.adHelper;
        this.rowInList = param.rowInList;
        this.needReport = param.needReport;
        this.posInListView = param.posInListView;
        this.realtimercmd = param.realtimercmd;
        this.staggerType = param.staggerType;
        this.fixSize = param.fixSize;
    }

    /**
     * A plain mutable holder, so fields left unset reach the constructor as null, 0 or false.
     */
    public static class Params2 {
        public Activity activity;
        public ListLineParams listLineParam;
        public UserRecItem userRecItem;
        public Integer[] liveIndexInfo;
        public float aspectRatio;
        public int themeType;
        public IHyAdHelper adHelper;
        public int rowInList;
        public boolean needReport;
        public int posInListView;
        public boolean realtimercmd;
        public boolean fixSize;
        public int staggerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userRecItem, flags);
        dest.writeFloat(this.aspectRatio);
        dest.writeInt(this.themeType);
        dest.writeInt(this.rowInList);
        dest.writeByte(this.needReport ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeByte(this.realtimercmd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.staggerType);
        dest.writeByte(this.fixSize? (byte)1 : (byte)0);
    }

    /**
     * Mirrors writeToParcel field for field. fixSize is written last in both methods, so new
     * fields belong at the end of each.
     */
    public LiveGridViewObject(Parcel in) {
        super(in);
        this.userRecItem = in.readParcelable(UserRecItem.class.getClassLoader());
        this.aspectRatio = in.readFloat();
        this.themeType = in.readInt();
        this.rowInList = in.readInt();
        this.needReport = in.readByte() != 0;
        this.desc = in.readString();
        this.realtimercmd = in.readByte() != 0;
        this.staggerType = in.readInt();
        this.fixSize = in.readByte() !=0;
    }
}
