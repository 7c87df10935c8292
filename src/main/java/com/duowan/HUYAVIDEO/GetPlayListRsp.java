/*
 * Holds the reply to a play-list request: a response header under tag 0 and a video data struct
 * under tag 1, converted to and from the JCE tagged format. Both fields are structs, so readFrom
 * decodes each through its own static template, built on first use and shared by every instance.
 * writeTo skips either field when it is null. Android parceling reuses this pair, so a parcel
 * holds exactly the bytes writeTo produces.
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
* 获取视频播放地址
*/
public class GetPlayListRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 消息头
    */
    public VideoRespHeader respHeader = null;

    /**
    * 视频数据
    */
    public VideoData transcodeInfo = null;

    public GetPlayListRsp()
    {
    }

    public GetPlayListRsp(VideoRespHeader respHeader, VideoData transcodeInfo)
    {
        this.respHeader = respHeader;
        this.transcodeInfo = transcodeInfo;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // Returns null when super.clone throws CloneNotSupportedException, since the exception
            // is caught and ignored.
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
        jd.display(this.transcodeInfo, "transcodeInfo");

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

        // Objects of any other class, subclasses included, are never equal to this one.
        if (GetPlayListRsp.class != o.getClass())
        {
            return false;
        }

        GetPlayListRsp t = (GetPlayListRsp) o;

        return JceUtil.equals(this.respHeader, t.respHeader) && JceUtil.equals(this.transcodeInfo, t.transcodeInfo);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal replies produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.transcodeInfo)});
    }

    public void readFrom(JceInputStream _is)
    {
        // Each template is built lazily and only tells the stream which struct to decode for its
        // tag.
        if (cache_respHeader == null)
        {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = _is.read(cache_respHeader, 0, false);
        if (cache_transcodeInfo == null)
        {
            // The template's type is what makes tag 1 decode as VideoData.
            cache_transcodeInfo = new VideoData();
        }
        this.transcodeInfo = _is.read(cache_transcodeInfo, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.respHeader)
        {
            _os.write(this.respHeader, 0);
        }
        // Each struct field is written only when non-null, so a reply with both fields null
        // encodes to nothing at all.
        if (null != this.transcodeInfo)
        {
            _os.write(this.transcodeInfo, 1);
        }

    }

    public static VideoRespHeader cache_respHeader;
    /**
     * Shared by every instance, and filled on the first readFrom call.
     */
    public static VideoData cache_transcodeInfo;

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
        // The parcel carries the JCE bytes from writeTo as one byte array, and flags are not used.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetPlayListRsp> CREATOR = new Parcelable.Creator<GetPlayListRsp>()
    {
        public GetPlayListRsp createFromParcel(Parcel in)
        {
            // Decodes the byte array produced by writeToParcel through readFrom on a new default
            // instance.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetPlayListRsp item = new GetPlayListRsp();
            item.readFrom(r);
            return item;
        }

        public GetPlayListRsp[] newArray(int size)
        {
            return new GetPlayListRsp[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetPlayListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetPlayListRsp";
    }
}
