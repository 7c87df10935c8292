/*
 * Defines a three-field Jce struct: an optional nested UserId under tag 0 and two long values
 * under tags 1 and 2. writeTo, readFrom and the Parcelable methods share that layout. equals and
 * hashCode cover the same three fields.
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

public class LotteryStateReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId;
    public long lTid;
    public long lSid;

    /**
     * A static template for the tag 0 struct, created on the first readFrom call and shared by
     * every instance afterwards.
     */
    public static UserId cache_tUserId;


    /**
     * Defaults are a null user id and two zero longs, so a default instance writes only tags 1 and
     * 2.
     */
    public LotteryStateReq() {
        this.tUserId = null;
        this.lTid = 0;
        this.lSid = 0;
    }

    public LotteryStateReq(UserId tUserId, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.LotteryStateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryStateReq";
    }


    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // When tUserId is null the stream begins directly at tag 1. readFrom copes with this
        // because tag 0 is read as optional.
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(lTid, 1);
        _os.write(lSid, 2);
    }

    /**
     * Tags are read in the same order writeTo writes them, and none of them is required.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The template tells the stream which struct type to decode. The result is cast back to
        // UserId and replaces the field.
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);

        // If tag 1 or tag 2 is missing, the current value is kept, which is 0 on a fresh instance.
        this.lTid = _is.read(this.lTid, 1, false);

        this.lSid = _is.read(this.lSid, 2, false);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Stores the writeTo output as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
    }


    /**
     * Exact-class check first, then all three fields are compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || LotteryStateReq.class != o.getClass())
            return false;

        LotteryStateReq t = (LotteryStateReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)) &&
                (JceUtil.equals(this.lTid, t.lTid)) &&
                (JceUtil.equals(this.lSid, t.lSid));
    }

    /**
     * Combines the same three field hashes in the same order as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId),
                JceUtil.hashCode(lTid),
                JceUtil.hashCode(lSid)
        });
    }


    public static final Creator<LotteryStateReq> CREATOR = new Creator<LotteryStateReq>() {
        // Wraps the parcel bytes in a stream and decodes them into a default instance, so absent
        // tags keep their defaults.
        public LotteryStateReq createFromParcel(Parcel source) {
            final JceInputStream _is = new JceInputStream();
            byte[] bb = source.createByteArray();
            _is.warp(bb);
            LotteryStateReq result = new LotteryStateReq();
            result.readFrom(_is);
            return result;
        }

        public LotteryStateReq[] newArray(int size) {
            return new LotteryStateReq[size];
        }
    };

}
