/*
 * Groups a list of NobleElemCfg entries and one NobleSGodCfg under JCE tags 0 and 1, and moves
 * them through the JCE wire format and Android parcels. readFrom needs sample objects to know what
 * to decode. It builds two static cache fields on first use, shares them across all instances, and
 * passes them to the stream. Both fields start null, and writeTo skips any null field, so a
 * default instance encodes to no tags.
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

/**
 * 贵族有关配置
 */
public class NobleCfg extends JceStruct implements Cloneable, Parcelable
{
    static public final Creator<NobleCfg> CREATOR = new Creator<NobleCfg>()
    {
        @Override
        public NobleCfg createFromParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            final NobleCfg result = new NobleCfg();
            result.readFrom(jis);
            return result;
        }

        @Override
        public NobleCfg[] newArray(int size)
        {
            return new NobleCfg[size];
        }
    };

    /**
     * 贵族配置列表
     */
    @Nullable
    public ArrayList<NobleElemCfg> vNobleCfg;

    @Nullable
    public NobleSGodCfg tSGodCfg;

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone and the original share the same list and NobleSGodCfg
            // object, so changing the contents of one shows in the other.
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
        _ds.display(this.vNobleCfg, "vNobleCfg");
        _ds.display(this.tSGodCfg, "tSGodCfg");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        if (_o == null || NobleCfg.class != _o.getClass())
        {
            return false;
        }

        NobleCfg o = (NobleCfg) _o;
        return   JceUtil.equals(this.vNobleCfg, o.vNobleCfg)
              && JceUtil.equals(this.tSGodCfg, o.tSGodCfg);
    }

    @Override
    public int hashCode()
    {
        // Hashes the list and the nested struct in the same order in which equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vNobleCfg), JceUtil.hashCode(this.tSGodCfg)});
    }

    @Override
    public void readFrom(JceInputStream _ds)
    {
        // The one-element list built here serves only as a type sample that tells the stream which
        // element class to decode. It is created once and reused by later reads.
        if (null == cache_vNobleCfg)
        {
            cache_vNobleCfg = new ArrayList<NobleElemCfg>();
            NobleElemCfg _item = new NobleElemCfg();
            cache_vNobleCfg.add(_item);
        }
        this.vNobleCfg = _ds.read(cache_vNobleCfg, 0, false);
        if (null == cache_tSGodCfg)
        {
            // The same lazily created type sample for tag 1, built on the first readFrom call of
            // any instance.
            cache_tSGodCfg = new NobleSGodCfg();
        }
        this.tSGodCfg = _ds.read(cache_tSGodCfg, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vNobleCfg)
        {
            _os.write(this.vNobleCfg, 0);
        }
        if (null != this.tSGodCfg)
        {
            _os.write(this.tSGodCfg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // writeTo encodes the nested entries into the same byte array, so the parcel holds the
        // whole tree of configuration objects.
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

    public NobleCfg()
    {
        // Both parts start null, so writeTo writes neither tag until a caller sets them.
        this.vNobleCfg = null;
        this.tSGodCfg = null;
    }

    public NobleCfg(
            ArrayList<NobleElemCfg> vNobleCfg,
            NobleSGodCfg tSGodCfg
            )
    {
        this.vNobleCfg = vNobleCfg;
        this.tSGodCfg = tSGodCfg;
    }

    public String className()
    {
        return "HUYA.NobleCfg";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.NobleCfg";
    }

    /**
     * Type samples for readFrom; they are static, so every instance shares them, and they are
     * created on first use.
     */
    static public NobleSGodCfg cache_tSGodCfg;
    static public ArrayList<NobleElemCfg> cache_vNobleCfg;

}
