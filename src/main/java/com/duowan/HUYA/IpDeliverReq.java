/*
 * Holds the four fields of an IP delivery request and converts them to and from the Jce tagged
 * binary form, with tags 0 to 3 in declaration order. writeTo and readFrom must give each field
 * the same tag. The Parcelable side reuses them: writeToParcel stores the whole Jce encoding as
 * one byte array, and CREATOR.createFromParcel decodes it into a default instance through
 * readFrom. equals, hashCode and display all cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * IP下发服务UI请求包
 */
public class IpDeliverReq extends JceStruct implements Cloneable, Parcelable
{

    public long lUid = 0L;
    public String sGuid = "";
    public String sUA = "";
    public int bSupportDomain = 0; //是否支持域名下发   0：不支持 1：支持


    /**
     * Routes each default through its setter, so a new instance holds lUid 0, empty sGuid and sUA,
     * and bSupportDomain 0. CREATOR builds this form first and then calls readFrom on it.
     */
    public IpDeliverReq()
    {
        this.setLUid(0L);
        this.setSGuid(this.sGuid);
        this.setSUA(this.sUA);
        this.setBSupportDomain(this.bSupportDomain);
    }

    @Override
    public Object clone()
    {
        // If super.clone threw, o would stay null and null would be returned.
        Object o = null;

        try
        {
            o = (IpDeliverReq) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // impossible
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.bSupportDomain, "bSupportDomain");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        // Requires exactly this class, so a subclass instance is never equal to an IpDeliverReq,
        // even with matching fields.
        if (IpDeliverReq.class != o.getClass())
        {
            return false;
        }

        IpDeliverReq t = (IpDeliverReq) o;
        return (JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sGuid, t.sGuid)
                && JceUtil.equals(this.sUA, t.sUA)
                && JceUtil.equals(this.bSupportDomain, t.bSupportDomain));
    }

    public int getBSupportDomain()
    {
        return this.bSupportDomain;
    }


    public long getLUid()
    {
        return this.lUid;
    }

    public String getSGuid()
    {
        return this.sGuid;
    }

    public String getSUA()
    {
        return this.sUA;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, in the same order, so equal objects
        // give equal hash codes.
        int[] _hc = {JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sGuid),
                JceUtil.hashCode(this.sUA),
                JceUtil.hashCode(this.bSupportDomain)};
        return Arrays.hashCode(_hc);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // These tags must match writeTo: 0 is lUid, 1 is sGuid, 2 is sUA and 3 is bSupportDomain.
        // Every read passes false, so none of the tags is required.
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setSGuid(_is.readString(1, false));
        this.setSUA(_is.readString(2, false));
        this.setBSupportDomain(_is.read(this.bSupportDomain, 3, false));
    }


    public void setBSupportDomain(int bSupportDomain)
    {
        this.bSupportDomain = bSupportDomain;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public void setSUA(String sUA)
    {
        this.sUA = sUA;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lUid, 0);

        // Null strings are left out of the encoding rather than written. For example, new
        // IpDeliverReq(5L, null, "ua", 1) produces tags 0, 2 and 3 only, while both numeric fields
        // are written every time.
        if (null != this.sGuid)
        {
            _os.write(this.sGuid, 1);
        }

        if (null != this.sUA)
        {
            _os.write(this.sUA, 2);
        }

        _os.write(this.bSupportDomain, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel carries one byte array holding the Jce encoding. flags is not used, and
        // createFromParcel reads the array back in the same form.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    /**
     * Stores the arguments through the setters with no checks, so null strings are kept and are
     * then skipped by writeTo.
     */
    public IpDeliverReq(long lUid, String sGuid, String sUA, int bSupportDomain)
    {
        this.setLUid(lUid);
        this.setSGuid(sGuid);
        this.setSUA(sUA);
        this.setBSupportDomain(bSupportDomain);
    }

    public String className()
    {
        return "HUYA.IpDeliverReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IpDeliverReq";
    }


    public static final Parcelable.Creator<IpDeliverReq> CREATOR = new Parcelable.Creator<IpDeliverReq>()
    {
        public IpDeliverReq createFromParcel(Parcel parcel)
        {
            // Reverses writeToParcel: the byte array is wrapped in a Jce input stream and decoded
            // into a fresh default instance, so fields change only through readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IpDeliverReq _t = new IpDeliverReq();
            _t.readFrom(_is);
            return _t;
        }

        public IpDeliverReq[] newArray(int size)
        {
            return new IpDeliverReq[size];
        }

    };
}
