/*
 * Serialises a request that pairs a UserId with a long uid under Jce tags 0 and 1. It passes
 * through Android Parcels by storing the Jce-encoded bytes as a single array. Both Parcel
 * directions go through writeTo and readFrom, so those two methods must agree on tags and types.
 * The static cache_tId template is shared by every instance and created on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ACGetIMTopHeaderReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0. It is shared by every instance and created lazily in readFrom.
     */
    public static UserId cache_tId;
    public long lUid = 0;
    public UserId tId = null;

    public ACGetIMTopHeaderReq() {
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Stores tId by reference and copies lUid as a value.
     */
    public ACGetIMTopHeaderReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.ACGetIMTopHeaderReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetIMTopHeaderReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetIMTopHeaderReq.class != obj.getClass()) {
            return false;
        }
        ACGetIMTopHeaderReq aCGetIMTopHeaderReq = (ACGetIMTopHeaderReq) obj;
        // Both tId and lUid must match, after the exact class check above.
        if (!JceUtil.equals(this.tId, aCGetIMTopHeaderReq.tId) || !JceUtil.equals(this.lUid, aCGetIMTopHeaderReq.lUid)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal objects on equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Passes the current lUid as the fallback, so a stream without tag 1 leaves a fresh object
        // at 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Always written, so an lUid of 0 still produces tag 1 in the output.
        jceOutputStream.write(this.lUid, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Jce bytes become one array in the parcel, and CREATOR must read them back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACGetIMTopHeaderReq> CREATOR = new Parcelable.Creator<ACGetIMTopHeaderReq>() {
        // Rebuilds the request by decoding the array through readFrom into a new instance.
        public ACGetIMTopHeaderReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetIMTopHeaderReq aCGetIMTopHeaderReq = new ACGetIMTopHeaderReq();
            aCGetIMTopHeaderReq.readFrom(jceInputStream);
            return aCGetIMTopHeaderReq;
        }

        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        public ACGetIMTopHeaderReq[] newArray(int size) {
            return new ACGetIMTopHeaderReq[size];
        }
    };
}
