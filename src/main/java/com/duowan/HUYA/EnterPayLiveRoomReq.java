/*
 * Carries a UserId and a long lPid as a JCE struct, with tag 0 for the optional UserId and tag 1
 * for lPid. writeTo and readFrom define that layout, so a tag changed in one must be changed in
 * the other. The Parcelable methods reuse the same encoding by wrapping the JCE bytes in a single
 * parcel byte array. display, equals and hashCode cover the same two fields.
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

public class EnterPayLiveRoomReq extends JceStruct implements Cloneable, Parcelable {

    // 用户ID
    @Nullable
    public UserId tId = null;

    // 主播id
    public long lPid = 0L;

    public EnterPayLiveRoomReq() {
    }

    public EnterPayLiveRoomReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the clone shares the same UserId reference as
        // the original; null comes back only if super.clone throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int pLevel) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, pLevel);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (null == pObj) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals an
        // EnterPayLiveRoomReq, which keeps equals symmetric.
        if (EnterPayLiveRoomReq.class != pObj.getClass()) {
            return false;
        }
        EnterPayLiveRoomReq localEnterPayLiveRoomReq = (EnterPayLiveRoomReq) pObj;
        return (JceUtil.equals(this.tId, localEnterPayLiveRoomReq.tId))
                && (JceUtil.equals(this.lPid, localEnterPayLiveRoomReq.lPid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so two requests that are equal also
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Lazily creates the static UserId template passed to the stream for tag 0; it is created
        // once and shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = pIs.read(cache_tId, 0, false);
        // The current lPid is passed in as the fallback value, and false marks tag 1 as optional.
        this.lPid = pIs.read(this.lPid, 1, false);
    }

    public static UserId cache_tId;

    @Override
    public void writeTo(JceOutputStream pOs) {
        // A null tId is left out of the output, so a reader sees tag 0 as absent; lPid is always
        // written, even when zero.
        if (null != this.tId) {
            pOs.write(this.tId, 0);
        }
        pOs.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        // The parcel holds only the JCE encoding, as one byte array that CREATOR reads back with
        // createByteArray.
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EnterPayLiveRoomReq> CREATOR = new Parcelable.Creator<EnterPayLiveRoomReq>() {
        @Override
        public EnterPayLiveRoomReq createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            // Wraps the bytes from the single writeByteArray call in writeToParcel, then decodes
            // them into a new instance.
            localJceInputStream.warp(paramParcel.createByteArray());
            EnterPayLiveRoomReq req = new EnterPayLiveRoomReq();
            req.readFrom(localJceInputStream);
            return req;
        }

        @Override
        public EnterPayLiveRoomReq[] newArray(int paramInt) {
            return new EnterPayLiveRoomReq[paramInt];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.EnterPayLiveRoomReq";
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "HUYA.EnterPayLiveRoomReq";
    }
}
