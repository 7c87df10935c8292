/*
 * Holds a request with a UserId and a string and converts it to and from the Jce tagged binary
 * format through writeTo and readFrom. The Android Parcelable path reuses that encoding:
 * writeToParcel stores the Jce bytes as one byte array, and CREATOR reads them back into a fresh
 * instance through readFrom. Tag 0 carries tId and tag 1 carries sId in both directions, so
 * writeTo and readFrom must be changed together.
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
 * 获取评价投诉入口的请求
 */
public class ACGetEvComplainEntranceReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from a parcel by taking the single byte array that writeToParcel wrote,
     * wrapping it in a Jce stream and decoding it into a new object.
     */
    public static final Creator<ACGetEvComplainEntranceReq> CREATOR = new Creator<ACGetEvComplainEntranceReq>() {
        @Override
        public ACGetEvComplainEntranceReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ACGetEvComplainEntranceReq req = new ACGetEvComplainEntranceReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public ACGetEvComplainEntranceReq[] newArray(int size) {
            return new ACGetEvComplainEntranceReq[size];
        }
    };

	public UserId tId = null;
	public String sId = "";
    public static UserId cache_tId;

    /**
     * Shallow copy through Object.clone, so the copy and the original share the same UserId
     * object; the method returns null only if cloning is refused.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Leaves tId null and sId empty; the setter calls store the current defaults back unchanged.
     */
    public ACGetEvComplainEntranceReq()
    {
        setTId( this.tId );
        setSId( this.sId );
    }
    public ACGetEvComplainEntranceReq(UserId tId_, String sId_)
    {
        setTId( tId_ );
        setSId( sId_ );
    }
    public void setTId(UserId tId_)
    {
        this.tId = tId_;
    }
    public UserId getTId()
    {
        return this.tId;
    }
    public void setSId(String sId_)
    {
        this.sId = sId_;
    }
    public String getSId()
    {
        return this.sId;
    }
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (o == null || ACGetEvComplainEntranceReq.class != o.getClass()) {
            return false;
        }
        ACGetEvComplainEntranceReq other = (ACGetEvComplainEntranceReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sId, other.sId);
    }
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId) });
    }
    public void writeTo(JceOutputStream _os)
    {
        // Null fields are skipped rather than written, so the reading side finds that tag absent.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sId) {
            _os.write(this.sId, 1);
        }
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sId, "sId");
    }
    public void readFrom(JceInputStream _is)
    {
        // The shared static UserId is built once, on the first decode, and passed on every read as
        // a template that tells the stream which struct type tag 0 holds.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId( _is.read(cache_tId, 0, false) );
        setSId( _is.readString(1, false) );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes into a new stream on each call, so the parcel receives exactly this object's current
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetEvComplainEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvComplainEntranceReq";
    }
}
