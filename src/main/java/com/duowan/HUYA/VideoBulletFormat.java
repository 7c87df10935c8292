/*
 * Holds two ints, a font colour and a font size, and converts them to and from JCE bytes under
 * tags 0 and 1 and to and from an Android Parcel. Both fields are always written, so unlike the
 * structs with string fields, nothing is ever left out of the encoding. The parcel form is the JCE
 * encoding stored as one byte array: writeToParcel writes it, and CREATOR reads it back through
 * readFrom. equals and hashCode depend on both ints.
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

public class VideoBulletFormat extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 字体颜色
     */
    public int iFontColor = -1;
    /**
     * 字体大小
     */
    public int iFontSize = 4;

    /**
     * Keeps the field defaults of -1 and 4, which readFrom also falls back to for missing tags.
     */
    public VideoBulletFormat()
    {
    }

    /**
     * Assigns both values as given, with no range checks.
     */
    public VideoBulletFormat(int iFontColor, int iFontSize)
    {
        this.iFontColor = iFontColor;
        this.iFontSize = iFontSize;
    }

    // Cloneable {
    @Override
    public Object clone()
    {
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
    // } Cloneable

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The current values are passed in as fallbacks, so a missing tag keeps -1 or 4 on a new
        // object rather than 0.
        this.iFontColor = jceInputStream.read(this.iFontColor, 0, false);
        this.iFontSize = jceInputStream.read(this.iFontSize, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Both ints are always written, in tag order, so every encoding of this struct holds tags
        // 0 and 1.
        jceOutputStream.write(this.iFontColor, 0);
        jceOutputStream.write(this.iFontSize, 1);
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iFontColor, "iFontColor");
        jceDisplayer.display(this.iFontSize, "iFontSize");
    }

    // equals {
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o || VideoBulletFormat.class != o.getClass())
        {
            return false;
        }

        VideoBulletFormat that = (VideoBulletFormat) o;
        // Equal only when both the colour and the size match, so two default objects compare
        // equal.
        return JceUtil.equals(this.iFontColor, that.iFontColor) &&
                JceUtil.equals(this.iFontSize, that.iFontSize);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // Arrays.hashCode combines the two hashes as 31 times (31 plus the colour hash), plus the
        // size hash.
        int[] values = new int[]{
                JceUtil.hashCode(this.iFontColor),
                JceUtil.hashCode(this.iFontSize)
        };
        return Arrays.hashCode(values);
    }
    // } hashCode

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<VideoBulletFormat> CREATOR = new Creator<VideoBulletFormat>()
    {
        @Override
        public VideoBulletFormat createFromParcel(Parcel in)
        {
            // Decodes the byte array written by writeToParcel into a new instance that starts from
            // the defaults.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoBulletFormat videoBulletFormatJceObject = new VideoBulletFormat();
            videoBulletFormatJceObject.readFrom(jceInputStream);
            return videoBulletFormatJceObject;
        }

        @Override
        public VideoBulletFormat[] newArray(int size)
        {
            return new VideoBulletFormat[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Reuses writeTo, so the parcel holds the same bytes as the JCE form.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        // Returns the name without the com.duowan prefix; fullClassName returns it with the
        // package.
        return "HUYA.VideoBulletFormat";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoBulletFormat";
    }
}
