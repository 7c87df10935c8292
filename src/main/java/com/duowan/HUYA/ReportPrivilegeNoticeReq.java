/*
 * Carries a user identity, a notice type, an id and a privilege type under JCE tags 0 to 3, and
 * ships the same JCE bytes inside an Android Parcel. writeTo and readFrom walk the tags in the
 * same order, and the Parcel methods simply call them. Only tId can be left out of the encoding;
 * the three numbers are always written. The static tId template is shared across instances.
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

public class ReportPrivilegeNoticeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iNoticeType = 0;
    public long lPid = 0L;
    public int iPrivilegeType = 0;
    /**
     * Lazily created by the first readFrom and reused afterward as the type sample for decoding
     * tag 0; it is never stored into an instance.
     */
    public static UserId cache_tId;

    public ReportPrivilegeNoticeReq() {
    }

    public ReportPrivilegeNoticeReq(UserId tId, int iNoticeType, long lPid, int iPrivilegeType) {
        this.tId = tId;
        this.iNoticeType = iNoticeType;
        this.lPid = lPid;
        this.iPrivilegeType = iPrivilegeType;
    }

    /**
     * Shallow copy through Object.clone, so the copy shares the same UserId object; null is
     * returned if super.clone throws.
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

    public String className() {
        return "HUYA.ReportPrivilegeNoticeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportPrivilegeNoticeReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.iNoticeType, "iNoticeType");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iPrivilegeType, "iPrivilegeType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportPrivilegeNoticeReq.class == o.getClass()) {
            ReportPrivilegeNoticeReq other = (ReportPrivilegeNoticeReq) o;
            // Fields are checked in tag order and the chain stops at the first mismatch, so later
            // fields are compared only when every earlier one matched.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.iNoticeType, other.iNoticeType) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : JceUtil.equals(this.iPrivilegeType, other.iPrivilegeType)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode over four field hashes computes ((((31+h0)*31+h1)*31+h2)*31+h3),
        // covering exactly the fields that equals compares.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNoticeType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPrivilegeType)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Tag 0 is optional, so a missing user identity does not throw.
        this.tId = stream.read(cache_tId, 0, false);
        // The current field value is passed in as the fallback, so a missing tag leaves it
        // unchanged, which is 0 on an instance made by CREATOR.
        this.iNoticeType = stream.read(this.iNoticeType, 1, false);
        this.lPid = stream.read(this.lPid, 2, false);
        this.iPrivilegeType = stream.read(this.iPrivilegeType, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Only the object field can be null, so only it is guarded; leaving it out just drops tag
        // 0 from the output.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        // The primitive fields are always written, even when they are 0.
        stream.write(this.iNoticeType, 1);
        stream.write(this.lPid, 2);
        stream.write(this.iPrivilegeType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the Parcel carries only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportPrivilegeNoticeReq> CREATOR = new Creator<ReportPrivilegeNoticeReq>() {
        // Mirrors writeToParcel step for step: read the byte array, wrap it in a stream, and
        // decode into a new default instance.
        public ReportPrivilegeNoticeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportPrivilegeNoticeReq req = new ReportPrivilegeNoticeReq();
            req.readFrom(stream);
            return req;
        }

        public ReportPrivilegeNoticeReq[] newArray(int size) {
            return new ReportPrivilegeNoticeReq[size];
        }
    };
}
