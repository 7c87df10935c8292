/*
 * Holds one song record as a JCE struct with eight tagged fields, tags 0 to 7, and moves it in
 * three forms: JCE bytes through writeTo and readFrom, an Android Parcel that wraps those same
 * bytes, and readable text through display. writeToParcel and CREATOR both go through the JCE
 * encoding, so a field survives a Parcel round trip only if writeTo emits it and readFrom reads it
 * back under the same tag.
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
 * 歌曲信息
 */
public class SongInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 歌曲ID
     */
    public long lId = 0L;

    /**
     * 歌名
     */
    @Nullable
    public String sTitle = "";

    /**
     * 歌手
     */
    @Nullable
    public String sSinger = "";

    /**
     * 伴奏
     */
    public int iAccompaniment = 0;

    /**
     * 歌曲路径
     */
    @Nullable
    public String sFileUrl = "";

    /**
     * 大小
     */
    public int iSize = 0;

    /**
     * 属性
     */
    @Nullable
    public String sLabel = "";

    /**
     * Tag 7 on the wire; like the other strings, it is left out of the output when null.
     */
    @Nullable
    public String sId = "";

    /**
     * Leaves every field at its initializer: zero for the numbers and empty strings for the text
     * fields.
     */
    public SongInfo() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the copy shares the original's String instances;
        // the catch cannot fire while the class implements Cloneable, and o would stay null only
        // in that case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSinger, "sSinger");
        _ds.display(this.iAccompaniment, "iAccompaniment");
        _ds.display(this.sFileUrl, "sFileUrl");
        _ds.display(this.iSize, "iSize");
        _ds.display(this.sLabel, "sLabel");
        _ds.display(this.sId, "sId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to a
        // SongInfo.
        if (SongInfo.class != o.getClass()) {
            return false;
        }
        SongInfo t = (SongInfo) o;
        return (JceUtil.equals(this.lId, t.lId)) && (JceUtil.equals(this.sTitle, t.sTitle)) && (JceUtil.equals(this.sSinger, t.sSinger)) && (JceUtil.equals(this.iAccompaniment, t.iAccompaniment)) && (JceUtil.equals(this.sFileUrl, t.sFileUrl)) && (JceUtil.equals(this.iSize, t.iSize)) && (JceUtil.equals(this.sLabel, t.sLabel)) && (JceUtil.equals(this.sId, t.sId));
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes.
        int[] ret = new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSinger), JceUtil.hashCode(this.iAccompaniment), JceUtil.hashCode(this.sFileUrl), JceUtil.hashCode(this.iSize), JceUtil.hashCode(this.sLabel), JceUtil.hashCode(this.sId)};
        return Arrays.hashCode(ret);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes required=false, so a missing tag does not fail the decode; for the
        // numeric fields the current value is passed in and serves as the fallback.
        this.lId = _is.read(this.lId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sSinger = _is.readString(2, false);
        this.iAccompaniment = _is.read(this.iAccompaniment, 3, false);
        this.sFileUrl = _is.readString(4, false);
        this.iSize = _is.read(this.iSize, 5, false);
        this.sLabel = _is.readString(6, false);
        this.sId = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are always written; each string is written only when non-null, and each tag must
        // match the one readFrom uses.
        _os.write(this.lId, 0);
        if (null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        if (null != this.sSinger) {
            _os.write(this.sSinger, 2);
        }
        _os.write(this.iAccompaniment, 3);
        if (null != this.sFileUrl) {
            _os.write(this.sFileUrl, 4);
        }
        _os.write(this.iSize, 5);
        if (null != this.sLabel) {
            _os.write(this.sLabel, 6);
        }
        if (null != this.sId) {
            _os.write(this.sId, 7);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The Parcel carries the whole encoded struct as a single byte array, which
        // createFromParcel unwraps.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // instance.
            byte[] buffer = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            SongInfo _t = new SongInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the arguments as given; null strings are allowed and are skipped by writeTo.
     */
    public SongInfo(long lId, String sTitle, String sSinger, int iAccompaniment, String sFileUrl, int iSize, String sLabel, String sId) {
        this.lId = lId;
        this.sTitle = sTitle;
        this.sSinger = sSinger;
        this.iAccompaniment = iAccompaniment;
        this.sFileUrl = sFileUrl;
        this.iSize = iSize;
        this.sLabel = sLabel;
        this.sId = sId;
    }

    public String className() {
        return "HUYA.SongInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SongInfo";
    }

}
