/*
 * Request message holding a UserId, lPid and iGameId as Jce tags 0, 1 and 2. Both constructors and
 * readFrom assign the fields only through the setters, while writeTo and the getters read them
 * directly. The Parcelable members pass the whole encoding through a Parcel as one byte array and
 * rebuild an instance with readFrom. equals, hashCode and display follow the same three fields.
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

public class GetRechargeActivityInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetRechargeActivityInfoReq> CREATOR = new Parcelable.Creator<GetRechargeActivityInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetRechargeActivityInfoReq[] newArray(int size) {
            return new GetRechargeActivityInfoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetRechargeActivityInfoReq createFromParcel(Parcel parcel) {
            // The array read here is the one writeToParcel wrote. Decoding it with readFrom yields
            // a new instance.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetRechargeActivityInfoReq getRechargeActivityInfoReq = new GetRechargeActivityInfoReq();
            getRechargeActivityInfoReq.readFrom(jceInputStream);
            return getRechargeActivityInfoReq;
        }
    };
    /**
     * This is a static template shared by all instances and built on the first decode. It only
     * tells the stream which type to create for tag 0.
     */
    public static UserId cache_tId = null;
    public long lPid = 0;
    public int iGameId = 0;
    public UserId tId = null;

    public GetRechargeActivityInfoReq() {
        // Each setter receives the field's own initial value, so the fields still end up null, 0
        // and 0.
        setTId(this.tId);
        setLPid(this.lPid);
        setIGameId(this.iGameId);
    }

    public GetRechargeActivityInfoReq(UserId userId, long lPid, int iGameId) {
        setTId(userId);
        setLPid(lPid);
        setIGameId(iGameId);
    }

    public String className() {
        return "HUYA.GetRechargeActivityInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRechargeActivityInfoReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies shallowly, so tId is shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRechargeActivityInfoReq.class != obj.getClass()) {
            return false;
        }
        GetRechargeActivityInfoReq getRechargeActivityInfoReq = (GetRechargeActivityInfoReq) obj;
        if (!JceUtil.equals(this.tId, getRechargeActivityInfoReq.tId) || !JceUtil.equals(this.lPid, getRechargeActivityInfoReq.lPid) || !JceUtil.equals(this.iGameId, getRechargeActivityInfoReq.iGameId)) {
            return false;
        }
        return true;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // The three field hashes fold as ((31 + a) * 31 + b) * 31 + c. For example, 0, 0 and 7
        // give 31 * 31 * 31 + 7 = 29798.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decoded values pass through the setters as well, so any logic added to a setter also
        // runs on decode.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // For tags 1 and 2 the field's current value is the fallback, so an absent tag leaves lPid
        // or iGameId unchanged.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIGameId(jceInputStream.read(this.iGameId, 2, false));
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes no tag 0 at all, while lPid and iGameId are always written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGameId, 2);
    }
}
