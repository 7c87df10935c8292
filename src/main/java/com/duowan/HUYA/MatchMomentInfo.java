/*
 * Holds two integers, iListId and iJuHeId, encoded with JCE under tags 0 and 2. writeTo always
 * writes both values, and readFrom reads the same two tags, using the current field values as
 * defaults when a tag is missing. The Parcelable members pass the object through a Parcel as the
 * JCE byte array, so CREATOR decodes whatever writeToParcel encoded.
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

public class MatchMomentInfo extends JceStruct implements Cloneable, Parcelable {
    public int iListId = 0;
    public int iJuHeId = 0;

    public MatchMomentInfo() {
    }

    public static final Creator<MatchMomentInfo> CREATOR = new Creator<MatchMomentInfo>() {
        public MatchMomentInfo createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            MatchMomentInfo jceStruct = new MatchMomentInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MatchMomentInfo[] newArray(int size) {
            return new MatchMomentInfo[size];
        }

    };

    public Object clone() {
        Object o = null;

        try {
            // Returns null if the superclass refuses to clone.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MatchMomentInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchMomentInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iListId, "iListId");
        _ds.display(this.iJuHeId, "iJuHeId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (_o.getClass() != MatchMomentInfo.class) {
            return false;
        } else {
            MatchMomentInfo t = (MatchMomentInfo) _o;
            // Two instances are equal only when both ints match; hashCode below uses the same
            // pair.
            return JceUtil.equals(this.iListId, t.iListId) && JceUtil.equals(this.iJuHeId, t.iJuHeId);
        }
    }

    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.iListId), JceUtil.hashCode(this.iJuHeId)};
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        this.iListId = _is.read(this.iListId, 0, false);
        // Tag 1 is not read; iJuHeId sits at tag 2, and writeTo uses the same tag, so both methods
        // must change together.
        this.iJuHeId = _is.read(this.iJuHeId, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iListId, 0);
        // No null checks are needed here because both fields are ints.
        _os.write(this.iJuHeId, 2);
    }

    public MatchMomentInfo(int iListId, int iJuHeId) {
        this.iListId = iListId;
        this.iJuHeId = iJuHeId;
    }

    /**
     * Returning 0 signals that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
