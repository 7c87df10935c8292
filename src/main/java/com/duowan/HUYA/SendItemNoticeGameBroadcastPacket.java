/*
 * Carries a broadcast about sent items with ten fields: item type and count, sender and presenter
 * ids with their nicknames, three more long ids and a template type. writeTo and readFrom encode
 * them in JCE tagged form using tags 0 and 1, then 3 to 10. No field uses tag 2, so from
 * lSenderUid on each field's tag is one more than its position. The Parcelable methods carry the
 * same encoding as one byte array. equals, hashCode and display cover all ten fields in
 * declaration order, and the class keeps no static state.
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

public class SendItemNoticeGameBroadcastPacket extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Field order here matches tag order, with the unused tag 2 falling between iItemCount and
     * lSenderUid.
     */
    public int iItemType = 0;

    public int iItemCount = 0;

    public long lSenderUid = 0L;

    @Nullable
    public String sSenderNick = "";

    public long lPresenterUid = 0L;

    @Nullable
    public String sPresenterNick = "";

    public long lSid = 0L;

    public long lSubSid = 0L;

    public long lRoomId = 0L;

    public int iTemplateType = 0;

    public SendItemNoticeGameBroadcastPacket()
    {
    }

    /**
     * Arguments are stored as given; a null nickname is allowed and only makes writeTo leave out
     * that tag.
     */
    public SendItemNoticeGameBroadcastPacket(
        int iItemType,
        int iItemCount,
        long lSenderUid,
        String sSenderNick,
        long lPresenterUid,
        String sPresenterNick,
        long lSid,
        long lSubSid,
        long lRoomId,
        int iTemplateType)
    {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lSenderUid = lSenderUid;
        this.sSenderNick = sSenderNick;
        this.lPresenterUid = lPresenterUid;
        this.sPresenterNick = sPresenterNick;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.lRoomId = lRoomId;
        this.iTemplateType = iTemplateType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole packet is encoded first, so the parcel gets one byte array in the same tagged
        // format writeTo produces.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SendItemNoticeGameBroadcastPacket> CREATOR = new Parcelable.Creator<SendItemNoticeGameBroadcastPacket>()
    {
        @Override
        public SendItemNoticeGameBroadcastPacket[] newArray(int size)
        {
            return new SendItemNoticeGameBroadcastPacket[size];
        }

        @Override
        public SendItemNoticeGameBroadcastPacket createFromParcel(Parcel source)
        {
            // Reads back the array written by writeToParcel and decodes it into a new default
            // instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SendItemNoticeGameBroadcastPacket ret = new SendItemNoticeGameBroadcastPacket();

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
        _os.display(this.iItemType, "iItemType");
        _os.display(this.iItemCount, "iItemCount");
        _os.display(this.lSenderUid, "lSenderUid");
        _os.display(this.sSenderNick, "sSenderNick");
        _os.display(this.lPresenterUid, "lPresenterUid");
        _os.display(this.sPresenterNick, "sPresenterNick");
        _os.display(this.lSid, "lSid");
        _os.display(this.lSubSid, "lSubSid");
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.iTemplateType, "iTemplateType");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null != o && SendItemNoticeGameBroadcastPacket.class == o.getClass())
        {
            SendItemNoticeGameBroadcastPacket oSendItemNoticeGameBroadcastPacket = (SendItemNoticeGameBroadcastPacket) o;
            // After an exact class match, the ten fields are compared in declaration order and the
            // first unequal one returns false.
            return !JceUtil.equals(this.iItemType, oSendItemNoticeGameBroadcastPacket.iItemType)
                ? false
                : (!JceUtil.equals(this.iItemCount, oSendItemNoticeGameBroadcastPacket.iItemCount)
                ? false
                : (!JceUtil.equals(this.lSenderUid, oSendItemNoticeGameBroadcastPacket.lSenderUid)
                ? false
                : (!JceUtil.equals(this.sSenderNick, oSendItemNoticeGameBroadcastPacket.sSenderNick)
                ? false
                : (!JceUtil.equals(this.lPresenterUid, oSendItemNoticeGameBroadcastPacket.lPresenterUid)
                ? false
                : (!JceUtil.equals(this.sPresenterNick, oSendItemNoticeGameBroadcastPacket.sPresenterNick)
                ? false
                : (!JceUtil.equals(this.lSid, oSendItemNoticeGameBroadcastPacket.lSid)
                ? false
                : (!JceUtil.equals(this.lSubSid, oSendItemNoticeGameBroadcastPacket.lSubSid)
                ? false
                : (!JceUtil.equals(this.lRoomId, oSendItemNoticeGameBroadcastPacket.lRoomId)
                ? false
                : JceUtil.equals(this.iTemplateType, oSendItemNoticeGameBroadcastPacket.iTemplateType)))))))));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same ten fields, in the same order that equals compares them, so equal
        // packets hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iTemplateType)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the current value as fallback, so a stream missing that tag
        // leaves the field unchanged, 0 on a fresh object.
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
        // The reads skip from tag 1 to tag 3, matching writeTo; a field has to be read with the
        // tag it was written under, here 3 for lSenderUid, or its value is not found.
        this.lSenderUid = _is.read(this.lSenderUid, 3, false);
        // Unlike the primitive reads, the nickname reads at tags 4 and 6 take no fallback value.
        this.sSenderNick = _is.readString(4, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 5, false);
        this.sPresenterNick = _is.readString(6, false);
        this.lSid = _is.read(this.lSid, 7, false);
        this.lSubSid = _is.read(this.lSubSid, 8, false);
        this.lRoomId = _is.read(this.lRoomId, 9, false);
        this.iTemplateType = _is.read(this.iTemplateType, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitive fields are written every time; only the two nicknames can be left out.
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.lSenderUid, 3);
        // A null sender nickname is skipped, so tag 4 is absent and lPresenterUid follows directly
        // as tag 5.
        if (null != this.sSenderNick)
        {
            _os.write(this.sSenderNick, 4);
        }

        _os.write(this.lPresenterUid, 5);
        if (null != this.sPresenterNick)
        {
            _os.write(this.sPresenterNick, 6);
        }

        _os.write(this.lSid, 7);
        _os.write(this.lSubSid, 8);
        _os.write(this.lRoomId, 9);
        // The template type is written last, as tag 10, the highest tag this struct uses.
        _os.write(this.iTemplateType, 10);
    }

    /**
     * Returns the short name with its HUYA prefix, while fullClassName returns the Java package
     * name.
     */
    public String className()
    {
        return "HUYA.SendItemNoticeGameBroadcastPacket";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendItemNoticeGameBroadcastPacket";
    }
}
