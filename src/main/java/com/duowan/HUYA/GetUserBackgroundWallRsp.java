/*
 * Holds a list of BackgroundWallItem at tag 0 and an ACFavorStat at tag 1 as a JCE struct, both
 * optional and both null by default. writeTo emits each field only when it is non-null, and
 * readFrom reads them back as optional tags using two static templates, cache_vItem and
 * cache_tFavorStat, that are built lazily on the first read and then shared by all instances.
 * Parcel support wraps the same encoding: writeToParcel stores the JCE bytes as one byte array and
 * CREATOR rebuilds an instance from it through readFrom.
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

public class GetUserBackgroundWallRsp extends JceStruct implements Cloneable, Parcelable
{
    //背景
    @Nullable
    public ArrayList<BackgroundWallItem> vItem = null;
    //点赞统计
    @Nullable
    public ACFavorStat tFavorStat = null;

    //default initialize var
    public GetUserBackgroundWallRsp()
    {
    }

    public GetUserBackgroundWallRsp(ArrayList<BackgroundWallItem> vItem, ACFavorStat tFavorStat)
    {
        this.vItem = vItem;
        this.tFavorStat = tFavorStat;
    }

    public String className()
    {
        return "HUYA.GetUserBackgroundWallRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserBackgroundWallRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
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

    public void readFrom(JceInputStream _is)
    {
        if (cache_vItem == null)
        {
            cache_vItem = new ArrayList<BackgroundWallItem>();
            // One sample entry tells the list read what to decode each element as, since the
            // generic element type is erased at run time.
            BackgroundWallItem _item = new BackgroundWallItem();
            cache_vItem.add(_item);
        }
        vItem = _is.read(cache_vItem, 0, false);
        if (cache_tFavorStat == null)
        {
            cache_tFavorStat = new ACFavorStat();
        }
        // Read as optional at tag 1; the cached ACFavorStat is passed in as the template for the
        // nested struct.
        tFavorStat = _is.read(cache_tFavorStat, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != vItem)
        {
            _os.write(vItem, 0);
        }
        // Each field is checked separately, so either tag can be absent from the encoding
        // independently of the other.
        if (null != tFavorStat)
        {
            _os.write(tFavorStat, 1);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
        _ds.display(tFavorStat, "tFavorStat");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || GetUserBackgroundWallRsp.class != o.getClass())
        {
            return false;
        }

        GetUserBackgroundWallRsp t = (GetUserBackgroundWallRsp)o;
        return (JceUtil.equals(vItem, t.vItem) &&
                JceUtil.equals(tFavorStat, t.tFavorStat));
    }

    public int hashCode()
    {
        int[] _hCode = new int[2];
        _hCode[0] = JceUtil.hashCode(vItem);
        _hCode[1] = JceUtil.hashCode(tFavorStat);

        // With vItem hashing to 2 and tFavorStat to 3 this gives 961 + 62 + 3 = 1026.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserBackgroundWallRsp> CREATOR = new Parcelable.Creator<GetUserBackgroundWallRsp>()
    {
        @Override
        public GetUserBackgroundWallRsp createFromParcel(Parcel parcel)
        {
            // Pairs with writeByteArray in writeToParcel; the flags argument there is ignored, so
            // every Parcel carries the same bytes.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserBackgroundWallRsp o = new GetUserBackgroundWallRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserBackgroundWallRsp[] newArray(int size)
        {
            return new GetUserBackgroundWallRsp[size];
        }
    };

    public static ArrayList<BackgroundWallItem> cache_vItem;
    public static ACFavorStat cache_tFavorStat;
}
