/*
 * Holds five integer encoding settings (bitrate, frame rate, width, height and codec type) and
 * converts them to and from JCE tagged binary data as tags 0 to 4 in that order. Every field is an
 * int and all five are always written, so the encoded form has no optional parts. The Parcel
 * methods wrap that same encoding in a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EncodeParam extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<EncodeParam> CREATOR = new Parcelable.Creator<EncodeParam>() {
        // Decodes into a new default object, so a Parcel whose bytes lack tag 4 yields iCodecType
        // -1 while the other missing fields stay 0.
        public EncodeParam createFromParcel(Parcel _source) {
            byte[] _bytes = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_bytes);
            EncodeParam _object = new EncodeParam();
            _object.readFrom(jceInputStream);
            return _object;
        }

        public EncodeParam[] newArray(int size) {
            return new EncodeParam[size];
        }
    };
    public int iBitrate = 0;
    public int iFrameRate = 0;
    public int iEncodeWidth = 0;
    public int iEncodeHeight = 0;
    /**
     * Defaults to -1 rather than 0, unlike the other fields; readFrom keeps this value when tag 4
     * is missing.
     */
    public int iCodecType = -1;

    public EncodeParam() {
    }

    public EncodeParam(int iBitrate, int iFrameRate, int iEncodeWidth, int iEncodeHeight, int iCodecType) {
        this.iBitrate = iBitrate;
        this.iFrameRate = iFrameRate;
        this.iEncodeWidth = iEncodeWidth;
        this.iEncodeHeight = iEncodeHeight;
        this.iCodecType = iCodecType;
    }

    public String className() {
        return "HUYA.EncodeParam";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EncodeParam";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBitrate, 0);
        _os.write(this.iFrameRate, 1);
        _os.write(this.iEncodeWidth, 2);
        _os.write(this.iEncodeHeight, 3);
        _os.write(this.iCodecType, 4);
    }

    /**
     * Each read passes the current field value as the fallback for a missing tag. Example: reading
     * bytes with only tag 0 = 800 and tag 2 = 1280 into a new object gives iBitrate 800,
     * iEncodeWidth 1280, iFrameRate 0, iEncodeHeight 0 and iCodecType -1.
     */
    public void readFrom(JceInputStream _is) {
        this.iBitrate = _is.read(this.iBitrate, 0, false);
        this.iFrameRate = _is.read(this.iFrameRate, 1, false);
        this.iEncodeWidth = _is.read(this.iEncodeWidth, 2, false);
        this.iEncodeHeight = _is.read(this.iEncodeHeight, 3, false);
        this.iCodecType = _is.read(this.iCodecType, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.iBitrate, "iBitrate");
        _disPlayer.display(this.iFrameRate, "iFrameRate");
        _disPlayer.display(this.iEncodeWidth, "iEncodeWidth");
        _disPlayer.display(this.iEncodeHeight, "iEncodeHeight");
        _disPlayer.display(this.iCodecType, "iCodecType");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || EncodeParam.class != _o.getClass()) {
            return false;
        }
        EncodeParam t = (EncodeParam) _o;
        if (JceUtil.equals(this.iBitrate, t.iBitrate) && JceUtil.equals(this.iFrameRate, t.iFrameRate) && JceUtil.equals(this.iEncodeWidth, t.iEncodeWidth) && JceUtil.equals(this.iEncodeHeight, t.iEncodeHeight) && JceUtil.equals(this.iCodecType, t.iCodecType)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the five field hashes in tag order. Arrays.hashCode makes the order matter, so
     * swapped width and height values usually hash differently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBitrate), JceUtil.hashCode(this.iFrameRate), JceUtil.hashCode(this.iEncodeWidth), JceUtil.hashCode(this.iEncodeHeight), JceUtil.hashCode(this.iCodecType)});
    }

    /**
     * Object.clone copies all five primitive fields, so the copy is fully independent of the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
