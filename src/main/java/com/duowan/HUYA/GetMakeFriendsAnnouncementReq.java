/*
 * Pairs a UserId with a numeric uid as a JCE request struct with Parcel support. writeTo emits tId
 * at tag 0 only when it is set, and lUid at tag 1 every time. readFrom reads the two tags in that
 * order, using a shared static UserId as the template for tag 0. The Parcel creator rebuilds an
 * instance by wrapping the stored byte array in a JceInputStream and calling readFrom on a new
 * object.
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

/**
 * 获取交友公告
 */
public class GetMakeFriendsAnnouncementReq extends JceStruct
        implements Cloneable, Parcelable {

    public GetMakeFriendsAnnouncementReq() {
    }

    @Nullable
    public UserId tId = null;
    /**
     * Shared by all instances and created on the first readFrom. It serves as the decoding
     * template for tag 0.
     */
    public static UserId cache_tId;

    /**
     * 用户id
     */
    public long lUid = 0;

    public GetMakeFriendsAnnouncementReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    /**
     * Object.clone makes a shallow copy that shares tId. The exception is swallowed, which leaves
     * null as the result in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMakeFriendsAnnouncementReq.class != o.getClass()) {
            return false;
        }

        GetMakeFriendsAnnouncementReq other = (GetMakeFriendsAnnouncementReq) o;
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.lUid, other.lUid));
    }

    public String className() {
        return "HUYA.GetMakeFriendsAnnouncementReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsAnnouncementReq";
    }

    @Override
    public int hashCode() {
        // Two slots give 961 + 31·a + b, where a is the hash of tId and b the hash of lUid.
        int[] objs = new int[2];
        objs[0] = JceUtil.hashCode(this.tId);
        objs[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(objs);
    }

    public void readFrom(JceInputStream is) {
        if (null == GetMakeFriendsAnnouncementReq.cache_tId) {
            GetMakeFriendsAnnouncementReq.cache_tId = new UserId();
        }
        this.tId = is.read(GetMakeFriendsAnnouncementReq.cache_tId, 0, false);
        // Passing the current lUid as the default keeps it when tag 1 is missing, so a fresh
        // instance ends with 0.
        this.lUid = is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream os) {
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        os.write(this.lUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one byte array produced by writeTo, so the Parcel holds no
     * separately readable fields.
     */
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMakeFriendsAnnouncementReq> CREATOR = new Creator<GetMakeFriendsAnnouncementReq>() {
        @Override
        public GetMakeFriendsAnnouncementReq createFromParcel(android.os.Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMakeFriendsAnnouncementReq jceStruct = new GetMakeFriendsAnnouncementReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetMakeFriendsAnnouncementReq[] newArray(int size) {
            return new GetMakeFriendsAnnouncementReq[size];
        }
    };
}
