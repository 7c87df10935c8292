/*
 * Holds a response made of a response header and a list of replay video entries, and converts it
 * to and from the JCE tagged binary format. The header goes under tag 0 and the list under tag 1.
 * readFrom decodes through two static templates that are built on first use and shared by all
 * instances, while writeTo skips any null field. Android parceling routes through the same pair,
 * so a parcel carries exactly the bytes writeTo produces.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
* PC端直播回放响应
*/
public class GetPCLiveRecordRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 消息头
    */
    @Nullable
    public VideoRespHeader respHeader = null;

    /**
    * 直播回放视频信息
    */
    @Nullable
    public ArrayList<GetPCVideoData> liveDotVideo = null;

    public GetPCLiveRecordRsp()
    {
    }

    public GetPCLiveRecordRsp(VideoRespHeader respHeader, ArrayList<GetPCVideoData> liveDotVideo)
    {
        this.respHeader = respHeader;
        this.liveDotVideo = liveDotVideo;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // When super.clone throws CloneNotSupportedException the exception is swallowed, and
            // the method returns null instead of a copy.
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
        jd.display(this.respHeader, "respHeader");
        jd.display(this.liveDotVideo, "liveDotVideo");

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

        // Requires the exact runtime class, so subclasses never compare equal to this type.
        if (GetPCLiveRecordRsp.class != o.getClass())
        {
            return false;
        }

        GetPCLiveRecordRsp t = (GetPCLiveRecordRsp) o;

        return JceUtil.equals(this.respHeader, t.respHeader) && JceUtil.equals(this.liveDotVideo, t.liveDotVideo);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields equals checks, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.liveDotVideo)});
    }

    public void readFrom(JceInputStream _is)
    {
        // Serves only as a type template for tag 0 and is created once, then shared by all
        // instances.
        if (cache_respHeader == null)
        {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
        if (cache_liveDotVideo == null)
        {
            // Generic element types are erased at runtime, so the list template holds one sample
            // GetPCVideoData to show the stream which element type to decode. The sample is only a
            // type marker.
            cache_liveDotVideo = new ArrayList<GetPCVideoData>();
            cache_liveDotVideo.add(new GetPCVideoData());
        }
        // The false argument marks tag 1 as optional, so a response without the list is still
        // decoded.
        this.liveDotVideo = _is.read(cache_liveDotVideo, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.respHeader)
        {
            _os.write(this.respHeader, 0);
        }
        // A null list is omitted from the output, but an empty non-null list is still written
        // under tag 1.
        if (null != this.liveDotVideo)
        {
            _os.write(this.liveDotVideo, 1);
        }

    }

    public static VideoRespHeader cache_respHeader;
    /**
     * Shared across every instance and filled lazily on the first readFrom call.
     */
    public static ArrayList<GetPCVideoData> cache_liveDotVideo;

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
        // Flags are ignored, and the parcel receives the full JCE encoding as one byte array.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetPCLiveRecordRsp> CREATOR = new Parcelable.Creator<GetPCLiveRecordRsp>()
    {
        public GetPCLiveRecordRsp createFromParcel(Parcel in)
        {
            // Expects the byte array written by writeToParcel and rebuilds the object through
            // readFrom.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetPCLiveRecordRsp item = new GetPCLiveRecordRsp();
            item.readFrom(r);
            return item;
        }

        public GetPCLiveRecordRsp[] newArray(int size)
        {
            return new GetPCLiveRecordRsp[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetPCLiveRecordRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetPCLiveRecordRsp";
    }
}
