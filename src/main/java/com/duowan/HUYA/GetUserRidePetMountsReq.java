/*
 * Carries a request for a user's ridden pet mount: a UserId struct plus two longs, lUid and
 * lPetId. It converts between Jce binary and Android parcels. writeTo emits tags 0, 1 and 2 in
 * that order, and readFrom reads the same tags, so a field's tag must not change on one side only.
 * For parcels, writeToParcel packs the whole Jce encoding into a byte array, and CREATOR unpacks
 * it into a new instance through readFrom. The static cache_tId is shared across instances as the
 * template used to read tag 0.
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

public class GetUserRidePetMountsReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;
    public long lUid;
    public long lPetId;

    public GetUserRidePetMountsReq() {
        this.tId = null;
        this.lUid = 0L;
        this.lPetId = 0L;
    }

    /**
     * The copy comes from super.clone; the class implements Cloneable, so the catch only matters
     * if that call fails, in which case null is returned.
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
        localJceDisplayer.display(this.lUid, "lUid");
        localJceDisplayer.display(this.lPetId, "lPetId");
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Requiring the exact class keeps equals symmetric: a subclass object never compares equal
        // here.
        if ((paramObject == null) || (GetUserRidePetMountsReq.class != paramObject.getClass())) {
            return false;
        }
        GetUserRidePetMountsReq localGetUserRidePetMountsReq = (GetUserRidePetMountsReq) paramObject;
        return (JceUtil.equals(this.tId, localGetUserRidePetMountsReq.tId)) && (JceUtil.equals(this.lUid, localGetUserRidePetMountsReq.lUid)) && (JceUtil.equals(this.lPetId, localGetUserRidePetMountsReq.lPetId));
    }

    public int hashCode() {
        // With field hashes h0, h1 and h2, Arrays.hashCode gives 29791 + 961*h0 + 31*h1 + h2. All
        // three fields also take part in equals, which keeps the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPetId)});
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The template is built once, on the first decode by any instance, and is shared from then
        // on.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = paramJceInputStream.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value as the fallback for a missing tag.
        // For example, a stream holding only tag 2 = 5 leaves lUid at 0 and sets lPetId to 5 on a
        // new object.
        this.lUid = paramJceInputStream.read(this.lUid, 1, false);
        this.lPetId = paramJceInputStream.read(this.lPetId, 2, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // A null tId writes nothing for tag 0, while both longs are always written, even when they
        // are 0.
        if (this.tId != null) {
            paramJceOutputStream.write(this.tId, 0);
        }
        paramJceOutputStream.write(this.lUid, 1);
        paramJceOutputStream.write(this.lPetId, 2);
    }

    /** @noinspection NullableProblems*/
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        // The byte array carries its length in the parcel, which lets createByteArray below
        // recover exactly these bytes.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetUserRidePetMountsReq> CREATOR;

    static {
        CREATOR = new Creator<GetUserRidePetMountsReq>() {
            @Override
            public GetUserRidePetMountsReq createFromParcel(Parcel paramAnonymousParcel) {
                // The read must mirror writeToParcel: one byte array, wrapped by warp, then
                // decoded by readFrom on an empty instance.
                byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
                JceInputStream localJceInputStream = new JceInputStream();
                localJceInputStream.warp(arrayOfByte);
                GetUserRidePetMountsReq localGetUserRidePetMountsReq = new GetUserRidePetMountsReq();
                localGetUserRidePetMountsReq.readFrom(localJceInputStream);
                return localGetUserRidePetMountsReq;
            }

            @Override
            public GetUserRidePetMountsReq[] newArray(int paramAnonymousInt) {
                return new GetUserRidePetMountsReq[paramAnonymousInt];
            }
        };
    }

    /**
     * Arguments map in order: the UserId to tId, the first long to lUid and the second to lPetId.
     * The UserId reference is kept, not copied.
     */
    public GetUserRidePetMountsReq(UserId paramUserId, long paramLong1, long paramLong2) {
        this.tId = paramUserId;
        this.lUid = paramLong1;
        this.lPetId = paramLong2;
    }

    public String className() {
        return "HUYA.GetUserRidePetMountsReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserRidePetMountsReq";
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors, only a byte array.
        return 0;
    }

    public static UserId cache_tId;

}
