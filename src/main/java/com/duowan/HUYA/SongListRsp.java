/*
 * Song list response as a JCE struct: tag 0 holds a list of SongInfo, tag 1 holds lId and tag 2
 * holds iVer. Each SongInfo in the list is encoded through its own writeTo and readFrom, and the
 * Parcel path carries the whole encoded response as one byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取点歌列表响应
 */
public class SongListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 列表
     */
    @Nullable
    public ArrayList<SongInfo> vSong = null;

    /**
     * Tag 1; always written.
     */
    public long lId = 0L;

    /**
     * 版本控制
     */
    public int iVer = 0;

    public SongListRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone points to the same ArrayList, so changing the songs in one
            // changes them in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSong, "vSong");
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
        if (SongListRsp.class != o.getClass()) {
            return false;
        }
        SongListRsp t = (SongListRsp) o;
        // List equality goes element by element through SongInfo.equals.
        return (JceUtil.equals(this.vSong, t.vSong)) && (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.iVer, t.iVer));
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.vSong), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.iVer)};
        return Arrays.hashCode(ret);
    }

    /**
     * Static template list shared by every SongListRsp; its single empty SongInfo tells the stream
     * which element type to build.
     */
    public static ArrayList<SongInfo> cache_vSong;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built once, on the first readFrom, and reused afterward.
        if (null == cache_vSong) {
            cache_vSong = new ArrayList<SongInfo>();
            SongInfo _e0 = new SongInfo();
            cache_vSong.add(_e0);
        }
        // A missing tag 0 is not an error because required is false.
        this.vSong = _is.read(cache_vSong, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.iVer = _is.read(this.iVer, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so the reader finds no tag 0; lId and iVer are always written.
        if (null != this.vSong) {
            _os.write(this.vSong, 0);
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

    public static final Creator<SongListRsp> CREATOR = new Creator<SongListRsp>() {
        @Override
        public SongListRsp createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel wrote.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongListRsp _t = new SongListRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongListRsp[] newArray(int size) {
            return new SongListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the list reference as given, not a copy.
     */
    public SongListRsp(ArrayList<SongInfo> vSong, long lId, int iVer) {
        this.vSong = vSong;
        this.lId = lId;
        this.iVer = iVer;
    }

    public String className() {
        return "HUYA.SongListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongListRsp";
    }

}
