/*
 * Requests keyed by a UserId at tag 0 and a long lAimUid at tag 1, encoded as a JCE struct, with
 * every field assignment made through the setters. Parcel transfer embeds the JCE bytes:
 * writeToParcel runs writeTo and writes the result as one byte array, and CREATOR reads it back
 * into a new instance via readFrom. Only tId uses a shared static template, cache_tId, created
 * lazily on the first readFrom.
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

public class GetUserBackgroundWallReq extends JceStruct implements Cloneable, Parcelable
{
    //用户ID
    public UserId tId = null;
    public long lAimUid = 0L;

    //default initialize var
    public GetUserBackgroundWallReq()
    {
        setTId(null);
        // Passes the field's own value back in, so lAimUid stays at its initializer 0.
        setLAimUid(lAimUid);
    }

    public GetUserBackgroundWallReq(UserId tId, long lAimUid)
    {
        setTId(tId);
        setLAimUid(lAimUid);
    }

    public String className()
    {
        return "HUYA.GetUserBackgroundWallReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserBackgroundWallReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current lAimUid is the fallback when tag 1 is absent, which on an instance built by
        // CREATOR is 0.
        setLAimUid(_is.read(lAimUid, 1, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // tId is written only when non-null, but lAimUid is always written, so a default instance
        // still encodes tag 1 with value 0.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
        _os.write(lAimUid, 1);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lAimUid, "lAimUid");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || GetUserBackgroundWallReq.class != o.getClass())
        {
            return false;
        }

        GetUserBackgroundWallReq t = (GetUserBackgroundWallReq)o;
        return (JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(lAimUid, t.lAimUid));
    }

    public int hashCode(){
        int[] _hCode = new int[2];
        _hCode[0] = JceUtil.hashCode(tId);
        _hCode[1] = JceUtil.hashCode(lAimUid);

        // Two fields give 961 + 31*h0 + h1; with tId hashing to 0 and lAimUid to 3 that is 961 + 0
        // + 3 = 964.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserBackgroundWallReq> CREATOR = new Parcelable.Creator<GetUserBackgroundWallReq>() {
        @Override
        public GetUserBackgroundWallReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserBackgroundWallReq o = new GetUserBackgroundWallReq();
            // Decoding reuses readFrom, so Parcel and stream reads share the same tags and
            // optional handling.
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserBackgroundWallReq[] newArray(int size) {
            return new GetUserBackgroundWallReq[size];
        }
    };

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLAimUid() {
		return lAimUid;
	}

	public void setLAimUid(long lAimUid) {
		this.lAimUid = lAimUid;
	}

    public static UserId cache_tId;
}
