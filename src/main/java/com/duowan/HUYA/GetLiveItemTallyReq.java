/*
 * Carries a request made of a user and a channel id, and converts it to and from JCE bytes and
 * Android parcels. readFrom and writeTo use tag 0 for the user and tag 1 for the id. The parcel
 * code wraps those calls around one byte array. The static cache_tUserId serves as the shared
 * decode template for the user.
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

/**
 * 主播pid查询有礼
 */
public class GetLiveItemTallyReq extends JceStruct implements Cloneable, Parcelable {

    public GetLiveItemTallyReq() {
    }

    /**
     * Makes a shallow copy, so the clone refers to the same UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void readFrom(JceInputStream ois) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }

        // No cast is needed here, because this read returns a UserId directly from the template.
        // The template is created only while cache_tUserId is still null.
        this.tUserId = ois.read(cache_tUserId, 0, false);

        // The current lPid is passed as the fallback, so it stays 0 on a fresh instance when tag 1
        // is missing.
        this.lPid = ois.read(lPid, 1, false);
    }

    /**
     * tUserId is written only when it is non-null; lPid is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream oos) {
        if (null != tUserId) {
            oos.write(tUserId, 0);
        }

        oos.write(lPid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(tUserId, "tUserId");

        _os.display(lPid, "lPid");
    }

    /**
     * Requires the exact class, and both fields must match through JceUtil.equals; hashCode hashes
     * the same two.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (o.getClass() != GetLiveItemTallyReq.class) {
            return false;
        }

        GetLiveItemTallyReq t = (GetLiveItemTallyReq) o;

        return (JceUtil.equals(tUserId, t.tUserId))
                && (JceUtil.equals(lPid, t.lPid));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lPid)});
    }

    /**
     * Encodes the struct through writeTo into one byte array that CREATOR decodes with readFrom;
     * the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveItemTallyReq> CREATOR =
            new Parcelable.Creator<GetLiveItemTallyReq>() {
                public GetLiveItemTallyReq createFromParcel(Parcel source) {
                    byte[] data = source.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(data);
                    GetLiveItemTallyReq result = new GetLiveItemTallyReq();
                    result.readFrom(_is);
                    return result;
                }

                public GetLiveItemTallyReq[] newArray(int size) {
                    return new GetLiveItemTallyReq[size];
                }
            };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetLiveItemTallyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemTallyReq";
    }

    /**
     * Keeps the given UserId by reference rather than copying it.
     */
    public GetLiveItemTallyReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    /**
     * 用户信息
     */
    public UserId tUserId = null;

    /**
     * 频道ID
     */
    public long lPid = 0L;

    /**
     * Built on the first readFrom and then shared by all instances as the template for tag 0.
     */
    public static UserId cache_tUserId;

}
