/*
 * Carries a response made of one list of IpDeliverItem entries at Jce tag 0, and moves it between
 * Jce bytes and Android parcels. Decoding goes through readFrom, which relies on a static sample
 * list shared by every instance. Encoding goes through writeTo. writeToParcel wraps that encoding
 * in a single byte array, and CREATOR turns the array back into an object via readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * IP下发服务UI回包
 */
public class IpDeliverRsp extends JceStruct implements Cloneable, Parcelable
{


    /**
     * Static, so all instances share it. readFrom builds it once with a single default
     * IpDeliverItem and passes it to the stream read for tag 0.
     */
    public static ArrayList<IpDeliverItem> cache_vItem;

    /**
     * Null until set or decoded. While it is null, writeTo omits tag 0 entirely.
     */
    public ArrayList<IpDeliverItem> vItem = null;

    public IpDeliverRsp()
    {
        this.setVItem(this.vItem);
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone threw, o would stay null and null would be returned.
            o = (IpDeliverRsp) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // impossible
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItem, "vItem");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        if (IpDeliverRsp.class != o.getClass())
        {
            return false;
        }

        IpDeliverRsp t = (IpDeliverRsp) o;
        // Compares only the list, through JceUtil. The class check above means only an exact
        // IpDeliverRsp can match.
        return (JceUtil.equals(this.vItem, t.vItem));
    }

    public ArrayList<IpDeliverItem> getVItem()
    {
        // Returns the stored list itself, so changes made through it show in this object.
        return this.vItem;
    }

    @Override
    public int hashCode()
    {
        int[] _hc = {JceUtil.hashCode(this.vItem)};
        return Arrays.hashCode(_hc);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The shared sample list is set up on the first decode only, and every later call reuses
        // it.
        if (cache_vItem == null)
        {
            cache_vItem = new ArrayList<IpDeliverItem>();
            IpDeliverItem _temp = new IpDeliverItem();
            cache_vItem.add(_temp);
        }

        // Tag 0 is not required. Whatever the stream returns for it replaces vItem.
        this.setVItem(_is.read(cache_vItem, 0, false));
    }

    public void setVItem(ArrayList<IpDeliverItem> vItem)
    {
        this.vItem = vItem;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vItem)
        {
            _os.write(this.vItem, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Keeps the given list reference as is, including null.
     */
    public IpDeliverRsp(ArrayList<IpDeliverItem> vItem)
    {
        this.setVItem(vItem);
    }

    public String className()
    {
        return "HUYA.IpDeliverRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IpDeliverRsp";
    }


    public static final Parcelable.Creator<IpDeliverRsp> CREATOR = new Parcelable.Creator<IpDeliverRsp>()
    {
        public IpDeliverRsp createFromParcel(Parcel parcel)
        {
            // Reverses writeToParcel by wrapping the stored byte array and decoding it into a
            // fresh default instance through readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IpDeliverRsp _t = new IpDeliverRsp();
            _t.readFrom(_is);
            return _t;
        }

        public IpDeliverRsp[] newArray(int size)
        {
            return new IpDeliverRsp[size];
        }

    };
}
