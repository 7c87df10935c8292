/*
 * Pairs two long ids, lUid at tag 0 and lPid at tag 1, as a Jce struct that also travels through
 * Android Parcels by way of its Jce bytes. Both fields are primitive, so writeTo always emits both
 * tags and no template objects are needed for decoding.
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

public class ACChattingStatus extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACChattingStatus> CREATOR = new Creator<ACChattingStatus>() {
        @Override // android.os.Parcelable.Creator
        public ACChattingStatus createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACChattingStatus _ret = new ACChattingStatus();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACChattingStatus[] newArray(int size) {
            return new ACChattingStatus[size];
        }
    };
    /**
     * Declared before lUid but encoded second, at tag 1.
     */
    public long lPid = 0;
    public long lUid = 0;

    public ACChattingStatus() {
    }

    /**
     * Argument order is uid then pid, which differs from field declaration order, so callers must
     * not swap them.
     */
    public ACChattingStatus(long lUid, long lPid) {
        this.lUid = lUid;
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACChattingStatus.class != o.getClass()) {
            return false;
        }
        ACChattingStatus other = (ACChattingStatus) o;
        // Compares both ids after an exact class check; hashCode combines the same two values in
        // the same order.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lPid, other.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACChattingStatus";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACChattingStatus";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.lPid, "lPid");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag order here must match readFrom: lUid at 0, lPid at 1.
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each current value is passed as the default, so a missing tag keeps it; on a new object
        // that is 0.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
