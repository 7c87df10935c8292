/*
 * Wraps a single integer attribute at JCE tag 0 and carries it through the JCE stream and Android
 * parcel paths in the same way as its sibling structs.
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

public class SVipCompressNobleLevelAttr extends JceStruct implements Cloneable, Parcelable {
    public int iAttrType = 0;

    public SVipCompressNobleLevelAttr() {

    }

    public SVipCompressNobleLevelAttr(int iAttrType) {
        this.iAttrType = iAttrType;
    }

    /**
     * The exception is swallowed, so a refused clone would come back as null; the class itself
     * declares Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public String className()
    {
        return "HUYA.SVipCompressNobleLevelAttr";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAttrType, "iAttrType");
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SVipCompressNobleLevelAttr";
    }

    /**
     * Requires the exact same class, so a subclass is never equal, then compares iAttrType.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (SVipCompressNobleLevelAttr.class != _o.getClass())
            return false;
        SVipCompressNobleLevelAttr t = (SVipCompressNobleLevelAttr) _o;
        return (JceUtil.equals(this.iAttrType, t.iAttrType));
    }

    /**
     * For one field, Arrays.hashCode yields 31 + h; a field hash of 4 gives 35.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iAttrType)
        });
    }

    /**
     * The current iAttrType is the fallback, so an absent tag 0 keeps the value already set, 0 on
     * a fresh object.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iAttrType = _is.read(this.iAttrType, 0, false);
    }

    /**
     * The int is written on every call, so the encoding always carries tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iAttrType, 0);
    }

    /**
     * Reads the byte array written by writeToParcel and decodes it into a new instance; the parcel
     * must hold exactly one such array at this position.
     */
    public static final Creator<SVipCompressNobleLevelAttr> CREATOR = new Creator<SVipCompressNobleLevelAttr>() {
        @Override
        public SVipCompressNobleLevelAttr createFromParcel(Parcel in)
        {
            final byte[] barray = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            final SVipCompressNobleLevelAttr result = new SVipCompressNobleLevelAttr();
            result.readFrom(_is);
            return result;
        }

        @Override
        public SVipCompressNobleLevelAttr[] newArray(int size)
        {
            return new SVipCompressNobleLevelAttr[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Flags are ignored; the parcel receives only the JCE encoding as one byte array.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags)
    {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
