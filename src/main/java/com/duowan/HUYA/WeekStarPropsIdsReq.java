/*
 * Request struct holding a UserId, a week-star type code and a game id, encoded as JCE tags 0 to
 * 2. writeTo and readFrom use the same tags; writeToParcel and CREATOR carry the JCE bytes through
 * an Android Parcel. A static UserId template is shared by every instance and created on the first
 * decode.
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

public class WeekStarPropsIdsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance that the stream decodes tag 0 against. It is built once and then shared by
     * all readFrom calls.
     */
    public static UserId cache_tUserId;
    public static final Parcelable.Creator<WeekStarPropsIdsReq> CREATOR;
    /**
     * May be null; writeTo then omits tag 0 and sends only the two ints.
     */
    @Nullable
    public UserId tUserId = null;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    public WeekStarPropsIdsReq() {
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekStarPropsIdsReq";
    }

    public String className() {
        return "HUYA.WeekStarPropsIdsReq";
    }

    public WeekStarPropsIdsReq(UserId tUserId, int iWeekStarType, int iGameID) {
        this.tUserId = tUserId;
        this.iWeekStarType = iWeekStarType;
        this.iGameID = iGameID;
    }

    /**
     * Needs the exact same class and equal tUserId, iWeekStarType and iGameID; hashCode hashes
     * these three in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (WeekStarPropsIdsReq.class != o.getClass()) {
            return false;
        } else {
            WeekStarPropsIdsReq req = (WeekStarPropsIdsReq)o;
            return JceUtil.equals(this.tUserId, req.tUserId) && JceUtil.equals(this.iWeekStarType, req.iWeekStarType) && JceUtil.equals(this.iGameID, req.iGameID);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)};
        return Arrays.hashCode(hashes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.iWeekStarType, "iWeekStarType");
        displayer.display(this.iGameID, "iGameID");
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // Creates the template lazily, so readFrom works before anything has assigned it.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        // Tag 0 is optional; the two ints that follow fall back to their current values when their
        // tags are missing.
        this.tUserId = stream.read(cache_tUserId, 0, false);
        this.iWeekStarType = stream.read(this.iWeekStarType, 1, false);
        this.iGameID = stream.read(this.iGameID, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Ints are always written, so a request with no user still carries tags 1 and 2.
        if (null != this.tUserId) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.iWeekStarType, 1);
        stream.write(this.iGameID, 2);
    }

    /**
     * Serialises through writeTo and stores the result as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    static {
        CREATOR = new Creator<WeekStarPropsIdsReq>() {
            // Reverses writeToParcel by decoding the byte array into a new request.
            public WeekStarPropsIdsReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                WeekStarPropsIdsReq req = new WeekStarPropsIdsReq();
                req.readFrom(stream);
                return req;
            }

            public WeekStarPropsIdsReq[] newArray(int size) {
                return new WeekStarPropsIdsReq[size];
            }
        };
    }
}
