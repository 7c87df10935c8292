/*
 * Request holding a UserId struct and a long lPid, encoded in the JCE tagged format with tUid at
 * tag 0 and lPid at tag 1. writeTo and readFrom must agree on these tag numbers, and the Android
 * Parcelable path relies on them as well. writeToParcel encodes the fields into one JCE byte
 * array, and the creator decodes that array back through readFrom. equals and hashCode both cover
 * exactly the two fields, so they stay consistent with each other.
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

public class GetOneUserGuardianReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a request from a parcel by reading back the single byte array that writeToParcel
     * wrote and decoding it with readFrom, so both sides must keep this one-array layout.
     */
    private static class _creator implements Parcelable.Creator<GetOneUserGuardianReq> {
        public GetOneUserGuardianReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetOneUserGuardianReq result = new GetOneUserGuardianReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetOneUserGuardianReq[] newArray(int size) {
            return new GetOneUserGuardianReq[size];
        }
    }

    /**
     * Shared by every instance and created on the first readFrom call; it is only handed to the
     * stream as the struct type to decode at tag 0.
     */
    public static UserId cache_tUid;
    public static final Parcelable.Creator<GetOneUserGuardianReq> CREATOR = new _creator();
    public long lPid;
    @Nullable
    public UserId tUid;

    /**
     * A fresh request has no tUid and an lPid of 0, so writeTo will emit only tag 1 until a UserId
     * is set.
     */
    public GetOneUserGuardianReq() {
        this.tUid = null;
        this.lPid = 0;
    }

    public GetOneUserGuardianReq(UserId userId, long lPid) {
        this.tUid = null;
        this.lPid = 0;
        this.tUid = userId;
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUid is left out of the stream entirely, so a reader sees tag 0 as absent.
        if (this.tUid != null) {
            jceOutputStream.write(this.tUid, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUid, "tUid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // this one.
        if (obj == null || GetOneUserGuardianReq.class != obj.getClass()) {
            return false;
        }
        GetOneUserGuardianReq getOneUserGuardianReq = (GetOneUserGuardianReq) obj;
        return JceUtil.equals(this.tUid, getOneUserGuardianReq.tUid) && JceUtil.equals(this.lPid, getOneUserGuardianReq.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUid), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUid == null) {
            cache_tUid = new UserId();
        }
        // Both tags are read as optional, and lPid passes its current value as the fallback for a
        // missing tag 1.
        this.tUid = jceInputStream.read(cache_tUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetOneUserGuardianReq";
    }

    public String className() {
        return "HUYA.GetOneUserGuardianReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new stream and stores the result as one byte array; flags are
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
