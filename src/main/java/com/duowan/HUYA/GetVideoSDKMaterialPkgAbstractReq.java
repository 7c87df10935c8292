/*
 * Holds a request made of a user identifier, a package id and a material type, encoded with the
 * JCE tagged format. It uses tags 0, 1 and 2, with the same types that GetVideoSDKMaterialListReq
 * uses for its first three fields. readFrom and writeTo walk the fields in tag order, and the
 * Parcelable methods pass the encoded byte array through a Parcel.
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

public class GetVideoSDKMaterialPkgAbstractReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances and created lazily in readFrom. It tells the stream to decode tag 0
     * as a UserId.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVideoSDKMaterialPkgAbstractReq> CREATOR = new Parcelable.Creator<GetVideoSDKMaterialPkgAbstractReq>() {
        @Override
        public GetVideoSDKMaterialPkgAbstractReq createFromParcel(Parcel parcel) {
            // Must read exactly the byte array that writeToParcel writes, before handing it to
            // readFrom on a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialPkgAbstractReq getVideoSDKMaterialPkgAbstractReq = new GetVideoSDKMaterialPkgAbstractReq();
            getVideoSDKMaterialPkgAbstractReq.readFrom(jceInputStream);
            return getVideoSDKMaterialPkgAbstractReq;
        }

        @Override
        public GetVideoSDKMaterialPkgAbstractReq[] newArray(int size) {
            return new GetVideoSDKMaterialPkgAbstractReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lPkgId = 0;
    public int iMaterialType = 0;

    public GetVideoSDKMaterialPkgAbstractReq() {
    }

    @Override
    public Object clone() {
        try {
            // Returns null when cloning is refused, so the result needs a null check.
            return (GetVideoSDKMaterialPkgAbstractReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPkgId, "lPkgId");
        jceDisplayer.display(this.iMaterialType, "iMaterialType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoSDKMaterialPkgAbstractReq.class != obj.getClass()) {
            return false;
        }
        GetVideoSDKMaterialPkgAbstractReq getVideoSDKMaterialPkgAbstractReq = (GetVideoSDKMaterialPkgAbstractReq) obj;
        // Compares tId, lPkgId and iMaterialType through JceUtil and short-circuits on the first
        // mismatch.
        return JceUtil.equals(this.tId, getVideoSDKMaterialPkgAbstractReq.tId) && JceUtil.equals(this.lPkgId, getVideoSDKMaterialPkgAbstractReq.lPkgId) && JceUtil.equals(this.iMaterialType, getVideoSDKMaterialPkgAbstractReq.iMaterialType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.iMaterialType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decode order is 0, 1, 2, matching writeTo. The numeric reads fall back to the
        // current field values when their tags are absent.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPkgId = jceInputStream.read(this.lPkgId, 1, false);
        this.iMaterialType = jceInputStream.read(this.iMaterialType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped while both numbers are written. For example, lPkgId 7 and
        // iMaterialType 2 with no tId encode tags 1 and 2 only.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPkgId, 1);
        jceOutputStream.write(this.iMaterialType, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the JCE bytes as a single byte array so that CREATOR can rebuild the object from
        // it.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Takes the three values as given. A null tId is allowed and leads writeTo to omit tag 0.
     */
    public GetVideoSDKMaterialPkgAbstractReq(UserId tId, long lPkgId, int iMaterialType) {
        this.tId = tId;
        this.lPkgId = lPkgId;
        this.iMaterialType = iMaterialType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array and no file descriptor.
        return 0;
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialPkgAbstractReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractReq";
    }
}
