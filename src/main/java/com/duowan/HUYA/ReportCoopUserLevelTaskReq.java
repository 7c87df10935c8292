/*
 * Holds a request carrying a UserId at JCE tag 0 and a parameter string at tag 1. The encoding
 * written by writeTo is what readFrom expects, and writeToParcel with CREATOR reuse it as one
 * Parcel byte array. A static UserId template, shared by all instances, is built the first time
 * any instance decodes.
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

public class ReportCoopUserLevelTaskReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    @Nullable
    public String sParams = "";

    public ReportCoopUserLevelTaskReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy, so the clone and the original point at the same UserId object.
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
        _jd.display(tId, "tId");
        _jd.display(sParams, "sParams");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (ReportCoopUserLevelTaskReq.class != o.getClass()) {
            return false;
        }
        ReportCoopUserLevelTaskReq other = (ReportCoopUserLevelTaskReq) o;
        // Both fields must match; hashCode below uses the same two fields, keeping the two methods
        // consistent.
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(sParams, other.sParams);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(sParams)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The first decode creates the shared template; later decodes reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // sParams is read as a plain string at tag 1; nothing here parses its contents.
        this.sParams = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a default-constructed request, whose tId is
        // null, encodes only tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sParams) {
            _os.write(this.sParams, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The full JCE encoding goes into the parcel as a single byte array.
        out.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportCoopUserLevelTaskReq";
    }

    public String className() {
        return "HUYA.ReportCoopUserLevelTaskReq";
    }

    public static final Creator<ReportCoopUserLevelTaskReq> CREATOR = new Creator<ReportCoopUserLevelTaskReq>() {
        @Override
        public ReportCoopUserLevelTaskReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the parcel's byte array so readFrom can decode it.
            _is.warp(b);
            ReportCoopUserLevelTaskReq rst = new ReportCoopUserLevelTaskReq();
            rst.readFrom(_is);
            return rst;
        }

        @Override
        public ReportCoopUserLevelTaskReq[] newArray(int size) {
            return new ReportCoopUserLevelTaskReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ReportCoopUserLevelTaskReq(UserId tId, String sParams) {
        this.tId = tId;
        this.sParams = sParams;
    }

    /**
     * Static template for reading tag 0, shared by every instance.
     */
    public static UserId cache_tId;
}
