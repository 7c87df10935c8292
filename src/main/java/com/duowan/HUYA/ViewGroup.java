/*
 * Describes a group of cards: a style code, an optional IconText title, two strings for the title,
 * an optional list of ViewCard, an optional ViewData payload and a trace string, mapped to Jce
 * tags 0 through 6. writeTo always emits iStyle and emits each other field only when it is
 * non-null. readFrom reads tags 0 to 6 in the same order, all as optional. The Parcelable methods
 * carry that encoding as one byte array. Three static template fields, created on the first read
 * and then shared, tell the stream which struct and element types to build.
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

import java.util.ArrayList;

/** 卡片组数据*/
public class ViewGroup extends JceStruct implements Cloneable, Parcelable
{
    
    public int iStyle = 0;

    @Nullable
    public IconText tTitle = null;

    /** 标题显示角标*/
    @Nullable
    public String sIcon = "";

    /** 标题显示icon*/
    @Nullable
    public String sImage = "";

    @Nullable
    public ArrayList<ViewCard> vCard = null;

    @Nullable
    public ViewData tData = null;

    /** 上报字段*/
    @Nullable
    public String sTrace = "";

    
    public ViewGroup()
    {
    }
    
    /**
     * Assigns all seven values as given, so passing null for a string replaces its empty default,
     * and writeTo then omits that field.
     */
    public ViewGroup(int iStyle, IconText tTitle, String sIcon, String sImage, ArrayList<ViewCard> vCard, ViewData tData, String sTrace)
    {
        this.iStyle = iStyle;
        this.tTitle = tTitle;
        this.sIcon = sIcon;
        this.sImage = sImage;
        this.vCard = vCard;
        this.tData = tData;
        this.sTrace = sTrace;
    }

    /**
     * clone，用于实现copy功能。
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.ViewGroup";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ViewGroup";
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iStyle, "iStyle");
        _ds.display(tTitle, "tTitle");
        _ds.display(sIcon, "sIcon");
        _ds.display(sImage, "sImage");
        _ds.display(vCard, "vCard");
        _ds.display(tData, "tData");
        _ds.display(sTrace, "sTrace");
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        if (this == o)
        {
            return true;
        }

        if (ViewGroup.class != o.getClass())
        {
            return false;
        }

        ViewGroup t = (ViewGroup) o;

        // Compares all seven fields in the same order as display and hashCode; the first mismatch
        // ends the check.
        return (
            JceUtil.equals(iStyle, t.iStyle)
            && JceUtil.equals(tTitle, t.tTitle)
            && JceUtil.equals(sIcon, t.sIcon)
            && JceUtil.equals(sImage, t.sImage)
            && JceUtil.equals(vCard, t.vCard)
            && JceUtil.equals(tData, t.tData)
            && JceUtil.equals(sTrace, t.sTrace)
        );
    }

    @Override
    public int hashCode()
    {
        int ret = 1;

        // The running value starts at 1 and is multiplied by 31 before each field's hash is added.
        // After seven fields that each hash to 0 it would be 31^7 = 27512614111, which int
        // overflow wraps to 1742810335.
        ret = 31 * ret + JceUtil.hashCode(iStyle);
        ret = 31 * ret + JceUtil.hashCode(tTitle);
        ret = 31 * ret + JceUtil.hashCode(sIcon);
        ret = 31 * ret + JceUtil.hashCode(sImage);
        ret = 31 * ret + JceUtil.hashCode(vCard);
        ret = 31 * ret + JceUtil.hashCode(tData);
        ret = 31 * ret + JceUtil.hashCode(sTrace);

        return ret;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iStyle, 0);
        if (null != this.tTitle) {
            _os.write(tTitle, 1);
        }
        // String fields default to the empty string, which is written; only an explicit null
        // leaves the tag out.
        if (null != this.sIcon) {
            _os.write(sIcon, 2);
        }
        if (null != this.sImage) {
            _os.write(sImage, 3);
        }
        if (null != this.vCard) {
            _os.write(vCard, 4);
        }
        if (null != this.tData) {
            _os.write(tData, 5);
        }
        if (null != this.sTrace) {
            _os.write(sTrace, 6);
        }
    }
    
    public static IconText cache_tTitle;
    public static ArrayList<ViewCard> cache_vCard;
    public static ViewData cache_tData;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // iStyle is passed its current value with tag 0, the only field that writeTo always emits.
        this.iStyle = _is.read(iStyle, 0, false);
        if (null == cache_tTitle) {
            cache_tTitle = new IconText();
        }
        this.tTitle = _is.read(cache_tTitle, 1, false);
        // The strings need no template, so readString is called with just the tag and the optional
        // flag.
        this.sIcon = _is.readString(2, false);
        this.sImage = _is.readString(3, false);
        // The list template holds one sample ViewCard so the stream knows how to build elements;
        // like the other caches it is static and built once.
        if (null == cache_vCard) {
            cache_vCard = new ArrayList<ViewCard>();
            cache_vCard.add(new ViewCard());
        }
        this.vCard = _is.read(cache_vCard, 4, false);
        if (null == cache_tData) {
            cache_tData = new ViewData();
        }
        this.tData = _is.read(cache_tData, 5, false);
        this.sTrace = _is.readString(6, false);
    }


    public static final Parcelable.Creator<ViewGroup> CREATOR = new Parcelable.Creator<ViewGroup>()
    {
        @Override
        public ViewGroup createFromParcel(Parcel _is)
        {
            ViewGroup _jce = new ViewGroup();

            JceInputStream _jis = new JceInputStream();
            byte[] _jbs = _is.createByteArray();
            _jis.warp(_jbs);
            _jce.readFrom(_jis);

            return _jce;
        }

        @Override
        public ViewGroup[] newArray(int size)
        {
            return new ViewGroup[size];
        }
    };

    /**
     * 描述文件内容
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    /**
     * 写到Parcel中
     */
    @Override
    public void writeToParcel(Parcel _os, int flags)
    {
        // Encodes first and then stores the whole encoding as one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _jbs = _jos.toByteArray();
        _os.writeByteArray(_jbs);
    }
}
