/*
 * Holds one ticker entry's text and color and moves it between the JCE wire format and Android
 * parcels. writeTo and readFrom put the content under tag 0 and the color under tag 1. The parcel
 * path wraps those same JCE bytes: writeToParcel feeds writeTo, and CREATOR feeds readFrom.
 * equals, hashCode and display all work on these two fields.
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

/**
 * 跑马灯的子节点
 */
public class NewsTickerItem extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an item from the single byte array that writeToParcel stores, so both sides must
     * agree on the JCE tags.
     */
    static public final Creator<NewsTickerItem> CREATOR = new Creator<NewsTickerItem>()
    {
        @Override
        public NewsTickerItem createFromParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final NewsTickerItem result = new NewsTickerItem();
            result.readFrom(jis);
            return result;
        }

        @Override
        public NewsTickerItem[] newArray(int size)
        {
            return new NewsTickerItem[size];
        }
    };

    /**
     * 跑马灯的内容
     */
    @Nullable
    public String sContent;

    @Nullable
    public String sColor;

    @Override
    public Object clone()
    {
        // Object.clone makes a shallow copy, so the clone holds the same String references as the
        // original.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            /**
             *  不会走到这里
             */

            // not running here
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sColor, "sColor");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a NewsTickerItem.
        if (_o == null || NewsTickerItem.class != _o.getClass())
        {
            return false;
        }

        NewsTickerItem o = (NewsTickerItem) _o;
        return   JceUtil.equals(this.sContent, o.sContent)
              && JceUtil.equals(this.sColor, o.sColor);
    }

    @Override
    public int hashCode()
    {
        // Combines the two field hashes in field order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sColor)});
    }

    @Override
    public void readFrom(JceInputStream _ds)
    {
        // Both tags are read as optional, so a stream that lacks either one does not fail here.
        this.sContent = _ds.readString(0, false);
        this.sColor = _ds.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is left out of the stream entirely rather than written as an empty string.
        if (null != this.sContent)
        {
            _os.write(this.sContent, 0);
        }
        if (null != this.sColor)
        {
            _os.write(this.sColor, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries the whole struct as one JCE-encoded byte array, and the flags
        // argument is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public NewsTickerItem()
    {
        // Both fields start as empty strings, so writeTo emits both tags unless a caller sets a
        // field to null.
        this.sContent = "";
        this.sColor = "";
    }

    public NewsTickerItem(
            String sContent,
            String sColor
            )
    {
        this.sContent = sContent;
        this.sColor = sColor;
    }

    public String className()
    {
        return "HUYA.NewsTickerItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.NewsTickerItem";
    }
}
