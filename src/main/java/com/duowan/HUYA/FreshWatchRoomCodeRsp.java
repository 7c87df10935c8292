/*
 * Carries a result code, an error message and an optional nested WatchRoomInfo under JCE tags 0, 1
 * and 2. writeTo always writes the int code but skips a null message or a null room. readFrom
 * reads all three as optional tags and decodes tag 2 against a static WatchRoomInfo template that
 * is created on first use. The Parcelable methods wrap the same JCE bytes in a single parcel byte
 * array, so the parcel and wire forms match. equals and hashCode both cover all three fields.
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

public class FreshWatchRoomCodeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * tWatchRoom starts null, so a default instance encodes tags 0 and 1 only.
     */
    public FreshWatchRoomCodeRsp() {
        this.iRetCode = 0;
        this.sErrMsg = "";
        this.tWatchRoom = null;
    }

    public int iRetCode;

    @Nullable
    public String sErrMsg;

    @Nullable
    public WatchRoomInfo tWatchRoom;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public FreshWatchRoomCodeRsp(int iRetCode, String sErrMsg, WatchRoomInfo tWatchRoom) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.tWatchRoom = tWatchRoom;
    }

    public String className() {
        return "HUYA.FreshWatchRoomCodeRsp";
    }

    /**
     * Example: iRetCode 5, a null sErrMsg and a non-null room write tags 0 and 2 and leave tag 1
     * out.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRetCode, 0);
        if (this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

        if (this.tWatchRoom != null) {
            stream.write(this.tWatchRoom, 2);
        }

    }

    /**
     * Shared by every instance and set lazily in readFrom, it serves only as the type template for
     * reading tag 2.
     */
    public static WatchRoomInfo cache_tWatchRoom;

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads run in tag order 0, 1, 2, and the int read takes the current value as its
        // fallback.
        this.iRetCode = stream.read(this.iRetCode, 0, false);
        this.sErrMsg = stream.readString(1, false);
        // Only the first readFrom call allocates the template; later calls reuse it.
        if (cache_tWatchRoom == null) {
            cache_tWatchRoom = new WatchRoomInfo();
        }

        this.tWatchRoom = stream.read(cache_tWatchRoom, 2, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer;
        (displayer = new JceDisplayer(builder, level)).display(this.iRetCode, "iRetCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.tWatchRoom, "tWatchRoom");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (FreshWatchRoomCodeRsp.class != other.getClass()) {
            return false;
        } else {
            FreshWatchRoomCodeRsp that = (FreshWatchRoomCodeRsp) other;
            return JceUtil.equals(this.iRetCode, that.iRetCode) && JceUtil.equals(this.sErrMsg, that.sErrMsg)
                    && JceUtil.equals(this.tWatchRoom, that.tWatchRoom);
        }
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same fields that equals checks, keeping the two methods
        // consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.tWatchRoom)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<FreshWatchRoomCodeRsp> CREATOR = new Parcelable.Creator<FreshWatchRoomCodeRsp>() {
        @Override
        public FreshWatchRoomCodeRsp createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel and rebuilds the object through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream;
            (stream = new JceInputStream()).warp(bytes);
            FreshWatchRoomCodeRsp result;
            (result = new FreshWatchRoomCodeRsp()).readFrom(stream);
            return result;
        }

        @Override
        public FreshWatchRoomCodeRsp[] newArray(int size) {
            return new FreshWatchRoomCodeRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FreshWatchRoomCodeRsp";
    }
}
