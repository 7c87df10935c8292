/*
 * Holds one pixelate entry: dtsType, beginDts, endDts, pixelateKey and an optional byte array of
 * shape data, tagged 0 to 4 for the JCE stream. Unlike its neighbours, this class sets its fields
 * directly and has no getters or setters. Parcels carry the writeTo output as a single byte array,
 * and CREATOR decodes it with readFrom. readFrom uses the static cache_shapeInfos sample to read
 * tag 4 as a byte array.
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

public class PixelateInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The four numeric fields default to 0 and are always written, at tags 0 to 3.
     */
    public int dtsType;
    public long beginDts;
    public long endDts;
    public long pixelateKey;
    /**
     * May be null, in which case writeTo omits tag 4. This class never looks inside the bytes; it
     * only passes them in and out whole.
     */
    @Nullable
    public byte[] shapeInfos;

    /**
     * Sets the same zero and null values the fields would get anyway, so a default instance has no
     * shape data.
     */
    public PixelateInfo() {
        this.dtsType = 0;
        this.beginDts = 0L;
        this.endDts = 0L;
        this.pixelateKey = 0L;
        this.shapeInfos = null;
    }

    /**
     * Keeps the shapeInfos array reference passed in without copying it, so later changes to that
     * array show through in this instance.
     */
    public PixelateInfo(int dtsType,long beginDts,long endDts,long pixelateKey,byte[] shapeInfos) {
        this.dtsType = dtsType;
        this.beginDts = beginDts;
        this.endDts = endDts;
        this.pixelateKey = pixelateKey;
        this.shapeInfos = shapeInfos;
    }

    // Sample array that tells the stream to decode a byte array
    static public byte[] cache_shapeInfos;
    public void writeTo(JceOutputStream _os) {
        _os.write(dtsType, 0);
        _os.write(beginDts, 1);
        _os.write(endDts, 2);
        _os.write(pixelateKey, 3);
        if(null != shapeInfos) {
            _os.write(shapeInfos, 4);
        }
    }

    /**
     * Decodes the bytes that writeToParcel stored into a new default instance.
     */
    static public final Parcelable.Creator<PixelateInfo> CREATOR = new Parcelable.Creator<PixelateInfo>() {

        @Override
        public PixelateInfo createFromParcel(Parcel _oIn) {
            byte[] _vData = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_vData);

            PixelateInfo _ret = new PixelateInfo();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PixelateInfo[] newArray(int _oSize) {
            return new PixelateInfo[_oSize];
        }

    };

    @Override
    public void writeToParcel(Parcel _oOut, int _oFlags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dtsType,"dtsType");
        _ds.display(beginDts,"beginDts");
        _ds.display(endDts,"endDts");
        _ds.display(pixelateKey,"pixelateKey");
        _ds.display(shapeInfos,"shapeInfos");
    }

    /**
     * Compares shapeInfos through JceUtil.equals along with the four numbers; the class must match
     * exactly.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || PixelateInfo.class != _o.getClass()) {
            return false;
        }
        PixelateInfo _t = (PixelateInfo) _o;
        return JceUtil.equals(dtsType, _t.dtsType)
                && JceUtil.equals(beginDts, _t.beginDts)
                && JceUtil.equals(endDts, _t.endDts)
                && JceUtil.equals(pixelateKey, _t.pixelateKey)
                && JceUtil.equals(shapeInfos, _t.shapeInfos);
    }

    /**
     * Combines the same five fields as equals with a multiplier of 31, starting from 1.
     */
    public int hashCode() {
        int _ret = 1;
        _ret = 31 * _ret + JceUtil.hashCode(dtsType);
        _ret = 31 * _ret + JceUtil.hashCode(beginDts);
        _ret = 31 * _ret + JceUtil.hashCode(endDts);
        _ret = 31 * _ret + JceUtil.hashCode(pixelateKey);
        _ret = 31 * _ret + JceUtil.hashCode(shapeInfos);
        return _ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.dtsType = _is.read(this.dtsType, 0, false);
        this.beginDts = _is.read(this.beginDts, 1, false);
        this.endDts = _is.read(this.endDts, 2, false);
        this.pixelateKey = _is.read(this.pixelateKey, 3, false);
        // The one-element array is created once and shared by every instance; it is there for its
        // byte-array type, not for its contents.
        if (null == cache_shapeInfos) {
            cache_shapeInfos =
                    new byte[1];
            byte _o1 = 0;
            cache_shapeInfos[0] = _o1;
        }
         // Tag 4 is optional, so this read passes false.
         this.shapeInfos = _is.read(cache_shapeInfos, 4, false);
    }

    public String className() {
        return "HUYA.PixelateInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PixelateInfo";
    }

}
