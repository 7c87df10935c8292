/*
 * Holds the reply to a detection request: an int, a long id and an optional message at JCE tags 0,
 * 1 and 2. writeTo always writes the two numbers and writes the message only when it is not null.
 * readFrom reads all three tags as optional, in the same order. Parcel support is layered on top:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR feeds them back into readFrom
 * on a new instance. equals and hashCode cover all three fields.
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
 * 视频鬼背检测回复
 */
public class VideoBackgroundDetectRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Sent under tag 0 and always written. Its default of 0 is also the value readFrom keeps on a
     * new object when the tag is absent.
     */
    public int iHasBackgroundDetect = 0;
    public long lPid = 0L;
    @Nullable
    public String sMessage = "";

    public VideoBackgroundDetectRsp()
    {
    }

    /**
     * Assigns the fields directly with no checks. A null sMessage is allowed and is simply omitted
     * when writing.
     */
    public VideoBackgroundDetectRsp(int iHasBackgroundDetect, long lPid, String sMessage)
    {
        this.iHasBackgroundDetect = iHasBackgroundDetect;
        this.lPid = lPid;
        this.sMessage = sMessage;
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
        // Reads in tag order 0, 1, 2 to mirror writeTo. Each tag is optional, so input that lacks
        // the numbers leaves them at 0 on a new object.
        this.iHasBackgroundDetect = jceInputStream.read(this.iHasBackgroundDetect, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sMessage = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.iHasBackgroundDetect, 0);
        jceOutputStream.write(this.lPid, 1);
        // Copying to a local before the null check means the check and the write use the same
        // reference.
        String sMessage = this.sMessage;
        if (sMessage != null)
        {
            jceOutputStream.write(sMessage, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iHasBackgroundDetect, "iHasBackgroundDetect");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    // equals {
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o || VideoBackgroundDetectRsp.class != o.getClass())
        {
            return false;
        }

        VideoBackgroundDetectRsp that = (VideoBackgroundDetectRsp) o;
        // All three fields must match. For example, 1, 42, "ok" equals 1, 42, "ok" but not 0, 42,
        // "ok".
        return JceUtil.equals(this.iHasBackgroundDetect, that.iHasBackgroundDetect) &&
                JceUtil.equals(this.lPid, that.lPid) &&
                JceUtil.equals(this.sMessage, that.sMessage);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        int[] values = new int[]{
                JceUtil.hashCode(this.iHasBackgroundDetect),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sMessage)
        };
        return Arrays.hashCode(values);
    }
    // } hashCode

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<VideoBackgroundDetectRsp> CREATOR = new Creator<VideoBackgroundDetectRsp>()
    {
        @Override
        public VideoBackgroundDetectRsp createFromParcel(Parcel in)
        {
            // Reads the byte array written by writeToParcel and decodes it with readFrom.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoBackgroundDetectRsp videoBackgroundDetectRspJceObject = new VideoBackgroundDetectRsp();
            videoBackgroundDetectRspJceObject.readFrom(jceInputStream);
            return videoBackgroundDetectRspJceObject;
        }

        @Override
        public VideoBackgroundDetectRsp[] newArray(int size)
        {
            return new VideoBackgroundDetectRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Reuses writeTo, so the parcel contents match the JCE encoding exactly.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        // Returns the name without the com.duowan prefix; fullClassName returns it with the
        // package.
        return "HUYA.VideoBackgroundDetectRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoBackgroundDetectRsp";
    }
}
