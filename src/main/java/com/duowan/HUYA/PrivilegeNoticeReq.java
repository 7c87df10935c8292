/*
 * Wraps a single nested UserId as a JCE struct under tag 0, with Parcel support built on the same
 * encoding. readFrom decodes tag 0 using the shared static cache_tId as the type template. writeTo
 * writes the id only when tId is non-null, so a request without an id encodes no fields at all.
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

public class PrivilegeNoticeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public PrivilegeNoticeReq() {
    }

    public PrivilegeNoticeReq(@Nullable UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy, so the clone shares the same UserId object; returns null if cloning is
     * refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        // Only one field exists, so it is dumped directly at the given indent level.
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    /**
     * Equality depends only on tId, compared through JceUtil after an exact class check. hashCode
     * is likewise built from tId alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivilegeNoticeReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((PrivilegeNoticeReq) obj).tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    /**
     * The template is built once and then shared by every instance. The decoded UserId is returned
     * by read and stored in tId.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
    }

    /**
     * With a null tId nothing is written, and the reader then sees tag 0 as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.PrivilegeNoticeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeNoticeReq";
    }

    /**
     * Decodes the Parcel's byte array into a new instance through readFrom.
     */
    public static final Parcelable.Creator<PrivilegeNoticeReq> CREATOR = new Parcelable.Creator<PrivilegeNoticeReq>() {

        public PrivilegeNoticeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PrivilegeNoticeReq privilegeNoticeReq = new PrivilegeNoticeReq();
            privilegeNoticeReq.readFrom(jceInputStream);
            return privilegeNoticeReq;
        }

        public PrivilegeNoticeReq[] newArray(int size) {
            return new PrivilegeNoticeReq[size];
        }
    };
    /**
     * Created lazily by readFrom; tells the stream which struct type tag 0 holds.
     */
    public static UserId cache_tId;
}
