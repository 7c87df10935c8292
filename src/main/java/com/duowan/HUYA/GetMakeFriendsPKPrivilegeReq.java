/*
 * Request struct pairing a user identity (tag 0) with a long lPid (tag 1), serialized in JCE form
 * and also passed through Android Parcels. Data leaves through writeTo and returns through
 * readFrom, and the Parcel methods simply wrap those calls around a byte array. Any change to the
 * field tags must therefore be made in both writeTo and readFrom together. A static cache_tId,
 * created on the first readFrom, is reused as the UserId decoding template by every instance.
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

public class GetMakeFriendsPKPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype used only to tell the stream which type tag 0 holds.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMakeFriendsPKPrivilegeReq> CREATOR = new Parcelable.Creator<GetMakeFriendsPKPrivilegeReq>() {
        @Override
        public GetMakeFriendsPKPrivilegeReq createFromParcel(Parcel parcel) {
            // Consumes exactly the byte array written by writeToParcel and decodes it through
            // readFrom.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMakeFriendsPKPrivilegeReq getMakeFriendsPKPrivilegeReq = new GetMakeFriendsPKPrivilegeReq();
            getMakeFriendsPKPrivilegeReq.readFrom(jceInputStream);
            return getMakeFriendsPKPrivilegeReq;
        }

        @Override
        public GetMakeFriendsPKPrivilegeReq[] newArray(int size) {
            return new GetMakeFriendsPKPrivilegeReq[size];
        }
    };
    
    @Nullable
    public UserId tId = null;
    /**
     * A primitive with default 0, so it is always present in the encoding.
     */
    public long lPid = 0;

    public GetMakeFriendsPKPrivilegeReq() {
    }

    @Override
    public Object clone() {
        try {
            // Returns a shallow copy that shares tId with the original; the exception path is
            // unreachable because the class is Cloneable.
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
        // Requires the exact same class, so instances of subclasses never compare equal.
        if (obj == null || GetMakeFriendsPKPrivilegeReq.class != obj.getClass()) {
            return false;
        }
        GetMakeFriendsPKPrivilegeReq getMakeFriendsPKPrivilegeReq = (GetMakeFriendsPKPrivilegeReq) obj;
        return JceUtil.equals(this.tId, getMakeFriendsPKPrivilegeReq.tId) && JceUtil.equals(this.lPid, getMakeFriendsPKPrivilegeReq.lPid);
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
        // Optional tag 0 decoded against the shared UserId template.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Tag 1 is read with the current lPid passed in for the optional read.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // A null tId is skipped and leaves no tag 0 in the stream. lPid is always written, so
            // new GetMakeFriendsPKPrivilegeReq(null, 3) encodes only tag 1 holding 3.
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
        // The parcel carries only the JCE bytes built by writeTo.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetMakeFriendsPKPrivilegeReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        // Short JCE type name, without the Java package prefix that fullClassName includes.
        return "HUYA.GetMakeFriendsPKPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsPKPrivilegeReq";
    }
}
