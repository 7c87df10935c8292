/*
 * Carries one detection result: a pts timestamp, a result string and an id, encoded as JCE tags 0,
 * 1 and 2 in that order. writeTo always emits both longs and emits the string only when it is not
 * null. readFrom reads all three tags as optional. The Parcelable side does not write fields one
 * by one: writeToParcel stores the whole JCE encoding as a byte array, and CREATOR decodes it back
 * through readFrom. equals and hashCode cover the same three fields.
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
 * 视频鬼背检测
 */
public class VideoBackgroundDetectNotify extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 时间戳pts
     */
    public long lPts = 0L;
    /**
     * 检测结果
     */
    @Nullable
    public String sBackgroundMask = "";
    /**
     * A plain long with default 0, sent under tag 2.
     */
    public long lPid = 0L;

    public VideoBackgroundDetectNotify()
    {
    }

    /**
     * Assigns all three fields directly, with no checks. A null sBackgroundMask is accepted and is
     * simply left out when writing.
     */
    public VideoBackgroundDetectNotify(long lPts, String sBackgroundMask, long lPid)
    {
        this.lPts = lPts;
        this.sBackgroundMask = sBackgroundMask;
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
        // For both longs the current field value is passed in as the fallback, so on a newly built
        // object a missing tag leaves 0 in place.
        this.lPts = jceInputStream.read(this.lPts, 0, false);
        this.sBackgroundMask = jceInputStream.readString(1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Writes go in tag order. Keeping the tags the same as in readFrom is what lets both sides
        // decode each other, and changing a tag breaks that for existing peers.
        jceOutputStream.write(this.lPts, 0);
        String sBackgroundMask = this.sBackgroundMask;
        if (sBackgroundMask != null)
        {
            jceOutputStream.write(sBackgroundMask, 1);
        }
        jceOutputStream.write(this.lPid, 2);
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPts, "lPts");
        jceDisplayer.display(this.sBackgroundMask, "sBackgroundMask");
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

        if (null == o || VideoBackgroundDetectNotify.class != o.getClass())
        {
            return false;
        }

        VideoBackgroundDetectNotify that = (VideoBackgroundDetectNotify) o;
        // All three fields must match. For example, lPts 100, mask "a" and lPid 7 on both sides
        // gives true, but changing only lPid to 8 gives false.
        return JceUtil.equals(this.lPts, that.lPts) &&
                JceUtil.equals(this.sBackgroundMask, that.sBackgroundMask) &&
                JceUtil.equals(this.lPid, that.lPid);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, so equal objects produce the same hash.
        int[] values = new int[]{
                JceUtil.hashCode(this.lPts),
                JceUtil.hashCode(this.sBackgroundMask),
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

    public static final Creator<VideoBackgroundDetectNotify> CREATOR = new Creator<VideoBackgroundDetectNotify>()
    {
        @Override
        public VideoBackgroundDetectNotify createFromParcel(Parcel in)
        {
            // Expects the next item in the parcel to be the byte array that writeToParcel wrote.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoBackgroundDetectNotify videoBackgroundDetectNotifyJceObject = new VideoBackgroundDetectNotify();
            videoBackgroundDetectNotifyJceObject.readFrom(jceInputStream);
            return videoBackgroundDetectNotifyJceObject;
        }

        @Override
        public VideoBackgroundDetectNotify[] newArray(int size)
        {
            return new VideoBackgroundDetectNotify[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Reuses writeTo, so the parcel holds exactly the JCE encoding, including the omission of
        // a null mask.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        // Returns the name without the com.duowan prefix; fullClassName returns it with the
        // package.
        return "HUYA.VideoBackgroundDetectNotify";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoBackgroundDetectNotify";
    }
}
