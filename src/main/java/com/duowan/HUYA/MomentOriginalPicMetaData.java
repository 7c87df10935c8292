/*
 * Holds the pixel width and height of an original moment picture and moves them between the JCE
 * tagged format and Android parcels. writeTo and readFrom put width under tag 0 and height under
 * tag 1. Both parcel methods go through them, so a parcel carries exactly the JCE encoding.
 * equals, hashCode and display each cover both fields.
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

public class MomentOriginalPicMetaData extends JceStruct implements Cloneable, Parcelable
{
    public int iWidth = 0;
    public int iHeight = 0;

    public MomentOriginalPicMetaData()
    {
    }

    /**
     * Stores both values with no range check, so zero or negative sizes pass unchanged into
     * writeTo.
     */
    public MomentOriginalPicMetaData(int iWidth, int iHeight)
    {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    public String className()
    {
        return "HUYA.MomentOriginalPicMetaData";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentOriginalPicMetaData";
    }

    public Object clone()
    {
        // Stays null and is returned as null if super.clone throws CloneNotSupportedException, so
        // callers must handle a null copy.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }


    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iWidth, "iWidth");
        _jd.display(this.iHeight, "iHeight");
    }


    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals an instance of this class,
        // even with the same sizes.
        if (o == null || MomentOriginalPicMetaData.class != o.getClass())
        {
            return false;
        }
        MomentOriginalPicMetaData t = (MomentOriginalPicMetaData) o;
        return (JceUtil.equals(this.iWidth, t.iWidth) && JceUtil.equals(this.iHeight, t.iHeight));
    }


    public int hashCode()
    {
        int[] _h = {JceUtil.hashCode(iWidth), JceUtil.hashCode(iHeight)};
        return Arrays.hashCode(_h);
    }


    public void readFrom(JceInputStream _is)
    {
        // The false argument marks each tag as optional, and the current field value is passed in
        // as the fallback. A freshly built object therefore keeps 0 when a tag is missing.
        this.iWidth = _is.read(this.iWidth, 0, false);
        this.iHeight = _is.read(this.iHeight, 1, false);
    }


    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iWidth, 0);
        _os.write(this.iHeight, 1);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encodes through writeTo into one byte array, so the parcel holds a single
        // length-prefixed blob rather than two ints; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentOriginalPicMetaData> CREATOR = new Creator<MomentOriginalPicMetaData>()
    {
        @Override
        public MomentOriginalPicMetaData createFromParcel(Parcel source)
        {
            // Must mirror writeToParcel: it takes back the blob written by writeByteArray and
            // decodes it with readFrom into a new default-constructed object.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            MomentOriginalPicMetaData data = new MomentOriginalPicMetaData();
            data.readFrom(jis);
            return data;
        }

        @Override
        public MomentOriginalPicMetaData[] newArray(int size)
        {
            return new MomentOriginalPicMetaData[size];
        }
    };
}
