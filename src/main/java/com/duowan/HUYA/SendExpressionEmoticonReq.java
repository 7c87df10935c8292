/*
 * Holds a request made of a UserId, a long, an emoticon id string and a string-to-string map, and
 * converts it to and from JCE tagged binary form under tags 0 to 3 in that order. writeTo and
 * readFrom are the two ends of that encoding. writeToParcel and CREATOR reuse them, so an Android
 * Parcel carries the same bytes as one byte array. readFrom depends on two static template objects
 * that are created on first use and shared by every instance. equals, hashCode and display all
 * walk the same four fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class SendExpressionEmoticonReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    @Nullable
    public String sEmoticonId = "";

    @Nullable
    public Map<String, String> mParam = null;

    public SendExpressionEmoticonReq()
    {
    }

    public SendExpressionEmoticonReq(
        UserId tId,
        long lPid,
        String sEmoticonId,
        Map<String, String> mParam)
    {
        this.tId = tId;
        this.lPid = lPid;
        this.sEmoticonId = sEmoticonId;
        this.mParam = mParam;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct is encoded first and written as a single byte array, so
        // createFromParcel must read it back with createByteArray before decoding.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SendExpressionEmoticonReq> CREATOR = new Parcelable.Creator<SendExpressionEmoticonReq>()
    {
        @Override
        public SendExpressionEmoticonReq[] newArray(int size)
        {
            return new SendExpressionEmoticonReq[size];
        }

        @Override
        public SendExpressionEmoticonReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SendExpressionEmoticonReq ret = new SendExpressionEmoticonReq();

            // readFrom overwrites the defaults of this fresh instance with whatever the bytes hold
            // at tags 0 to 3.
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
            // Object.clone makes a shallow copy, so the clone shares the same UserId and map
            // objects with this one; null is returned only if the exception is caught.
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
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
        _os.display(this.sEmoticonId, "sEmoticonId");
        _os.display(this.mParam, "mParam");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (null != o && SendExpressionEmoticonReq.class == o.getClass())
        {
            // Only an object of exactly this class can match, so a subclass instance is never
            // equal; fields are compared in tag order and the first mismatch returns false.
            SendExpressionEmoticonReq oSendExpressionEmoticonReq = (SendExpressionEmoticonReq) o;
            return !JceUtil.equals(this.tId, oSendExpressionEmoticonReq.tId)
                ? false
                : (!JceUtil.equals(this.lPid, oSendExpressionEmoticonReq.lPid)
                ? false
                : (!JceUtil.equals(this.sEmoticonId, oSendExpressionEmoticonReq.sEmoticonId)
                ? false
                : JceUtil.equals(this.mParam, oSendExpressionEmoticonReq.mParam)));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal requests hash alike; with
        // field hashes h0 to h3 the result is (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sEmoticonId), JceUtil.hashCode(this.mParam)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The UserId template is built once and kept in a static field for all instances; the
        // stream uses it to know which struct type to decode at tag 0.
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // The current lPid is passed as the fallback, so a stream without tag 1 leaves the field
        // unchanged.
        this.lPid = _is.read(this.lPid, 1, false);
        this.sEmoticonId = _is.readString(2, false);
        if (null == cache_mParam)
        {
            // The single empty-string entry gives the stream a sample key and value, from which it
            // takes String as the element types when decoding the map at tag 3.
            cache_mParam = new HashMap();
            cache_mParam.put("", "");
        }

        this.mParam = _is.read(cache_mParam, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null reference fields are left out of the encoding entirely, while lPid is written every
        // time because a primitive cannot be null.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        if (null != this.sEmoticonId)
        {
            _os.write(this.sEmoticonId, 2);
        }

        if (null != this.mParam)
        {
            _os.write(this.mParam, 3);
        }

    }

    public String className()
    {
        return "HUYA.SendExpressionEmoticonReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendExpressionEmoticonReq";
    }

    /**
     * Static type templates used only by readFrom; both stay null until the first decode of any
     * instance.
     */
    public static Map<String, String> cache_mParam;

    public static UserId cache_tId;
}
