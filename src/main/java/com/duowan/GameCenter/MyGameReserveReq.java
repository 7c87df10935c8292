/*
 * Models the request to reserve a game, identifying the user by an optional id at tag 0, and uses
 * the same JCE encode and decode pair for parcel transport. readFrom fills tId through a shared
 * static sample created on first use, and writeTo omits tId when it is null.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MyGameReserveReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes an instance from the byte array that writeToParcel put into the parcel.
     */
    public static final Parcelable.Creator<MyGameReserveReq> CREATOR = new Parcelable.Creator<MyGameReserveReq>() {
        public MyGameReserveReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            MyGameReserveReq result = new MyGameReserveReq();
            result.readFrom(inputStream);
            return result;
        }

        public MyGameReserveReq[] newArray(int size) {
            return new MyGameReserveReq[size];
        }
    };
    public UserId tId = null;
    /**
     * Shared by every instance and passed to the reader only as a type sample for tag 0.
     */
    public static UserId cache_tId;

    public MyGameReserveReq() {
    }

    public MyGameReserveReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * A swallowed CloneNotSupportedException makes this return null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    /**
     * Equality rests only on tId and requires the exact same class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MyGameReserveReq.class == other.getClass()) {
            MyGameReserveReq that = (MyGameReserveReq) other;
            return JceUtil.equals(this.tId, that.tId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // For a tId hash of h this yields 31 + h.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = inputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        // Skipping a null tId keeps tag 0 out of the encoded form.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }

    }

    /**
     * No file descriptors are carried, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Short name without the package prefix; fullClassName adds it.
     */
    public String className() {
        return "GameCenter.MyGameReserveReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveReq";
    }
}
