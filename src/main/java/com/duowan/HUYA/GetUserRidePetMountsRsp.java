/*
 * Wraps a response holding one optional UserPetMountsInfo struct. It converts between Jce binary
 * form, where that struct sits under tag 0, and Android parcels. writeTo and readFrom use the same
 * tag, and the parcel path nests the Jce bytes inside a byte array, which CREATOR decodes back
 * through readFrom. The static cache_tPetMountsInfo is the shared template that readFrom passes to
 * the stream when decoding tag 0.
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

public class GetUserRidePetMountsRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserPetMountsInfo tPetMountsInfo;

    public GetUserRidePetMountsRsp() {
        this.tPetMountsInfo = null;
    }
    /**
     * Relies on super.clone, which the Cloneable declaration permits; if a
     * CloneNotSupportedException were raised, null would come back instead of a copy.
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
        localJceDisplayer.display(this.tPetMountsInfo, "tPetMountsInfo");
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Only an object of exactly this class can be equal; null and subclasses return false
        // here.
        if ((paramObject == null) || (GetUserRidePetMountsRsp.class != paramObject.getClass())) {
            return false;
        }
        GetUserRidePetMountsRsp localGetUserRidePetMountsRsp = (GetUserRidePetMountsRsp) paramObject;
        return (JceUtil.equals(this.tPetMountsInfo, localGetUserRidePetMountsRsp.tPetMountsInfo));
    }

    public int hashCode() {
        // For one field hash h0, Arrays.hashCode gives 31 + h0. This matches equals, which
        // compares only tPetMountsInfo.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPetMountsInfo)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The template is created lazily by the first decode of any instance and is then reused,
        // because the field is static.
        if (cache_tPetMountsInfo == null) {
            cache_tPetMountsInfo = new UserPetMountsInfo();
        }
        // Tag 0 is read as not required, which matches writeTo leaving it out when the field is
        // null.
        this.tPetMountsInfo = paramJceInputStream.read(cache_tPetMountsInfo, 0, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // When tPetMountsInfo is null, nothing at all is written, so the encoding is empty and the
        // parcel carries a zero-length byte array.
        if (this.tPetMountsInfo != null) {
            paramJceOutputStream.write(this.tPetMountsInfo, 0);
        }
    }

    /** @noinspection NullableProblems*/
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // The length-prefixed byte array written here is what createFromParcel reads back with
        // createByteArray.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetUserRidePetMountsRsp> CREATOR;
    static {
        CREATOR = new Creator<GetUserRidePetMountsRsp>() {
            public GetUserRidePetMountsRsp createFromParcel(Parcel paramAnonymousParcel) {
                // Decoding mirrors writeToParcel: the byte array is wrapped in a JceInputStream
                // and read into a freshly constructed response.
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserRidePetMountsRsp localGetUserRidePetMountsRsp = new GetUserRidePetMountsRsp();
                localGetUserRidePetMountsRsp.readFrom(localJceInputStream);
                return localGetUserRidePetMountsRsp;
            }

            public GetUserRidePetMountsRsp[] newArray(int paramAnonymousInt) {
                return new GetUserRidePetMountsRsp[paramAnonymousInt];
            }
        };
    }

    /**
     * The passed struct is stored by reference, so the caller and this response share one
     * UserPetMountsInfo.
     */
    public GetUserRidePetMountsRsp(UserPetMountsInfo paramUserPetMountsInfo) {
        this.tPetMountsInfo = paramUserPetMountsInfo;
    }

    public String className() {
        return "HUYA.GetUserRidePetMountsRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserRidePetMountsRsp";
    }

    public int describeContents() {
        // Zero is correct because only a byte array goes into the parcel and no file descriptors
        // are written.
        return 0;
    }

    public static UserPetMountsInfo cache_tPetMountsInfo;

}
