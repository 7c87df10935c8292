/*
 * Wraps a single optional UserId as a JCE struct that is also an Android Parcelable. Both
 * constructors and readFrom assign tId through setTId. writeTo emits tag 0 only when tId is
 * non-null. readFrom decodes tag 0 using a lazily created static cache_tId template shared by all
 * instances, and the Parcel path stores the same JCE bytes as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBeautyCamParamReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;

    /**
     * Sets tId to null explicitly, matching the field initializer.
     */
    public GetBeautyCamParamReq() {
        this.setTId(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Stays null, and is returned as null, if the superclass clone throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (GetBeautyCamParamReq.class != other.getClass()) {
            return false;
        }

        final GetBeautyCamParamReq otherObj = (GetBeautyCamParamReq) other;
        return JceUtil.equals(tId, otherObj.tId)
        ;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal requests give equal hashes.
        int[] result = new int[]{
                JceUtil.hashCode(tId),
        };
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream istr) {
        // Created once on the first decode and reused by every instance afterwards, so it is state
        // shared across all readFrom calls.
        if (null == GetBeautyCamParamReq.cache_tId) {
            GetBeautyCamParamReq.cache_tId = new UserId();
        }
        // Tag 0 is optional; the result is stored through setTId, like every other assignment to
        // tId.
        this.setTId(istr.read(GetBeautyCamParamReq.cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream ostr) {
        // A null tId writes nothing at all, so the encoded struct can be empty.
        if (null != this.tId) {
            ostr.write(this.tId, 0);
        }
    }

    public String className() {
        return "HUYA.GetBeautyCamParamReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBeautyCamParamReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole JCE encoding travels as one byte array, and flags are not used.
        dest.writeByteArray(jos.toByteArray());
    }

    public GetBeautyCamParamReq(UserId tId) {
        this.setTId(tId);
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<GetBeautyCamParamReq> CREATOR = new Parcelable.Creator<GetBeautyCamParamReq>() {
        @Override
        public GetBeautyCamParamReq createFromParcel(android.os.Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            _is.warp(data);
            // Decoding starts from a default instance whose tId is null.
            GetBeautyCamParamReq _ret = new GetBeautyCamParamReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public GetBeautyCamParamReq[] newArray(int size) {
            return new GetBeautyCamParamReq[size];
        }
    };
}
