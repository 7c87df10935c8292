/*
 * Holds one optional text message as a JCE struct and converts it between three forms: the tagged
 * JCE binary encoding through writeTo and readFrom, an Android Parcel that carries that same
 * encoding as one byte array, and a readable dump through display. Equality and hashing look only
 * at sMessage, so instances with the same message compare equal and hash alike.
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

public class ModifyMeetingContextRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sMessage = "";

    public ModifyMeetingContextRsp()
    {
    }

    public ModifyMeetingContextRsp(String sMessage)
    {
        this.sMessage = sMessage;
    }

    /**
     * Returns a shallow copy from super.clone. If that call throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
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
            // The classes must match exactly, so a subclass instance never equals this one, even
            // when its message is the same.
            if (ModifyMeetingContextRsp.class == paramObject.getClass())
            {
                ModifyMeetingContextRsp localModifyMeetingContextRsp = (ModifyMeetingContextRsp)paramObject;
                bResult = JceUtil.equals(this.sMessage, localModifyMeetingContextRsp.sMessage);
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
        return "HUYA.ModifyMeetingContextRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ModifyMeetingContextRsp";
    }

    public int hashCode()
    {
        // For a single field h, Arrays.hashCode computes 31 * 1 + h, which is 31 + h. This matches
        // equals, because both depend only on sMessage.
        int[] result =
                {
                        JceUtil.hashCode(this.sMessage)
                };

        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Reads tag 0, the same tag writeTo uses. The false argument marks the field as optional
        // in the stream.
        this.sMessage = paramJceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null message is left out of the encoding entirely, so tag 0 is then absent from the
        // bytes.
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
        // The parcel stores the complete JCE encoding as a single byte array, and createFromParcel
        // decodes it with readFrom. The flags argument is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ModifyMeetingContextRsp> CREATOR = new Parcelable.Creator<ModifyMeetingContextRsp>() {

        @Override
        public ModifyMeetingContextRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it wraps the byte array in a JceInputStream and decodes it
            // into a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ModifyMeetingContextRsp result = new ModifyMeetingContextRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModifyMeetingContextRsp[] newArray(int size) {
            return new ModifyMeetingContextRsp[size];
        }
    };
}
