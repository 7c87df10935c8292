/*
 * Pairs an award type code (int, tag 0) with a count (long, tag 1) as a JCE struct. Both fields
 * are primitives, so writeTo always emits both tags, and readFrom falls back to the current
 * values, which are 0 on a new object. The Parcelable methods carry the same JCE bytes inside a
 * Parcel byte array.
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

public class ChestAwardInfo extends JceStruct implements Cloneable, Parcelable {

    public int iChestAwardType = 0;
    /**
     * Stored as a 64-bit long and read back as a long at tag 1, so it must stay a long on both
     * sides.
     */
    public long lChestAwardCnt = 0;

    public ChestAwardInfo() {
    }

    public ChestAwardInfo(int iChestAwardType, long lChestAwardCnt) {
        this.iChestAwardType = iChestAwardType;
        this.lChestAwardCnt = lChestAwardCnt;
    }

    /**
     * Shallow copy; with only primitive fields, the clone shares no state with the original.
     */
    public Object clone() {
        try {
            return (ChestAwardInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.ChestAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChestAwardInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.iChestAwardType, "iChestAwardType");
        _out.display(this.lChestAwardCnt, "lChestAwardCnt");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChestAwardInfo.class != o.getClass()) {
            return false;
        }
        ChestAwardInfo t = (ChestAwardInfo) o;
        // Two objects are equal only when both the type code and the count match.
        return JceUtil.equals(this.iChestAwardType, t.iChestAwardType) && JceUtil.equals(this.lChestAwardCnt, t.lChestAwardCnt);
    }

    public int hashCode() {
        // Arrays.hashCode over the per-field hashes keeps equal objects at equal hashes, which
        // matches equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iChestAwardType), JceUtil.hashCode(this.lChestAwardCnt)});
    }

    /**
     * Each read passes the field's current value as its default, for example a new object that
     * lacks tag 1 keeps lChestAwardCnt at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iChestAwardType = _is.read(this.iChestAwardType, 0, false);
        this.lChestAwardCnt = _is.read(this.lChestAwardCnt, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iChestAwardType, 0);
        _os.write(this.lChestAwardCnt, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Creates a blank object and fills it from the parcel's byte array through readFrom.
     */
    public static final Parcelable.Creator<ChestAwardInfo> CREATOR = new Parcelable.Creator<ChestAwardInfo>() {
        public ChestAwardInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ChestAwardInfo result = new ChestAwardInfo();
            result.readFrom(_is);
            return result;
        }

        public ChestAwardInfo[] newArray(int size) {
            return new ChestAwardInfo[size];
        }
    };
}
