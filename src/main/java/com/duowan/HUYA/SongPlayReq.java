/*
 * Carries a user and a song id as a two-field JCE struct, with a UserId at tag 0 and lSongId at
 * tag 1. writeTo and readFrom use the same tags, and writeToParcel and CREATOR move the struct
 * through a Parcel as its encoded bytes.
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
 * 开始播放歌曲
 */
public class SongPlayReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * 歌曲id
     */
    public long lSongId = 0L;

    public SongPlayReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: both objects share one UserId.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lSongId, "lSongId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SongPlayReq.class != o.getClass()) {
            return false;
        }
        SongPlayReq t = (SongPlayReq) o;
        // Equal only when both the user and lSongId match.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lSongId, t.lSongId));
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSongId)};
        return Arrays.hashCode(ret);
    }

    /**
     * Static prototype shared by all SongPlayReq instances that tells the stream to decode tag 0
     * as a UserId; readFrom creates it the first time it runs.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // lSongId is passed in as the fallback, so a stream without tag 1 leaves it unchanged.
        this.lSongId = _is.read(this.lSongId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when set; lSongId is always written, zero included.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lSongId, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SongPlayReq> CREATOR = new Creator<SongPlayReq>() {
        @Override
        public SongPlayReq createFromParcel(Parcel in) {
            // Unwraps the byte array from writeToParcel and decodes it into a new request.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongPlayReq _t = new SongPlayReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongPlayReq[] newArray(int size) {
            return new SongPlayReq[size];
        }
    };

    @Override
    public int describeContents() {
        // The Parcel holds only a byte array and no file descriptors, so this returns 0.
        return 0;
    }

    /**
     * Keeps the given UserId reference; passing null means writeTo omits tag 0.
     */
    public SongPlayReq(UserId tId, long lSongId) {
        this.tId = tId;
        this.lSongId = lSongId;
    }

    public String className() {
        return "HUYA.SongPlayReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongPlayReq";
    }

}
