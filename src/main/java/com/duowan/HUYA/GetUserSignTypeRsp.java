/*
 * Holds a sign-type response with two primitive fields, an int iUserType and a long lGameid. It
 * converts them between Jce binary, as tags 0 and 1, and Android parcels. There is no nested
 * struct, so readFrom needs no static template, and writeTo always writes both tags. The parcel
 * form is the Jce encoding stored as a byte array, which CREATOR turns back into a new instance
 * through readFrom.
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

public class GetUserSignTypeRsp extends JceStruct implements Cloneable, Parcelable {

    public int iUserType;
    public long lGameid;

    public GetUserSignTypeRsp() {
        this.iUserType = 0;
        this.lGameid = 0L;
    }

    /**
     * The copy comes from super.clone under the Cloneable declaration. Both fields are primitives,
     * so the copy shares nothing with the original; null would be returned only if the call threw.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return localObject;
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iUserType, "iUserType");
        localJceDisplayer.display(this.lGameid, "lGameid");
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Only an object of exactly this class, not null and not a subclass, proceeds to the field
        // comparison.
        if ((paramObject == null) || (GetUserSignTypeRsp.class != paramObject.getClass())) {
            return false;
        }
        GetUserSignTypeRsp localGetUserSignTypeRsp = (GetUserSignTypeRsp) paramObject;
        return (JceUtil.equals(this.iUserType, localGetUserSignTypeRsp.iUserType)) && (JceUtil.equals(this.lGameid, localGetUserSignTypeRsp.lGameid));
    }

    public int hashCode() {
        // With field hashes h0 and h1, Arrays.hashCode yields 961 + 31*h0 + h1, built from the
        // same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.lGameid)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The current field values act as fallbacks for missing tags. For example, a stream
        // holding only tag 1 = 7 leaves iUserType at 0 on a fresh object and sets lGameid to 7.
        this.iUserType = paramJceInputStream.read(this.iUserType, 0, false);
        this.lGameid = paramJceInputStream.read(this.lGameid, 1, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Both tags are written unconditionally, even for zero values, so a round trip with
        // iUserType 3 and lGameid 7 restores exactly 3 and 7.
        paramJceOutputStream.write(this.iUserType, 0);
        paramJceOutputStream.write(this.lGameid, 1);
    }

    /** @noinspection NullableProblems*/
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // The parcel gets one length-prefixed byte array, which createFromParcel reads back with
        // createByteArray.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetUserSignTypeRsp> CREATOR;

    static {
        CREATOR = new Creator<GetUserSignTypeRsp>() {
            public GetUserSignTypeRsp createFromParcel(Parcel paramAnonymousParcel) {
                // Decoding follows writeToParcel in reverse: the bytes are wrapped in a
                // JceInputStream, then read into a default-constructed response.
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserSignTypeRsp localGetUserSignTypeRsp = new GetUserSignTypeRsp();
                localGetUserSignTypeRsp.readFrom(localJceInputStream);
                return localGetUserSignTypeRsp;
            }

            public GetUserSignTypeRsp[] newArray(int paramAnonymousInt) {
                return new GetUserSignTypeRsp[paramAnonymousInt];
            }
        };
    }
    /**
     * The int goes to iUserType and the long to lGameid.
     */
    public GetUserSignTypeRsp(int paramInt, long paramLong) {
        this.iUserType = paramInt;
        this.lGameid = paramLong;
    }

    public String className() {
        return "HUYA.GetUserSignTypeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSignTypeRsp";
    }
    /**
     * Zero, because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
