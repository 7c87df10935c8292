/*
 * Describes one downloadable video entry with an id, title, cover, address and upload start time,
 * and converts it to and from the JCE tagged binary format. The fields use tags 0 through 4 in
 * that order. It is the element type of the list that GetPCLiveRecordRsp carries and decodes
 * through a sample instance. Its fields are longs and strings that the stream reads directly, so
 * it keeps no static template. Android parceling wraps the same JCE encoding in a byte array.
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
* PC端下载数据
*/
public class GetPCVideoData extends JceStruct implements Cloneable, Parcelable
{
    /**
    * 视频ID，每个视频有一个唯一标识
    */
    public long vid = 0L;

    /**
    * 视频标题
    */
    @Nullable
    public String videoTitle = "";

    /**
    * 视频封面
    */
    @Nullable
    public String cover = "";

    /**
    * 视频地址
    */
    @Nullable
    public String url = "";

    /**
    * 开始上传时间戳
    */
    public long uploadStartTime = 0L;

    public GetPCVideoData()
    {
    }

    public GetPCVideoData(long vid, String videoTitle, String cover, String url, long uploadStartTime)
    {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.cover = cover;
        this.url = url;
        this.uploadStartTime = uploadStartTime;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            // A CloneNotSupportedException from super.clone is caught, and null is returned in
            // that case.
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
        jd.display(this.vid, "vid");
        jd.display(this.videoTitle, "videoTitle");
        jd.display(this.cover, "cover");
        jd.display(this.url, "url");
        jd.display(this.uploadStartTime, "uploadStartTime");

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

        // Only an object of exactly this class can be equal, so subclass instances are rejected.
        if (GetPCVideoData.class != o.getClass())
        {
            return false;
        }

        GetPCVideoData t = (GetPCVideoData) o;

        // All five fields take part. Two entries with the same vid but different titles or upload
        // times are therefore unequal.
        return JceUtil.equals(this.vid, t.vid) && JceUtil.equals(this.videoTitle, t.videoTitle) && JceUtil.equals(this.cover, t.cover) && JceUtil.equals(this.url, t.url) && JceUtil.equals(this.uploadStartTime, t.uploadStartTime);
    }

    @Override
    public int hashCode()
    {
        // Combines the hashes of the same five fields in the same order equals uses, so equal
        // entries hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vid), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.cover),
                JceUtil.hashCode(this.url), JceUtil.hashCode(this.uploadStartTime)});
    }

    public void readFrom(JceInputStream _is)
    {
        // The current value is kept when tag 0 is absent, so a fresh instance keeps vid 0.
        this.vid = _is.read(this.vid, 0, false);
        // Unlike the long fields, the string reads pass no fallback. The value for a missing tag
        // comes from the stream, not from the empty-string initializer.
        this.videoTitle = _is.readString(1, false);
        this.cover = _is.readString(2, false);
        this.url = _is.readString(3, false);
        // As with vid, the existing uploadStartTime is kept when tag 4 is missing.
        this.uploadStartTime = _is.read(this.uploadStartTime, 4, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // The two long fields are always written, even when 0, while each string is written only
        // when non-null. An entry with vid 7, a null title, default cover and url, and upload time
        // 0 therefore emits tags 0, 2, 3 and 4.
        _os.write(this.vid, 0);
        if (null != this.videoTitle)
        {
            _os.write(this.videoTitle, 1);
        }
        if (null != this.cover)
        {
            _os.write(this.cover, 2);
        }
        if (null != this.url)
        {
            _os.write(this.url, 3);
        }
        _os.write(this.uploadStartTime, 4);

    }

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
        // The entry is parceled as its JCE bytes, so the parcel layout follows writeTo exactly.
        out.writeByteArray(w.toByteArray());
    }

    public static final Parcelable.Creator<GetPCVideoData> CREATOR = new Parcelable.Creator<GetPCVideoData>()
    {
        public GetPCVideoData createFromParcel(Parcel in)
        {
            // Decodes the byte array written by writeToParcel, using readFrom on a new default
            // instance.
            byte[] data = in.createByteArray();
            JceInputStream r = new JceInputStream();
            r.warp(data);
            GetPCVideoData item = new GetPCVideoData();
            item.readFrom(r);
            return item;
        }

        public GetPCVideoData[] newArray(int size)
        {
            return new GetPCVideoData[size];
        }
    };

    public String className()
    {
        return "HUYAVIDEO.GetPCVideoData";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAVIDEO.GetPCVideoData";
    }
}
