/*
 * Holds two long ids, an int period number and a long period timestamp, and moves them through the
 * JCE tagged binary format and through Android Parcels. writeTo puts the fields under tags 0 to 3,
 * and readFrom reads the same tags back, so the two methods must stay in step. writeToParcel
 * encodes the struct into one byte array, and CREATOR decodes that array through readFrom into a
 * fresh instance. equals, hashCode and display each walk the same four fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SuperVipVarEnterInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by reading back the one byte array that writeToParcel wrote and
     * decoding it with readFrom. The Parcel must hold that array at its current position, or
     * decoding reads unrelated bytes.
     */
    public static final Creator<SuperVipVarEnterInfo> CREATOR = new Creator<SuperVipVarEnterInfo>() {
        public SuperVipVarEnterInfo createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SuperVipVarEnterInfo ret = new SuperVipVarEnterInfo();
            ret.readFrom(jis);
            return ret;
        }

        public SuperVipVarEnterInfo[] newArray(int size) {
            return new SuperVipVarEnterInfo[size];
        }
    };
    public long lUid = 0L;
    public long lPid = 0L;
    public int iPeriodNo = 0;
    public long lPeriodTS = 0L;

    public SuperVipVarEnterInfo() {
    }

    public SuperVipVarEnterInfo(long lUid, long lPid, int iPeriodNo, long lPeriodTS) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iPeriodNo = iPeriodNo;
        this.lPeriodTS = lPeriodTS;
    }

    public String className() {
        return "HUYA.SuperVipVarEnterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperVipVarEnterInfo";
    }

    /**
     * Returns a field-by-field copy made by Object.clone. The class implements Cloneable, so the
     * catch is not reached in practice, and null would come back only if it were.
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
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iPeriodNo, "iPeriodNo");
        _ds.display(this.lPeriodTS, "lPeriodTS");
    }

    /**
     * Requires the exact same class, so an instance of a subclass is never equal to an instance of
     * this class, even with matching fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SuperVipVarEnterInfo.class != o.getClass()) {
            return false;
        } else {
            SuperVipVarEnterInfo t = (SuperVipVarEnterInfo) o;
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iPeriodNo, t.iPeriodNo) && JceUtil.equals(this.lPeriodTS, t.lPeriodTS);
        }
    }

    /**
     * Starts at 1 and folds in each field as 31 times the running value plus that field's hash,
     * giving 923521 + 29791·h(lUid) + 961·h(lPid) + 31·h(iPeriodNo) + h(lPeriodTS).
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.lUid);
        result = 31 * result + JceUtil.hashCode(this.lPid);
        result = 31 * result + JceUtil.hashCode(this.iPeriodNo);
        result = 31 * result + JceUtil.hashCode(this.lPeriodTS);
        return result;
    }

    /**
     * Each read passes the current field value as the default, with required set to false. A tag
     * missing from the stream therefore leaves that field unchanged, for example 0 on a fresh
     * instance.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iPeriodNo = _is.read(this.iPeriodNo, 2, false);
        this.lPeriodTS = _is.read(this.lPeriodTS, 3, false);
    }

    /**
     * Tags here must match readFrom one for one. All four fields are primitives, so every tag is
     * always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iPeriodNo, 2);
        _os.write(this.lPeriodTS, 3);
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
