/*
 * Holds a request made of a user id struct at tag 0, two longs at tags 1 and 2 and an int at tag
 * 3, and converts it between Jce bytes and an Android Parcel. writeTo and readFrom share those
 * tags. writeToParcel stores the encoding as one byte array that CREATOR decodes through readFrom,
 * and the static cache_tUserId, shared by all instances, is created on the first readFrom.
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

public class UseBadgeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template for decoding tag 0; only readFrom assigns it.
     */
    public static UserId cache_tUserId;

    /**
     * When it is null, writeTo omits tag 0.
     */
    @Nullable
    public UserId tUserId = null;
    public long lBadgeId = 0;
    public long lToUid = 0;
    public int iBadgeType = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lBadgeId, "lBadgeId");
        displayer.display(this.lToUid, "lToUid");
        displayer.display(this.iBadgeType, "iBadgeType");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (UseBadgeReq.class != other.getClass()) {
            return false;
        }
        UseBadgeReq req = (UseBadgeReq) other;
        return (JceUtil.equals(this.tUserId, req.tUserId)) && (JceUtil.equals(this.lBadgeId, req.lBadgeId)) && (JceUtil.equals(this.lToUid, req.lToUid)) && (JceUtil.equals(this.iBadgeType, req.iBadgeType));
    }

    public String className() {
        return "HUYA.UseBadgeReq";
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, in tag order, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.lToUid), JceUtil.hashCode(this.iBadgeType)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Created once, then reused on every later read by any instance.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = stream.read(cache_tUserId, 0, false);
        // Each numeric read passes the current value as the default, so a missing tag keeps it.
        this.lBadgeId = stream.read(this.lBadgeId, 1, false);
        this.lToUid = stream.read(this.lToUid, 2, false);
        this.iBadgeType = stream.read(this.iBadgeType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.tUserId) {
            stream.write(this.tUserId, 0);
        }
        // Numeric fields are always written; for example, lBadgeId 0 still emits tag 1.
        stream.write(this.lBadgeId, 1);
        stream.write(this.lToUid, 2);
        stream.write(this.iBadgeType, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the fields directly with no checks, so tUserId may be null.
     */
    public UseBadgeReq(UserId tUserId, long lBadgeId, long lToUid, int iBadgeType) {
        this.tUserId = tUserId;
        this.lBadgeId = lBadgeId;
        this.lToUid = lToUid;
        this.iBadgeType = iBadgeType;
    }

    /**
     * Keeps the field defaults, tUserId null and numbers zero; CREATOR builds with it before
     * calling readFrom.
     */
    public UseBadgeReq() {
    }

    public static final Creator<UseBadgeReq> CREATOR = new Creator<UseBadgeReq>() {

        public UseBadgeReq createFromParcel(Parcel parcel) {
            // The parcel must hold the single byte array written by writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UseBadgeReq useBadgeReq = new UseBadgeReq();
            useBadgeReq.readFrom(jceInputStream);
            return useBadgeReq;
        }

        public UseBadgeReq[] newArray(int size) {
            return new UseBadgeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UseBadgeReq";
    }
}
