/*
 * Carries a user-profile request made of a UserId struct and a long, and converts it between Jce
 * tag-numbered binary and Android parcels. writeTo emits tId under tag 0 and lUid under tag 1, and
 * readFrom reads the same tags back, so the two must keep those numbers in step. writeToParcel
 * stores the Jce bytes as one parcel byte array, and CREATOR reverses that by decoding a fresh
 * instance through readFrom. The static cache_tId serves every instance as the template for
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

public class GetUserProfileReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;
    public long lUid;

    public GetUserProfileReq() {
        this.tId = null;
        this.lUid = 0;
    }

    /**
     * The copy comes from super.clone, which is permitted because the class implements Cloneable;
     * if a CloneNotSupportedException were thrown, null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance is never equal to this class, even
        // with the same field values.
        if (obj == null || GetUserProfileReq.class != obj.getClass()) {
            return false;
        } else {
            GetUserProfileReq other = (GetUserProfileReq) obj;
            return JceUtil.equals(tId, other.tId)
                    && JceUtil.equals(lUid, other.lUid);
        }
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes h0 and h1 yields 961 + 31*h0 + h1. It uses the
        // same fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(lUid)});
    }

    public void readFrom(JceInputStream inputStream) {
        // The static template is created on the first read by any instance and is reused by every
        // later read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
        // The current lUid is passed as the fallback for a missing tag 1, so on a freshly
        // constructed object an absent tag leaves 0.
        this.lUid = inputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        // A null tId leaves tag 0 out of the stream entirely. readFrom reads tag 0 as not
        // required, so the omission survives a round trip.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.lUid, 1);
    }

    /** @noinspection NullableProblems*/
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // writeByteArray stores the length before the bytes, which is what createByteArray in
        // CREATOR expects when it reads them back.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserProfileReq> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetUserProfileReq>() {
            public GetUserProfileReq createFromParcel(Parcel paramAnonymousParcel) {
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserProfileReq localGetUserProfileReq = new GetUserProfileReq();
                localGetUserProfileReq.readFrom(localJceInputStream);
                return localGetUserProfileReq;
            }

            public GetUserProfileReq[] newArray(int paramAnonymousInt) {
                return new GetUserProfileReq[paramAnonymousInt];
            }
        };
    }

    /**
     * The given UserId reference is stored as is, so later changes to that object show through
     * this request.
     */
    public GetUserProfileReq(UserId paramUserId, long paramLong) {
        this.tId = paramUserId;
        this.lUid = paramLong;
    }

    public String className() {
        return "HUYA.GetUserProfileReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileReq";
    }

    /**
     * Zero is returned because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static UserId cache_tId;

}
