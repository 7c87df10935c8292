/*
 * Holds a request for the list of producer activities whose only content is a request header, sent
 * under JCE tag 0. readFrom decodes that header through a static template built on first read and
 * shared across all instances. writeTo emits the header only when it is non-null, so a request
 * without a header encodes to nothing. Android parceling carries the same JCE bytes inside one
 * byte array, making readFrom and writeTo the one format both paths rely on.
 */
package com.duowan.HUYAVIDEO;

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
* 获取投稿活动列表请求
*/
public class GetProducerActivityListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 消息头
    */
    @Nullable
    public VideoReqHeader reqHeader = null;

    public GetProducerActivityListReq()
    {
    }

    public GetProducerActivityListReq(VideoReqHeader reqHeader)
    {
        this.reqHeader = reqHeader;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone throws CloneNotSupportedException, the catch block leaves the result
            // null and that null is returned.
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

        // Requires an exact class match, so subclass instances are never equal.
        if (GetProducerActivityListReq.class != o.getClass())
        {
            return false;
        }

        GetProducerActivityListReq t = (GetProducerActivityListReq) o;

        return JceUtil.equals(this.reqHeader, t.reqHeader);
    }

    @Override
    public int hashCode()
    {
        // Wraps the single field hash in an array, the same scheme the multi-field structs use.
        // Equal headers give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader)});
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_reqHeader == null)
        {
            // Built only once and then reused. It tells the stream to decode tag 0 as a
            // VideoReqHeader.
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.reqHeader)
        {
            _os.write(this.reqHeader, 0);
        }

    }

    /**
     * Shared by all instances, and created lazily inside readFrom.
     */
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
        // The request is parceled as its JCE encoding in one byte array, with flags ignored.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetProducerActivityListReq> CREATOR = new Parcelable.Creator<GetProducerActivityListReq>()
    {
        public GetProducerActivityListReq createFromParcel(Parcel in)
        {
            // Reads back the byte array from writeToParcel and rebuilds the request through
            // readFrom.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetProducerActivityListReq item = new GetProducerActivityListReq();
            item.readFrom(r);
            return item;
        }

        public GetProducerActivityListReq[] newArray(int size)
        {
            return new GetProducerActivityListReq[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetProducerActivityListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetProducerActivityListReq";
    }
}
