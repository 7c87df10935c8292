/*
 * Holds three numbers, an int and two longs, and moves them through JCE tagged binary form at tags
 * 0, 1 and 2. All fields are primitives, so readFrom needs no prototype objects and writeTo writes
 * every tag without null checks. writeToParcel and CREATOR pass the object through a Parcel as one
 * byte array holding that JCE encoding, decoded by readFrom into a new instance. equals and
 * hashCode are built from the same three fields.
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

public class TrialFansBadgeProgress extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;

    public long lTargetCount = 0;

    public long lCurCount = 0;

    /**
     * Runs each setter with the field's initial value of zero, so a fresh instance encodes as
     * three zero-valued tags.
     */
    public TrialFansBadgeProgress() {
        setIItemType(this.iItemType);
        setLTargetCount(this.lTargetCount);
        setLCurCount(this.lCurCount);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    /**
     * Decoding goes through readFrom on a zero-initialized instance, so any tag missing from the
     * bytes stays 0.
     */
    public static final Parcelable.Creator<TrialFansBadgeProgress> CREATOR = new Parcelable.Creator<TrialFansBadgeProgress>() {
        public TrialFansBadgeProgress createFromParcel(Parcel _aParcel) {
            byte[] _mParcelableData = null;
            _mParcelableData = _aParcel.createByteArray();
            JceInputStream _aInputStream = new JceInputStream();
            _aInputStream.warp(_mParcelableData);
            TrialFansBadgeProgress _aStruct = new TrialFansBadgeProgress();
            _aStruct.readFrom(_aInputStream);
            return _aStruct;
        }

        public TrialFansBadgeProgress[] newArray(int size) {
            return new TrialFansBadgeProgress[size];
        }
    };

    public String className() {
        return "HUYA.TrialFansBadgeProgress";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TrialFansBadgeProgress";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lTargetCount, "lTargetCount");
        _ds.display(this.lCurCount, "lCurCount");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null || getClass() != _o.getClass())
            return false;
        TrialFansBadgeProgress t = (TrialFansBadgeProgress)_o;
        return (JceUtil.equals(this.iItemType, t.iItemType) && 
                JceUtil.equals(this.lTargetCount, t.lTargetCount) && 
                JceUtil.equals(this.lCurCount, t.lCurCount));
    }

    /**
     * With all three fields zero, each field hash is folded as 31*(31*(31+a)+b)+c; for zero field
     * hashes the result is 29791.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lTargetCount), JceUtil.hashCode(this.lCurCount) });
    }

    /**
     * Each read passes the field's current value as the fallback, so absent tags leave the fields
     * untouched rather than resetting them.
     */
    public void readFrom(JceInputStream _is) {
        setIItemType(_is.read(this.iItemType, 0, false));
        setLTargetCount(_is.read(this.lTargetCount, 1, false));
        setLCurCount(_is.read(this.lCurCount, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _aOutputStream = new JceOutputStream();
        writeTo(_aOutputStream);
        byte[] _mJceStructByte = _aOutputStream.toByteArray();
        _aParcel.writeByteArray(_mJceStructByte);
    }

    /**
     * Unlike the other structs, no field here can be null, so all three tags are always written,
     * even for zero values.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.lTargetCount, 1);
        _os.write(this.lCurCount, 2);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public long getLTargetCount() {
        return this.lTargetCount;
    }

    public void setLTargetCount(long lTargetCount) {
        this.lTargetCount = lTargetCount;
    }

    public long getLCurCount() {
        return this.lCurCount;
    }

    public void setLCurCount(long lCurCount) {
        this.lCurCount = lCurCount;
    }

    /**
     * Values are stored unchecked, so lCurCount may exceed lTargetCount or be negative.
     */
    public TrialFansBadgeProgress(int iItemType, long lTargetCount, long lCurCount) {
        setIItemType(iItemType);
        setLTargetCount(lTargetCount);
        setLCurCount(lCurCount);
    }
}
