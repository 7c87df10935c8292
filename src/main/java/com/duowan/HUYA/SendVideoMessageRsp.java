/*
 * Response to a send-video request, encoded as a JCE struct with tags 0 to 4 and wrapped for
 * Android Parcels. writeToParcel turns writeTo's byte output into a single Parcel entry and
 * CREATOR feeds that array back through readFrom. equals, hashCode and display cover the same five
 * fields, and the static cache_tMessage is shared across instances as a decoding template.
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
 * 发视频
 */
public class SendVideoMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a response from the byte array written by writeToParcel; any change to the tag
     * layout affects both directions at once.
     */
    public static final android.os.Parcelable.Creator<SendVideoMessageRsp> CREATOR =  new android.os.Parcelable.Creator<SendVideoMessageRsp>()
    {

        @Override
        public SendVideoMessageRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SendVideoMessageRsp rsp = new SendVideoMessageRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public SendVideoMessageRsp[] newArray(int size)
        {
            return new SendVideoMessageRsp[size];
        }
    };
    /**
     * Template used only to tell the reader what struct type is at tag 0, built on the first
     * readFrom and shared by all responses.
     */
    public static VideoMessage cache_tMessage;
    /**
     * 返回回来的视频
     */
    public @Nullable
    VideoMessage tMessage = null;
    /**
     * 提示语
     */
    public @Nullable
    String sText = "";
    /**
     * 指令状态
     */
    public int iOptStatus = 0;
    public @Nullable
    String sText1 = "";
    public @Nullable
    String sText2 = "";

    public SendVideoMessageRsp() {
    }

    /**
     * Falls back to returning null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tMessage, "tMessage");
        ds.display(this.sText, "sText");
        ds.display(this.iOptStatus, "iOptStatus");
        ds.display(this.sText1, "sText1");
        ds.display(this.sText2, "sText2");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires the exact same class, so subclasses are never considered equal.
        if (SendVideoMessageRsp.class != obj.getClass()) {
            return false;
        }
        SendVideoMessageRsp other = (SendVideoMessageRsp) obj;
        return
                JceUtil.equals(this.tMessage, other.tMessage) &&
                        JceUtil.equals(this.sText, other.sText) &&
                        JceUtil.equals(this.iOptStatus, other.iOptStatus) &&
                        JceUtil.equals(this.sText1, other.sText1) &&
                        JceUtil.equals(this.sText2, other.sText2);
    }

    /**
     * Built from the same fields equals checks, keeping equal responses at equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tMessage),
                        JceUtil.hashCode(this.sText),
                        JceUtil.hashCode(this.iOptStatus),
                        JceUtil.hashCode(this.sText1),
                        JceUtil.hashCode(this.sText2)
                }
        );
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Lazily creates the shared template so later decodes reuse it.
        if (null == cache_tMessage) {
            cache_tMessage = new VideoMessage();
        }
        this.tMessage = is.read(cache_tMessage, 0, false);

        this.sText = is.readString(1, false);
        // The current iOptStatus is the default, so a stream lacking tag 2 keeps 0 on a new
        // response.
        this.iOptStatus = is.read(this.iOptStatus, 2, false);

        this.sText1 = is.readString(3, false);

        this.sText2 = is.readString(4, false);
    }

    /**
     * Writes tags in ascending order 0 to 4, skipping any null object field; readFrom uses the
     * same tags, so changing one side alone breaks the round trip.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tMessage) {
            os.write(this.tMessage, 0);
        }
        if (null != this.sText) {
            os.write(this.sText, 1);
        }
        // iOptStatus is primitive, so tag 2 is always present in the output.
        os.write(this.iOptStatus, 2);
        if (null != this.sText1) {
            os.write(this.sText1, 3);
        }
        if (null != this.sText2) {
            os.write(this.sText2, 4);
        }
    }

    /**
     * Serializes through writeTo and stores the result as one byte array in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Assigns all five fields directly with no null checks; null object fields are later left out
     * by writeTo.
     */
    public SendVideoMessageRsp(VideoMessage tMessage, String sText, int iOptStatus, String sText1, String sText2)
    {
        this.tMessage = tMessage;
        this.sText = sText;
        this.iOptStatus = iOptStatus;
        this.sText1 = sText1;
        this.sText2 = sText2;
    }

    public String className()
    {
        return "HUYA.SendVideoMessageRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendVideoMessageRsp";
    }

    /**
     * Returns zero because no file descriptors are included in the Parcel data.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

}
