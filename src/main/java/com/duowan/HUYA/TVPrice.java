/*
 * Carries a pricing record of four ints (a viewing type, a per-use price and two free-access level
 * limits) and converts it to and from the JCE tagged format under tags 0 to 3. The same writeTo
 * and readFrom methods back the Parcelable path, which wraps the JCE bytes in one byte array.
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

/**
 * All fields are primitives. As a result, writeTo always emits all four tags, and clone yields a
 * copy that shares no state with the original.
 */
public class TVPrice extends JceStruct implements Cloneable, Parcelable {
    /**
     * 点播类型
     */
    public int iTVType = 0;
    /**
     * 单次消费
     */
    public int iPrice = 0;
    /**
     * 等级免费限制
     */
    public int iFreeFansLevel = 0;
    /**
     * 勋章免费限制
     */
    public int iFreeSFansLevel = 0;


    public TVPrice() {
    }

    /**
     * Stores the four values without any checks, so zero or negative values pass straight through
     * to serialization.
     */
    public TVPrice(int iTVType, int iPrice, int iFreeFansLevel, int iFreeSFansLevel) {
        this.iTVType = iTVType;
        this.iPrice = iPrice;
        this.iFreeFansLevel = iFreeFansLevel;
        this.iFreeSFansLevel = iFreeSFansLevel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTVType, "iTVType");
        _ds.display(this.iPrice, "iPrice");
        _ds.display(this.iFreeFansLevel, "iFreeFansLevel");
        _ds.display(this.iFreeSFansLevel, "iFreeSFansLevel");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only for an object of exactly this class. After that, all four ints must match.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (TVPrice.class != _o.getClass()) {
            return false;
        }
        TVPrice _t = (TVPrice) _o;
        return JceUtil.equals(this.iTVType, _t.iTVType) && JceUtil.equals(this.iPrice, _t.iPrice) && JceUtil.equals(this.iFreeFansLevel, _t.iFreeFansLevel) && JceUtil.equals(this.iFreeSFansLevel, _t.iFreeSFansLevel);
    }

    @Override
    public int hashCode() {
        // Wraps the four per-field hashes in Arrays.hashCode, matching the fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTVType), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.iFreeFansLevel), JceUtil.hashCode(this.iFreeSFansLevel)});
    }



    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional and falls back to the field's current value. For example, a fresh
        // instance reading bytes that carry only tags 0 and 1 keeps 0 in iFreeFansLevel and
        // iFreeSFansLevel.
        this.iTVType = _is.read(this.iTVType, 0, false);
        this.iPrice = _is.read(this.iPrice, 1, false);
        this.iFreeFansLevel = _is.read(this.iFreeFansLevel, 2, false);
        this.iFreeSFansLevel = _is.read(this.iFreeSFansLevel, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes all four ints whatever their value. The tag numbers here must match those in
        // readFrom.
        _os.write(this.iTVType, 0);
        _os.write(this.iPrice, 1);
        _os.write(this.iFreeFansLevel, 2);
        _os.write(this.iFreeSFansLevel, 3);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "HUYA.TVPrice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVPrice";
    }

    /**
     * Rebuilds a price from the byte array written by writeToParcel, using warp and then readFrom
     * on a new default instance.
     */
    public static final Creator<TVPrice> CREATOR = new Creator<TVPrice>() {
        public TVPrice createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(buf);
            TVPrice out = new TVPrice();
            out.readFrom(stream);
            return out;
        }

        public TVPrice[] newArray(int size) {
            return new TVPrice[size];
        }
    };
}
