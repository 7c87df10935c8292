/*
 * Holds a long and two strings under JCE tags 0, 1 and 2, with no nested types and so no static
 * template caches. writeTo writes the long every time and each string only when non-null, and
 * readFrom reads the same tags in the same order. The Parcelable methods carry that encoding
 * through a Parcel as a single byte array, which readFrom decodes again.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TreasureBoxUsr extends JceStruct implements Cloneable, Parcelable
{
    public long lUid = 0L;

    public String sNick = "";

    public String sAvatarUrl = "";

    public TreasureBoxUsr()
    {
    }

    public TreasureBoxUsr( long lUid , String sNick , String sAvatarUrl )
    {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException e)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.TreasureBoxUsr";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxUsr";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.lUid, "lUid");
        _os.display(this.sNick, "sNick");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // Needs the exact class, so subclass instances never compare equal.
        if ( TreasureBoxUsr.class != o.getClass() ) return false;
        TreasureBoxUsr t = ( TreasureBoxUsr ) o;
        return (
                JceUtil.equals( this.lUid, t.lUid ) &&
                JceUtil.equals( this.sNick, t.sNick ) &&
                JceUtil.equals( this.sAvatarUrl, t.sAvatarUrl ) 
    );
    }
    public int hashCode()
    {
        int result = 1;
        // With field hashes a, b and c, the result is 29791 + 961*a + 31*b + c, with overflow
        // wrapping silently.
        result = 31 * result + JceUtil.hashCode( this.lUid );
        result = 31 * result + JceUtil.hashCode( this.sNick );
        result = 31 * result + JceUtil.hashCode( this.sAvatarUrl );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // Setting required to false on every read means a stream missing a tag still decodes; the
        // long keeps its current value, which is 0 on a new instance.
        this.lUid = _is.read( this.lUid, 0, false );
        this.sNick = _is.readString( 1, false );
        this.sAvatarUrl = _is.readString( 2, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // lUid goes out even when 0, so tag 0 is always present.
        _os.write( this.lUid, 0 );
        if ( null != this.sNick )
        {
            _os.write( this.sNick, 1 );
        }
        if ( null != this.sAvatarUrl )
        {
            _os.write( this.sAvatarUrl, 2 );
        }
    }

    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo( _os );
        // flags is not consulted; createFromParcel reads the array back via createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxUsr> CREATOR = new Parcelable.Creator<TreasureBoxUsr>()
    {
        @Override
        public TreasureBoxUsr createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxUsr result = new TreasureBoxUsr();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxUsr[] newArray(int size) {
            return new TreasureBoxUsr[size];
        }
    };

}
