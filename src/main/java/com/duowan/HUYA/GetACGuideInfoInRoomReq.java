/*
 * Holds a request made of a UserId struct and a long, and converts it between JCE bytes and
 * Android parcels. tId is encoded under tag 0 and lPresenterUid under tag 1, the same in readFrom
 * and writeTo. writeToParcel stores the writeTo bytes as one array, and CREATOR decodes that array
 * through readFrom, so both methods must keep the same tags.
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

public class GetACGuideInfoInRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template shared by all instances and created on the first readFrom. It is only used
     * to tell the stream what type sits at tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<GetACGuideInfoInRoomReq> CREATOR = new Creator<GetACGuideInfoInRoomReq>() {
        public GetACGuideInfoInRoomReq[] newArray(int size) {
            return new GetACGuideInfoInRoomReq[size];
        }

        public GetACGuideInfoInRoomReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGuideInfoInRoomReq getACGuideInfoInRoomReq = new GetACGuideInfoInRoomReq();
            getACGuideInfoInRoomReq.readFrom(jceInputStream);
            return getACGuideInfoInRoomReq;
        }
    };
    /**
     * A primitive long with default 0, which writeTo always writes.
     */
    public long lPresenterUid = 0;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetACGuideInfoInRoomReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuideInfoInRoomReq";
    }

    public Object clone() {
        try {
            // Object.clone copies shallowly, so tId is shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every class other than exactly this one, subclasses included.
        if (obj == null || GetACGuideInfoInRoomReq.class != obj.getClass()) {
            return false;
        }
        GetACGuideInfoInRoomReq getACGuideInfoInRoomReq = (GetACGuideInfoInRoomReq) obj;
        if (JceUtil.equals(this.tId, getACGuideInfoInRoomReq.tId) && JceUtil.equals(this.lPresenterUid, getACGuideInfoInRoomReq.lPresenterUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the same two fields that equals compares. Their order, tId first, is part of
        // the hash result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // An optional read: when tag 1 is absent, lPresenterUid keeps the value it had before.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null nothing is written for tag 0, so the output then holds only tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct is the only content placed in the parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGuideInfoInRoomReq() {
    }

    /**
     * Stores the caller's UserId reference without making a copy.
     */
    public GetACGuideInfoInRoomReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }
}
