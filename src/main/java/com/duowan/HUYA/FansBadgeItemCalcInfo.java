/*
 * Carries two int scores and converts them to and from the Jce binary form under tags 0 and 1. It
 * passes through Android parcels by storing that encoding as one byte array. With no lists or
 * strings it needs no type templates, and every field is written on each encode.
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

public class FansBadgeItemCalcInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. As a primitive it is always written, even at its default of zero.
     */
    public int iScore = 0;
    public int iExtraScore = 0;

    public FansBadgeItemCalcInfo() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iScore, "iScore");
        jd.display(this.iExtraScore, "iExtraScore");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // An exact class match keeps subclass instances from comparing equal.
        if (FansBadgeItemCalcInfo.class != obj.getClass())
            return false;
        FansBadgeItemCalcInfo other = (FansBadgeItemCalcInfo) obj;

        return (JceUtil.equals(iScore, other.iScore) &&
                JceUtil.equals(iExtraScore, other.iExtraScore) &&
                true);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iScore),
                JceUtil.hashCode(iExtraScore)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value serves as the default if tag 0 is absent, since the field is read as
        // optional.
        this.iScore = _is.read(this.iScore, 0, false);
        this.iExtraScore = _is.read(this.iExtraScore, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For example, iScore 5 and iExtraScore 0 still produce both tags 0 and 1, because ints
        // have no null case to skip.
        _os.write(this.iScore, 0);
        _os.write(this.iExtraScore, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a fresh stream and writes the bytes as one array. The
        // flags argument is ignored.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansBadgeItemCalcInfo> CREATOR = new Parcelable.Creator<FansBadgeItemCalcInfo>() {
        @Override
        public FansBadgeItemCalcInfo createFromParcel(Parcel dest) {
            byte[] bytes = dest.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            // Wraps the parcel's bytes so readFrom can fill the new instance.
            _is.warp(bytes);
            FansBadgeItemCalcInfo _out = new FansBadgeItemCalcInfo();
            _out.readFrom(_is);
            return _out;
        }

        @Override
        public FansBadgeItemCalcInfo[] newArray(int size) {
            return new FansBadgeItemCalcInfo[size];
        }
    };

    /**
     * Sets both scores directly, with no range checks.
     */
    public FansBadgeItemCalcInfo(int iScore, int iExtraScore) {
        this.iScore = iScore;
        this.iExtraScore = iExtraScore;
    }

    public String className() {
        return "HUYA.FansBadgeItemCalcInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansBadgeItemCalcInfo";
    }
}
