/*
 * Bundles a UserId, a numeric uid and a LocationPos into one JCE request struct with Parcel
 * support. writeTo emits tId at tag 0 and tLoc at tag 2 only when they are non-null, while lUid at
 * tag 1 is written every time. readFrom reads the same three tags in order, using two shared
 * static instances as type templates for the struct fields. The Parcel round trip encodes with
 * writeTo into a byte array and decodes with readFrom on a fresh instance.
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
 * 获取用户的收藏分区
 */
public class GetMUserFavorSectionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for tag 0, shared by all instances and created on the first readFrom.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * 用户uid
     */
    public long lUid = 0L;

    /**
     * Template for tag 2, created lazily in the same way as cache_tId.
     */
    public static LocationPos cache_tLoc;
    /**
     * 地址信息
     */
    @Nullable
    public LocationPos tLoc = null;

    public GetMUserFavorSectionReq() {
    }

    public GetMUserFavorSectionReq(UserId tId, long lUid, LocationPos tLoc) {
        this.tId = tId;
        this.lUid = lUid;
        this.tLoc = tLoc;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tLoc, "tLoc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetMUserFavorSectionReq.class != o.getClass()) {
            return false;
        } else {
            GetMUserFavorSectionReq other = (GetMUserFavorSectionReq) o;
            return JceUtil.equals(this.tId, other.tId)
                    && JceUtil.equals(this.lUid, other.lUid)
                    && JceUtil.equals(this.tLoc, other.tLoc);
        }
    }

    public String className() {
        return "HUYA.GetMUserFavorSectionReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMUserFavorSectionReq";
    }

    /**
     * Arrays.hashCode over three values gives 29791 + 961·a + 31·b + c, where a, b and c are the
     * hashes of tId, lUid and tLoc in that order. Reordering the slots therefore changes the hash.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.lUid);
        hashes[2] = JceUtil.hashCode(this.tLoc);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = is.read(cache_tId, 0, false);
        // The current lUid is passed as the default, so a stream without tag 1 leaves the field
        // unchanged, which is 0 on a fresh instance.
        this.lUid = is.read(this.lUid, 1, false);
        if (cache_tLoc == null) {
            cache_tLoc = new LocationPos();
        }

        this.tLoc = is.read(cache_tLoc, 2, false);
    }

    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        // lUid is a primitive, so it has no null case and tag 1 is present in every output.
        os.write(this.lUid, 1);
        if (this.tLoc != null) {
            os.write(this.tLoc, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMUserFavorSectionReq> CREATOR = new Creator<GetMUserFavorSectionReq>() {
        public GetMUserFavorSectionReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMUserFavorSectionReq jceStruct = new GetMUserFavorSectionReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetMUserFavorSectionReq[] newArray(int size) {
            return new GetMUserFavorSectionReq[size];
        }
    };
}
