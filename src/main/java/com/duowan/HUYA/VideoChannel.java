/*
 * Holds three strings for a channel (an id, a name and an icon) and converts them to and from JCE
 * bytes under tags 0, 1 and 2, and to and from an Android Parcel. readFrom reads each tag as
 * optional. writeTo writes each string only when it is not null, so any subset of the three tags
 * can appear in the output. The parcel form is the whole JCE encoding stored as one byte array:
 * writeToParcel writes it, and CREATOR decodes it through readFrom on a new instance. equals and
 * hashCode cover all three strings.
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

public class VideoChannel extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Each of the three strings defaults to empty, can be set to null, and is sent only when it is
     * not null.
     */
    @Nullable
    public String sChannelId = "";
    @Nullable
    public String sChannelName = "";
    @Nullable
    public String sChannelIcon = "";

    public VideoChannel()
    {
    }

    /**
     * Stores the three references as given. Any of them can be null, which drops that tag when
     * writing.
     */
    public VideoChannel(String sChannelId, String sChannelName, String sChannelIcon)
    {
        this.sChannelId = sChannelId;
        this.sChannelName = sChannelName;
        this.sChannelIcon = sChannelIcon;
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
        // Reads tags 0, 1 and 2 as optional, in the same order that writeTo writes them. The tag
        // numbers must stay in step with writeTo.
        this.sChannelId = jceInputStream.readString(0, false);
        this.sChannelName = jceInputStream.readString(1, false);
        this.sChannelIcon = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Each string is checked separately. For example, a channel whose name is null still sends
        // tags 0 and 2.
        String sChannelId = this.sChannelId;
        if (sChannelId != null)
        {
            jceOutputStream.write(sChannelId, 0);
        }
        String sChannelName = this.sChannelName;
        if (sChannelName != null)
        {
            jceOutputStream.write(sChannelName, 1);
        }
        String sChannelIcon = this.sChannelIcon;
        if (sChannelIcon != null)
        {
            jceOutputStream.write(sChannelIcon, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sChannelId, "sChannelId");
        jceDisplayer.display(this.sChannelName, "sChannelName");
        jceDisplayer.display(this.sChannelIcon, "sChannelIcon");
    }

    // equals {
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o || VideoChannel.class != o.getClass())
        {
            return false;
        }

        VideoChannel that = (VideoChannel) o;
        // All three strings must match for two channels to be equal.
        return JceUtil.equals(this.sChannelId, that.sChannelId) &&
                JceUtil.equals(this.sChannelName, that.sChannelName) &&
                JceUtil.equals(this.sChannelIcon, that.sChannelIcon);
    }
    // } equals

    // hashCode {
    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal channels hash alike.
        int[] values = new int[]{
                JceUtil.hashCode(this.sChannelId),
                JceUtil.hashCode(this.sChannelName),
                JceUtil.hashCode(this.sChannelIcon)
        };
        return Arrays.hashCode(values);
    }
    // } hashCode

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<VideoChannel> CREATOR = new Creator<VideoChannel>()
    {
        @Override
        public VideoChannel createFromParcel(Parcel in)
        {
            // Expects the byte array that writeToParcel wrote as the next item in the parcel.
            byte[] bArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            VideoChannel videoChannelJceObject = new VideoChannel();
            videoChannelJceObject.readFrom(jceInputStream);
            return videoChannelJceObject;
        }

        @Override
        public VideoChannel[] newArray(int size)
        {
            return new VideoChannel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Reuses writeTo, so null strings are left out of the parcel just as they are in the JCE
        // form.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className()
    {
        // Returns the name without the com.duowan prefix.
        return "HUYA.VideoChannel";
    }

    public String fullClassName()
    {
        // Returns the name including the package, matching where this class is declared.
        return "com.duowan.HUYA.VideoChannel";
    }
}
