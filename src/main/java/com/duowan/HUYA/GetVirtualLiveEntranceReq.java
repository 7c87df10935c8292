/*
 * Holds a request made of a user id, a long pid value and an int type, encoded to and from JCE
 * with tags 0 to 2. It passes through Parcels as that encoded byte array. readFrom decodes the id
 * into a lazily created static UserId prototype shared by all instances. writeTo always writes the
 * two numbers and writes the id only when it is set.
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

public class GetVirtualLiveEntranceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualLiveEntranceReq> CREATOR = new Creator<GetVirtualLiveEntranceReq>() {
        // Decodes the byte array produced by writeToParcel through readFrom, so the two must stay
        // paired.
        public GetVirtualLiveEntranceReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetVirtualLiveEntranceReq getVirtualLiveEntranceReq = new GetVirtualLiveEntranceReq();
            getVirtualLiveEntranceReq.readFrom(jceInputStream);
            return getVirtualLiveEntranceReq;
        }

        public GetVirtualLiveEntranceReq[] newArray(int size) {
            return new GetVirtualLiveEntranceReq[size];
        }
    };
    // Prototype value that tells readFrom which nested type to decode.
    public static UserId cache_tId;
    public int iFromType = 0;
    public long lPid = 0;
    public UserId tId = null;

    /**
     * Leaves tId null and both numbers at 0, since each setter receives the field's existing
     * value.
     */
    public GetVirtualLiveEntranceReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIFromType(this.iFromType);
    }

    public GetVirtualLiveEntranceReq(UserId userId, long lPid, int iFromType) {
        setTId(userId);
        setLPid(lPid);
        setIFromType(iFromType);
    }

    /**
     * Shallow copy: the clone shares the same UserId object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVirtualLiveEntranceReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFromType, "iFromType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclass instances never are.
        if (obj != null && GetVirtualLiveEntranceReq.class == obj.getClass()) {
            GetVirtualLiveEntranceReq getVirtualLiveEntranceReq = (GetVirtualLiveEntranceReq) obj;
            return JceUtil.equals(this.tId, getVirtualLiveEntranceReq.tId) && JceUtil.equals(this.lPid, getVirtualLiveEntranceReq.lPid) && JceUtil.equals(this.iFromType, getVirtualLiveEntranceReq.iFromType);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveEntranceReq";
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Hashes the same three fields that equals compares, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFromType)});
    }

    /**
     * For the two numbers, the current field value is passed as the fallback, which the stream
     * returns when the tag is absent. An encoding without tag 1 or 2 therefore leaves that field
     * at its default of 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIFromType(jceInputStream.read(this.iFromType, 2, false));
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * lPid and iFromType are written unconditionally because primitives cannot be null; tId is
     * skipped when null, so tag 0 is then absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFromType, 2);
    }

    /**
     * The parcel payload is only the JCE bytes; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
