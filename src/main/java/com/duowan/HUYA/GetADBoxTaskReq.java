/*
 * Describes a request with a request id, a list of ADBoxTaskAward entries, five numeric fields and
 * a UserId, and serialises it as JCE tags 0 to 6 plus tag 8. readFrom and writeTo must stay in
 * step on those tags. The Parcelable support routes through them by carrying the encoding as a
 * single byte array. Static template caches, filled on the first decode and shared by all
 * instances, supply the element and struct types the stream needs.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetADBoxTaskReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template UserId for decoding tag 8, created on the first readFrom call.
     */
    public static UserId cache_tId;
    /**
     * Template list with one ADBoxTaskAward, which tells the stream the element type for tag 1.
     */
    public static ArrayList<ADBoxTaskAward> cache_vAward;
    public static final Parcelable.Creator<GetADBoxTaskReq> CREATOR = new Parcelable.Creator<GetADBoxTaskReq>() {
        @Override
        public GetADBoxTaskReq[] newArray(int size) {
            return new GetADBoxTaskReq[size];
        }

        @Override
        public GetADBoxTaskReq createFromParcel(Parcel parcel) {
            // Decodes the single byte array written by writeToParcel, so both sides must use the
            // JCE form produced by writeTo.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetADBoxTaskReq getADBoxTaskReq = new GetADBoxTaskReq();
            getADBoxTaskReq.readFrom(jceInputStream);
            return getADBoxTaskReq;
        }
    };
    @Nullable
    public String sReqId = "";
    @Nullable
    public ArrayList<ADBoxTaskAward> vAward = null;
    public int iRound = 0;
    public int iBoxType = 0;
    public long lPid = 0;
    public int iGameId = 0;
    public int iBoxId = 0;
    /**
     * Declared last and mapped to tag 8. Tag 7 is neither written nor read by this class.
     */
    @Nullable
    public UserId tId = null;

    public GetADBoxTaskReq() {
    }

    /**
     * Stores the list and UserId references as given, so later changes to the caller's list show
     * up in this request.
     */
    public GetADBoxTaskReq(String sReqId, ArrayList<ADBoxTaskAward> vAward, int iRound, int iBoxType, long lPid, int iGameId, int iBoxId, UserId tId) {
        this.sReqId = sReqId;
        this.vAward = vAward;
        this.iRound = iRound;
        this.iBoxType = iBoxType;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.iBoxId = iBoxId;
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetADBoxTaskReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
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
        jceDisplayer.display(this.sReqId, "sReqId");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.iBoxType, "iBoxType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iBoxId, "iBoxId");
        jceDisplayer.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetADBoxTaskReq.class != obj.getClass()) {
            return false;
        }
        GetADBoxTaskReq getADBoxTaskReq = (GetADBoxTaskReq) obj;
        // Compares all eight fields through JceUtil in declaration order. The exact class check
        // above excludes subclasses.
        return JceUtil.equals(this.sReqId, getADBoxTaskReq.sReqId) && JceUtil.equals(this.vAward, getADBoxTaskReq.vAward) && JceUtil.equals(this.iRound, getADBoxTaskReq.iRound) && JceUtil.equals(this.iBoxType, getADBoxTaskReq.iBoxType) && JceUtil.equals(this.lPid, getADBoxTaskReq.lPid) && JceUtil.equals(this.iGameId, getADBoxTaskReq.iGameId) && JceUtil.equals(this.iBoxId, getADBoxTaskReq.iBoxId) && JceUtil.equals(this.tId, getADBoxTaskReq.tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADBoxTaskReq";
    }

    @Override
    public int hashCode() {
        // Combines eight per-field hashes in the order used by equals, with lPid reduced to an int
        // by JceUtil.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sReqId), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iBoxType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iBoxId), JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads run in tag order 0 to 6 and then 8, and every tag is optional.
        this.sReqId = jceInputStream.readString(0, false);
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new ADBoxTaskAward());
        }
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 1, false);
        this.iRound = jceInputStream.read(this.iRound, 2, false);
        this.iBoxType = jceInputStream.read(this.iBoxType, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
        this.iGameId = jceInputStream.read(this.iGameId, 5, false);
        this.iBoxId = jceInputStream.read(this.iBoxId, 6, false);
        // The UserId template is created only when this point is first reached, after the list and
        // numeric fields have been read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 8 must match the tag used in writeTo. Changing either one alone would make tId
        // unreadable from the other side's output.
        this.tId = jceInputStream.read(cache_tId, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String reqId = this.sReqId;
        if (reqId != null) {
            jceOutputStream.write(reqId, 0);
        }
        ArrayList<ADBoxTaskAward> awards = this.vAward;
        if (awards != null) {
            jceOutputStream.write(awards, 1);
        }
        // Numeric tags 2 to 6 are always emitted, while the string, the list and the UserId are
        // left out when null.
        jceOutputStream.write(this.iRound, 2);
        jceOutputStream.write(this.iBoxType, 3);
        jceOutputStream.write(this.lPid, 4);
        jceOutputStream.write(this.iGameId, 5);
        jceOutputStream.write(this.iBoxId, 6);
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 8);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
