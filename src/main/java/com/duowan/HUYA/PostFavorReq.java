/*
 * Carries a UserId and a long, which it encodes in JCE tagged form as tags 0 and 1. writeTo leaves
 * out tId when it is null but always writes lUid, and readFrom treats both tags as optional. tId
 * is decoded through a static UserId prototype that readFrom creates on first use and shares
 * across all instances. Parcelling writes the JCE encoding as a byte array, which CREATOR decodes
 * again through readFrom.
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
 * 关注
 */
public class PostFavorReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 操作的用户
     */
    @Nullable
    public UserId tId = null;

    /**
     * 要取消或关注的人
     */
    public long lUid = 0L;

    public PostFavorReq() {
    }

    /**
     * Returns null if super.clone() throws, since the catch block discards the exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (PostFavorReq.class != other.getClass()) {
            // Exact class matching means that subclass instances are never equal to this type.
            return false;
        } else {
            PostFavorReq req = (PostFavorReq) other;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lUid, req.lUid);
        }
    }

    public int hashCode() {
        // Hashes tId and lUid in the same order that equals compares them.
        int[] value = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream is) {
        // Created only on the first call, because the field is static; later reads reuse the same
        // prototype.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream os) {
        // For example, with tId null only tag 1, holding lUid, is written to the stream.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.lUid, 1);
    }

    public PostFavorReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<PostFavorReq> CREATOR = new Parcelable.Creator<PostFavorReq>() {
        @Override
        public PostFavorReq createFromParcel(Parcel in) {
            // Reads the byte array that writeToParcel stored and restores the fields through
            // readFrom on a fresh instance.
            byte[] ret = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ret);
            PostFavorReq node = new PostFavorReq();
            node.readFrom(is);
            return node;
        }

        @Override
        public PostFavorReq[] newArray(int size) {
            return new PostFavorReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.PostFavorReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PostFavorReq";
    }

}
