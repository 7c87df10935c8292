/*
 * Request for a song list as a JCE struct: tag 0 holds a UserId, tag 1 holds lId and tag 2 holds
 * iVer. readFrom and writeTo use the same tags, and the Parcel path wraps the JCE bytes rather
 * than writing the fields one by one.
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
 * 获取点歌列表请求
 */
public class SongListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * Tag 1; always written, even when zero.
     */
    public long lId = 0L;

    /**
     * 版本控制
     */
    public int iVer = 0;

    public SongListReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lId, "lId");
        _ds.display(this.iVer, "iVer");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SongListReq.class != o.getClass()) {
            return false;
        }
        SongListReq t = (SongListReq) o;
        // Compares all three fields, so two requests with equal users but a different iVer are not
        // equal.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.iVer, t.iVer));
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.iVer)};
        return Arrays.hashCode(ret);
    }

    /**
     * Prototype UserId that tells the stream which type to decode at tag 0; it is static, so every
     * SongListReq shares it, and readFrom creates it on first use.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The result is assigned to tId; because required is false, a stream without tag 0 does
        // not fail.
        this.tId = _is.read(cache_tId, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.iVer = _is.read(this.iVer, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is simply left out, while lId and iVer are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lId, 1);
        _os.write(this.iVer, 2);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SongListReq> CREATOR = new Creator<SongListReq>() {
        @Override
        public SongListReq createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new request.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongListReq _t = new SongListReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongListReq[] newArray(int size) {
            return new SongListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the given UserId reference rather than a copy.
     */
    public SongListReq(UserId tId, long lId, int iVer) {
        this.tId = tId;
        this.lId = lId;
        this.iVer = iVer;
    }

    public String className() {
        return "HUYA.SongListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongListReq";
    }

}
