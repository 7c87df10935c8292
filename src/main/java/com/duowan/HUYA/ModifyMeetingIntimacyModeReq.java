/*
 * Carries a request made of a nested UserId, a long session id and an int state, encoded under JCE
 * tags 0, 1 and 2. writeTo and readFrom must keep those tag numbers paired. The Parcel path packs
 * the whole JCE encoding into one byte array, and CREATOR decodes it back through readFrom.
 * readFrom relies on the static cache_tId template, which it creates on first use. equals,
 * hashCode and display all cover the same three fields.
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

public class ModifyMeetingIntimacyModeReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    public long lSessionId = 0L;
    public int iState = 0;

    public ModifyMeetingIntimacyModeReq()
    {
    }

    public ModifyMeetingIntimacyModeReq(UserId tId, long lSessionId, int iState)
    {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.iState = iState;
    }

    /**
     * Returns a shallow copy, so the clone shares the same UserId object. A
     * CloneNotSupportedException is swallowed, and null is returned instead.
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
        localJceDisplayer.display(this.iState, "iState");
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
            // Requires the exact same class, so subclasses never compare equal.
            if (ModifyMeetingIntimacyModeReq.class == paramObject.getClass())
            {
                ModifyMeetingIntimacyModeReq localModifyMeetingIntimacyModeReq = (ModifyMeetingIntimacyModeReq)paramObject;
                // All three fields must match. The && chain stops at the first mismatch, checking
                // tId first, then lSessionId, then iState.
                bResult = JceUtil.equals(this.tId, localModifyMeetingIntimacyModeReq.tId) &&
                        JceUtil.equals(this.lSessionId, localModifyMeetingIntimacyModeReq.lSessionId) &&
                        JceUtil.equals(this.iState, localModifyMeetingIntimacyModeReq.iState);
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
        return "HUYA.ModifyMeetingIntimacyModeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ModifyMeetingIntimacyModeReq";
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the three field hashes a, b and c as ((31 + a) * 31 + b) * 31 + c.
        // Because of this, swapping two field values changes the result.
        int[] result =
                {
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSessionId),
                        JceUtil.hashCode(this.iState)
                };

        return Arrays.hashCode(result);
    }

    /**
     * Static, so one UserId template is shared by every instance and every readFrom call. It is
     * assigned only once, the first time readFrom finds it null.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The template has to exist before tag 0 is read, because it tells the stream which struct
        // type to decode there.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        this.tId = paramJceInputStream.read(cache_tId, 0, false);
        // The current field value is passed in as the fallback for an optional tag, so the field
        // stays 0 on a new instance when tag 1 is missing.
        this.lSessionId = paramJceInputStream.read(this.lSessionId, 1, false);
        this.iState = paramJceInputStream.read(this.iState, 2, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null tId is skipped, so tag 0 can be missing from the encoding. readFrom treats tag 0
        // as optional.
        if (null != this.tId)
        {
            paramJceOutputStream.write(this.tId, 0);
        }

        // The primitive fields are written on every call, even when they are 0.
        paramJceOutputStream.write(this.lSessionId, 1);
        paramJceOutputStream.write(this.iState, 2);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Serializes through the JCE encoding rather than writing each field to the Parcel. The
        // flags argument is ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ModifyMeetingIntimacyModeReq> CREATOR = new Parcelable.Creator<ModifyMeetingIntimacyModeReq>() {

        @Override
        public ModifyMeetingIntimacyModeReq createFromParcel(Parcel source) {
            // Wraps the parcel's byte array in a JceInputStream and decodes it into a new
            // instance, which mirrors writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ModifyMeetingIntimacyModeReq result = new ModifyMeetingIntimacyModeReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ModifyMeetingIntimacyModeReq[] newArray(int size) {
            return new ModifyMeetingIntimacyModeReq[size];
        }
    };
}
