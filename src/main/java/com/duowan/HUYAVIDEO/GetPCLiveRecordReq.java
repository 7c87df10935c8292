/*
 * Holds a request made of a request header and a user id, and converts it to and from the JCE
 * tagged binary format. writeTo emits the header under tag 0 and the id under tag 1, and readFrom
 * reads the same tags back. Android parceling reuses that pair by wrapping the JCE bytes in one
 * byte array, so both routes round-trip only while the two methods keep matching tags.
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
* PC端直播回放请求
*/
public class GetPCLiveRecordReq extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 消息头
    */
    @Nullable
    public VideoReqHeader reqHeader = null;

    /**
    * 客户端用户身份ID
    */
    public long uid = 0L;

    public GetPCLiveRecordReq()
    {
    }

    public GetPCLiveRecordReq(VideoReqHeader reqHeader, long uid)
    {
        this.reqHeader = reqHeader;
        this.uid = uid;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned, so callers must be ready for a null result.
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
        jd.display(this.uid, "uid");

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

        // The runtime class must match exactly, so a subclass instance is never equal to a
        // GetPCLiveRecordReq, even with identical fields.
        if (GetPCLiveRecordReq.class != o.getClass())
        {
            return false;
        }

        GetPCLiveRecordReq t = (GetPCLiveRecordReq) o;

        return JceUtil.equals(this.reqHeader, t.reqHeader) && JceUtil.equals(this.uid, t.uid);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, so equal requests always give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.uid)});
    }

    public void readFrom(JceInputStream _is)
    {
        // The template only tells the stream which struct type to decode. It is built on the first
        // read and then shared by every instance.
        if (cache_reqHeader == null)
        {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        // The current uid is passed as the value to keep when tag 1 is absent, which is 0 on a
        // freshly constructed object.
        this.uid = _is.read(this.uid, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null header is left out of the output, but uid is always written. For example,
        // reqHeader null and uid 42 yields only a tag-1 entry holding 42.
        if (null != this.reqHeader)
        {
            _os.write(this.reqHeader, 0);
        }
        _os.write(this.uid, 1);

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
        // The whole struct travels as one JCE-encoded byte array, and flags is not consulted.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetPCLiveRecordReq> CREATOR = new Parcelable.Creator<GetPCLiveRecordReq>()
    {
        public GetPCLiveRecordReq createFromParcel(Parcel in)
        {
            // Reads back the byte array from writeToParcel and decodes it through readFrom, so
            // both sides depend on the same tag layout.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetPCLiveRecordReq item = new GetPCLiveRecordReq();
            item.readFrom(r);
            return item;
        }

        public GetPCLiveRecordReq[] newArray(int size)
        {
            return new GetPCLiveRecordReq[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetPCLiveRecordReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetPCLiveRecordReq";
    }
}
