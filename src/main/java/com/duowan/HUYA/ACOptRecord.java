/*
 * Records six flat values, three longs at JCE tags 0 to 2 and three strings at tags 3 to 5, and
 * serializes them for both JCE and Android Parcels. No field is a nested struct, so readFrom reads
 * every field directly and needs no template object. writeToParcel stores the writeTo bytes as one
 * array. CREATOR wraps that array and calls readFrom on a fresh instance.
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
 * 操作记录
 */
public class ACOptRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes only data produced by writeToParcel, since the byte array is read back as a JCE
     * stream.
     */
    public static final Creator<ACOptRecord> CREATOR = new Creator<ACOptRecord>() {

        @Override
        public ACOptRecord createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACOptRecord s = new ACOptRecord();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACOptRecord[] newArray(int s) {
            return new ACOptRecord[s];
        }
    };

    public long lCTUid = 0L;

    public long lMTUid = 0L;

    /**
     * 操作Uid
     */
    public long lOptUid = 0L;

    @Nullable
    public String sOpt = "";

    @Nullable
    public String sDes = "";

    @Nullable
    public String sId = "";

    public ACOptRecord() {
    }

    /**
     * The copy from Object.clone is shallow: it copies the three longs and shares the immutable
     * strings. Returns null if the catch runs.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder s, int l) {
        JceDisplayer disply = new JceDisplayer(s, l);
        disply.display(this.lCTUid, "lCTUid");
        disply.display(this.lMTUid, "lMTUid");
        disply.display(this.lOptUid, "lOptUid");
        disply.display(this.sOpt, "sOpt");
        disply.display(this.sDes, "sDes");
        disply.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (null != o) {
                Class<? extends Object> clz = o.getClass();
                // All six fields must match through JceUtil.equals, on an object of exactly this
                // class. hashCode combines the same six fields, so equal records hash equally.
                if (ACOptRecord.class == clz) {
                    ACOptRecord t = (ACOptRecord)o;
                    return JceUtil.equals(this.lCTUid, t.lCTUid) && JceUtil.equals(this.lMTUid, t.lMTUid) && JceUtil.equals(this.lOptUid, t.lOptUid) && JceUtil.equals(this.sOpt, t.sOpt) && JceUtil.equals(this.sDes, t.sDes) && JceUtil.equals(this.sId, t.sId);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lCTUid), JceUtil.hashCode(this.lMTUid), JceUtil.hashCode(this.lOptUid), JceUtil.hashCode(this.sOpt), JceUtil.hashCode(this.sDes), JceUtil.hashCode(this.sId)});
    }

    /**
     * Every read is optional. For the longs the current value is the default, so a missing tag
     * keeps it, and each string comes from readString.
     */
    public void readFrom(JceInputStream _is) {
        this.lCTUid = _is.read(this.lCTUid, 0, false);
        this.lMTUid = _is.read(this.lMTUid, 1, false);
        this.lOptUid = _is.read(this.lOptUid, 2, false);
        this.sOpt = _is.readString(3, false);
        this.sDes = _is.readString(4, false);
        this.sId = _is.readString(5, false);
    }

    /**
     * The longs are always written and the strings only when non-null. Example: lCTUid 5, lMTUid
     * 6, lOptUid 7, sOpt "add", sDes null and sId "x" give tags 0, 1, 2, 3 and 5, skipping 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCTUid, 0);
        _os.write(this.lMTUid, 1);
        _os.write(this.lOptUid, 2);
        if (null != this.sOpt) {
            _os.write(this.sOpt, 3);
        }
        if (null != this.sDes) {
            _os.write(this.sDes, 4);
        }
        if (null != this.sId) {
            _os.write(this.sId, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Assigns the six values as given. A null string here is later left out of writeTo, so its tag
     * is missing.
     */
    public ACOptRecord(long lCTUid, long lMTUid, long lOptUid, String sOpt, String sDes, String sId) {
        this.lCTUid = lCTUid;
        this.lMTUid = lMTUid;
        this.lOptUid = lOptUid;
        this.sOpt = sOpt;
        this.sDes = sDes;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.ACOptRecord";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOptRecord";
    }
}
