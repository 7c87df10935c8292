/*
 * Carries two long ids, lPid under tag 0 and lUid under tag 1, as a JCE struct that can also
 * travel in an Android Parcel. writeTo and readFrom use the same tags in the same order.
 * writeToParcel stores the encoded bytes as a single byte array, and CREATOR turns that array back
 * into an instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SupportCampInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads the byte array written by writeToParcel and decodes it into a new instance. The
     * Parcel's next item must be that array.
     */
    public static final Creator<SupportCampInfoReq> CREATOR = new Creator<SupportCampInfoReq>() {
        public SupportCampInfoReq createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SupportCampInfoReq ret = new SupportCampInfoReq();
            ret.readFrom(jis);
            return ret;
        }

        public SupportCampInfoReq[] newArray(int size) {
            return new SupportCampInfoReq[size];
        }
    };
    public long lPid = 0L;
    public long lUid = 0L;

    public SupportCampInfoReq() {
    }

    /**
     * Arguments follow tag order, lPid first and then lUid. Swapping them still compiles but
     * exchanges the two ids.
     */
    public SupportCampInfoReq(long lPid, long lUid) {
        this.lPid = lPid;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.SupportCampInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SupportCampInfoReq";
    }

    /**
     * Shallow copy through Object.clone. Both fields are primitives, so the copy is fully
     * independent.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SupportCampInfoReq.class != o.getClass()) {
            return false;
        } else {
            SupportCampInfoReq t = (SupportCampInfoReq) o;
            return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lUid, t.lUid);
        }
    }

    /**
     * Expands to 961 + 31·h(lPid) + h(lUid). Because lPid carries the weight of 31, the two ids
     * are not interchangeable in the hash.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.lPid);
        result = 31 * result + JceUtil.hashCode(this.lUid);
        return result;
    }

    /**
     * Absent tags keep the current field values, because each value is passed in as the read
     * default with required set to false.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    /**
     * Both fields are primitives, so tags 0 and 1 are written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
