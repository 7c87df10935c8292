/*
 * Holds a skin request that consists of one optional UserId struct. It converts that struct
 * between Jce binary, under tag 0, and Android parcels. writeTo and readFrom must keep using the
 * same tag. The parcel form is the Jce bytes as one byte array, which CREATOR decodes into a new
 * instance through readFrom. The static cache_tId is the template that all instances share for
 * reading tag 0.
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

public class GetUserSkinReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;

    public GetUserSkinReq() {
        this.tId = null;
    }


    /**
     * The copy comes from super.clone, which implementing Cloneable permits; null is returned only
     * if that call throws.
     */
    @Override
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return localObject;
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(tId, "tId");
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // The exact class check keeps equals symmetric, so a subclass instance is never equal to
        // this class.
        if ((paramObject == null) || (GetUserSkinReq.class != paramObject.getClass())) {
            return false;
        }
        GetUserSkinReq localGetUserSkinReq = (GetUserSkinReq) paramObject;
        return (JceUtil.equals(this.tId, localGetUserSkinReq.tId));
    }

    @Override
    public int hashCode() {
        // One field hash h0 gives 31 + h0 through Arrays.hashCode, consistent with equals
        // comparing only tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }


    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // The template is created on the first decode by any instance and is reused afterwards,
        // since it is static.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as not required, which matches writeTo omitting it when tId is null.
        this.tId = paramJceInputStream.read(cache_tId, 0, false);
    }


    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // With tId null nothing is written, so the stream and the parcel's byte array are both
        // empty.
        if (this.tId != null) {
            paramJceOutputStream.write(this.tId, 0);
        }
    }

    /** @noinspection NullableProblems*/
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // The length-prefixed array written here is exactly what createByteArray in CREATOR reads
        // back.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetUserSkinReq> CREATOR;
    static {
        CREATOR = new Creator<GetUserSkinReq>() {
            @Override
            public GetUserSkinReq createFromParcel(Parcel paramAnonymousParcel) {
                // The decode mirrors writeToParcel: the bytes are wrapped by warp, then readFrom
                // fills a new, empty request.
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserSkinReq localGetUserSkinReq = new GetUserSkinReq();
                localGetUserSkinReq.readFrom(localJceInputStream);
                return localGetUserSkinReq;
            }

            @Override
            public GetUserSkinReq[] newArray(int paramAnonymousInt) {
                return new GetUserSkinReq[paramAnonymousInt];
            }
        };
    }
    /**
     * The UserId is stored by reference, so the caller and this request share the same object.
     */
    public GetUserSkinReq(UserId paramUserId) {
        this.tId = paramUserId;
    }

    public String className() {
        return "HUYA.GetUserSkinReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSkinReq";
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public static UserId cache_tId;

}
