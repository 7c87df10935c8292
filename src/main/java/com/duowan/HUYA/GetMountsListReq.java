/*
 * Pairs an optional user identity with an integer list type as a JCE struct that also round-trips
 * through Android Parcels. Fields are assigned directly, and the class has no getters or setters.
 * writeTo and readFrom both use tag 0 for tUserId and tag 1 for iMountsListType, and the Parcel
 * methods wrap that pair around a byte array.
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

public class GetMountsListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * writeTo skips this field when it is null, so callers must allow for a null value.
     */
    @Nullable
    public UserId tUserId = null;
    /**
     * Always encoded, so even a value of 0 appears at tag 1.
     */
    public int iMountsListType = 0;
    public GetMountsListReq() {
    }

    public GetMountsListReq(UserId tUserId, int iMountsListType) {
        this.tUserId = tUserId;
        this.iMountsListType = iMountsListType;
    }

    public String className() {
        return "HUYA.GetMountsListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsListReq";
    }

    /**
     * Shallow copy, so the clone shares the same UserId instance.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iMountsListType, "iMountsListType");
    }

    /**
     * The class must match exactly. Both fields are compared through JceUtil, and hashCode hashes
     * the same pair.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMountsListReq.class != obj.getClass()) {
            return false;
        }
        GetMountsListReq getMountsListReq = (GetMountsListReq) obj;
        return JceUtil.equals(this.tUserId, getMountsListReq.tUserId) && JceUtil.equals(this.iMountsListType, getMountsListReq.iMountsListType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iMountsListType)});
    }

    /**
     * The static UserId prototype is made once and then shared by every decode. iMountsListType
     * passes its current value to the read as the default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.iMountsListType = jceInputStream.read(this.iMountsListType, 1, false);
    }

    /**
     * For example, new GetMountsListReq(null, 3) writes only tag 1 with value 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iMountsListType, 1);
    }

    /**
     * Prototype used only by readFrom, and shared by all instances.
     */
    public static UserId cache_tUserId;

    /**
     * Builds an instance from the bytes that writeToParcel stored, by running readFrom over them.
     */
    public static final Parcelable.Creator<GetMountsListReq> CREATOR = new Parcelable.Creator<GetMountsListReq>() {
        @Override
        public GetMountsListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsListReq getMountsListReq = new GetMountsListReq();
            getMountsListReq.readFrom(jceInputStream);
            return getMountsListReq;
        }

        @Override
        public GetMountsListReq[] newArray(int size) {
            return new GetMountsListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array for the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
