/*
 * Holds a UserId at JCE tag 0 and a long at tag 1. writeTo encodes them and readFrom decodes them
 * in the same tag order. The Parcelable methods wrap this encoding and store it in a Parcel as one
 * byte array. A static UserId is made on the first decode and serves as the struct template passed
 * to the stream for tag 0.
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

public class GetApplyMasterSeatPrivilegeReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetApplyMasterSeatPrivilegeReq> CREATOR = new Parcelable.Creator<GetApplyMasterSeatPrivilegeReq>() {
        @Override
        public GetApplyMasterSeatPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetApplyMasterSeatPrivilegeReq req = new GetApplyMasterSeatPrivilegeReq();
            req.readFrom(stream);
            return req;
        }
        @Override
        public GetApplyMasterSeatPrivilegeReq[] newArray(int size) {
            return new GetApplyMasterSeatPrivilegeReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;

    /**
     * Shared by all instances and created lazily in readFrom. It guides decoding of tag 0 and is
     * not part of the request's own data.
     */
    public static UserId cache_tId;

    public GetApplyMasterSeatPrivilegeReq() {

    }

    public Object clone() {
        Object result = null;

        try {
            // Shallow copy: the clone refers to the same UserId object as the original, while lPid
            // is copied by value.
            result = (GetApplyMasterSeatPrivilegeReq)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetApplyMasterSeatPrivilegeReq.class != o.getClass()) {
            return false;
        } else {
            GetApplyMasterSeatPrivilegeReq other = (GetApplyMasterSeatPrivilegeReq)o;
            // Compares tId and lPid through JceUtil.equals. Because getClass must match exactly,
            // an instance of a subclass is never equal to one of this class.
            return !JceUtil.equals(this.tId, other.tId)?false:!JceUtil.equals(this.lPid, other.lPid)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // The current lPid is passed as the fallback, so when tag 1 is absent a fresh object keeps
        // 0.
        this.lPid = stream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is left out of the output. lPid is always written, even when it is 0.
        if(this.tId != null) {
            stream.write((JceStruct)this.tId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public GetApplyMasterSeatPrivilegeReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetApplyMasterSeatPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetApplyMasterSeatPrivilegeReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Counterpart of CREATOR.createFromParcel; the parcel holds only the encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
