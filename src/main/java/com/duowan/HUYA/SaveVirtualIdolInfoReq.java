/*
 * Holds a UserId and a VirtualIdolInfo as a JCE struct under optional tags 0 and 1. writeTo and
 * readFrom are the single encoding path. writeToParcel stores the writeTo bytes as one byte array,
 * and CREATOR rebuilds an object by wrapping those bytes and calling readFrom on a default
 * instance. Decoding reuses two static template objects, cache_tId and cache_tInfo, which every
 * instance shares.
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

public class SaveVirtualIdolInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public VirtualIdolInfo tInfo;

    /**
     * Both fields start null, so a default instance writes no tags at all until the setters fill
     * them.
     */
    public SaveVirtualIdolInfoReq() {
        this.tId = null;
        this.tInfo = null;
        setTId(this.tId);
        setTInfo(this.tInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal even when its
        // fields match.
        if (obj == null || SaveVirtualIdolInfoReq.class != obj.getClass()) {
            return false;
        }
        SaveVirtualIdolInfoReq saveVirtualIdolInfoReq = (SaveVirtualIdolInfoReq) obj;
        return JceUtil.equals(this.tId, saveVirtualIdolInfoReq.tId) && JceUtil.equals(this.tInfo, saveVirtualIdolInfoReq.tInfo);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveVirtualIdolInfoReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public VirtualIdolInfo getTInfo() {
        return this.tInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The static cache is created once on the first decode and then shared by every instance
        // and thread; it is only passed to read, and the decoded value reaches the field through
        // the setter.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so a missing tag does not raise an error here.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_tInfo == null) {
            cache_tInfo = new VirtualIdolInfo();
        }
        setTInfo(jceInputStream.read(cache_tInfo, 1, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setTInfo(VirtualIdolInfo virtualIdolInfo) {
        this.tInfo = virtualIdolInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written; the tag numbers here must match those in
        // readFrom or a round trip loses data.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        VirtualIdolInfo virtualIdolInfo = this.tInfo;
        if (virtualIdolInfo != null) {
            jceOutputStream.write(virtualIdolInfo, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel carries the JCE encoding, so the parcel layout changes whenever writeTo
        // changes.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Fields are reset to null before the setters run; passing null for either argument leaves
     * that tag out of writeTo.
     */
    public SaveVirtualIdolInfoReq(UserId userId, VirtualIdolInfo virtualIdolInfo) {
        this.tId = null;
        this.tInfo = null;
        setTId(userId);
        setTInfo(virtualIdolInfo);
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "HUYA.SaveVirtualIdolInfoReq";
    }

    public static final Parcelable.Creator<SaveVirtualIdolInfoReq> CREATOR = new Parcelable.Creator<SaveVirtualIdolInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public SaveVirtualIdolInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveVirtualIdolInfoReq saveVirtualIdolInfoReq = new SaveVirtualIdolInfoReq();
            saveVirtualIdolInfoReq.readFrom(jceInputStream);
            return saveVirtualIdolInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public SaveVirtualIdolInfoReq[] newArray(int size) {
            return new SaveVirtualIdolInfoReq[size];
        }
    };
    public static UserId cache_tId;
    public static VirtualIdolInfo cache_tInfo;
}
