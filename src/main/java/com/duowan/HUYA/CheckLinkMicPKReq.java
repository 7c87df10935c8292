/*
 * Carries a user identity struct and a numeric lUid as a JCE record, with tId at tag 0 and lUid at
 * tag 1. writeTo and readFrom use those same tags. The Parcelable path reuses them: writeToParcel
 * serialises through writeTo into one byte array, and CREATOR rebuilds an instance by wrapping
 * that array in a JceInputStream and calling readFrom. Both sides must keep the same tag numbers
 * for a parceled object to come back intact.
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

public class CheckLinkMicPKReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLinkMicPKReq> CREATOR = new Creator<CheckLinkMicPKReq>() {
        // Expects exactly the single byte array that writeToParcel wrote, and decodes it through
        // readFrom on a fresh default instance.
        public CheckLinkMicPKReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLinkMicPKReq bean = new CheckLinkMicPKReq();
            bean.readFrom(is);
            return bean;
        }
        public CheckLinkMicPKReq[] newArray(int size) {
            return new CheckLinkMicPKReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    public CheckLinkMicPKReq() {
    }
    public CheckLinkMicPKReq(UserId ltId, long llUid) {
        this.tId = ltId;
        this.lUid = llUid;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals this type, even with
        // identical fields.
        if (CheckLinkMicPKReq.class != o.getClass()) {
            return false;
        }

        CheckLinkMicPKReq t = (CheckLinkMicPKReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lUid, t.lUid));
    }
    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid) });
    }
    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException it is swallowed, and null is
        // returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so tag 0 is absent from the output, while lUid is always written;
        // for example lUid 42 with no tId yields only a tag 1 entry.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lUid, 1);

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "HUYA.CheckLinkMicPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLinkMicPKReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared template handed to the stream when reading tag 0. It is created on the first readFrom
     * of any instance and reused by later calls.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }
}
