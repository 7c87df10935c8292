/*
 * Holds a heartbeat reply that has a single optional text field, and converts it to and from JCE
 * bytes and an Android Parcel. readFrom and writeTo map that field to tag 0. writeToParcel runs
 * writeTo and stores the resulting bytes as one byte array. CREATOR reverses this by wrapping the
 * array in a JceInputStream and calling readFrom on a new instance. equals and hashCode both
 * depend only on sMessage, so they agree with each other.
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
 * 视频鬼背检测心跳回复
 */
public class VideoBackgroundDetectHeartbeatRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";

    public VideoBackgroundDetectHeartbeatRsp()
    {
    }

    /**
     * Stores the given reference as is. Passing null means writeTo leaves tag 0 out of the
     * encoding.
     */
    public VideoBackgroundDetectHeartbeatRsp(String sMessage)
    {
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
        // Tag 0 is read as optional, so input without it does not fail here. The tag number must
        // stay the same as the one writeTo uses, or the two sides cannot decode each other.
        this.sMessage = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        String sMessage = this.sMessage;
        // A null message is skipped rather than written, so the encoding then holds no fields at
        // all.
        if (sMessage != null)
        {
            jceOutputStream.write(sMessage, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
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

        // Comparing exact classes means an instance of a subclass never equals this type, which
        // keeps equals symmetric.
        if (null == o || VideoBackgroundDetectHeartbeatRsp.class != o.getClass())
        {
            return false;
        }

        VideoBackgroundDetectHeartbeatRsp that = (VideoBackgroundDetectHeartbeatRsp) o;
        return JceUtil.equals(this.sMessage, that.sMessage);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // With one element, Arrays.hashCode gives 31 plus the element's hash, so the result is 31
        // plus JceUtil's hash of sMessage.
        int[] values = new int[]{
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

    public static final Creator<VideoBackgroundDetectHeartbeatRsp> CREATOR = new Creator<VideoBackgroundDetectHeartbeatRsp>()
    {
        @Override
        public VideoBackgroundDetectHeartbeatRsp createFromParcel(Parcel in)
        {
            // Reads back the array written by writeToParcel. The two must stay paired, because the
            // parcel carries nothing but this one byte array.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoBackgroundDetectHeartbeatRsp videoBackgroundDetectHeartbeatRspJceObject = new VideoBackgroundDetectHeartbeatRsp();
            videoBackgroundDetectHeartbeatRspJceObject.readFrom(jceInputStream);
            return videoBackgroundDetectHeartbeatRspJceObject;
        }

        @Override
        public VideoBackgroundDetectHeartbeatRsp[] newArray(int size)
        {
            return new VideoBackgroundDetectHeartbeatRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encoding through writeTo means the parcel form and the JCE form share a single encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        return "HUYA.VideoBackgroundDetectHeartbeatRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.VideoBackgroundDetectHeartbeatRsp";
    }
}
