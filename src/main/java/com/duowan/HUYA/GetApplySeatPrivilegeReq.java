/*
 * Holds a UserId at JCE tag 0 and two longs at tags 1 and 2. writeTo encodes them and readFrom
 * decodes them using matching tag numbers. The Parcelable methods pass the same encoding through
 * an Android Parcel as a single byte array. A static UserId is created on the first decode, shared
 * by all instances, and passed to the stream as the template for tag 0.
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

public class GetApplySeatPrivilegeReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetApplySeatPrivilegeReq> CREATOR = new Parcelable.Creator<GetApplySeatPrivilegeReq>() {
        @Override
        public GetApplySeatPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetApplySeatPrivilegeReq req = new GetApplySeatPrivilegeReq();
            req.readFrom(stream);
            return req;
        }
        @Override
        public GetApplySeatPrivilegeReq[] newArray(int size) {
            return new GetApplySeatPrivilegeReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    public long lSessionId = 0L;

    /**
     * Decode template for tag 0. It is shared by all instances and created lazily in readFrom.
     */
    public static UserId cache_tId;

    public GetApplySeatPrivilegeReq() {

    }

    public Object clone() {
        Object result = null;

        try {
            // Shallow copy: the clone shares the same UserId reference, while the two longs are
            // copied by value.
            result = (GetApplySeatPrivilegeReq)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lSessionId, "lSessionId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetApplySeatPrivilegeReq.class != o.getClass()) {
            return false;
        } else {
            GetApplySeatPrivilegeReq other = (GetApplySeatPrivilegeReq)o;
            // All three fields must match. hashCode combines the same three fields, so equal
            // requests hash alike.
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lPid, other.lPid)?false:!JceUtil.equals(this.lSessionId, other.lSessionId)?false:true);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lSessionId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // Each long passes its current value as the fallback for a missing tag, so a fresh object
        // decodes an absent tag 1 or tag 2 as 0.
        this.lPid = stream.read(this.lPid, 1, false);
        this.lSessionId = stream.read(this.lSessionId, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Only tId can be left out. Both longs are always written, so tags 1 and 2 appear in every
        // encoding.
        if(this.tId != null) {
            stream.write((JceStruct)this.tId, 0);
        }

        stream.write(this.lPid, 1);
        stream.write(this.lSessionId, 2);
    }

    public GetApplySeatPrivilegeReq(UserId tId, long lPid, long lSessionId) {
        this.tId = tId;
        this.lPid = lPid;
        this.lSessionId = lSessionId;
    }

    public String className() {
        return "HUYA.GetApplySeatPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetApplySeatPrivilegeReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Pairs with CREATOR: the output of writeTo becomes one byte array, which createFromParcel
     * decodes through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
