/*
 * Holds a request made of a user id and a long pid value, encoded to and from JCE under tags 0 and
 * 1. It is sent through Parcels as that encoded byte array. readFrom decodes the id into a lazily
 * created static UserId prototype shared by all instances.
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

public class GetVirtualLiveInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualLiveInfoReq> CREATOR = new Creator<GetVirtualLiveInfoReq>() {
        // Decodes the bytes written by writeToParcel through readFrom, so the two must stay
        // paired.
        public GetVirtualLiveInfoReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetVirtualLiveInfoReq getVirtualLiveInfoReq = new GetVirtualLiveInfoReq();
            getVirtualLiveInfoReq.readFrom(jceInputStream);
            return getVirtualLiveInfoReq;
        }

        public GetVirtualLiveInfoReq[] newArray(int size) {
            return new GetVirtualLiveInfoReq[size];
        }
    };
    // Prototype value that tells readFrom which nested type to decode.
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    /**
     * Leaves tId null and lPid 0, since each setter receives the field's own value.
     */
    public GetVirtualLiveInfoReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetVirtualLiveInfoReq(UserId userId, long lPid) {
        setTId(userId);
        setLPid(lPid);
    }

    /**
     * Shallow copy, so the clone shares the same UserId as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVirtualLiveInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly the same class can be equal; subclass instances never are.
        if (obj != null && GetVirtualLiveInfoReq.class == obj.getClass()) {
            GetVirtualLiveInfoReq getVirtualLiveInfoReq = (GetVirtualLiveInfoReq) obj;
            return JceUtil.equals(this.tId, getVirtualLiveInfoReq.tId) && JceUtil.equals(this.lPid, getVirtualLiveInfoReq.lPid);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveInfoReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Hashes the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * lPid passes its current value as the fallback the stream returns when tag 1 is absent, so an
     * encoding without it leaves lPid unchanged.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * lPid is always written; tId is skipped when null, so tag 0 is then absent from the encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * The parcel holds only the JCE bytes; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
