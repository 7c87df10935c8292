/*
 * Holds a response with three strings and an optional list of SpDIYGiftActDetailInfo, encoded in
 * JCE under tags 2 to 5 with no fields at tags 0 or 1. writeTo skips any null field, readFrom
 * reads every tag as optional, and the list is decoded against a shared static one-element
 * template list. Parcelable support sends the same JCE bytes through a Parcel and rebuilds the
 * object with readFrom.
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
import java.util.Arrays;

public class DefaultSpDIYGiftInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sDefText = "";

    @Nullable
    public String sImageIcon = "";

    @Nullable
    public ArrayList<SpDIYGiftActDetailInfo> vActList = null;

    @Nullable
    public String sImageId = "";

    /**
     * Static template list shared by all instances; its single element tells the stream which
     * element type to decode for tag 4, and it is built on the first readFrom.
     */
    public static ArrayList<SpDIYGiftActDetailInfo> cache_vActList;

    public String className()
    {
        return "HUYA.DefaultSpDIYGiftInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.DefaultSpDIYGiftInfoRsp";
    }

    /**
     * Strings start empty and vActList starts null, so a fresh instance encodes only tags 2, 3 and
     * 5.
     */
    public DefaultSpDIYGiftInfoRsp()
    {
    }

    /**
     * Assigns the arguments directly; the list is stored by reference, so later changes to the
     * caller's list show up in this object.
     */
    public DefaultSpDIYGiftInfoRsp(String sDefText, String sImageIcon, ArrayList<SpDIYGiftActDetailInfo> vActList, String sImageId)
    {
        this.sDefText = sDefText;
        this.sImageIcon = sImageIcon;
        this.vActList = vActList;
        this.sImageId = sImageId;
    }

    @Override
    public Object clone()
    {
        Object o= null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Each field is written only when non-null; because the strings start empty, only an explicit
     * null removes tag 2, 3 or 5.
     */
    public void writeTo(JceOutputStream _os)
    {

        if (null != this.sDefText) {
            _os.write(this.sDefText, 2);
        }

        if (null != this.sImageIcon) {
            _os.write(this.sImageIcon, 3);
        }

        if (null != this.vActList) {
            _os.write(this.vActList, 4);
        }

        if (null != this.sImageId) {
            _os.write(this.sImageId, 5);
        }

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDefText, "sDefText");
        _ds.display(this.sImageIcon, "sImageIcon");
        _ds.display(this.vActList, "vActList");
        _ds.display(this.sImageId, "sImageId");

    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) return true;
        if (null == _o) return false;
        if (DefaultSpDIYGiftInfoRsp.class != _o.getClass()) return false;
        DefaultSpDIYGiftInfoRsp _t = (DefaultSpDIYGiftInfoRsp) _o;
        return JceUtil.equals(this.sDefText, _t.sDefText) 
            && JceUtil.equals(this.sImageIcon, _t.sImageIcon) 
            && JceUtil.equals(this.vActList, _t.vActList) 
            && JceUtil.equals(this.sImageId, _t.sImageId);
    }

    @Override
    public int hashCode()
    {
        int[] _h = new int[4];
        _h[0] = JceUtil.hashCode(this.sDefText);
        _h[1] = JceUtil.hashCode(this.sImageIcon);
        _h[2] = JceUtil.hashCode(this.vActList);
        _h[3] = JceUtil.hashCode(this.sImageId);
        return Arrays.hashCode(_h);
    }

    /**
     * The template must exist before the read at tag 4, so the first call creates it with one
     * placeholder element and later calls reuse it; the unchecked cast relies on the stream
     * returning a list shaped like that template.
     */
    public void readFrom(JceInputStream _is)
    {
        this.sDefText = _is.readString(2, false);
        this.sImageIcon = _is.readString(3, false);
        if (cache_vActList == null) {
            cache_vActList = new ArrayList<SpDIYGiftActDetailInfo>();
            cache_vActList.add(new SpDIYGiftActDetailInfo());
        }
        this.vActList = (ArrayList<SpDIYGiftActDetailInfo>) _is.read(cache_vActList, 4, false);
        this.sImageId = _is.readString(5, false);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds the response from the Parcel's byte array by running readFrom on a new default
     * instance, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<DefaultSpDIYGiftInfoRsp> CREATOR = new Parcelable.Creator<DefaultSpDIYGiftInfoRsp>()
    {
        public DefaultSpDIYGiftInfoRsp createFromParcel(Parcel paramParcel)
        {
            byte[] b = paramParcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(b);
            DefaultSpDIYGiftInfoRsp s = new DefaultSpDIYGiftInfoRsp();
            s.readFrom(js);
            return s;
        }

        public DefaultSpDIYGiftInfoRsp[] newArray(int paramInt)
        {
            return new DefaultSpDIYGiftInfoRsp[paramInt];
        }
    };

}
