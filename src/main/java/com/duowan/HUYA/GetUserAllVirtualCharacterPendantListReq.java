/*
 * Wraps one optional UserId at tag 0 as a JCE struct and routes every field write through setTId,
 * including the constructors and readFrom. Parcel support reuses the JCE encoding: writeToParcel
 * serializes via writeTo into a byte array, and CREATOR decodes that array with readFrom into a
 * freshly built instance. The static cache_tId is created lazily on the first readFrom and reused
 * by all instances afterwards.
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

public class GetUserAllVirtualCharacterPendantListReq extends JceStruct implements Cloneable, Parcelable
{
    //用户ID
    public UserId tId = null;

    //default initialize var
    public GetUserAllVirtualCharacterPendantListReq()
    {
        // Sets tId to null explicitly, the same value as its initializer.
        setTId(null);
    }

    public GetUserAllVirtualCharacterPendantListReq(UserId tId)
    {
        setTId(tId);
    }

    public String className()
    {
        return "HUYA.GetUserAllVirtualCharacterPendantListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserAllVirtualCharacterPendantListReq";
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
        // Read as optional at tag 0, the tag writeTo uses; the cached UserId is passed in as the
        // template for the nested struct.
        setTId(_is.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // Skipping a null tId means no tag 0 is written, which the optional read in readFrom
        // tolerates.
        if (null != tId)
        {
            _os.write(tId, 0);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to one of
        // this class.
        if (null == o || GetUserAllVirtualCharacterPendantListReq.class != o.getClass())
        {
            return false;
        }

        GetUserAllVirtualCharacterPendantListReq t = (GetUserAllVirtualCharacterPendantListReq)o;
        return (JceUtil.equals(tId, t.tId));
    }

    public int hashCode(){
        int[] _hCode = new int[1];
        _hCode[0] = JceUtil.hashCode(tId);

        // A one-element Arrays.hashCode yields 31 + h, e.g. 31 + 7 = 38 when tId hashes to 7.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserAllVirtualCharacterPendantListReq> CREATOR = new Parcelable.Creator<GetUserAllVirtualCharacterPendantListReq>() {
        @Override
        public GetUserAllVirtualCharacterPendantListReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserAllVirtualCharacterPendantListReq o = new GetUserAllVirtualCharacterPendantListReq();
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserAllVirtualCharacterPendantListReq[] newArray(int size) {
            return new GetUserAllVirtualCharacterPendantListReq[size];
        }
    };

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

    public static UserId cache_tId;
}
