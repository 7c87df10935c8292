/*
 * Pairs a user id with a score and converts the pair to and from Jce bytes and Android Parcels.
 * writeTo always emits both values, as tags 0 and 1, because neither can be null. readFrom reads
 * them back using their current values as fallbacks, and the Parcel methods carry the encoded
 * bytes as one byte array.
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

public class InnerWeekRankInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;

    public long lScore = 0L;


    public InnerWeekRankInfo() {
    }

    public InnerWeekRankInfo(long lUid, long lScore) {
        this.lUid = lUid;
        this.lScore = lScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || InnerWeekRankInfo.class != o.getClass()) {
            return false;
        }

        InnerWeekRankInfo other = (InnerWeekRankInfo) o;

        // Both the id and the score must match, so one user with two different scores gives
        // unequal objects.
        return JceUtil.equals(this.lUid, other.lUid) &&
                JceUtil.equals(this.lScore, other.lScore);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 per element, so per-field hashes a and
        // b give 31*(31 + a) + b, that is 961 + 31a + b; swapping the two values generally changes
        // the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.lScore)});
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
        return "HUYA.InnerWeekRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InnerWeekRankInfo";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // Tags must match readFrom; if readFrom swapped 0 and 1, the score would land in lUid.
        _os.write(this.lScore, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required false, a missing tag keeps the field's current value, which is 0 on an
        // instance built by CREATOR.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lScore, "lScore");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Example: lUid 5 and lScore 7 are encoded as tags 0 and 1 and written as one byte array,
        // and CREATOR decodes them into a new instance that equals this one.
        JceOutputStream _oos = new JceOutputStream();
        this.writeTo(_oos);
        out.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<InnerWeekRankInfo> CREATOR = new Creator<InnerWeekRankInfo>() {
        @Override
        public InnerWeekRankInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(bytes);
            InnerWeekRankInfo _result = new InnerWeekRankInfo();
            _result.readFrom(_ios);
            return _result;
        }

        @Override
        public InnerWeekRankInfo[] newArray(int size) {
            return new InnerWeekRankInfo[size];
        }
    };


}
