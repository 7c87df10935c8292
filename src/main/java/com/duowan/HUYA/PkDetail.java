/*
 * Holds one PK participant's id, score and optional display position, and converts them to and
 * from the JCE tagged binary format and Android Parcels. writeTo and readFrom set the wire layout,
 * with lPid at tag 0, lScore at tag 1 and tPos at tag 2. writeToParcel and CREATOR reuse those two
 * methods by carrying the JCE bytes as one byte array, so a Parcel round trip follows the same tag
 * rules as the wire format. The static cache_tPos is shared by every instance and serves only as
 * the read template for the nested struct.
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
 * PK个人信息
 */
public class PkDetail extends JceStruct implements Cloneable, Parcelable {
    // 反序列化时作为 tPos 的读取模板
    public static CloudMixPosInfo cache_tPos;

    /**
     * pk者
     */
    public long lPid = 0L;

    /**
     * Written at tag 1 on every writeTo call, zero included.
     */
    public long lScore = 0L;

    /**
     * 各选手展示位置信息
     */
    @Nullable
    public CloudMixPosInfo tPos = null;

    /**
     * Leaves both longs at zero and tPos null.
     */
    public PkDetail() {
    }

    /**
     * Returns the superclass clone, or null when cloning is refused, because the
     * CloneNotSupportedException is swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.PkDetail";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(lPid, "lPid");
        jd.display(lScore, "lScore");
        jd.display(tPos, "tPos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means an instance of a subclass is never equal to a PkDetail.
        if (o == null || PkDetail.class != o.getClass()) {
            return false;
        }
        PkDetail other = (PkDetail) o;
        return JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lScore, other.lScore) && JceUtil.equals(this.tPos, other.tPos);
    }

    @Override
    public int hashCode() {
        int[] _aiResult = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lScore), JceUtil.hashCode((Object) this.tPos)};
        return Arrays.hashCode(_aiResult);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value, the tag and false, which marks the field
        // optional. These tags must match the ones writeTo uses.
        this.lPid = _is.read(this.lPid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        // The template is created on the first decode and reused by all later decodes.
        if (cache_tPos == null) {
            cache_tPos = new CloudMixPosInfo();
        }
        this.tPos = (CloudMixPosInfo) _is.read(cache_tPos, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lScore, 1);
        // A null tPos leaves tag 2 out of the stream, while the two longs are written on every
        // call.
        if (null != this.tPos) {
            _os.write(this.tPos, 2);
        }
    }

    /**
     * Stores the given tPos reference as it is, null included.
     */
    public PkDetail(long lPid, long lScore, CloudMixPosInfo tPos) {
        this.lPid = lPid;
        this.lScore = lScore;
        this.tPos = tPos;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.PkDetail";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The whole struct travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PkDetail> CREATOR = new Creator<PkDetail>() {
        @Override
        public PkDetail createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Decoding fills a fresh default instance, so it starts from zero longs and a null
            // tPos.
            PkDetail cache = new PkDetail();
            cache.readFrom(is);
            return cache;
        }

        @Override
        public PkDetail[] newArray(int size) {
            return new PkDetail[size];
        }
    };
}
