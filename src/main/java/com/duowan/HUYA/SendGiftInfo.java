/*
 * Pairs an item count with an item name and encodes them in JCE tagged form, the count at tag 0
 * and the name at tag 1. writeTo and readFrom must keep these tags in step, and the Parcelable
 * path reuses them by wrapping the encoded bytes in a single byte array. equals, hashCode and
 * display all cover the same two fields, and the class keeps no static state.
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

public class SendGiftInfo extends JceStruct implements Cloneable, Parcelable
{
    public long lItemCount = 0L;

    @Nullable
    public String sItemName = "";

    public SendGiftInfo()
    {
    }

    public SendGiftInfo(
        long lItemCount,
        String sItemName)
    {
        this.lItemCount = lItemCount;
        this.sItemName = sItemName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SendGiftInfo> CREATOR = new Parcelable.Creator<SendGiftInfo>()
    {
        @Override
        public SendGiftInfo[] newArray(int size)
        {
            return new SendGiftInfo[size];
        }

        @Override
        public SendGiftInfo createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SendGiftInfo ret = new SendGiftInfo();

            ret.readFrom(jis);

            return ret;
        }
    };


    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy; since the fields are a primitive and an immutable String, the copy
            // shares nothing mutable.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lItemCount, "lItemCount");
        _os.display(this.sItemName, "sItemName");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null != o && SendGiftInfo.class == o.getClass())
        {
            SendGiftInfo oSendGiftInfo = (SendGiftInfo) o;
            // Requires an exact class match, then compares the count before the name, stopping at
            // the first difference.
            return !JceUtil.equals(this.lItemCount, oSendGiftInfo.lItemCount)
                ? false
                : JceUtil.equals(this.sItemName, oSendGiftInfo.sItemName);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // With field hashes h0 for the count and h1 for the name, Arrays.hashCode gives (31 + h0)
        // * 31 + h1; for h0 = 2 and h1 = 5 that is 33 * 31 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lItemCount), JceUtil.hashCode(this.sItemName)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current count is the fallback, so it is kept when tag 0 is absent; the reads follow
        // ascending tag order, the same order writeTo uses.
        this.lItemCount = _is.read(this.lItemCount, 0, false);
        this.sItemName = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The count is written every time, the name only when it is non-null.
        _os.write(this.lItemCount, 0);
        if (null != this.sItemName)
        {
            _os.write(this.sItemName, 1);
        }

    }

    /**
     * Returns the short name with its HUYA prefix, while fullClassName returns the Java package
     * name.
     */
    public String className()
    {
        return "HUYA.SendGiftInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendGiftInfo";
    }
}
