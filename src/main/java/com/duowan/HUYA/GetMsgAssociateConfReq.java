/*
 * Carries a user identity and a long identifier as a JCE struct that also travels through Android
 * Parcels. writeTo encodes tId at tag 0 and lPid at tag 1, and readFrom decodes the same tags
 * through the setters. The Parcel methods wrap that pair around a byte array. A static UserId
 * prototype, shared by all instances, guides the decoding of tId.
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

public class GetMsgAssociateConfReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lPid = 0;
    /**
     * Handing the defaults to the setters leaves tId null and lPid 0.
     */
    public GetMsgAssociateConfReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetMsgAssociateConfReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    public String className() {
        return "HUYA.GetMsgAssociateConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgAssociateConfReq";
    }

    /**
     * Shallow copy, so the clone shares the same UserId instance.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * The class must match exactly, and lPid is compared through JceUtil together with tId.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMsgAssociateConfReq.class != obj.getClass()) {
            return false;
        }
        GetMsgAssociateConfReq getMsgAssociateConfReq = (GetMsgAssociateConfReq) obj;
        return JceUtil.equals(this.tId, getMsgAssociateConfReq.tId) && JceUtil.equals(this.lPid, getMsgAssociateConfReq.lPid);
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Each field is first reduced to an int through JceUtil, and Arrays.hashCode then combines the
     * two ints.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * tId comes in at tag 0 via the shared prototype. lPid passes its current value, 0 on a fresh
     * instance, as the read's default.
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
     * lPid is always written, but tId only when it is set. For example, new
     * GetMsgAssociateConfReq(null, 42) encodes only tag 1 with value 42.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    /**
     * Created on the first readFrom and shared by all instances afterward.
     */
    public static UserId cache_tId;

    /**
     * Reverses writeToParcel by decoding the stored byte array through readFrom.
     */
    public static final Parcelable.Creator<GetMsgAssociateConfReq> CREATOR = new Parcelable.Creator<GetMsgAssociateConfReq>() {
        @Override
        public GetMsgAssociateConfReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMsgAssociateConfReq getMsgAssociateConfReq = new GetMsgAssociateConfReq();
            getMsgAssociateConfReq.readFrom(jceInputStream);
            return getMsgAssociateConfReq;
        }

        @Override
        public GetMsgAssociateConfReq[] newArray(int size) {
            return new GetMsgAssociateConfReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for CREATOR to read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
