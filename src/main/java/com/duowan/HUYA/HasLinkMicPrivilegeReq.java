/*
 * Wraps a single UserId under tag 0 and converts it to and from the tagged binary form of the Jce
 * streams. The same form travels through an Android Parcel as one byte array. A shared static
 * UserId, made on the first readFrom, serves as the decoding template. equals, hashCode and
 * display all consider only tId.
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

public class HasLinkMicPrivilegeReq extends JceStruct implements Cloneable, Parcelable
{
    
    /**
     * Shared by all instances and created lazily in readFrom; it tells the reader which struct
     * type to decode for tag 0.
     */
    public static UserId cache_tId;
    /**
     * 表示请求端的用户信息。
     */
    @Nullable
    public UserId tId = null;

    public HasLinkMicPrivilegeReq()
    {
        // Matches the field initializer, so a default request encodes to an empty stream because
        // writeTo skips a null tId.
        this.tId = null;
    }

    public HasLinkMicPrivilegeReq(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "HUYA.HasLinkMicPrivilegeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HasLinkMicPrivilegeReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo so createFromParcel can decode the same bytes with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HasLinkMicPrivilegeReq> CREATOR = new Parcelable.Creator<HasLinkMicPrivilegeReq>()
    {
        @Override
        public HasLinkMicPrivilegeReq createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HasLinkMicPrivilegeReq result = new HasLinkMicPrivilegeReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HasLinkMicPrivilegeReq[] newArray(int size)
        {
            return new HasLinkMicPrivilegeReq[size];
        }
    };

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (null != _o && HasLinkMicPrivilegeReq.class == _o.getClass())
        {
            HasLinkMicPrivilegeReq t = (HasLinkMicPrivilegeReq)_o;
            return (JceUtil.equals(this.tId, t.tId));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode on one element gives 31+h, where h is the hash of tId.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(tId) }));
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; the decoded value replaces tId rather than the shared template.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null tId is omitted, not encoded.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try{
            // Returns whatever super.clone() yields; if it throws, the exception is swallowed and
            // null is returned.
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }
}
