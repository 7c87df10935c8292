/*
 * Represents a request for one badge's information, encoded as a JCE struct with the user id, lPid
 * and target uid under tags 0, 1 and 2. readFrom and writeTo walk the same tags in the same order.
 * The Parcelable methods reuse that encoding, so the object goes into an Android Parcel as one
 * byte array and is rebuilt through CREATOR. Decoding the user id goes through a static UserId
 * template that all instances share and that is created on first use.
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

// 请求徽章信息
public class BadgeInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Acts only as a type prototype for decoding tag 0. The decoded value is assigned to tUserId.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public long lPid = 0;

    public long lToUid = 0;

    public BadgeInfoReq() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            // Returns null instead of propagating the exception when cloning is refused.
            return o;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lToUid, "lToUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BadgeInfoReq.class != o.getClass()) {
            return false;
        } else {
            BadgeInfoReq req = (BadgeInfoReq)o;
            // Checks tUserId, lPid and lToUid in that order and returns false at the first field
            // that differs.
            return !JceUtil.equals(this.tUserId, req.tUserId) ? false : (!JceUtil.equals(this.lPid, req.lPid) ? false : JceUtil.equals(this.lToUid, req.lToUid));
        }
    }

    public int hashCode() {
        // For example, two requests with equal tUserId, lPid 7 and lToUid 9 feed the same three
        // inputs into Arrays.hashCode and so get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lToUid)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Each tag is read as optional, with the field's current value passed as the default. On
        // an instance from the no-argument constructor that value is null or 0.
        this.tUserId = stream.read(cache_tUserId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
        this.lToUid = stream.read(this.lToUid, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Skipping a null user id leaves tag 0 out of the encoding, while lPid and lToUid are
        // written every time.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lPid, 1);
        stream.write(this.lToUid, 2);
    }

    public String className() {
        return "HUYA.BadgeInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeInfoReq";
    }

    public BadgeInfoReq(UserId tUserId, long lPid, long lToUid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lToUid = lToUid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<BadgeInfoReq> CREATOR = new Creator<BadgeInfoReq>() {
        // Rebuilds the request from the byte array written by writeToParcel: it wraps the bytes in
        // a stream and decodes them into a new instance.
        public BadgeInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BadgeInfoReq req = new BadgeInfoReq();
            req.readFrom(stream);
            return req;
        }

        public BadgeInfoReq[] newArray(int size) {
            return new BadgeInfoReq[size];
        }
    };


}
