/*
 * Carries a user identity as tag 0 and a long lPid as tag 1 in a JCE struct that also works as an
 * Android Parcelable. Encoding runs through writeTo and decoding through readFrom. The Parcel
 * methods wrap those same two calls around a byte array, so the tag numbers in writeTo and
 * readFrom must stay paired. readFrom builds the static cache_tId lazily and passes it to the
 * stream as the decoding template for the UserId field.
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

public class GetMakeFriendsPKInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * One template shared by every instance of this class. The code here only passes it to the
     * stream and never assigns it to tId directly.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMakeFriendsPKInfoReq> CREATOR = new Parcelable.Creator<GetMakeFriendsPKInfoReq>() {
        @Override
        public GetMakeFriendsPKInfoReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: a single byte array holding the complete JCE encoding.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMakeFriendsPKInfoReq getMakeFriendsPKInfoReq = new GetMakeFriendsPKInfoReq();
            getMakeFriendsPKInfoReq.readFrom(jceInputStream);
            return getMakeFriendsPKInfoReq;
        }

        @Override
        public GetMakeFriendsPKInfoReq[] newArray(int size) {
            return new GetMakeFriendsPKInfoReq[size];
        }
    };
    
    @Nullable
    public UserId tId = null;
    /**
     * Has no null state, so writeTo emits it unconditionally.
     */
    public long lPid = 0;

    public GetMakeFriendsPKInfoReq() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone points at the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMakeFriendsPKInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMakeFriendsPKInfoReq getMakeFriendsPKInfoReq = (GetMakeFriendsPKInfoReq) obj;
        // Fields are compared in the same order that hashCode combines them, so equal objects
        // produce equal hashes.
        return JceUtil.equals(this.tId, getMakeFriendsPKInfoReq.tId) && JceUtil.equals(this.lPid, getMakeFriendsPKInfoReq.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional. A stream written while tId was null carries no tag 0 at all.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is handed to the stream as the value for this optional tag 1 read.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // tId is written only when non-null, while tag 1 is always written. For example, new
            // GetMakeFriendsPKInfoReq(null, 7) encodes only tag 1 holding 7.
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given UserId reference as is, without making a copy.
     */
    public GetMakeFriendsPKInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetMakeFriendsPKInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsPKInfoReq";
    }
}
