/*
 * Represents a request to set a user's location, made of a user identity and a location position
 * that are sent as JCE tags 0 and 1. Both constructors and readFrom write the fields through the
 * setTId and setTPos setters, so logic added there applies to decoded values too. writeTo skips
 * null fields, and readFrom decodes with lazily built static prototypes. The Parcelable support
 * wraps the full JCE encoding in a single byte array.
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
 * 设置地址请求
 */
public class SetMFUserLocationReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Both fields default to null, and writeTo simply leaves a null field out.
     */
    public UserId tId = null;
    public LocationPos tPos = null;
    public SetMFUserLocationReq() {
    // Passes the current defaults back through the setters, so a no-argument instance starts with
    // both fields null.
    this.setTId(this.tId);
    this.setTPos(this.tPos);
    }

    public SetMFUserLocationReq(UserId tId, LocationPos tPos) {
        this.setTId(tId);
        this.setTPos(tPos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetMFUserLocationReq";
    }

    public String className()
    {
        return "HUYA.SetMFUserLocationReq";
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tId, "tId");
        _ds.display(tPos, "tPos");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (SetMFUserLocationReq.class != o.getClass()) {
            return false;
        }

        SetMFUserLocationReq t = (SetMFUserLocationReq) o;

        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.tPos, t.tPos)
        );
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(tPos)
        });
    }

    @Override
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

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public LocationPos getTPos()
    {
        return tPos;
    }

    public void setTPos(LocationPos tPos)
    {
        this.tPos = tPos;
    }

    public void readFrom(JceInputStream _is)
    {
        // Built once, on the first decode, and shared by all instances as the prototype for tag 0.
        // cache_tPos works the same way for tag 1.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The value read is routed through setTId rather than assigned, matching the constructors.
        setTId(
            _is.read(cache_tId, 0, false)
        );

        if (cache_tPos == null) {
            cache_tPos = new LocationPos();
        }
        setTPos(
            _is.read(cache_tPos, 1, false)
        );
    }

    public void writeTo(JceOutputStream _os)
    {

        // Tags 0 and 1 here must stay in step with the tags readFrom expects.
        if (null != tId)
        {
            _os.write(tId, 0);
        }

        if (null != tPos)
        {
            _os.write(tPos, 1);
        }
    }

    static public UserId cache_tId;
    static public LocationPos cache_tPos;
    static public final Creator<SetMFUserLocationReq> CREATOR = new Creator<SetMFUserLocationReq>()
    {
        public SetMFUserLocationReq createFromParcel(Parcel source)
        {
            // Expects the byte array that writeToParcel wrote, then decodes it into a new instance
            // built by the no-argument constructor.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            SetMFUserLocationReq result = new SetMFUserLocationReq();
            result.readFrom(jis);
            return result;
        }

        public SetMFUserLocationReq[] newArray(int size)
        {
            return new SetMFUserLocationReq[size];
        }
    };
}
