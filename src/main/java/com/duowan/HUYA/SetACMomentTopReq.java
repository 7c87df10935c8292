/*
 * Describes a request carrying a tId, an int iOpt and a tMoment, encoded as JCE tags 0, 1 and 2 in
 * that order. writeTo and readFrom use the same tag numbers. writeToParcel and CREATOR rely on
 * that pairing to round-trip the struct through a Parcel as one byte array. Two static templates,
 * cache_tId and cache_tMoment, are created lazily on the first decode and then shared by all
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

/**
 * 设置动态置顶的请求
 */
public class SetACMomentTopReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and kept for the life of the class, so every instance passes
     * this same object to the stream for tag 0.
     */
    @SuppressWarnings("unused") public static UserId cache_tId = null;
    @Nullable public UserId tId = null;
    public int iOpt = 0;
    /**
     * Plays the same role as cache_tId but for tag 2, and is likewise created only once, on the
     * first decode.
     */
    @SuppressWarnings("unused") public static MomentInfo cache_tMoment = null;
    @Nullable public MomentInfo tMoment = null;

    public SetACMomentTopReq() { }

    public SetACMomentTopReq(UserId tId, int iOpt, MomentInfo tMoment) {
        this.tId = tId;
        this.iOpt = iOpt;
        this.tMoment = tMoment;
    }

    /**
     * This is a shallow copy, so the tId and tMoment objects are shared with the original, and
     * changing one of them through the clone also changes the original.
     */
    @Override
    public Object clone() {
        Object stObj = null;
        try {
            stObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return stObj;
    }

    public String className() {
        return "HUYA.SetACMomentTopReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACMomentTopReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display((JceStruct)this.tId, "tId");
        jceDisplayer.display(this.iOpt, "iOpt");
        jceDisplayer.display((JceStruct)this.tMoment, "tMoment");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only non-null structs are written, while iOpt is always written, so with both structs
        // null the bytes contain just tag 1.
        if (this.tId != null) {
            _os.write((JceStruct)this.tId, 0);
        }
        _os.write(this.iOpt, 1);
        if (this.tMoment != null) {
            _os.write((JceStruct)this.tMoment, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null)
            cache_tId = new UserId();
        this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
        // iOpt passes its own value as the default, so a missing tag 1 leaves 0 on a new instance
        // built by CREATOR.
        this.iOpt = _is.read(this.iOpt, 1, false);
        if (cache_tMoment == null)
            cache_tMoment = new MomentInfo();
        this.tMoment = (MomentInfo) _is.read((JceStruct)cache_tMoment, 2, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SetACMomentTopReq.class != o.getClass()) {
            return false;
        }

        SetACMomentTopReq t = (SetACMomentTopReq) o;
        // All three fields must match under JceUtil.equals, checked in tag order and stopping at
        // the first mismatch.
        return (JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.iOpt, t.iOpt) &&
                JceUtil.equals(this.tMoment, t.tMoment));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iOpt),
            JceUtil.hashCode(this.tMoment)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetACMomentTopReq> CREATOR = new Creator<SetACMomentTopReq>() {
        @Override
        public SetACMomentTopReq createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final SetACMomentTopReq t = new SetACMomentTopReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public SetACMomentTopReq[] newArray(int size) {
            return new SetACMomentTopReq[size];
        }
    };
}
