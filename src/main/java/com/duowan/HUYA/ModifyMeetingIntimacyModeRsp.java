/*
 * Wraps a single optional text message as a JCE struct, written and read under tag 0. The same
 * encoding travels through an Android Parcel as one byte array, which CREATOR decodes back through
 * readFrom. equals, hashCode and display all use only sMessage.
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

public class ModifyMeetingIntimacyModeRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";

    public ModifyMeetingIntimacyModeRsp()
    {
    }

    public ModifyMeetingIntimacyModeRsp(String sMessage)
    {
        this.sMessage = sMessage;
    }

    /**
     * Returns a shallow field copy. If super.clone throws CloneNotSupportedException, null is
     * returned rather than an exception.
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
            // The comparison uses the exact runtime class, so an instance of a subclass is never
            // equal to this type.
            if (ModifyMeetingIntimacyModeRsp.class == paramObject.getClass())
            {
                ModifyMeetingIntimacyModeRsp localModifyMeetingIntimacyModeRsp = (ModifyMeetingIntimacyModeRsp)paramObject;
                // The result depends only on the message field.
                bResult = JceUtil.equals(this.sMessage, localModifyMeetingIntimacyModeRsp.sMessage);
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
        return "HUYA.ModifyMeetingIntimacyModeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ModifyMeetingIntimacyModeRsp";
    }

    public int hashCode()
    {
        // With one field hash h, Arrays.hashCode yields 31 + h. For example, h = 5 gives 36.
        int[] result =
                {
                        JceUtil.hashCode(this.sMessage)
                };

        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tag 0 here must stay the same as the tag used in writeTo, or a round trip loses the
        // message.
        this.sMessage = paramJceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null sMessage produces no tag 0 in the output.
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
        // The Parcel holds the JCE bytes rather than separate fields. The flags argument does not
        // affect the output.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ModifyMeetingIntimacyModeRsp> CREATOR = new Parcelable.Creator<ModifyMeetingIntimacyModeRsp>() {

        @Override
        public ModifyMeetingIntimacyModeRsp createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ModifyMeetingIntimacyModeRsp result = new ModifyMeetingIntimacyModeRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModifyMeetingIntimacyModeRsp[] newArray(int size) {
            return new ModifyMeetingIntimacyModeRsp[size];
        }
    };
}
