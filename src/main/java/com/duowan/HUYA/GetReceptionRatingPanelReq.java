/*
 * Request message pairing a UserId with a waiter uid, where tId is Jce tag 0 and lWaiterUid is tag
 * 1. writeTo and readFrom define the encoding. The Parcelable members carry that same encoding as
 * one byte array and decode it again through readFrom, so both paths stay in step. equals,
 * hashCode and display compare, hash and print the same two fields.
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

public class GetReceptionRatingPanelReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetReceptionRatingPanelReq> CREATOR = new Parcelable.Creator<GetReceptionRatingPanelReq>() {

        @Override // android.os.Parcelable.Creator
        public GetReceptionRatingPanelReq[] newArray(int size) {
            return new GetReceptionRatingPanelReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetReceptionRatingPanelReq createFromParcel(Parcel parcel) {
            // This undoes writeToParcel: the byte array is wrapped in a stream and decoded into a
            // new instance.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetReceptionRatingPanelReq getReceptionRatingPanelReq = new GetReceptionRatingPanelReq();
            getReceptionRatingPanelReq.readFrom(jceInputStream);
            return getReceptionRatingPanelReq;
        }
    };
    /**
     * This is a static template shared across instances and created lazily on the first decode. It
     * only tells the stream what type to build for tag 0.
     */
    public static UserId cache_tId = null;
    public long lWaiterUid = 0;
    @Nullable
    public UserId tId = null;

    public GetReceptionRatingPanelReq() {
    }

    public GetReceptionRatingPanelReq(UserId userId, long lWaiterUid) {
        this.tId = userId;
        this.lWaiterUid = lWaiterUid;
    }

    public String className() {
        return "HUYA.GetReceptionRatingPanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReceptionRatingPanelReq";
    }

    @Override
    public Object clone() {
        try {
            // The clone is shallow, so its tId points to the same UserId as the original.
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
        jceDisplayer.display(this.lWaiterUid, "lWaiterUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetReceptionRatingPanelReq.class != obj.getClass()) {
            return false;
        }
        GetReceptionRatingPanelReq getReceptionRatingPanelReq = (GetReceptionRatingPanelReq) obj;
        if (!JceUtil.equals(this.tId, getReceptionRatingPanelReq.tId) || !JceUtil.equals(this.lWaiterUid, getReceptionRatingPanelReq.lWaiterUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two field hashes are combined as (31 + h0) * 31 + h1. For example, hashes 2 and 3
        // give 33 * 31 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lWaiterUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional. A missing tag 1 falls back to the current lWaiterUid, 0 on a
        // fresh object.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.lWaiterUid = jceInputStream.read(this.lWaiterUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null, tag 0 is left out of the output instead of being written.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // The tags must match readFrom: 0 for tId and 1 for lWaiterUid.
        jceOutputStream.write(this.lWaiterUid, 1);
    }
}
