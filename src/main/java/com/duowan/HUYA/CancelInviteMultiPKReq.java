/*
 * Holds the four fields of a cancel-invite request (a UserId, a long invitee id, an int operation
 * type and a MultiPKUserContext) and encodes them as a JCE struct under tags 0 to 3. writeTo
 * writes the fields in tag order and readFrom reads the same tags back, so both methods, and any
 * peer decoding these bytes, must agree on that numbering. Android parcelling reuses the same
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps that array in
 * a stream and calls readFrom. The two static cache fields are shared by every instance and are
 * created lazily on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelInviteMultiPKReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on first use in readFrom. readFrom hands this object,
     * not the instance's own tId, to the stream when reading tag 0.
     */
    public static UserId cache_tId;
    /**
     * Plays the same lazily created, shared role as cache_tId, for tag 3.
     */
    public static MultiPKUserContext cache_tContext;
    @Nullable
    public UserId tId = null;
    public long lInviteePid = 0;
    public int iOpType = 0;
    @Nullable
    public MultiPKUserContext tContext = null;

    public CancelInviteMultiPKReq() {

    }

    /**
     * Stores the arguments as given, with no null checks. A null tId or tContext is left out by
     * writeTo.
     */
    public CancelInviteMultiPKReq(UserId tId, long lInviteePid, int iOpType, MultiPKUserContext tContext) {
        this.tId = tId;
        this.lInviteePid = lInviteePid;
        this.iOpType = iOpType;
        this.tContext = tContext;
    }

    public String className() {
        return "HUYA.CancelInviteMultiPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelInviteMultiPKReq";
    }

    /**
     * Delegates to the superclass copy. A CloneNotSupportedException is swallowed and null is
     * returned instead, so callers must handle a null result.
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
        jceDisplayer.display(this.lInviteePid, "lInviteePid");
        jceDisplayer.display(this.iOpType, "iOpType");
        jceDisplayer.display(this.tContext, "tContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || com.duowan.HUYA.CancelInviteMultiPKReq.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelInviteMultiPKReq cancelInviteMultiPKReq = (com.duowan.HUYA.CancelInviteMultiPKReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.tId, cancelInviteMultiPKReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.lInviteePid, cancelInviteMultiPKReq.lInviteePid) && com.duowan.taf.jce.JceUtil.equals(this.iOpType, cancelInviteMultiPKReq.iOpType) && com.duowan.taf.jce.JceUtil.equals(this.tContext, cancelInviteMultiPKReq.tContext);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four JceUtil hashes as (((31 + h0) * 31 + h1) * 31 + h2) * 31
        // + h3. It covers the same fields as equals, so equal objects produce equal hashes.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.tId), com.duowan.taf.jce.JceUtil.hashCode(this.lInviteePid), com.duowan.taf.jce.JceUtil.hashCode(this.iOpType), com.duowan.taf.jce.JceUtil.hashCode(this.tContext)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes required=false, so the tag is optional. For the primitive fields, the
        // current value is passed as the fallback.
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lInviteePid = jceInputStream.read(this.lInviteePid, 1, false);
        this.iOpType = jceInputStream.read(this.iOpType, 2, false);
        if (cache_tContext == null) {
            cache_tContext = new MultiPKUserContext();
        }
        this.tContext = (MultiPKUserContext) jceInputStream.read(cache_tContext, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The struct fields are written only when non-null, which leaves tags 0 and 3 out of the
        // stream. The primitives at tags 1 and 2 are always written, even when they are 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lInviteePid, 1);
        jceOutputStream.write(this.iOpType, 2);
        MultiPKUserContext multiPKUserContext = this.tContext;
        if (multiPKUserContext != null) {
            jceOutputStream.write((JceStruct) multiPKUserContext, 3);
        }
    }

    /**
     * Returns 0 because no file descriptors go into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelInviteMultiPKReq> CREATOR = new Creator<CancelInviteMultiPKReq>() {
        public CancelInviteMultiPKReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the single byte array is wrapped in a fresh stream and
            // decoded by readFrom into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelInviteMultiPKReq cancelInviteMultiPKReq = new com.duowan.HUYA.CancelInviteMultiPKReq();
            cancelInviteMultiPKReq.readFrom(jceInputStream);
            return cancelInviteMultiPKReq;
        }

        public CancelInviteMultiPKReq[] newArray(int size) {
            return new CancelInviteMultiPKReq[size];
        }
    };

    /**
     * Encodes through writeTo into a byte array and writes it as one parcel entry. flags is
     * unused, and CREATOR must read back exactly this one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
