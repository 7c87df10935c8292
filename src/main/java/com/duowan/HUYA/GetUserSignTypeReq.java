/*
 * Holds a sign-type request that consists of a single UserId struct. It converts that struct
 * between Jce binary, under tag 0, and Android parcels. writeTo and readFrom must agree on tag 0;
 * the parcel form is the Jce bytes stored as one byte array and decoded by CREATOR through
 * readFrom. The static cache_tId is the template that every instance shares when reading tag 0.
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

public class GetUserSignTypeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * It may be null: the no-argument constructor leaves it null, and writeTo checks for that
     * before encoding.
     */
    public UserId tId;

    public GetUserSignTypeReq() {
        this.tId = null;
    }

    /**
     * The copy is made by super.clone, which the Cloneable declaration permits; null is returned
     * only if that call throws.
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
        localJceDisplayer.display(this.tId, "tId");
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // The exact class match means a subclass with the same tId still compares unequal.
        if ((paramObject == null) || (GetUserSignTypeReq.class != paramObject.getClass())) {
            return false;
        }
        GetUserSignTypeReq localGetUserSignTypeReq = (GetUserSignTypeReq) paramObject;
        return (JceUtil.equals(this.tId, localGetUserSignTypeReq.tId));
    }

    public int hashCode() {
        // A single field hash h0 becomes 31 + h0 under Arrays.hashCode, built from the one field
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The template is created on the first decode and reused by every later decode, because
        // the field is static.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = paramJceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // A null tId produces an empty encoding, because tag 0 is the only field.
        if (this.tId != null) {
            paramJceOutputStream.write(this.tId, 0);
        }
    }

    /** @noinspection NullableProblems*/
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // The byte array is stored with its length so that createByteArray can read back exactly
        // these bytes.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetUserSignTypeReq> CREATOR;
    static {
        CREATOR = new Creator<GetUserSignTypeReq>() {
            public GetUserSignTypeReq createFromParcel(Parcel paramAnonymousParcel) {
                // The decode mirrors writeToParcel: the bytes are wrapped, then readFrom fills a
                // new, empty request.
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserSignTypeReq localGetUserSignTypeReq = new GetUserSignTypeReq();
                localGetUserSignTypeReq.readFrom(localJceInputStream);
                return localGetUserSignTypeReq;
            }

            public GetUserSignTypeReq[] newArray(int paramAnonymousInt) {
                return new GetUserSignTypeReq[paramAnonymousInt];
            }
        };
    }
    /**
     * The UserId is kept by reference, not copied.
     */
    public GetUserSignTypeReq(UserId paramUserId) {
        this.tId = paramUserId;
    }

    public String className() {
        return "HUYA.GetUserSignTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSignTypeReq";
    }

    /**
     * Zero, since the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static UserId cache_tId;


}
