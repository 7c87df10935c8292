/*
 * Represents a badge item request with a user id under tag 0 and lPid under tag 1, encoded as a
 * JCE struct that can also travel in an Android Parcel. writeTo and readFrom share that tag
 * numbering, and writeToParcel and CREATOR reuse the same encoding as a single byte array.
 * Decoding the user id relies on a static UserId template that is created lazily and shared by all
 * instances.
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

public class BadgeItemReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type prototype passed to the stream when decoding tag 0. The decoded value is assigned to
     * tUserId.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public long lPid = 0;

    public BadgeItemReq() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, null is returned instead of an exception.
            return o;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BadgeItemReq.class != o.getClass()) {
            return false;
        } else {
            BadgeItemReq req = (BadgeItemReq) o;
            // Returns false as soon as tUserId differs and compares lPid only when the user ids
            // match.
            return !JceUtil.equals(this.tUserId, req.tUserId) ? false : JceUtil.equals(this.lPid, req.lPid);
        }
    }

    public int hashCode() {
        // Hashes the same two fields equals compares, so equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Both tags are read as optional, with the current field values passed as defaults.
        this.tUserId = stream.read(cache_tUserId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null user id is skipped, so the encoding may hold only tag 1.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lPid, 1);
    }

    public String className() {
        return "HUYA.BadgeItemReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeItemReq";
    }

    public BadgeItemReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<BadgeItemReq> CREATOR = new Creator<BadgeItemReq>() {
        // Rebuilds the request by wrapping the parcel's byte array in a stream and running
        // readFrom on a new instance.
        public BadgeItemReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BadgeItemReq req = new BadgeItemReq();
            req.readFrom(stream);
            return req;
        }

        public BadgeItemReq[] newArray(int size) {
            return new BadgeItemReq[size];
        }
    };

}
