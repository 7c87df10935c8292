/*
 * Holds a request for a video's play details, made of a request header, a video id and an order
 * string, and converts it to and from the JCE tagged format with tags 0, 1 and 2. readFrom decodes
 * the header through a static template built on first use and shared by all instances, and reads
 * the id and order directly. writeTo always writes the id but omits a null header or order.
 * Android parceling carries the same JCE bytes in a byte array.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
* 请求视频播放详情
*/
public class GetPlayListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 消息头
    */
    public VideoReqHeader reqHeader = null;

    /**
    * 视频ID，每个视频有一个唯一标识
    */
    public long vid = 0L;

    /**
    * 排序
    */
    public String order = "";

    public GetPlayListReq()
    {
    }

    public GetPlayListReq(VideoReqHeader reqHeader, long vid, String order)
    {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.order = order;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone throws CloneNotSupportedException, the error is discarded and null
            // comes back.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int indent)
    {
        JceDisplayer jd = new JceDisplayer(sb, indent);
        jd.display(this.reqHeader, "reqHeader");
        jd.display(this.vid, "vid");
        jd.display(this.order, "order");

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

        // An exact class match is required, so a subclass with the same fields is not equal.
        if (GetPlayListReq.class != o.getClass())
        {
            return false;
        }

        GetPlayListReq t = (GetPlayListReq) o;

        return JceUtil.equals(this.reqHeader, t.reqHeader) && JceUtil.equals(this.vid, t.vid) && JceUtil.equals(this.order, t.order);
    }

    @Override
    public int hashCode()
    {
        // Hashes the three fields equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.order)});
    }

    public void readFrom(JceInputStream _is)
    {
        // The header template tells the stream what struct to decode for tag 0. It is created once
        // and reused by all instances.
        if (cache_reqHeader == null)
        {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        // The existing vid is the fallback when tag 1 is missing.
        this.vid = _is.read(this.vid, 1, false);
        // No fallback is passed for the order string, so the result for a missing tag 2 comes from
        // the stream rather than from the field initializer.
        this.order = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.reqHeader)
        {
            _os.write(this.reqHeader, 0);
        }
        // vid is written even when 0, so tag 1 is always present. For example, a null header, vid
        // 0 and a null order encode to a single tag-1 entry.
        _os.write(this.vid, 1);
        if (null != this.order)
        {
            _os.write(this.order, 2);
        }

    }

    public static VideoReqHeader cache_reqHeader;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream w = new JceOutputStream();
        this.writeTo(w);
        // Flags are unused. The parcel gets the entire JCE encoding as one byte array.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetPlayListReq> CREATOR = new Parcelable.Creator<GetPlayListReq>()
    {
        public GetPlayListReq createFromParcel(Parcel in)
        {
            // Rebuilds the request from the byte array written by writeToParcel, via readFrom.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetPlayListReq item = new GetPlayListReq();
            item.readFrom(r);
            return item;
        }

        public GetPlayListReq[] newArray(int size)
        {
            return new GetPlayListReq[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetPlayListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetPlayListReq";
    }
}
