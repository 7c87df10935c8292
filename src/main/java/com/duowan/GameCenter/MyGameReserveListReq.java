/*
 * Holds the request for a user's reserved game list and converts it to and from the JCE binary
 * form. The request carries one optional user id at tag 0. writeTo and readFrom are the two ends
 * of that encoding, and writeToParcel and CREATOR wrap them so the object crosses Android
 * processes as a single byte array. The static cache_tId is shared by every instance and is
 * created lazily on the first decode.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 预约游戏列表请求
 */
public class MyGameReserveListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by unwrapping the byte array written by writeToParcel and decoding it
     * with readFrom, so both sides must use the same tag layout.
     */
    public static final Parcelable.Creator<MyGameReserveListReq> CREATOR = new Parcelable.Creator<MyGameReserveListReq>() {
        public MyGameReserveListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            MyGameReserveListReq result = new MyGameReserveListReq();
            result.readFrom(inputStream);
            return result;
        }

        public MyGameReserveListReq[] newArray(int size) {
            return new MyGameReserveListReq[size];
        }
    };
    /**
     * Sample value handed to the stream reader for tag 0; it is shared by all instances and
     * created once.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MyGameReserveListReq() {
    }

    public MyGameReserveListReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns null if the superclass refuses to clone, since the exception is swallowed.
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MyGameReserveListReq.class == other.getClass()) {
            MyGameReserveListReq that = (MyGameReserveListReq) other;
            return JceUtil.equals(this.tId, that.tId);
        } else {
            return false;
        }
    }

    /**
     * With one field the result is 31 + h, where h is the hash of tId, matching the single field
     * that equals compares.
     */
    public int hashCode() {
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
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }


    public String className() {
        return "GameCenter.MyGameReserveListReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameReserveListReq";
    }
}
