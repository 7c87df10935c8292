/*
 * Holds six int values, in three pairs each made of a plain variant and a Dark variant, and
 * encodes them with JCE under tags 0 to 5 in declaration order. Because every field is a
 * primitive, all six are always written and no static cache is needed. readFrom reads the same six
 * tags in the same order. Equality, hashing and display all cover the six fields. Parceling wraps
 * the JCE encoding as one byte array.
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

public class BubbleMatchedColor extends JceStruct implements Cloneable, Parcelable
{
    public int iYanzhiColor = 0;
    public int iYanzhiDarkColor = 0;
    public int iJiaoyouColor = 0;
    public int iJiaoyouDarkColor = 0;
    public int iChengjinColor = 0;
    public int iChengjinDarkColor = 0;

    public BubbleMatchedColor()
    {
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is raised, since the exception
     * is swallowed.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        // Prints the six fields in tag order, each labelled with its field name, at the given
        // indent level.
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, level);
        localJceDisplayer.display(iYanzhiColor, "iYanzhiColor");
        localJceDisplayer.display(iYanzhiDarkColor, "iYanzhiDarkColor");
        localJceDisplayer.display(iJiaoyouColor, "iJiaoyouColor");
        localJceDisplayer.display(iJiaoyouDarkColor, "iJiaoyouDarkColor");
        localJceDisplayer.display(iChengjinColor, "iChengjinColor");
        localJceDisplayer.display(iChengjinDarkColor, "iChengjinDarkColor");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Exact-class comparison, so a subclass instance is never equal even when all six values
        // match.
        if (BubbleMatchedColor.class != obj.getClass())
        {
            return false;
        }
        BubbleMatchedColor localBubbleMatchedColor = (BubbleMatchedColor) obj;
        return (JceUtil.equals(iYanzhiColor, localBubbleMatchedColor.iYanzhiColor)) && (JceUtil.equals(iYanzhiDarkColor, localBubbleMatchedColor.iYanzhiDarkColor)) && (JceUtil.equals(iJiaoyouColor, localBubbleMatchedColor.iJiaoyouColor)) && (JceUtil.equals(iJiaoyouDarkColor, localBubbleMatchedColor.iJiaoyouDarkColor)) && (JceUtil.equals(iChengjinColor, localBubbleMatchedColor.iChengjinColor)) && (JceUtil.equals(iChengjinDarkColor, localBubbleMatchedColor.iChengjinDarkColor));
    }

    public int hashCode()
    {
        // Arrays.hashCode over the six per-field hashes, in tag order. Any field that changes
        // equals therefore feeds the hash too.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iYanzhiColor), JceUtil.hashCode(iYanzhiDarkColor), JceUtil.hashCode(iJiaoyouColor), JceUtil.hashCode(iJiaoyouDarkColor), JceUtil.hashCode(iChengjinColor), JceUtil.hashCode(iChengjinDarkColor)});
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Each read passes the field's current value along with its tag. In an instance from the
        // no-arg constructor, as createFromParcel uses, every field starts at 0.
        iYanzhiColor = paramJceInputStream.read(iYanzhiColor, 0, false);
        iYanzhiDarkColor = paramJceInputStream.read(iYanzhiDarkColor, 1, false);
        iJiaoyouColor = paramJceInputStream.read(iJiaoyouColor, 2, false);
        iJiaoyouDarkColor = paramJceInputStream.read(iJiaoyouDarkColor, 3, false);
        iChengjinColor = paramJceInputStream.read(iChengjinColor, 4, false);
        iChengjinDarkColor = paramJceInputStream.read(iChengjinDarkColor, 5, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // There are no null checks because ints cannot be null. An encoded instance therefore
        // always carries all of tags 0 to 5, even when the values are 0.
        paramJceOutputStream.write(iYanzhiColor, 0);
        paramJceOutputStream.write(iYanzhiDarkColor, 1);
        paramJceOutputStream.write(iJiaoyouColor, 2);
        paramJceOutputStream.write(iJiaoyouDarkColor, 3);
        paramJceOutputStream.write(iChengjinColor, 4);
        paramJceOutputStream.write(iChengjinDarkColor, 5);
    }

    /**
     * The argument order matches the tag order, 0 through 5, so the values map to tags in the
     * order they are passed.
     */
    public BubbleMatchedColor(int iYanzhiColor, int iYanzhiDarkColor, int iJiaoyouColor, int iJiaoyouDarkColor, int iChengjinColor, int iChengjinDarkColor)
    {
        this.iYanzhiColor = iYanzhiColor;
        this.iYanzhiDarkColor = iYanzhiDarkColor;
        this.iJiaoyouColor = iJiaoyouColor;
        this.iJiaoyouDarkColor = iJiaoyouDarkColor;
        this.iChengjinColor = iChengjinColor;
        this.iChengjinDarkColor = iChengjinDarkColor;
    }

    public String className()
    {
        return "HUYA.BubbleMatchedColor";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BubbleMatchedColor";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is unused. The instance is JCE-encoded, then the bytes are written to the parcel
        // as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
    public static final Creator<BubbleMatchedColor> CREATOR = new Creator<BubbleMatchedColor>()
    {
        public BubbleMatchedColor[] newArray(int size)
        {
            return new BubbleMatchedColor[size];
        }

        public BubbleMatchedColor createFromParcel(Parcel source)
        {
            // Reads the stored byte array, passes it to warp, and rebuilds a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BubbleMatchedColor __var = new BubbleMatchedColor();
            __var.readFrom(is);
            return __var;
        }
    }
            ;
}
