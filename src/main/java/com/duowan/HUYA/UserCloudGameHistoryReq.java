/*
 * Holds one optional UserId under JCE tag 0 and moves it through Android parcels, encoding it with
 * writeTo and decoding it with readFrom. The parcel form is just the JCE bytes written as one byte
 * array, so both sides must use this class's tag layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserCloudGameHistoryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserCloudGameHistoryReq> CREATOR = new Creator<UserCloudGameHistoryReq>() {
        // Expects the byte array written by writeToParcel; decoding is delegated to readFrom on a
        // fresh instance.
        public UserCloudGameHistoryReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserCloudGameHistoryReq userCloudGameHistoryReq = new UserCloudGameHistoryReq();
            userCloudGameHistoryReq.readFrom(jceInputStream);
            return userCloudGameHistoryReq;
        }

        public UserCloudGameHistoryReq[] newArray(int size) {
            return new UserCloudGameHistoryReq[size];
        }
    };
    /**
     * Template instance for decoding tag 0. It is made lazily on the first readFrom and then
     * shared across all instances.
     */
    public static UserId cache_tId = null;
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserCloudGameHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserCloudGameHistoryReq";
    }

    /**
     * Leaves tId null.
     */
    public UserCloudGameHistoryReq() {
    }

    public UserCloudGameHistoryReq(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes nothing, so the encoding of an empty request has no tag 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is not required, so a missing field does not make the read fail.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; a subclass is rejected.
        if (obj != null && UserCloudGameHistoryReq.class == obj.getClass()) {
            return JceUtil.equals(this.tId, ((UserCloudGameHistoryReq) obj).tId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Single-field hash: Arrays.hashCode gives 31 + h for the field hash h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
