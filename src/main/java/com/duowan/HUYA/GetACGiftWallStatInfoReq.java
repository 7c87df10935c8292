/*
 * Carries a request made of an optional user identity at JCE tag 0 and two numeric ids, lPid at
 * tag 1 and lUid at tag 2. writeTo writes tId only when it is non-null and always writes the two
 * longs. readFrom reads all three as optional tags, using a static UserId template that it creates
 * on first use and that all instances share. For Parcel transfer, the writeTo bytes are stored as
 * one byte array, and CREATOR passes them back through readFrom.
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

public class GetACGiftWallStatInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Marked nullable to match writeTo, which leaves tag 0 out when this field is null.
     */
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lUid = 0;

    public GetACGiftWallStatInfoReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (GetACGiftWallStatInfoReq.class != obj.getClass()) {
            return false;
        }
        GetACGiftWallStatInfoReq getACGiftWallStatInfoReq = (GetACGiftWallStatInfoReq) obj;
        if (!JceUtil.equals(this.tId, getACGiftWallStatInfoReq.tId) || !JceUtil.equals(this.lPid, getACGiftWallStatInfoReq.lPid) || !JceUtil.equals(this.lUid, getACGiftWallStatInfoReq.lUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The static UserId only tells the stream what struct type to decode for tag 0; the read
        // is optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tags 1 and 2 fall back to the current field values when they are missing, and those
        // values are 0 on a new instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // Both longs are always written, so a receiver always gets tags 1 and 2 from this writer.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lUid, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The object travels as one byte array, and flags is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetACGiftWallStatInfoReq> CREATOR = new Creator<GetACGiftWallStatInfoReq>() {

        @Override
        public GetACGiftWallStatInfoReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Rebuilds a new instance from the bytes that writeToParcel stored.
            jceInputStream.warp(parcel.createByteArray());
            GetACGiftWallStatInfoReq getACGiftWallStatInfoReq = new GetACGiftWallStatInfoReq();
            getACGiftWallStatInfoReq.readFrom(jceInputStream);
            return getACGiftWallStatInfoReq;
        }

        @Override
        public GetACGiftWallStatInfoReq[] newArray(int size) {
            return new GetACGiftWallStatInfoReq[size];
        }
    };
    /**
     * Static template shared by every instance and created by the first readFrom call.
     */
    public static UserId cache_tId;

    /**
     * Arguments follow tag order: tId, then lPid, then lUid.
     */
    public GetACGiftWallStatInfoReq(UserId userId, long lPid, long lUid) {
        this.tId = userId;
        this.lPid = lPid;
        this.lUid = lUid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGiftWallStatInfoReq";
    }

    public String className() {
        return "HUYA.GetACGiftWallStatInfoReq";
    }
}
