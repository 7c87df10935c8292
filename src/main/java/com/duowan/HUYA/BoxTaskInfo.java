/*
 * Holds six integer fields of a box task and moves them between a JCE tagged binary stream and an
 * Android Parcel. writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the
 * same tags back, so the two must keep matching numbers. writeToParcel stores the JCE bytes as one
 * Parcel byte array, and CREATOR reverses that by wrapping the bytes in a JceInputStream and
 * calling readFrom on a fresh instance. equals, hashCode and display all walk the fields in the
 * same tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BoxTaskInfo extends JceStruct implements Cloneable, Parcelable {

    public int iStat = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iRewardLevel = 0;
    public int iTaskId = 0;
    public int iTimeWait = 0;

    public BoxTaskInfo() {
    }

    public BoxTaskInfo(int iStat, int iItemType, int iItemCount, int iRewardLevel, int iTaskId, int iTimeWait) {
        this.iStat = iStat;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iRewardLevel = iRewardLevel;
        this.iTaskId = iTaskId;
        this.iTimeWait = iTimeWait;
    }

    /**
     * Object.clone copies field by field; since every field is an int, the copy shares no state
     * with the original, and the class implements Cloneable so super.clone is permitted.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.BoxTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxTaskInfo";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.iStat, "iStat");
        _os.display(this.iItemType, "iItemType");
        _os.display(this.iItemCount, "iItemCount");
        _os.display(this.iRewardLevel, "iRewardLevel");
        _os.display(this.iTaskId, "iTaskId");
        _os.display(this.iTimeWait, "iTimeWait");
    }

    /**
     * Only an object of exactly this class can match, not a subclass, and all six ints must be
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (BoxTaskInfo.class != o.getClass()) {
            return false;
        } else {
            BoxTaskInfo other = (BoxTaskInfo) o;
            return JceUtil.equals(this.iStat, other.iStat) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.iRewardLevel, other.iRewardLevel) && JceUtil.equals(this.iTaskId, other.iTaskId) && JceUtil.equals(this.iTimeWait, other.iTimeWait);
        }
    }

    /**
     * Hashes the same six fields that equals compares, in the same order, so equal objects get
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStat), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iRewardLevel), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iTimeWait)});
    }

    /**
     * Each read passes the field's current value with required set to false, so a tag missing from
     * the stream leaves that field as it was, which is 0 on a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.iStat = _is.read(this.iStat, 0, false);
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.iItemCount = _is.read(this.iItemCount, 2, false);
        this.iRewardLevel = _is.read(this.iRewardLevel, 3, false);
        this.iTaskId = _is.read(this.iTaskId, 4, false);
        this.iTimeWait = _is.read(this.iTimeWait, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStat, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iItemCount, 2);
        _os.write(this.iRewardLevel, 3);
        _os.write(this.iTaskId, 4);
        _os.write(this.iTimeWait, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the Parcel carries a single length-prefixed byte array holding
     * the whole JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<BoxTaskInfo> CREATOR = new Creator<BoxTaskInfo>() {
        // Reads back the byte array written by writeToParcel; because readFrom runs on a new
        // instance, any absent tag stays at its default 0.
        public BoxTaskInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxTaskInfo result = new BoxTaskInfo();
            result.readFrom(jis);
            return result;
        }

        public BoxTaskInfo[] newArray(int size) {
            return new BoxTaskInfo[size];
        }
    };

}
