/*
 * Holds a delivery request made of a serialized message string, a list of long user IDs and
 * several numeric fields, and converts it to and from JCE tagged binary form. writeTo emits each
 * field under a fixed tag from 0 to 5, and readFrom reads the same tags back in the same order, so
 * the two must change together. The Parcelable path reuses that encoding: writeToParcel stores the
 * whole struct as one byte array, and CREATOR wraps that array in a stream and fills a fresh
 * default instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DeliverMsgByUidReq extends JceStruct implements Parcelable, Cloneable
{
    public long lTid = 0L;
    
    public ArrayList<Long> vUids = null;
    
    public String sSerializedMsg = "";
    
    public int iUri = 0;
    
    /**
     * Starts at -1 rather than 0. readFrom passes the current value as the fallback for a missing
     * tag, so an instance built by CREATOR keeps -1 when tag 4 is absent.
     */
    public int iOrderKey = -1;
    
    public long lSid = 0L;

    /**
     * Sends the field initializers through the setters, so any logic later added to a setter also
     * applies to default construction.
     */
    public DeliverMsgByUidReq()
    {
        setTid(this.lTid);
        setUids(this.vUids);
        setSerializedMsg(this.sSerializedMsg);
        setUri(this.iUri);
        setOrderKey(this.iOrderKey);
        setSid(this.lSid);
    }

    public DeliverMsgByUidReq(long lTid, ArrayList<Long> vUids, String sSerializedMsg, int iUri, int iOrderKey, long lSid)
    {
        setTid(lTid);
        setUids(vUids);
        setSerializedMsg(sSerializedMsg);
        setUri(iUri);
        setOrderKey(iOrderKey);
        setSid(lSid);
    }

    public long getTid()
    {
        return this.lTid;
    }

    public void setTid(long lTid)
    {
        this.lTid = lTid;
    }

    public ArrayList<Long> getUids()
    {
        return this.vUids;
    }

    public void setUids(ArrayList<Long> vUids)
    {
        this.vUids = vUids;
    }

    public String getSerializedMsg()
    {
        return this.sSerializedMsg;
    }

    public void setSerializedMsg(String sSerializedMsg)
    {
        this.sSerializedMsg = sSerializedMsg;
    }

    public int getUri()
    {
        return this.iUri;
    }

    public void setUri(int iUri)
    {
        this.iUri = iUri;
    }

    public int getOrderKey()
    {
        return this.iOrderKey;
    }

    public void setOrderKey(int iOrderKey)
    {
        this.iOrderKey = iOrderKey;
    }

    public long getSid()
    {
        return this.lSid;
    }

    public void setSid(long lSid)
    {
        this.lSid = lSid;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        DeliverMsgByUidReq other = (DeliverMsgByUidReq) obj;
        // Compares all six fields through JceUtil. The class check rejects subclasses, so only
        // instances of exactly the same runtime class can be equal.
        return ( (JceUtil.equals(this.lTid, other.lTid)) && (JceUtil.equals(this.vUids, other.vUids)) && (JceUtil.equals(this.sSerializedMsg, other.sSerializedMsg)) && (JceUtil.equals(this.iUri, other.iUri)) && (JceUtil.equals(this.iOrderKey, other.iOrderKey)) && (JceUtil.equals(this.lSid, other.lSid)) );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same six fields that equals compares, in the same order, so equal instances
        // produce equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.vUids), JceUtil.hashCode(this.sSerializedMsg), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.iOrderKey), JceUtil.hashCode(this.lSid) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // assert false only fires when assertions are enabled. Otherwise a
            // CloneNotSupportedException makes this method return null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The long and int fields are written unconditionally. The list and string are skipped
        // when null, so their tags are then absent from the output.
        _os.write(this.lTid, 0);
        if (null != this.vUids)
        {
            _os.write(this.vUids, 1);
        }
       
        if (null != this.sSerializedMsg)
        {
            _os.write(this.sSerializedMsg, 2);
        }
       
        _os.write(this.iUri, 3);
        _os.write(this.iOrderKey, 4);
        _os.write(this.lSid, 5);
    }

    // Template list telling the stream which element type to read; created on first read
    static ArrayList<Long> defaultUids;

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Each read passes the field's current value as the fallback for a missing tag. isRequire
        // is false, so an absent tag does not fail the decode.
        setTid(jceInputStream.read(this.lTid, 0, false));
        if (defaultUids == null)
        {
            defaultUids = new ArrayList<Long>();
            defaultUids.add(0L);
        }
        // The decoded list replaces vUids. The static template only supplies the Long element type
        // and is the same object for every instance.
        setUids((ArrayList)jceInputStream.read(defaultUids, 1, false));
        setSerializedMsg(jceInputStream.readString(2, false));
        setUri(jceInputStream.read(this.iUri, 3, false));
        setOrderKey(jceInputStream.read(this.iOrderKey, 4, false));
        setSid(jceInputStream.read(this.lSid, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lTid, "lTid");
        _ds.display(vUids, "vUids");
        _ds.display(sSerializedMsg, "sSerializedMsg");
        _ds.display(iUri, "iUri");
        _ds.display(iOrderKey, "iOrderKey");
        _ds.display(lSid, "lSid");
    }

    public static final Creator<DeliverMsgByUidReq> CREATOR = new Creator<DeliverMsgByUidReq>() {

        public DeliverMsgByUidReq createFromParcel(Parcel _p)
        {
            // Expects the single byte array written by writeToParcel. A default instance is
            // created first and then overwritten field by field by readFrom.
            byte[] _b = _p.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(_b);
            DeliverMsgByUidReq _s = new DeliverMsgByUidReq();
            _s.readFrom(_os);
            return _s;
        }

        public DeliverMsgByUidReq[] newArray(int size)
        {
            return new DeliverMsgByUidReq[size];
        }
    };

    public void writeToParcel(Parcel _p, int _f)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flags argument is not used. All state travels as one JCE-encoded byte array, which
        // createFromParcel reads back with createByteArray.
        _p.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "HYUDB.DeliverMsgByUidReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HYUDB.DeliverMsgByUidReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
