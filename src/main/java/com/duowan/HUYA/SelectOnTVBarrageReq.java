/*
 * Bundles a request from a UserId at JCE tag 0, the longs lOnTVId, lTid and lSid at tags 1 to 3,
 * and an OnTVBarrage at tag 4. Two static templates, one per nested struct type, are created
 * lazily during the first readFrom and then shared by all instances. writeTo omits a nested struct
 * that is null but always writes the three longs. The Parcelable methods carry that same JCE
 * encoding as a byte array.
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

public class SelectOnTVBarrageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by decoding the byte array that writeToParcel stored in the parcel.
     */
    public static final Creator<SelectOnTVBarrageReq> CREATOR = new Creator<SelectOnTVBarrageReq>() {

        @Override // android.os.Parcelable.Creator
        public SelectOnTVBarrageReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SelectOnTVBarrageReq selectOnTVBarrageReq = new SelectOnTVBarrageReq();
            selectOnTVBarrageReq.readFrom(jceInputStream);
            return selectOnTVBarrageReq;
        }

        @Override // android.os.Parcelable.Creator
        public SelectOnTVBarrageReq[] newArray(int size) {
            return new SelectOnTVBarrageReq[size];
        }
    };
    /**
     * These static templates are shared across all instances and created only when readFrom first
     * needs them. They tell the stream which struct type to decode at tags 4 and 0.
     */
    public static OnTVBarrage cache_tBarrage;
    public static UserId cache_tUserId;
    @Nullable
    public OnTVBarrage tBarrage;
    @Nullable
    public UserId tUserId;
    /**
     * Inline zero initializers run before either constructor body, so the longs start at zero
     * before any argument is applied.
     */
    public long lOnTVId = 0;
    public long lTid = 0;
    public long lSid = 0;

    public SelectOnTVBarrageReq() {
        this.tUserId = null;
        this.tBarrage = null;
    }

    /**
     * The nested structs are stored as given, and null is allowed. A null leaves its tag out when
     * writeTo runs.
     */
    public SelectOnTVBarrageReq(UserId userId, long onTVId, long tid, long sid, OnTVBarrage onTVBarrage) {
        this.tUserId = null;
        this.tBarrage = null;
        this.tUserId = userId;
        this.lOnTVId = onTVId;
        this.lTid = tid;
        this.lSid = sid;
        this.tBarrage = onTVBarrage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SelectOnTVBarrageReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lOnTVId, "lOnTVId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.tBarrage, "tBarrage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class matches, so subclass instances compare unequal.
        if (obj == null || SelectOnTVBarrageReq.class != obj.getClass()) {
            return false;
        }
        SelectOnTVBarrageReq selectOnTVBarrageReq = (SelectOnTVBarrageReq) obj;
        if (JceUtil.equals(this.tUserId, selectOnTVBarrageReq.tUserId) && JceUtil.equals(this.lOnTVId, selectOnTVBarrageReq.lOnTVId) && JceUtil.equals(this.lTid, selectOnTVBarrageReq.lTid) && JceUtil.equals(this.lSid, selectOnTVBarrageReq.lSid) && JceUtil.equals(this.tBarrage, selectOnTVBarrageReq.tBarrage)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SelectOnTVBarrageReq";
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lOnTVId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.tBarrage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read that uses it. Both templates are created on
        // demand in tag order.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The long reads are optional, with the field's current value passed as the default.
        this.lOnTVId = jceInputStream.read(this.lOnTVId, 1, false);
        this.lTid = jceInputStream.read(this.lTid, 2, false);
        this.lSid = jceInputStream.read(this.lSid, 3, false);
        if (cache_tBarrage == null) {
            cache_tBarrage = new OnTVBarrage();
        }
        this.tBarrage = jceInputStream.read(cache_tBarrage, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Nested structs are written only when non-null. For example, a request built with a null
        // OnTVBarrage encodes tags 0 to 3 and no tag 4.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOnTVId, 1);
        jceOutputStream.write(this.lTid, 2);
        jceOutputStream.write(this.lSid, 3);
        OnTVBarrage onTVBarrage = this.tBarrage;
        if (onTVBarrage != null) {
            jceOutputStream.write(onTVBarrage, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
