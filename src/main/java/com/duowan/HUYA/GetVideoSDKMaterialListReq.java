/*
 * Holds a paged request for material entries: a user identifier, a package id, a material type,
 * two class id strings and a page number. The fields map to JCE tags 0 to 5 in declaration order.
 * readFrom and writeTo walk them in that same order, and the Parcelable methods carry the encoded
 * bytes. Any change to a tag number must be made in both readFrom and writeTo.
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

public class GetVideoSDKMaterialListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built on the first readFrom. It serves as the template that
     * tells the stream to decode tag 0 as a UserId.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVideoSDKMaterialListReq> CREATOR = new Parcelable.Creator<GetVideoSDKMaterialListReq>() {
        @Override
        public GetVideoSDKMaterialListReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, then decodes it into a new
            // instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialListReq getVideoSDKMaterialListReq = new GetVideoSDKMaterialListReq();
            getVideoSDKMaterialListReq.readFrom(jceInputStream);
            return getVideoSDKMaterialListReq;
        }

        @Override
        public GetVideoSDKMaterialListReq[] newArray(int size) {
            return new GetVideoSDKMaterialListReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lPkgId = 0;
    public int iMaterialType = 0;
    @Nullable
    public String sFirstClassId = "";
    @Nullable
    public String sSecondClassId = "";
    /**
     * The page number travels as tag 5 and defaults to 0.
     */
    public int iPage = 0;

    public GetVideoSDKMaterialListReq() {
    }

    @Override
    public Object clone() {
        try {
            // Returns null if cloning is refused, rather than throwing.
            return (GetVideoSDKMaterialListReq) super.clone();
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
        jceDisplayer.display(this.sFirstClassId, "sFirstClassId");
        jceDisplayer.display(this.sSecondClassId, "sSecondClassId");
        jceDisplayer.display(this.iPage, "iPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoSDKMaterialListReq.class != obj.getClass()) {
            return false;
        }
        GetVideoSDKMaterialListReq getVideoSDKMaterialListReq = (GetVideoSDKMaterialListReq) obj;
        // Checks the six fields in declaration order and returns false at the first one that
        // differs.
        return JceUtil.equals(this.tId, getVideoSDKMaterialListReq.tId) && JceUtil.equals(this.lPkgId, getVideoSDKMaterialListReq.lPkgId) && JceUtil.equals(this.iMaterialType, getVideoSDKMaterialListReq.iMaterialType) && JceUtil.equals(this.sFirstClassId, getVideoSDKMaterialListReq.sFirstClassId) && JceUtil.equals(this.sSecondClassId, getVideoSDKMaterialListReq.sSecondClassId) && JceUtil.equals(this.iPage, getVideoSDKMaterialListReq.iPage);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal requests
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.iMaterialType), JceUtil.hashCode(this.sFirstClassId), JceUtil.hashCode(this.sSecondClassId), JceUtil.hashCode(this.iPage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each numeric read passes the current field value as the fallback for an absent tag, so a
        // missing tag 1 leaves lPkgId unchanged.
        this.lPkgId = jceInputStream.read(this.lPkgId, 1, false);
        this.iMaterialType = jceInputStream.read(this.iMaterialType, 2, false);
        // The two strings come from tags 3 and 4 and can end up null after decoding, which writeTo
        // allows for.
        this.sFirstClassId = jceInputStream.readString(3, false);
        this.sSecondClassId = jceInputStream.readString(4, false);
        this.iPage = jceInputStream.read(this.iPage, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped, while the long and the two ints are written
        // unconditionally. For example, a request with tId and sFirstClassId both null encodes
        // tags 1, 2, 4 and 5 only.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPkgId, 1);
        jceOutputStream.write(this.iMaterialType, 2);
        String firstClassId = this.sFirstClassId;
        if (firstClassId != null) {
            jceOutputStream.write(firstClassId, 3);
        }
        String secondClassId = this.sSecondClassId;
        if (secondClassId != null) {
            jceOutputStream.write(secondClassId, 4);
        }
        jceOutputStream.write(this.iPage, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns all six values as given, with no checks. Null strings or a null tId are accepted and
     * simply left out by writeTo.
     */
    public GetVideoSDKMaterialListReq(UserId tId, long lPkgId, int iMaterialType, String sFirstClassId, String sSecondClassId, int iPage) {
        this.tId = tId;
        this.lPkgId = lPkgId;
        this.iMaterialType = iMaterialType;
        this.sFirstClassId = sFirstClassId;
        this.sSecondClassId = sSecondClassId;
        this.iPage = iPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the name without the Java package prefix; fullClassName returns the fully qualified
     * one.
     */
    public String className() {
        return "HUYA.GetVideoSDKMaterialListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialListReq";
    }
}
