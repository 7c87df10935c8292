/*
 * Holds a request with a nested UserId under tag 0 and a long lPid under tag 1, and converts it to
 * and from JCE bytes and an Android Parcel. readFrom decodes the nested struct using a static
 * UserId prototype. That prototype is created once, on the first read, and then shared by every
 * instance of this class. writeToParcel and CREATOR carry the whole JCE encoding as one byte
 * array, so the parcel and JCE forms match. equals and hashCode compare tId and lPid.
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

import java.util.Arrays;

/**
 * 视频鬼背检测请求
 */
public class VideoBackgroundDetectReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * A prototype handed to the stream so it knows which struct type to decode for tag 0. Because
     * it is static, every instance uses the same object.
     */
    public static UserId cache_tId;

    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;
    /**
     * Sent under tag 1 and always written, even when tId is null.
     */
    public long lPid = 0L;

    public VideoBackgroundDetectReq()
    {
    }

    public VideoBackgroundDetectReq(UserId tId, long lPid)
    {
        this.tId = tId;
        this.lPid = lPid;
    }

    // Cloneable {
    @Override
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
    // } Cloneable

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The prototype is created only on the first read, and later reads reuse that same object.
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // The cast is needed because the stream's generic read is declared to return a JceStruct
        // rather than a UserId.
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        UserId tId = this.tId;
        // A null tId is left out of the encoding. lPid is always written, so a request with no
        // user still produces tag 1.
        if (tId != null)
        {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    // equals {
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o || VideoBackgroundDetectReq.class != o.getClass())
        {
            return false;
        }

        VideoBackgroundDetectReq that = (VideoBackgroundDetectReq) o;
        // Two requests are equal only when both tId and lPid match.
        return JceUtil.equals(this.tId, that.tId) &&
                JceUtil.equals(this.lPid, that.lPid);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal requests hash alike.
        int[] values = new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPid)
        };
        return Arrays.hashCode(values);
    }
    // } hashCode

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<VideoBackgroundDetectReq> CREATOR = new Creator<VideoBackgroundDetectReq>()
    {
        @Override
        public VideoBackgroundDetectReq createFromParcel(Parcel in)
        {
            // Must read the single byte array that writeToParcel wrote, since the parcel holds no
            // other data for this object.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoBackgroundDetectReq videoBackgroundDetectReqJceObject = new VideoBackgroundDetectReq();
            videoBackgroundDetectReqJceObject.readFrom(jceInputStream);
            return videoBackgroundDetectReqJceObject;
        }

        @Override
        public VideoBackgroundDetectReq[] newArray(int size)
        {
            return new VideoBackgroundDetectReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encodes through writeTo so that the parcel form follows the same null rule for tId.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        return "HUYA.VideoBackgroundDetectReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoBackgroundDetectReq";
    }
}
