/*
 * Describes one mark-read request as a JCE struct: an optional user id under tag 0, then lId and
 * lLatestMsgId under tags 1 and 2. Parcel transfer encodes the struct with writeTo into one byte
 * array and decodes it with readFrom on the other side. A static UserId template, created on the
 * first readFrom and shared by all instances, tells the stream what type to build for tag 0.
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

public class MarkReadReq extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.MarkReadReq";
    }

    @Nullable
    public UserId tUserId = null;
    public long lId = 0;
    public long lLatestMsgId = 0;

    public MarkReadReq() {
    }

    public MarkReadReq(UserId tUserId, long lId, long lLatestMsgId) {
        this.tUserId = tUserId;
        this.lId = lId;
        this.lLatestMsgId = lLatestMsgId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lId, "lId");
        _ds.display(this.lLatestMsgId, "lLatestMsgId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MarkReadReq.class != o.getClass()) {
            return false;
        }
        MarkReadReq t = (MarkReadReq) o;
        if (!JceUtil.equals(this.tUserId, t.tUserId) || !JceUtil.equals(this.lId, t.lId) || !JceUtil.equals(this.lLatestMsgId, t.lLatestMsgId)) {
            return false;
        }
        return true;
    }

    /**
     * The hash covers the same three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lLatestMsgId)});
    }

    /**
     * Used only as the read template for tag 0; since it is static, any change to it affects every
     * instance's later decoding.
     */
    public static UserId cache_tUserId;

    /**
     * Reads in tag order 0, 1, 2 with nothing required; the two longs fall back to their current
     * values when absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.lLatestMsgId = _is.read(this.lLatestMsgId, 2, false);
    }

    /**
     * A null user id drops tag 0; tags 1 and 2 are written unconditionally, matching the order
     * readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lId, 1);
        _os.write(this.lLatestMsgId, 2);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<MarkReadReq> CREATOR = new Creator<MarkReadReq>() {
        public MarkReadReq createFromParcel(Parcel source) {
            byte[] rsp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            MarkReadReq _key = new MarkReadReq();
            _key.readFrom(_is);
            return _key;
        }

        public MarkReadReq[] newArray(int size) {
            return new MarkReadReq[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkReadReq";
    }
}
