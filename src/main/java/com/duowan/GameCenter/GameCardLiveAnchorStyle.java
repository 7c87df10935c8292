/*
 * Holds two optional alert-style structs under tags 0 and 1 and moves them between JCE bytes,
 * Android parcels and debug text. writeTo encodes only the parts that are non-null, readFrom
 * decodes both tags as optional, and the parcel path wraps the same byte encoding in one byte
 * array. equals and hashCode both cover the two fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Both fields start as null, so a default instance encodes to no tags at all.
 */
public class GameCardLiveAnchorStyle extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public AnchorGameAlertStyle anchorGameAlertStyle = null;

    @Nullable
    public AnchorActivityAlertStyle anchorActivityAlertStyle = null;

    public GameCardLiveAnchorStyle() {
    }

    public GameCardLiveAnchorStyle(AnchorGameAlertStyle anchorGameAlertStyle, AnchorActivityAlertStyle anchorActivityAlertStyle) {
        this.anchorGameAlertStyle = anchorGameAlertStyle;
        this.anchorActivityAlertStyle = anchorActivityAlertStyle;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameCardLiveAnchorStyle";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCardLiveAnchorStyle";
    }

    /**
     * Parcels the JCE encoding as one byte array that CREATOR reads back with createByteArray
     * before decoding with readFrom.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GameCardLiveAnchorStyle> CREATOR = new Creator<GameCardLiveAnchorStyle>() {
        @Override
        public GameCardLiveAnchorStyle createFromParcel(final Parcel in) {
            final byte[] buf = in.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final GameCardLiveAnchorStyle jceStruct = new GameCardLiveAnchorStyle();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GameCardLiveAnchorStyle[] newArray(final int size) {
            return new GameCardLiveAnchorStyle[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.anchorGameAlertStyle, "anchorGameAlertStyle");
        _ds.display(this.anchorActivityAlertStyle, "anchorActivityAlertStyle");
    }

    /**
     * Equal only for the exact class and when both nested styles match by JceUtil.equals, nulls
     * included.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GameCardLiveAnchorStyle.class != _o.getClass()) {
            return false;
        }
        GameCardLiveAnchorStyle _t = (GameCardLiveAnchorStyle) _o;
        return JceUtil.equals(this.anchorGameAlertStyle, _t.anchorGameAlertStyle) && JceUtil.equals(this.anchorActivityAlertStyle, _t.anchorActivityAlertStyle);
    }

    @Override
    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.anchorGameAlertStyle);
        _result = 31 * _result + JceUtil.hashCode(this.anchorActivityAlertStyle);
        return _result;
    }

    /**
     * Static template instances shared by every object of this class; they only tell the stream
     * which struct type to decode and are built lazily on first read.
     */
    public static AnchorGameAlertStyle cache_anchorGameAlertStyle;

    public static AnchorActivityAlertStyle cache_anchorActivityAlertStyle;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created before the first read because the stream needs a non-null
        // example of the nested struct type for tag 0.
        if (null == cache_anchorGameAlertStyle) {
            cache_anchorGameAlertStyle = new AnchorGameAlertStyle();
        }
        this.anchorGameAlertStyle = _is.read(cache_anchorGameAlertStyle, 0, false);
        if (null == cache_anchorActivityAlertStyle) {
            cache_anchorActivityAlertStyle = new AnchorActivityAlertStyle();
        }
        this.anchorActivityAlertStyle = _is.read(cache_anchorActivityAlertStyle, 1, false);
    }

    /**
     * A null style is not written, so its tag is simply absent from the bytes and decodes as an
     * optional field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.anchorGameAlertStyle) {
            _os.write(this.anchorGameAlertStyle, 0);
        }
        if (null != this.anchorActivityAlertStyle) {
            _os.write(this.anchorActivityAlertStyle, 1);
        }
    }

}
