/*
 * Describes a request to send a red packet: the user info in tUserId, two long values lPid and
 * lItemCount, and the string sPayId. The fields map to JCE tags 0 through 3 in declaration order.
 * readFrom and writeTo must keep the same tag numbers for data to round-trip, and that includes
 * the Parcel byte-array form. The UserId at tag 0 is decoded through a static template shared by
 * all instances.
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
 * 请求发送红包
 */
public class SendRedPacketReq extends JceStruct implements Cloneable,Parcelable{

    /**
     * 用户信息
     */
    @Nullable
    public UserId tUserId = null;
    /**
     * Tags 1 and 2 hold primitives, so they are always written, zero included.
     */
    public long lPid = 0L;
    public long lItemCount = 0L;
    @Nullable
    public String sPayId = "";

    public SendRedPacketReq()
    {
    }
    /**
     * The copy comes from super.clone(). If CloneNotSupportedException is thrown, it is swallowed
     * and null is returned.
     */
    public Object clone()
    {

        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lItemCount, "lItemCount");
        displayer.display(this.sPayId, "sPayId");
    }

    public boolean equals(Object obj)
    {

        if (this == obj)
            return true;
        // Only the exact class matches, so a subclass instance never compares equal.
        if (null != obj && SendRedPacketReq.class == obj.getClass())
        {
            SendRedPacketReq o = (SendRedPacketReq) obj;
            return JceUtil.equals(this.tUserId, o.tUserId) && JceUtil.equals(this.lPid, o.lPid) && JceUtil.equals(this.lItemCount, o.lItemCount) && JceUtil.equals(this.sPayId, o.sPayId);
        }
        return false;
    }

    public int hashCode()
    {

        // Arrays.hashCode combines the four element hashes a, b, c and d as 923521 + 29791a + 961b
        // + 31c + d, wrapping on int overflow. Field order therefore affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.lItemCount), JceUtil.hashCode(this.sPayId)});
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Created on the first decode only. The static field then serves as the shared read
        // template for every instance.
        if (SendRedPacketReq.cache_tUserId == null)
        {
            SendRedPacketReq.cache_tUserId = new UserId();
        }
        this.tUserId = inputStream.read(SendRedPacketReq.cache_tUserId, 0, false);
        // The current field value is passed with tag 1, and false marks the tag as not required.
        // Tag 2 follows the same pattern.
        this.lPid = inputStream.read(this.lPid, 1, false);
        this.lItemCount = inputStream.read(this.lItemCount, 2, false);
        this.sPayId = inputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // Null object fields are left out of the stream. For example, with tUserId and sPayId both
        // null, only tags 1 and 2 are written.
        if (this.tUserId != null)
        {
            outputStream.write(this.tUserId, 0);
        }
        outputStream.write(this.lPid, 1);
        outputStream.write(this.lItemCount, 2);
        if (this.sPayId != null)
        {
            outputStream.write(this.sPayId, 3);
        }
    }

    /**
     * Read template for tId, assigned lazily in readFrom.
     */
    public static UserId cache_tUserId;

    /**
     * Stores the arguments as given, without checks. A null tUserId or sPayId simply omits that
     * tag when encoded.
     */
    public SendRedPacketReq(UserId tUserId, long lPid, long lItemCount, String sPayId)
    {
        this();
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lItemCount = lItemCount;
        this.sPayId = sPayId;
    }

    public String className()
    {
        return "HUYA.SendRedPacketReq";
    }

    public int describeContents()
    {

        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendRedPacketReq";
    }

    public static final Creator<SendRedPacketReq> CREATOR;

    static
    {

        CREATOR = new Creator<SendRedPacketReq>()
        {
            // Rebuilds an instance from the byte array that writeToParcel stored.
            public SendRedPacketReq createFromParcel(Parcel parcel)
            {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(bytes);
                SendRedPacketReq struct = new SendRedPacketReq();
                struct.readFrom(jis);
                return struct;
            }

            public SendRedPacketReq[] newArray(int size)
            {
                return new SendRedPacketReq[size];
            }
        };
    }

    /**
     * flags is ignored. The whole struct travels as the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {

        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
