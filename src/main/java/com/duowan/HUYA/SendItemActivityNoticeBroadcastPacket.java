/*
 * Carries a broadcast about an item effect made of an int effect id, four long ids, three strings
 * and an int frame count, encoded in JCE tagged form at tags 0 to 8 in declaration order. writeTo
 * and readFrom define that layout. The Parcelable methods carry the same encoding as one byte
 * array. No field is a nested struct or collection, so readFrom needs no template and the class
 * keeps no static state. equals, hashCode and display walk the nine fields in tag order.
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

public class SendItemActivityNoticeBroadcastPacket extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Each field's tag in writeTo and readFrom equals its position in this list, from 0 for
     * iEffectId up to 8 for iFrames.
     */
    public int iEffectId = 0;

    public long lSid = 0L;

    public long lSubSid = 0L;

    public long lSenderUid = 0L;

    public long lPresenterUid = 0L;

    @Nullable
    public String sSenderNick = "";

    @Nullable
    public String sPresenterNick = "";

    @Nullable
    public String sEffectUrl = "";

    public int iFrames = 0;

    public SendItemActivityNoticeBroadcastPacket()
    {
    }

    /**
     * Arguments are stored as given; a null string argument is allowed and just makes writeTo omit
     * that tag.
     */
    public SendItemActivityNoticeBroadcastPacket(
        int iEffectId,
        long lSid,
        long lSubSid,
        long lSenderUid,
        long lPresenterUid,
        String sSenderNick,
        String sPresenterNick,
        String sEffectUrl,
        int iFrames)
    {
        this.iEffectId = iEffectId;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.lSenderUid = lSenderUid;
        this.lPresenterUid = lPresenterUid;
        this.sSenderNick = sSenderNick;
        this.sPresenterNick = sPresenterNick;
        this.sEffectUrl = sEffectUrl;
        this.iFrames = iFrames;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes the whole packet before touching the parcel, so the parcel holds one byte array
        // rather than separate field writes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SendItemActivityNoticeBroadcastPacket> CREATOR = new Parcelable.Creator<SendItemActivityNoticeBroadcastPacket>()
    {
        @Override
        public SendItemActivityNoticeBroadcastPacket[] newArray(int size)
        {
            return new SendItemActivityNoticeBroadcastPacket[size];
        }

        @Override
        public SendItemActivityNoticeBroadcastPacket createFromParcel(Parcel source)
        {
            // Reads back the array written by writeToParcel, then decodes it into a new default
            // instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SendItemActivityNoticeBroadcastPacket ret = new SendItemActivityNoticeBroadcastPacket();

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
            // A shallow copy; every field is a primitive or an immutable String, so the copy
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
        _os.display(this.iEffectId, "iEffectId");
        _os.display(this.lSid, "lSid");
        _os.display(this.lSubSid, "lSubSid");
        _os.display(this.lSenderUid, "lSenderUid");
        _os.display(this.lPresenterUid, "lPresenterUid");
        _os.display(this.sSenderNick, "sSenderNick");
        _os.display(this.sPresenterNick, "sPresenterNick");
        _os.display(this.sEffectUrl, "sEffectUrl");
        _os.display(this.iFrames, "iFrames");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null != o && SendItemActivityNoticeBroadcastPacket.class == o.getClass())
        {
            SendItemActivityNoticeBroadcastPacket oSendItemActivityNoticeBroadcastPacket = (SendItemActivityNoticeBroadcastPacket) o;
            // After an exact class match, the nine fields are compared in tag order and the first
            // unequal one returns false.
            return !JceUtil.equals(this.iEffectId, oSendItemActivityNoticeBroadcastPacket.iEffectId)
                ? false
                : (!JceUtil.equals(this.lSid, oSendItemActivityNoticeBroadcastPacket.lSid)
                ? false
                : (!JceUtil.equals(this.lSubSid, oSendItemActivityNoticeBroadcastPacket.lSubSid)
                ? false
                : (!JceUtil.equals(this.lSenderUid, oSendItemActivityNoticeBroadcastPacket.lSenderUid)
                ? false
                : (!JceUtil.equals(this.lPresenterUid, oSendItemActivityNoticeBroadcastPacket.lPresenterUid)
                ? false
                : (!JceUtil.equals(this.sSenderNick, oSendItemActivityNoticeBroadcastPacket.sSenderNick)
                ? false
                : (!JceUtil.equals(this.sPresenterNick, oSendItemActivityNoticeBroadcastPacket.sPresenterNick)
                ? false
                : (!JceUtil.equals(this.sEffectUrl, oSendItemActivityNoticeBroadcastPacket.sEffectUrl)
                ? false
                : JceUtil.equals(this.iFrames, oSendItemActivityNoticeBroadcastPacket.iFrames))))))));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode weights each entry by position, so two packets that differ only by
        // having their sender and presenter ids swapped usually get different hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEffectId), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sEffectUrl), JceUtil.hashCode(this.iFrames)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the current value as fallback, so a missing tag leaves that
        // field as it was, which is 0 on a fresh object.
        this.iEffectId = _is.read(this.iEffectId, 0, false);
        this.lSid = _is.read(this.lSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.lSenderUid = _is.read(this.lSenderUid, 3, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 4, false);
        // Unlike the primitive reads, the string reads at tags 5 to 7 take no fallback value.
        this.sSenderNick = _is.readString(5, false);
        this.sPresenterNick = _is.readString(6, false);
        this.sEffectUrl = _is.readString(7, false);
        this.iFrames = _is.read(this.iFrames, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The primitive fields at tags 0 to 4 and tag 8 are written every time, whatever their
        // values.
        _os.write(this.iEffectId, 0);
        _os.write(this.lSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lSenderUid, 3);
        _os.write(this.lPresenterUid, 4);
        // Each null string is skipped, so its tag is missing from the output.
        if (null != this.sSenderNick)
        {
            _os.write(this.sSenderNick, 5);
        }

        if (null != this.sPresenterNick)
        {
            _os.write(this.sPresenterNick, 6);
        }

        if (null != this.sEffectUrl)
        {
            _os.write(this.sEffectUrl, 7);
        }

        // iFrames still goes out as tag 8 when strings before it were skipped, since each value
        // carries its own tag.
        _os.write(this.iFrames, 8);
    }

    /**
     * Returns the short name with its HUYA prefix, while fullClassName returns the Java package
     * name.
     */
    public String className()
    {
        return "HUYA.SendItemActivityNoticeBroadcastPacket";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendItemActivityNoticeBroadcastPacket";
    }
}
