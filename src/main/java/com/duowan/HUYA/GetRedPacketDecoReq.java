/*
 * Request carrying a UserId and a long lPid, encoded in JCE tagged form with tUserId at tag 0 and
 * lPid at tag 1. writeTo and readFrom must agree on those tags, and the Parcelable methods carry
 * that same encoding as a single byte array. readFrom uses a static UserId template that is
 * created on first use and then shared by all instances.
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

public class GetRedPacketDecoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRedPacketDecoReq> CREATOR = new Creator<GetRedPacketDecoReq>() {
        @Override
        public GetRedPacketDecoReq createFromParcel(Parcel source) {
            // Rebuilds the object from the byte array written by writeToParcel. Because a fresh
            // object is filled by readFrom, its fields start from their defaults.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRedPacketDecoReq t = new GetRedPacketDecoReq();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRedPacketDecoReq[] newArray(int size) {
            return new GetRedPacketDecoReq[size];
        }
    };
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0L;

    public GetRedPacketDecoReq() {
    }

    public GetRedPacketDecoReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetRedPacketDecoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRedPacketDecoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRedPacketDecoReq.class != o.getClass()) {
            return false;
        } else {
            GetRedPacketDecoReq other = (GetRedPacketDecoReq) o;
            return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPid, other.lPid);
        }
    }

    public int hashCode() {
        int[] value = new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // Built only on the first read, then passed to the stream as the type to decode tag 0
        // into.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _jis.read(cache_tUserId, 0, false);
        // The current lPid serves as the default for tag 1.
        this.lPid = _jis.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId omits tag 0, while lPid is always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public Object clone() {
        Object o = null;
        try {
            // If this throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public static UserId cache_tUserId;
}
