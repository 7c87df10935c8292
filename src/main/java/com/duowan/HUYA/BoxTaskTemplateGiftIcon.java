/*
 * Holds an Integer-to-String map and two strings, and moves them through JCE tagged encoding.
 * writeTo emits each non-null field under tags 0, 1 and 2, and readFrom reads the same tags back
 * in the same order. Android parceling reuses this path by wrapping the JCE bytes in a single
 * Parcel byte array. Changing a tag number in only one of the two methods therefore breaks both
 * the wire round trip and the parcel round trip. A static map, shared by every instance, is built
 * on the first readFrom and passed to the stream for tag 0.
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
import java.util.HashMap;
import java.util.Map;

public class BoxTaskTemplateGiftIcon extends JceStruct implements Cloneable, Parcelable
{
    public Map<Integer, String> mGiftIcon = null;
    public String sExpIcon = "";
    public String sPointIcon = "";

    public BoxTaskTemplateGiftIcon()
    {
    }

    /**
     * Returns whatever super.clone() gives. The CloneNotSupportedException is swallowed, so
     * callers get null instead of an exception if it is thrown.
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
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, level);
        localJceDisplayer.display(mGiftIcon, "mGiftIcon");
        localJceDisplayer.display(sExpIcon, "sExpIcon");
        localJceDisplayer.display(sPointIcon, "sPointIcon");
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
        // Requires the exact same class, so an instance of a subclass is never equal to this one,
        // even when all fields match.
        if (BoxTaskTemplateGiftIcon.class != obj.getClass())
        {
            return false;
        }
        BoxTaskTemplateGiftIcon localBoxTaskTemplateGiftIcon = (BoxTaskTemplateGiftIcon) obj;
        return (JceUtil.equals(mGiftIcon, localBoxTaskTemplateGiftIcon.mGiftIcon)) && (JceUtil.equals(sExpIcon, localBoxTaskTemplateGiftIcon.sExpIcon)) && (JceUtil.equals(sPointIcon, localBoxTaskTemplateGiftIcon.sPointIcon));
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal objects produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(mGiftIcon), JceUtil.hashCode(sExpIcon), JceUtil.hashCode(sPointIcon)});
    }

    /**
     * Static and created lazily, so the first readFrom on any instance builds it and every later
     * read reuses it. It is seeded with one Integer-to-String entry before being handed to the
     * stream.
     */
    public static Map<Integer, String> cache_mGiftIcon;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_mGiftIcon == null)
        {
            cache_mGiftIcon = new HashMap<Integer, String>();
            int num = 0;
            cache_mGiftIcon.put(num, "");
        }
        // Each tag is read with false as the third argument. This matches writeTo, which omits any
        // null field, so any of tags 0 to 2 may be missing from the input.
        mGiftIcon = paramJceInputStream.read(cache_mGiftIcon, 0, false);
        sExpIcon = paramJceInputStream.readString(1, false);
        sPointIcon = paramJceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null field is skipped rather than written, so its tag is simply absent from the
        // encoded bytes.
        if (mGiftIcon != null)
        {
            paramJceOutputStream.write(mGiftIcon, 0);
        }
        if (sExpIcon != null)
        {
            paramJceOutputStream.write(sExpIcon, 1);
        }
        if (sPointIcon != null)
        {
            paramJceOutputStream.write(sPointIcon, 2);
        }
    }

    public BoxTaskTemplateGiftIcon(Map<Integer, String> mGiftIcon, String sExpIcon, String sPointIcon)
    {
        this.mGiftIcon = mGiftIcon;
        this.sExpIcon = sExpIcon;
        this.sPointIcon = sPointIcon;
    }

    public String className()
    {
        return "HUYA.BoxTaskTemplateGiftIcon";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BoxTaskTemplateGiftIcon";
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored, and the whole object travels as one byte array holding its JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
    public static final Creator<BoxTaskTemplateGiftIcon> CREATOR = new Creator<BoxTaskTemplateGiftIcon>()
    {
        public BoxTaskTemplateGiftIcon[] newArray(int size)
        {
            return new BoxTaskTemplateGiftIcon[size];
        }

        public BoxTaskTemplateGiftIcon createFromParcel(Parcel source)
        {
            // Mirrors writeToParcel: it takes the byte array back out, passes it to warp, and
            // fills a fresh instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BoxTaskTemplateGiftIcon __var = new BoxTaskTemplateGiftIcon();
            __var.readFrom(is);
            return __var;
        }
    }
            ;
}
