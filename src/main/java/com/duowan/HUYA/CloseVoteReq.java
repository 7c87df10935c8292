/*
 * Holds a close-vote request made of a user id struct, a pid and a vote id, and converts it
 * between JCE tags 0 to 2 and Android parcels. readFrom decodes the user id using a static UserId
 * template created on the first read. writeTo omits tag 0 when the user id is null but always
 * writes the two numbers. Parcels carry the JCE bytes as one byte array through writeToParcel and
 * CREATOR.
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

public class CloseVoteReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CloseVoteReq> CREATOR = new Parcelable.Creator<CloseVoteReq>() {
        public CloseVoteReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloseVoteReq closeVoteReq = new CloseVoteReq();
            closeVoteReq.readFrom(jceInputStream);
            return closeVoteReq;
        }

        public CloseVoteReq[] newArray(int size) {
            return new CloseVoteReq[size];
        }
    };
    /**
     * Shared decode template for tag 0, created lazily by readFrom and reused by every later read.
     */
    public static UserId cache_tUserId;
    public long lPid = 0;
    public int iVoteId = 0;
    /**
     * Starts null, so an instance made with the no-argument constructor encodes without tag 0
     * until a user id is set.
     */
    public UserId tUserId = null;

    /**
     * Reassigns each field its initializer through the setters: a null user id, pid 0 and vote id
     * 0.
     */
    public CloseVoteReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setIVoteId(this.iVoteId);
    }

    /**
     * Takes the user id reference as given; a null here means writeTo omits tag 0.
     */
    public CloseVoteReq(UserId userId, long lPid, int iVoteId) {
        setTUserId(userId);
        setLPid(lPid);
        setIVoteId(iVoteId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iVoteId, "iVoteId");
    }

    /**
     * Matches only exact-class instances whose three fields agree under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CloseVoteReq.class != obj.getClass()) {
            return false;
        }
        CloseVoteReq closeVoteReq = (CloseVoteReq) obj;
        return JceUtil.equals(this.tUserId, closeVoteReq.tUserId) && JceUtil.equals(this.lPid, closeVoteReq.lPid) && JceUtil.equals(this.iVoteId, closeVoteReq.iVoteId);
    }

    public int describeContents() {
        return 0;
    }

    public int getIVoteId() {
        return this.iVoteId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    /**
     * Hashes the same three fields that equals compares, through Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iVoteId)});
    }

    /**
     * Reads tags 0 to 2 in the order writeTo writes them; the numeric reads pass the current
     * values as defaults, so an absent lPid or iVoteId tag keeps the prior value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIVoteId(jceInputStream.read(this.iVoteId, 2, false));
    }

    public void setIVoteId(int iVoteId) {
        this.iVoteId = iVoteId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    /**
     * Tag numbers here must stay in step with readFrom, since the stream matches fields by tag,
     * not by position.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iVoteId, 2);
    }

    /**
     * Serialises through writeTo and stores the bytes as one parcel byte array for CREATOR to
     * decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.CloseVoteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseVoteReq";
    }
}
