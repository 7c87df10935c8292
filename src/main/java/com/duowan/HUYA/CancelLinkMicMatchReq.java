/*
 * Holds a two-field request, a UserId at tag 0 and a long lPid at tag 1, and encodes it as a JCE
 * struct. readFrom and writeTo use the same tags, and the Parcelable methods wrap that same JCE
 * encoding in a single byte array. The static cache_tId is shared by every instance and is created
 * the first time any instance runs readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelLinkMicMatchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily in readFrom and shared by every instance. The stream reads tag 0 against this
     * object.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public CancelLinkMicMatchReq() {

    }

    /**
     * Assigns both fields directly. A null tId is permitted, and writeTo omits it.
     */
    public CancelLinkMicMatchReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.CancelLinkMicMatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelLinkMicMatchReq";
    }

    /**
     * Delegates to the superclass copy. If CloneNotSupportedException is thrown, it is swallowed
     * and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Checks for an exact class match, so subclass instances are never equal to this class.
        if (o == null || com.duowan.HUYA.CancelLinkMicMatchReq.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelLinkMicMatchReq cancelLinkMicMatchReq = (com.duowan.HUYA.CancelLinkMicMatchReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.tId, cancelLinkMicMatchReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.lPid, cancelLinkMicMatchReq.lPid);
    }

    public int hashCode() {
        // With h0 for tId and h1 for lPid, the result is 31 * (31 + h0) + h1, which equals 961 +
        // 31 * h0 + h1.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional. lPid passes its current value as the fallback, which is
        // 0 on a fresh instance.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    /**
     * tId is written only when non-null, while lPid is always written at tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelLinkMicMatchReq> CREATOR = new Creator<CancelLinkMicMatchReq>() {
        public CancelLinkMicMatchReq createFromParcel(Parcel parcel) {
            // Reads back the one byte array from writeToParcel and decodes it with readFrom into a
            // new instance.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelLinkMicMatchReq cancelLinkMicMatchReq = new com.duowan.HUYA.CancelLinkMicMatchReq();
            cancelLinkMicMatchReq.readFrom(jceInputStream);
            return cancelLinkMicMatchReq;
        }

        public CancelLinkMicMatchReq[] newArray(int size) {
            return new CancelLinkMicMatchReq[size];
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as a single parcel array. The read order in
     * CREATOR depends on this single-array layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
