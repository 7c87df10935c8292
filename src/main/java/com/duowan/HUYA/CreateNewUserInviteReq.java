/*
 * Wraps a single user id and converts it to and from the Jce byte form at tag 0. writeTo omits the
 * field when it is null, and readFrom decodes it using a static prototype shared by all instances.
 * Parcelling reuses the same bytes: writeToParcel stores writeTo's output and CREATOR passes it
 * back through readFrom.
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

public class CreateNewUserInviteReq
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default; while it stays null, writeTo produces no field at all.
     */
    @Nullable
    public UserId tId = null;

    public CreateNewUserInviteReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
    }

    /**
     * Instances are equal when they are the same class and JceUtil finds their tId values equal.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (CreateNewUserInviteReq.class != paramObject.getClass()) {
            return false;
        }
        CreateNewUserInviteReq localCreateNewUserInviteReq = (CreateNewUserInviteReq) paramObject;
        return JceUtil.equals(this.tId, localCreateNewUserInviteReq.tId);
    }

    /**
     * For a single element h, Arrays.hashCode returns 31 + h.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(arrayOfInt);
    }

    // Prototype value that tells the stream which type to read; created on first use.
    public static UserId cache_tId;

    /**
     * The prototype is created on the first read and reused by every later one.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = paramJceInputStream.read(cache_tId, 0, false);
    }

    /**
     * A null tId yields an empty encoding, which readFrom accepts because tag 0 is read as not
     * required.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (null != this.tId) {
            paramJceOutputStream.write(this.tId, 0);
        }
    }

    /**
     * Keeps the given reference without copying it.
     */
    public CreateNewUserInviteReq(UserId paramUserId) {
        this.tId = paramUserId;
    }

    public String className() {
        return "HUYA.CreateNewUserInviteReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateNewUserInviteReq";
    }


    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; only the encoded bytes go into the parcel.
     */
    public void writeToParcel(Parcel paramParcel, int flags) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<CreateNewUserInviteReq> CREATOR = new Creator<CreateNewUserInviteReq>() {
        // Wraps the bytes from createByteArray in a stream and decodes them into a new instance.
        public CreateNewUserInviteReq createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            byte[] arrayOfByte = paramParcel.createByteArray();
            localJceInputStream.warp(arrayOfByte);
            CreateNewUserInviteReq localCreateNewUserInviteReq = new CreateNewUserInviteReq();
            localCreateNewUserInviteReq.readFrom(localJceInputStream);
            return localCreateNewUserInviteReq;
        }

        public CreateNewUserInviteReq[] newArray(int paramInt) {
            return new CreateNewUserInviteReq[paramInt];
        }
    };
}
