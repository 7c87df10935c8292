/*
 * Describes a video by a long id (tag 0), a URL string (tag 1) and an optional list of
 * VideoDefinition entries (tag 2). These are encoded as Jce tagged data, and the same bytes carry
 * them through Android Parcels. Writing skips a null URL or a null list. Reading uses a static
 * one-element list as the type template for tag 2; it is built on the first decode and shared by
 * all instances. Equality and hashing cover all three fields.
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

public class ViewDataMomentVideo extends JceStruct implements Cloneable, Parcelable {
    public long lMmtId = 0L;
    @Nullable public String sVideoUrl = "";
    @Nullable public ArrayList<VideoDefinition> vDefinition = null;

    /**
     * Leaves lMmtId at 0L, sVideoUrl at "" and vDefinition null.
     */
    public ViewDataMomentVideo() {}

    public String className() {
        return "HUYA.ViewDataMomentVideo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataMomentVideo";
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * in this object.
     */
    public ViewDataMomentVideo(
            long _lMmtId, String _sVideoUrl, ArrayList<VideoDefinition> _vDefinition) {
        this.lMmtId = _lMmtId;
        this.sVideoUrl = _sVideoUrl;
        this.vDefinition = _vDefinition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ViewDataMomentVideo.class == o.getClass()) {
            ViewDataMomentVideo t = (ViewDataMomentVideo) o;
            // All three fields must match, the list included, after an exact-class check.
            return (JceUtil.equals(this.lMmtId, t.lMmtId))
                    && (JceUtil.equals(this.sVideoUrl, t.sVideoUrl))
                    && (JceUtil.equals(this.vDefinition, t.vDefinition));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the id, URL and list hashes a, b, c, in that order, as
        // 31*(31*(31+a)+b)+c.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.lMmtId),
                    JceUtil.hashCode(this.sVideoUrl),
                    JceUtil.hashCode(this.vDefinition)
                });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone shares the same ArrayList and an element added
            // through one is seen by both.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id is always written; the URL and the list are written only when they are non-null.
        _os.write(this.lMmtId, 0);
        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 1);
        }
        if (null != this.vDefinition) {
            _os.write(this.vDefinition, 2);
        }
    }

    /**
     * Static template for tag 2, shared by all instances; it holds a single VideoDefinition.
     */
    public static ArrayList<VideoDefinition> cache_vDefinition;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the order 0, 1, 2 in which writeTo writes them, and none is required.
        this.lMmtId = _is.read(this.lMmtId, 0, false);
        this.sVideoUrl = _is.readString(1, false);
        if (null == cache_vDefinition) {
            // Prototype element tells the stream which type to decode the list items as
            cache_vDefinition = new ArrayList<>();
            VideoDefinition _tmp_cache_vDefinition = new VideoDefinition();
            cache_vDefinition.add(_tmp_cache_vDefinition);
        }
        // The cast is needed because read returns a less specific type; its result replaces
        // vDefinition.
        this.vDefinition =
                (ArrayList<VideoDefinition>)
                        _is.read(cache_vDefinition, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMmtId, "lMmtId");
        _ds.display(this.sVideoUrl, "sVideoUrl");
        _ds.display(this.vDefinition, "vDefinition");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        // Stores the writeTo bytes in the parcel as one array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataMomentVideo> CREATOR =
            new Creator<ViewDataMomentVideo>() {

                @Override
                public ViewDataMomentVideo createFromParcel(Parcel _p) {
                    // Mirrors writeToParcel by decoding the bytes into a fresh instance through
                    // readFrom.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataMomentVideo ret = new ViewDataMomentVideo();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataMomentVideo[] newArray(int _n) {
                    return new ViewDataMomentVideo[_n];
                }
            };
}
