/*
 * Bundles a location struct with an integer location state and converts it between JCE bytes and
 * Android parcels. readFrom fills tPos at tag 0, using the lazily built static cache_tPos as a
 * template, and fills iLocationState at tag 1. writeTo emits the same tags. The Parcelable methods
 * route through those two methods via a byte array, and equals and hashCode compare and hash the
 * same pair of fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 互动会议额外信息结构
 */
public class MeetingExtraInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created once on the first readFrom call and then shared by every instance; it is handed to
     * the stream as the template for decoding tag 0.
     */
    public static LocationPos cache_tPos;
    @Nullable
    public LocationPos tPos = null; // 地理位置定位信息
    public int iLocationState = 0; // 位置状态

    public MeetingExtraInfo() {
    }

    public MeetingExtraInfo(
            LocationPos tPos,
            int iLocationState) {
        this.tPos = tPos;
        this.iLocationState = iLocationState;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MeetingExtraInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingExtraInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tPos, "tPos");
        jceDisplayer.display(this.iLocationState, "iLocationState");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingExtraInfo t = (MeetingExtraInfo) o;
        // tPos is compared through JceUtil.equals, so the nested location struct's comparison
        // decides the first half of the result.
        return (JceUtil.equals(this.tPos, t.tPos))
                && (JceUtil.equals(this.iLocationState, t.iLocationState));
    }

    @Override
    public int hashCode() {
        int[] arr = new int[2];

        arr[0] = JceUtil.hashCode(this.tPos);
        // For a tPos hash h and a state hash s, the result is 961 + 31*h + s.
        arr[1] = JceUtil.hashCode(this.iLocationState);
        return Arrays.hashCode(arr);
    }


    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read call below; after the first decode this check is
        // skipped.
        if (null == cache_tPos) {
            cache_tPos = new LocationPos();
        }
        this.tPos = jceInputStream.read(cache_tPos, 0, false);
        this.iLocationState = jceInputStream.read(this.iLocationState, 1, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tPos is left out of the encoding, while iLocationState is always written, even as
        // 0.
        if (null != this.tPos) {
            jceOutputStream.write(this.tPos, 0);
        }
        jceOutputStream.write(this.iLocationState, 1);
    }

    public static final Parcelable.Creator<MeetingExtraInfo> CREATOR = new Parcelable.Creator<MeetingExtraInfo>() {
        @Override
        public MeetingExtraInfo[] newArray(final int size) {
            return new MeetingExtraInfo[size];
        }

        @Override
        public MeetingExtraInfo createFromParcel(final Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MeetingExtraInfo jceStruct = new MeetingExtraInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
