/*
 * Carries a request made of a nested UserId, a long session id, an int mode and a text message,
 * encoded under JCE tags 0 to 3 in that order. writeTo and readFrom must use matching tags for
 * each field. The Parcel path stores the whole JCE encoding as one byte array, and CREATOR decodes
 * it back through readFrom. readFrom uses the static cache_tId template, creating it when it is
 * first needed. equals, hashCode and display each cover all four fields.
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

public class ModifyMeetingRoomModeReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    public long lSessionId = 0L;
    public int iMode = 0;
    @Nullable
    public String sMessage = "";

    public ModifyMeetingRoomModeReq()
    {
    }

    public ModifyMeetingRoomModeReq(UserId tId, long lSessionId, int iMode, String sMessage)
    {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.iMode = iMode;
        this.sMessage = sMessage;
    }

    /**
     * Returns a shallow copy, so tId is shared between the original and the clone. A
     * CloneNotSupportedException is swallowed, and null is returned.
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
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.lSessionId, "lSessionId");
        localJceDisplayer.display(this.iMode, "iMode");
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
            // The class must match exactly, so a subclass never equals this type.
            if (ModifyMeetingRoomModeReq.class == paramObject.getClass())
            {
                ModifyMeetingRoomModeReq localModifyMeetingRoomModeReq = (ModifyMeetingRoomModeReq)paramObject;
                // All four fields must match. The && chain stops at the first mismatch, checking
                // in tag order: tId, lSessionId, iMode, then sMessage.
                bResult = JceUtil.equals(this.tId, localModifyMeetingRoomModeReq.tId) &&
                        JceUtil.equals(this.lSessionId, localModifyMeetingRoomModeReq.lSessionId) &&
                        JceUtil.equals(this.iMode, localModifyMeetingRoomModeReq.iMode) &&
                        JceUtil.equals(this.sMessage, localModifyMeetingRoomModeReq.sMessage);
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
        return "HUYA.ModifyMeetingRoomModeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ModifyMeetingRoomModeReq";
    }

    public int hashCode()
    {
        // Arrays.hashCode over four field hashes a, b, c and d gives (((31 + a) * 31 + b) * 31 +
        // c) * 31 + d. Each field's position therefore affects the result.
        int[] result =
                {
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.iMode),
                        JceUtil.hashCode(this.sMessage)
                };

        return Arrays.hashCode(result);
    }

    /**
     * A single static UserId template shared by all instances and all readFrom calls. It is
     * assigned only when readFrom first finds it null.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The template must exist before tag 0 is read, because it gives the stream the struct
        // type to decode there.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        this.tId = paramJceInputStream.read(cache_tId, 0, false);
        // The existing field values are passed as fallbacks for optional tags 1 and 2, so a new
        // instance keeps 0 when either tag is missing.
        this.lSessionId = paramJceInputStream.read(this.lSessionId, 1, false);
        this.iMode = paramJceInputStream.read(this.iMode, 2, false);
        // Reads the message from tag 3. The false argument marks it as optional.
        this.sMessage = paramJceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null tId is left out, so tag 0 may be missing from the bytes.
        if (null != this.tId)
        {
            paramJceOutputStream.write(this.tId, 0);
        }

        // lSessionId and iMode are written on every call, even when they are 0.
        paramJceOutputStream.write(this.lSessionId, 1);
        paramJceOutputStream.write(this.iMode, 2);
        // A null message omits tag 3, in the same way as a null tId omits tag 0.
        if (null != this.sMessage)
        {
            paramJceOutputStream.write(this.sMessage, 3);
        }

    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes all four fields as one JCE byte array into the Parcel. The flags argument is not
        // used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ModifyMeetingRoomModeReq> CREATOR = new Parcelable.Creator<ModifyMeetingRoomModeReq>() {

        @Override
        public ModifyMeetingRoomModeReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: it wraps the bytes in a JceInputStream and decodes them into
            // a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ModifyMeetingRoomModeReq result = new ModifyMeetingRoomModeReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModifyMeetingRoomModeReq[] newArray(int size) {
            return new ModifyMeetingRoomModeReq[size];
        }
    };
}
