/*
 * Request with three fields, an optional user id struct at tag 0, a long at tag 1 and an int game
 * id at tag 2, serialized to tagged binary and through Android Parcels. writeTo emits the tags in
 * ascending order and readFrom reads them in that same order. The Parcel path is writeTo and
 * readFrom around a byte array, so the two methods must keep the same numbering.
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

public class GetLiveRoomRcmdVidListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomRcmdVidListReq> CREATOR = new Creator<GetLiveRoomRcmdVidListReq>() {
        public GetLiveRoomRcmdVidListReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomRcmdVidListReq getLiveRoomRcmdVidListReq = new GetLiveRoomRcmdVidListReq();
            getLiveRoomRcmdVidListReq.readFrom(jceInputStream);
            return getLiveRoomRcmdVidListReq;
        }

        public GetLiveRoomRcmdVidListReq[] newArray(int size) {
            return new GetLiveRoomRcmdVidListReq[size];
        }
    };
    /**
     * Created on the first readFrom and shared by every instance, it is used only as the template
     * for decoding tag 0.
     */
    public static UserId cache_tId = null;
    public int iGameId = 0;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public GetLiveRoomRcmdVidListReq() {
    }

    /**
     * Parameters follow tag order: tId, lPid, iGameId.
     */
    public GetLiveRoomRcmdVidListReq(UserId tId, long lPid, int iGameId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }

    public String className() {
        return "HUYA.GetLiveRoomRcmdVidListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomRcmdVidListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLiveRoomRcmdVidListReq.class != obj.getClass()) {
            return false;
        }
        GetLiveRoomRcmdVidListReq getLiveRoomRcmdVidListReq = (GetLiveRoomRcmdVidListReq) obj;
        // All three fields must match, and && stops at the first mismatch.
        if (JceUtil.equals(this.tId, getLiveRoomRcmdVidListReq.tId) && JceUtil.equals(this.lPid, getLiveRoomRcmdVidListReq.lPid) && JceUtil.equals(this.iGameId, getLiveRoomRcmdVidListReq.iGameId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses Arrays.hashCode, so field hashes 1, 2 and 3 give 29791 + 961 + 62 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // Optional like tag 1, with the current iGameId as the fallback when the tag is missing.
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // Both primitives are always written, so zero values still appear at tags 1 and 2.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGameId, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
