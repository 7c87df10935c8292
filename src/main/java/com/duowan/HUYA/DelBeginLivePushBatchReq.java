/*
 * Builds a request pairing a UserId with a list of Long ids, encoded in JCE as tag 0 and tag 1.
 * Both fields default to null and are written only when set, so an empty instance encodes to no
 * tags. readFrom decodes each tag against a shared static template and stores the results through
 * the setters, and the Parcelable path wraps the same JCE bytes.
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

public class DelBeginLivePushBatchReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    public ArrayList<Long> vPids = null;

    /**
     * Shared UserId template for decoding tag 0, created on the first readFrom.
     */
    public static UserId cache_tId;

    /**
     * Template list for tag 1; its single 0L entry marks the elements as longs for the stream.
     */
    public static ArrayList<Long> cache_vPids;

    public String className()
    {
        return "HUYA.DelBeginLivePushBatchReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.DelBeginLivePushBatchReq";
    }

    @Override
    public Object clone()
    {
        Object o= null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Setting each field to its own null default changes nothing, so the instance starts with both
     * fields null.
     */
    public DelBeginLivePushBatchReq()
    {
        this.setTId(tId);
        this.setVPids(vPids);

    }

    /**
     * Keeps references to the given UserId and list without copying them.
     */
    public DelBeginLivePushBatchReq(UserId tId, ArrayList<Long> vPids)
    {
        this.setTId(tId);
        this.setVPids(vPids);

    }

    /**
     * A null field leaves its tag out entirely, while an empty but non-null list is still written
     * under tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {

        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.vPids) {
            _os.write(this.vPids, 1);
        }

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vPids, "vPids");

    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) return true;
        if (null == _o) return false;
        if (DelBeginLivePushBatchReq.class != _o.getClass()) return false;
        DelBeginLivePushBatchReq _t = (DelBeginLivePushBatchReq) _o;
        return JceUtil.equals(this.tId, _t.tId) 
            && JceUtil.equals(this.vPids, _t.vPids);
    }

    @Override
    public int hashCode()
    {
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(this.tId);
        _h[1] = JceUtil.hashCode(this.vPids);
        return Arrays.hashCode(_h);
    }

    /**
     * Each shared template is created before its first use, and the false flag marks both tags as
     * optional.
     */
    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId( _is.read(cache_tId, 0, false) );
        if (cache_vPids == null) {
            cache_vPids = new ArrayList<Long>();
            cache_vPids.add(0L);
        }
        this.setVPids( _is.read(cache_vPids, 1, false) );
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public ArrayList<Long> getVPids()
    {
        return vPids;
    }

    public void setVPids(ArrayList<Long> vPids)
    {
        this.vPids = vPids;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes in the reverse order of writeToParcel: byte array, JCE stream, then readFrom on a
     * new default instance.
     */
    public static final Parcelable.Creator<DelBeginLivePushBatchReq> CREATOR = new Parcelable.Creator<DelBeginLivePushBatchReq>()
    {
        public DelBeginLivePushBatchReq createFromParcel(Parcel paramParcel)
        {
            byte[] b = paramParcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(b);
            DelBeginLivePushBatchReq s = new DelBeginLivePushBatchReq();
            s.readFrom(js);
            return s;
        }

        public DelBeginLivePushBatchReq[] newArray(int paramInt)
        {
            return new DelBeginLivePushBatchReq[paramInt];
        }
    };

}
