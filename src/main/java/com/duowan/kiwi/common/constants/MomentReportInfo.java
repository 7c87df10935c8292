/*
 * Bundles the details of a moment report: scene, index, optional moment and comment objects, ids
 * and reference strings, parcelled between components. Fields are public and set directly; the
 * no-arg constructor leaves scene, moment id and vid at the INVALID_* values. readFromParcel and
 * writeToParcel must keep the same order: two ints, two parcelables, two longs, three strings.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.MomentInfo;

public class MomentReportInfo implements Parcelable{
    /**
     * Instance defaults copy the static INVALID_* values when each object is created; because
     * those statics are not final, changing them later alters the defaults of new objects only.
     */
    public int scene = INVALID_I_SCENE;

    public int index = 0;

    public MomentInfo momentInfo ;
    public CommentInfo commentInfo;

    public long lMomId = INVALID_MOMENT_ID;
    public long lVid = INVALID_VID;

    public String sTraceId = null;
    public String sRef = null;
    public String sCRef = null;

    public static int INVALID_I_SCENE = -1;
    public static int INVALID_MOMENT_ID = 0;
    public static int INVALID_VID = 0;

    public MomentReportInfo() {}

    public MomentReportInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Public so an existing instance can be refilled; the Parcel constructor delegates here.
     */
    public void readFromParcel(Parcel in) {
        scene = in.readInt();
        index = in.readInt();

        // Each nested object is read with its own class's loader so its creator can be found; a
        // null written by writeParcelable comes back as null, which is why the getters below are
        // @Nullable.
        momentInfo = in.readParcelable(MomentInfo.class.getClassLoader());
        commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());

        lMomId = in.readLong();
        lVid = in.readLong();

        sTraceId = in.readString();
        sRef = in.readString();
        sCRef = in.readString();
    }

    @Nullable
    public CommentInfo getCommentInfo(){
        return commentInfo;
    }

    @Nullable
    public MomentInfo getMomentInfo(){
        return momentInfo;
    }

    public static final Creator<MomentReportInfo> CREATOR = new Creator<MomentReportInfo>() {
        @Override
        public MomentReportInfo createFromParcel(Parcel in) {
            return new MomentReportInfo(in);
        }

        @Override
        public MomentReportInfo[] newArray(int size) {
            return new MomentReportInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match readFromParcel exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scene);
        dest.writeInt(index);

        dest.writeParcelable(momentInfo, flags);
        dest.writeParcelable(commentInfo, flags);

        dest.writeLong(lMomId);
        dest.writeLong(lVid);

        dest.writeString(sTraceId);
        dest.writeString(sRef);
        dest.writeString(sCRef);
    }


}
