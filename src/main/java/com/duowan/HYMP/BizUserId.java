/*
 * Identifies a user through the strings sBizId, sUA and sGuid, a long lUid and an optional
 * AuthToken, encoded as JCE tags 0 to 4. writeTo and readFrom define the wire layout and must keep
 * the same tag for each field. writeToParcel and CREATOR carry that encoding through an Android
 * parcel as a single byte array. The static cache_tToken is an AuthToken prototype that is created
 * on the first readFrom and then reused to tell the stream the struct type of tag 4.
 * AddPushTokenBindingReq embeds this type as its tag 0.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BizUserId extends JceStruct implements Cloneable, Parcelable
{

    public String sBizId;
    public long lUid;
    public String sUA;
    public String sGuid;
    public AuthToken tToken;

    /**
     * The fields get their defaults and are then passed through the setters, which leaves those
     * same defaults in place.
     */
    public BizUserId()
    {
        sBizId = "";
        lUid = 0L;
        sUA = "";
        sGuid = "";
        tToken = null;
        setSBizId(sBizId);
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setTToken(tToken);
    }

    /**
     * Defaults are assigned first and then overwritten by the arguments, so the final state holds
     * exactly the values given, including any nulls.
     */
    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken)
    {
        this.sBizId = "";
        this.lUid = 0L;
        this.sUA = "";
        this.sGuid = "";
        this.tToken = null;
        setSBizId(sBizId);
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setTToken(tToken);
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || BizUserId.class != obj.getClass())
        {
            return false;
        } else
        {
            BizUserId bizuserid = (BizUserId)obj;
            // All five fields must match, lUid compared by value through JceUtil.
            return JceUtil.equals(sBizId, bizuserid.sBizId) && JceUtil.equals(lUid, bizuserid.lUid) && JceUtil.equals(sUA, bizuserid.sUA) && JceUtil.equals(sGuid, bizuserid.sGuid) && JceUtil.equals(tToken, bizuserid.tToken);
        }
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(sBizId), JceUtil.hashCode(lUid), JceUtil.hashCode(sUA), JceUtil.hashCode(sGuid), JceUtil.hashCode(tToken)
        });
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException cloneNotSupportedException) { }
        return obj;
    }

    /**
     * lUid is primitive and always emitted under tag 1; null strings and a null tToken leave their
     * tags out of the encoding.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(null != sBizId)
            jceoutputstream.write(sBizId, 0);
        jceoutputstream.write(lUid, 1);
        if(null != sUA)
            jceoutputstream.write(sUA, 2);
        if(null != sGuid)
            jceoutputstream.write(sGuid, 3);
        if(null != tToken)
            jceoutputstream.write(tToken, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setSBizId(jceinputstream.readString(0, false));
        // Passing the current lUid selects the long overload of read for tag 1.
        setLUid(jceinputstream.read(lUid, 1, false));
        setSUA(jceinputstream.readString(2, false));
        setSGuid(jceinputstream.readString(3, false));
        // The AuthToken prototype is created once and shared, so later decodes reuse it as the
        // template for tag 4.
        if(null == cache_tToken)
            cache_tToken = new AuthToken();
        setTToken(jceinputstream.read(cache_tToken, 4, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sBizId, "sBizId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sUA, "sUA");
        jcedisplayer.display(sGuid, "sGuid");
        jcedisplayer.display(tToken, "tToken");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte data[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "HYMP.BizUserId";
    }

    public String fullClassName()
    {
        return "com.duowan.HYMP.BizUserId";
    }

    public void setSBizId(String sBizId)
    {
        this.sBizId = sBizId;
    }

    public String getSBizId()
    {
        return sBizId;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setSUA(String sUA)
    {
        this.sUA = sUA;
    }

    public String getSUA()
    {
        return sUA;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public String getSGuid()
    {
        return sGuid;
    }

    public void setTToken(AuthToken tToken)
    {
        this.tToken = tToken;
    }

    public AuthToken getTToken()
    {
        return tToken;
    }

    public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>() {

        // The instance is built before the bytes are read; this order has no effect on the result
        // because readFrom calls every setter.
        public BizUserId createFromParcel(Parcel parcel)
        {
            BizUserId bizuserid = new BizUserId();
            byte data[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(data);
            bizuserid.readFrom(jceinputstream);
            return bizuserid;
        }

        public BizUserId[] newArray(int size)
        {
            return new BizUserId[size];
        }

    }
;
    /**
     * Shared prototype for tag 4, null until the first readFrom runs.
     */
    public static AuthToken cache_tToken;

}
