/*
 * Holds a noble tier record made of a level number, a name and two nested attribute structs, and
 * converts it to and from the JCE tagged binary format and Android parcels. writeTo and readFrom
 * use the same tags, 0 to 3, in the same order. The parcel methods carry exactly those JCE bytes
 * as one byte array, so the two sides must change together. readFrom relies on two static
 * prototype objects that are created on first use and shared across all instances.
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

public class SVipCompressNobleInfo extends JceStruct implements Cloneable, Parcelable {
    public int iNobleLevel = 0;
    @Nullable
    public String sNobleName = "";
    @Nullable
    public SVipCompressNobleLevelAttr tLevelAttr = null;
    @Nullable
    public SVipCompressNoblePetAttr tPetAttr = null;

    public SVipCompressNobleInfo() {

    }

    public SVipCompressNobleInfo(int iNobleLevel, String sNobleName, SVipCompressNobleLevelAttr tLevelAttr, SVipCompressNoblePetAttr tPetAttr) {
        this.iNobleLevel = iNobleLevel;
        this.sNobleName = sNobleName;
        this.tLevelAttr = tLevelAttr;
        this.tPetAttr = tPetAttr;
    }

    /**
     * Returns whatever the superclass clone gives; the exception is caught and dropped, so a
     * refused clone would return null rather than throw.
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
        return "HUYA.SVipCompressNobleInfo";
    }

    /**
     * Appends each field under its name, in tag order, to the builder at nesting depth _level;
     * nested structs are handed to the displayer whole.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.sNobleName, "sNobleName");
        _ds.display(this.tLevelAttr, "tLevelAttr");
        _ds.display(this.tPetAttr, "tPetAttr");
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SVipCompressNobleInfo";
    }

    /**
     * The exact class check means a subclass instance is never equal to this class, even with
     * identical fields; the fields are compared pairwise through JceUtil.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (SVipCompressNobleInfo.class != _o.getClass())
            return false;
        SVipCompressNobleInfo t = (SVipCompressNobleInfo) _o;
        return (JceUtil.equals(this.iNobleLevel, t.iNobleLevel))
                && (JceUtil.equals(this.sNobleName, t.sNobleName))
                && (JceUtil.equals(this.tLevelAttr, t.tLevelAttr))
                && (JceUtil.equals(this.tPetAttr, t.tPetAttr));
    }

    /**
     * Combines per-field hashes with Arrays.hashCode; with field hashes 1, 2, 0, 0 the result is
     * ((((31+1)*31+2)*31+0)*31+0) = 955,366.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iNobleLevel)
                , JceUtil.hashCode(this.sNobleName)
                , JceUtil.hashCode(this.tLevelAttr)
                , JceUtil.hashCode(this.tPetAttr)
        });
    }

    /**
     * Each int read passes the current value as its fallback, so a tag absent from the stream
     * leaves that field as it was.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iNobleLevel = _is.read(this.iNobleLevel, 0, false);
        this.sNobleName = _is.readString(1, false);
        // The prototype is built once, on the first decode by any instance, and is then reused by
        // every later decode.
        if (null == cache_tLevelAttr) {
            cache_tLevelAttr = new SVipCompressNobleLevelAttr();
        }
        this.tLevelAttr = _is.read(cache_tLevelAttr, 2, false);
        if (null == cache_tPetAttr) {
            cache_tPetAttr = new SVipCompressNoblePetAttr();
        }
        this.tPetAttr = _is.read(cache_tPetAttr, 3, false);
    }

    /**
     * Null fields are skipped, so their tag is simply missing from the output; iNobleLevel is
     * written every time.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iNobleLevel, 0);
        if (null != this.sNobleName) {
            _os.write(this.sNobleName, 1);
        }
        if (null != this.tLevelAttr) {
            _os.write(this.tLevelAttr, 2);
        }
        if (null != this.tPetAttr) {
            _os.write(this.tPetAttr, 3);
        }
    }

    /**
     * Static prototypes used only in readFrom to steer how tags 2 and 3 are decoded.
     */
    public static SVipCompressNobleLevelAttr cache_tLevelAttr;
    public static SVipCompressNoblePetAttr cache_tPetAttr;
    /**
     * Rebuilds an instance from the byte array stored by writeToParcel by decoding it with
     * readFrom into a fresh object.
     */
    public static final Creator<SVipCompressNobleInfo> CREATOR = new Creator<SVipCompressNobleInfo>() {
        @Override
        public SVipCompressNobleInfo createFromParcel(Parcel in)
        {
            final byte[] barray = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            final SVipCompressNobleInfo result = new SVipCompressNobleInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public SVipCompressNobleInfo[] newArray(int size)
        {
            return new SVipCompressNobleInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the whole encoding as a single byte array, which
     * CREATOR reads back.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags)
    {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
