/*
 * Carries a user and a search text as a JCE struct, with a UserId at tag 0 and sContent at tag 1.
 * writeTo and readFrom agree on these tags, and the Parcel path stores the JCE encoding as one
 * byte array and decodes it again when the object is read back.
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
 * 搜索歌曲
 */
public class SongSearchReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户信息
     */
    @Nullable
    public UserId tId = null;

    /**
     * 搜索内容
     */
    @Nullable
    public String sContent = "";

    public SongSearchReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the UserId is shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SongSearchReq.class != o.getClass()) {
            return false;
        }
        SongSearchReq t = (SongSearchReq) o;
        // Compares both the user and the text; the class check above keeps subclasses out.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sContent, t.sContent));
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sContent)};
        return Arrays.hashCode(ret);
    }

    /**
     * Static UserId prototype shared across instances; it only gives the stream the type to decode
     * at tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Read with required=false, so an absent tag 1 does not fail the decode.
        this.sContent = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is skipped when null, so an instance with both fields null encodes to no
        // fields at all.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SongSearchReq> CREATOR = new Creator<SongSearchReq>() {
        @Override
        public SongSearchReq createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel stored.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongSearchReq _t = new SongSearchReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongSearchReq[] newArray(int size) {
            return new SongSearchReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores both arguments as given; either may be null.
     */
    public SongSearchReq(UserId tId, String sContent) {
        this.tId = tId;
        this.sContent = sContent;
    }

    /**
     * Returns a fixed name, whatever the fields hold.
     */
    public String className() {
        return "HUYA.SongSearchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongSearchReq";
    }

}
