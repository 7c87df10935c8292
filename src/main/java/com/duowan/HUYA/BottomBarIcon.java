/*
 * Pairs two optional strings and moves them through JCE tags 0 and 1. writeToParcel and CREATOR
 * wrap that encoding in a Parcel byte array. BottomBarItem embeds this struct as its tIcon field
 * and decodes it at its own tag 3.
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

public class BottomBarIcon extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel through readFrom.
     */
    public static final Parcelable.Creator<BottomBarIcon> CREATOR = new Parcelable.Creator<BottomBarIcon>()
    {
        @Override
        public BottomBarIcon createFromParcel(Parcel myParcel)
        {
            byte[] data = myParcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BottomBarIcon ret = new BottomBarIcon();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BottomBarIcon[] newArray(int size)
        {
            return new BottomBarIcon[size];
        }
    };

    /**
     * Defaults to an empty string; writeTo omits the field only when it is null.
     */
    @Nullable
    public String sVIcon = "";

    @Nullable
    public String sHIcon = "";

    public BottomBarIcon()
    {
    }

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

    public void display(StringBuilder sb,int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sVIcon, "sVIcon");
        _os.display(sHIcon, "sHIcon");
    }

    /**
     * Needs the exact same class, then compares both strings through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (BottomBarIcon.class != o.getClass())
            return false;
        BottomBarIcon t = (BottomBarIcon) o;
        return (JceUtil.equals(sVIcon, t.sVIcon) && JceUtil.equals(sHIcon, t.sHIcon) );
    }

    /**
     * Hashes the same fields as equals, keeping the two consistent.
     */
    public int hashCode()
    {
        int[] vec = new int[]{JceUtil.hashCode(sVIcon), JceUtil.hashCode(sHIcon)};
        return Arrays.hashCode(vec);
    }

    /**
     * Both tags are read as optional, so a missing tag does not stop decoding.
     */
    public void readFrom(JceInputStream _is)
    {
        sVIcon =  _is.readString(0, false);
        sHIcon =  _is.readString(1, false);
    }

    /**
     * Null fields are skipped. For example, if sHIcon is null, only tag 0 is written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != sVIcon) {
            _os.write(sVIcon, 0);
        }
        if (null != sHIcon) {
            _os.write(sHIcon, 1);
        }
    }

    public int describeContents()
    {
        return 0;
    }


    /**
     * flags is not used; the struct always travels as a single JCE byte array.
     */
    public void writeToParcel(Parcel myParcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        myParcel.writeByteArray(jos.toByteArray());
    }


    public BottomBarIcon(String sVIcon, String sHIcon)
    {
        this.sVIcon = sVIcon;
        this.sHIcon = sHIcon;
    }

    public String className()
    {
        return "HUYA.BottomBarIcon";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BottomBarIcon";
    }
}
