/*
 * Pairs a uid and a second long id with an optional list of SimpleStreamInfo, encoded in the Jce
 * tag format as tags 0, 1 and 2. writeTo and readFrom must visit the tags in matching order with
 * matching types. The Parcelable methods reuse them by carrying the encoded bytes as a single byte
 * array. A static one-element list, created on the first read and shared afterwards, tells the
 * stream which element type to decode.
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

/** 订阅相关*/
public class ViewDataSubscribeChatting extends JceStruct implements Cloneable, Parcelable
{
    
    public long lUid = 0l;

    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;

    public long lPid = 0l;

    
    public ViewDataSubscribeChatting()
    {
    }
    
    /**
     * The list reference is stored as given, so the caller and this object share the same list.
     */
    public ViewDataSubscribeChatting(long lUid, ArrayList<SimpleStreamInfo> vStreamInfo, long lPid)
    {
        this.lUid = lUid;
        this.vStreamInfo = vStreamInfo;
        this.lPid = lPid;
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
        return "HUYA.ViewDataSubscribeChatting";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ViewDataSubscribeChatting";
    }
    
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(vStreamInfo, "vStreamInfo");
        _ds.display(lPid, "lPid");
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

        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (ViewDataSubscribeChatting.class != o.getClass())
        {
            return false;
        }

        ViewDataSubscribeChatting t = (ViewDataSubscribeChatting) o;

        return (
            JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(vStreamInfo, t.vStreamInfo)
            && JceUtil.equals(lPid, t.lPid)
        );
    }

    @Override
    public int hashCode()
    {
        int ret = 1;

        // With the two longs hashing to a and c and the list to b, the result is ((31 + a) * 31 +
        // b) * 31 + c.
        ret = 31 * ret + JceUtil.hashCode(lUid);
        ret = 31 * ret + JceUtil.hashCode(vStreamInfo);
        ret = 31 * ret + JceUtil.hashCode(lPid);

        return ret;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lUid, 0);
        // Only the list is optional on write; tags 0 and 2 are always present, so the encoded form
        // has either two or three fields.
        if (null != this.vStreamInfo) {
            _os.write(vStreamInfo, 1);
        }
        _os.write(lPid, 2);
    }
    
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.lUid = _is.read(lUid, 0, false);
        // The template list gets exactly one sample element so the reader can create
        // SimpleStreamInfo entries; it is built once and reused.
        if (null == cache_vStreamInfo) {
            cache_vStreamInfo = new ArrayList<SimpleStreamInfo>();
            cache_vStreamInfo.add(new SimpleStreamInfo());
        }
        this.vStreamInfo = _is.read(cache_vStreamInfo, 1, false);
        // lPid is read last at tag 2, after the list, mirroring the order in writeTo.
        this.lPid = _is.read(lPid, 2, false);
    }


    public static final Parcelable.Creator<ViewDataSubscribeChatting> CREATOR = new Parcelable.Creator<ViewDataSubscribeChatting>()
    {
        @Override
        public ViewDataSubscribeChatting createFromParcel(Parcel _is)
        {
            ViewDataSubscribeChatting _jce = new ViewDataSubscribeChatting();

            JceInputStream _jis = new JceInputStream();
            byte[] _jbs = _is.createByteArray();
            _jis.warp(_jbs);
            _jce.readFrom(_jis);

            return _jce;
        }

        @Override
        public ViewDataSubscribeChatting[] newArray(int size)
        {
            return new ViewDataSubscribeChatting[size];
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
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _jbs = _jos.toByteArray();
        _os.writeByteArray(_jbs);
    }
}
