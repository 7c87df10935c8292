/*
 * Holds two integers, a badge level at JCE tag 0 and a score at tag 1, and moves them through JCE
 * streams and Android parcels. Parcels carry the JCE encoding as a single byte array, so the
 * parcel format follows whatever writeTo and readFrom do.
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

public class SVipCompressTriFansInfo extends JceStruct implements Cloneable, Parcelable {
    public int iBadgeLevel = 0;
    public int iScore = 0;

    public SVipCompressTriFansInfo() {

    }

    public SVipCompressTriFansInfo(int iBadgeLevel, int iScore) {
        this.iBadgeLevel = iBadgeLevel;
        this.iScore = iScore;
    }

    /**
     * The exception is swallowed, so a refused clone yields null; callers cast the result
     * themselves.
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
        return "HUYA.SVipCompressTriFansInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iBadgeLevel, "iBadgeLevel");
        _ds.display(this.iScore, "iScore");
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SVipCompressTriFansInfo";
    }

    /**
     * The exact class check means subclass instances never compare equal; both ints must match.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (SVipCompressTriFansInfo.class != _o.getClass())
            return false;
        SVipCompressTriFansInfo t = (SVipCompressTriFansInfo) _o;
        return (JceUtil.equals(this.iBadgeLevel, t.iBadgeLevel))
                && (JceUtil.equals(this.iScore, t.iScore));
    }

    /**
     * With field hashes 2 and 5 the result is (31+2)*31+5 = 1,028, so swapping the two values
     * gives (31+5)*31+2 = 1,118, a different hash.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iBadgeLevel)
                , JceUtil.hashCode(this.iScore)
        });
    }

    /**
     * Each read falls back to the field's current value, so an absent tag keeps it, 0 on a freshly
     * built object.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iBadgeLevel = _is.read(this.iBadgeLevel, 0, false);
        this.iScore = _is.read(this.iScore, 1, false);
    }

    /**
     * Both ints are written on every call, in tag order, so the encoding always holds tags 0 and
     * 1.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iBadgeLevel, 0);
        _os.write(this.iScore, 1);
    }

    /**
     * Decodes the byte array stored by writeToParcel back into a new instance.
     */
    public static final Creator<SVipCompressTriFansInfo> CREATOR = new Creator<SVipCompressTriFansInfo>() {
        @Override
        public SVipCompressTriFansInfo createFromParcel(Parcel in)
        {
            final byte[] barray = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            final SVipCompressTriFansInfo result = new SVipCompressTriFansInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public SVipCompressTriFansInfo[] newArray(int size)
        {
            return new SVipCompressTriFansInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array; flags have no effect.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags)
    {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
