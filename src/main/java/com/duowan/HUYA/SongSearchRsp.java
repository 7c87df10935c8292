/*
 * Wraps a single list of SongInfo at tag 0 as a JCE struct. writeTo and readFrom both use tag 0,
 * each element goes through SongInfo's own encoding, and the Parcel path carries the encoded
 * bytes.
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
 * 搜索歌曲
 */
public class SongSearchRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 歌曲列表
     */
    @Nullable
    public ArrayList<SongInfo> vSong = null;

    public SongSearchRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone holds the same ArrayList and the same SongInfo objects.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSong, "vSong");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SongSearchRsp.class != o.getClass()) {
            return false;
        }
        SongSearchRsp t = (SongSearchRsp) o;
        // Equality rests only on the list, compared element by element.
        return (JceUtil.equals(this.vSong, t.vSong));
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.vSong)};
        // Uses a one-element array, so the hash follows the list's hash alone.
        return Arrays.hashCode(ret);
    }

    /**
     * Static template list shared by all instances; the one empty SongInfo in it gives the stream
     * the element type.
     */
    public static ArrayList<SongInfo> cache_vSong;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom; later calls reuse it.
        if (null == cache_vSong) {
            cache_vSong = new ArrayList<SongInfo>();
            SongInfo _e0 = new SongInfo();
            cache_vSong.add(_e0);
        }
        // A missing tag 0 is allowed because required is false.
        this.vSong = _is.read(cache_vSong, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null list nothing is written, so the encoding is empty.
        if (null != this.vSong) {
            _os.write(this.vSong, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SongSearchRsp> CREATOR = new Creator<SongSearchRsp>() {
        @Override
        public SongSearchRsp createFromParcel(Parcel in) {
            // Reads the byte array from writeToParcel and decodes it into a new response.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongSearchRsp _t = new SongSearchRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongSearchRsp[] newArray(int size) {
            return new SongSearchRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the list reference, so later changes to that list show through this object.
     */
    public SongSearchRsp(ArrayList<SongInfo> vSong) {
        this.vSong = vSong;
    }

    public String className() {
        return "HUYA.SongSearchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongSearchRsp";
    }

}
