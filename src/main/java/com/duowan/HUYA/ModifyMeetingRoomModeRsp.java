/*
 * Represents a single optional message as a JCE struct under tag 0. writeTo and readFrom encode
 * and decode it. writeToParcel and CREATOR carry that encoding through an Android Parcel as one
 * byte array. Equality, hashing and display depend only on sMessage.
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

public class ModifyMeetingRoomModeRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";

    public ModifyMeetingRoomModeRsp()
    {
    }

    public ModifyMeetingRoomModeRsp(String sMessage)
    {
        this.sMessage = sMessage;
    }

    /**
     * Returns a shallow copy. If super.clone throws CloneNotSupportedException, null is returned
     * instead.
     */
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

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object paramObject)
    {
        boolean bResult = true;

        if (this == paramObject)
        {
            bResult = true;
        }
        else if (null != paramObject)
        {
            // An exact class match is required, so instances of subclasses never compare equal.
            if (ModifyMeetingRoomModeRsp.class == paramObject.getClass())
            {
                ModifyMeetingRoomModeRsp localModifyMeetingRoomModeRsp = (ModifyMeetingRoomModeRsp)paramObject;
                // The result is decided by the single message field.
                bResult = JceUtil.equals(this.sMessage, localModifyMeetingRoomModeRsp.sMessage);
            }
            else
            {
                bResult = false;
            }
        }
        else
        {
            bResult = false;
        }

        return bResult;
    }

    public String className()
    {
        return "HUYA.ModifyMeetingRoomModeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ModifyMeetingRoomModeRsp";
    }

    public int hashCode()
    {
        // With one field hash h, Arrays.hashCode returns 31 + h. For example, h = 0 gives 31.
        int[] result =
                {
                        JceUtil.hashCode(this.sMessage)
                };

        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Reads optional tag 0, the same tag that writeTo writes.
        this.sMessage = paramJceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null message is skipped, so the encoding then contains no tag 0.
        if (null != this.sMessage)
        {
            paramJceOutputStream.write(this.sMessage, 0);
        }

    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel receives the JCE encoding as a single byte array. The flags argument is
        // ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ModifyMeetingRoomModeRsp> CREATOR = new Parcelable.Creator<ModifyMeetingRoomModeRsp>() {

        @Override
        public ModifyMeetingRoomModeRsp createFromParcel(Parcel source) {
            // Wraps the parcel's bytes in a JceInputStream and decodes them into a new instance,
            // which mirrors writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ModifyMeetingRoomModeRsp result = new ModifyMeetingRoomModeRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModifyMeetingRoomModeRsp[] newArray(int size) {
            return new ModifyMeetingRoomModeRsp[size];
        }
    };
}
