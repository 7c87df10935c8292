/*
 * Holds a request with a single long share id at JCE tag 0. writeTo always writes it and readFrom
 * reads it back, and the Parcelable members pass the same JCE bytes through a Parcel byte array.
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

public class ReportDownloadSharedReq extends JceStruct implements Cloneable, Parcelable {

    public long lShareId = 0L;

    public ReportDownloadSharedReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy; the only field is a primitive long, so the clone is fully independent of
        // the original.
        Object result = null;
        try {
            result = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(lShareId, "lShareId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (ReportDownloadSharedReq.class != o.getClass()) {
            return false;
        }
        ReportDownloadSharedReq other = (ReportDownloadSharedReq) o;
        // Compares the single long through JceUtil; hashCode hashes the same value, so the two
        // stay consistent.
        return JceUtil.equals(lShareId, other.lShareId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(lShareId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value means a missing tag 0 keeps it, so decoding into a fresh
        // instance yields 0 if the sender left the field out.
        this.lShareId = _is.read(this.lShareId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A primitive is written unconditionally, 0 included; there is no null case as with object
        // fields.
        _os.write(this.lShareId, 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries one byte array of the JCE encoding; the flags argument is not
        // consulted.
        out.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportDownloadSharedReq";
    }

    public String className() {
        return "HUYA.ReportDownloadSharedReq";
    }

    public static final Creator<ReportDownloadSharedReq> CREATOR = new Creator<ReportDownloadSharedReq>() {
        @Override
        public ReportDownloadSharedReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            // A fresh instance starts with lShareId 0, which readFrom keeps if the array lacks tag
            // 0.
            ReportDownloadSharedReq rst = new ReportDownloadSharedReq();
            rst.readFrom(_is);
            return rst;
        }

        @Override
        public ReportDownloadSharedReq[] newArray(int size) {
            return new ReportDownloadSharedReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given id as is; any long value, negative included, is written unchanged by
     * writeTo.
     */
    public ReportDownloadSharedReq(long lShareId) {
        this.lShareId = lShareId;
    }
}
