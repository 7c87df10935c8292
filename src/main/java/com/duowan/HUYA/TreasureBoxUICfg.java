/*
 * Holds an int and three strings and encodes them in the JCE tagged format, with the int at tag 0
 * and the strings at tags 1 to 3. It needs no cached templates because every field is a scalar or
 * a string. writeTo and readFrom must keep these tag numbers in step. The Parcelable methods reuse
 * that encoding as one byte array so the struct can pass through Android Parcels.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TreasureBoxUICfg extends JceStruct implements Cloneable, Parcelable
{
    public int iBoxType = 0;

    public String sBoxName = "";

    public String sIconUrl = "";

    public String sUIUrl = "";

    public TreasureBoxUICfg()
    {
    }

    public TreasureBoxUICfg( int iBoxType , String sBoxName , String sIconUrl , String sUIUrl )
    {
        this.iBoxType = iBoxType;
        this.sBoxName = sBoxName;
        this.sIconUrl = sIconUrl;
        this.sUIUrl = sUIUrl;
    }

    public Object clone()
    {
        // On CloneNotSupportedException the exception is swallowed and null is returned.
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
        return "HUYA.TreasureBoxUICfg";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxUICfg";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.iBoxType, "iBoxType");
        _os.display(this.sBoxName, "sBoxName");
        _os.display(this.sIconUrl, "sIconUrl");
        _os.display(this.sUIUrl, "sUIUrl");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // An exact class match is required, so a subclass never equals this type.
        if ( TreasureBoxUICfg.class != o.getClass() ) return false;
        TreasureBoxUICfg t = ( TreasureBoxUICfg ) o;
        return (
                JceUtil.equals( this.iBoxType, t.iBoxType ) &&
                JceUtil.equals( this.sBoxName, t.sBoxName ) &&
                JceUtil.equals( this.sIconUrl, t.sIconUrl ) &&
                JceUtil.equals( this.sUIUrl, t.sUIUrl ) 
    );
    }
    public int hashCode()
    {
        // Four fields hashing to a, b, c and d give 923521 + 29791*a + 961*b + 31*c + d, with int
        // overflow wrapping silently.
        int result = 1;
        result = 31 * result + JceUtil.hashCode( this.iBoxType );
        result = 31 * result + JceUtil.hashCode( this.sBoxName );
        result = 31 * result + JceUtil.hashCode( this.sIconUrl );
        result = 31 * result + JceUtil.hashCode( this.sUIUrl );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // Each read uses required false. A missing string tag is tolerated, and a missing tag 0
        // keeps iBoxType at its current value.
        this.iBoxType = _is.read( this.iBoxType, 0, false );
        this.sBoxName = _is.readString( 1, false );
        this.sIconUrl = _is.readString( 2, false );
        this.sUIUrl = _is.readString( 3, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // iBoxType is always written, but each string is written only when non-null, so a null
        // string reaches the reader as an absent tag.
        _os.write( this.iBoxType, 0 );
        if ( null != this.sBoxName )
        {
            _os.write( this.sBoxName, 1 );
        }
        if ( null != this.sIconUrl )
        {
            _os.write( this.sIconUrl, 2 );
        }
        if ( null != this.sUIUrl )
        {
            _os.write( this.sUIUrl, 3 );
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo( _os );
        // flags is ignored; createFromParcel reads this array with createByteArray and decodes it
        // with readFrom.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxUICfg> CREATOR = new Parcelable.Creator<TreasureBoxUICfg>()
    {
        @Override
        public TreasureBoxUICfg createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxUICfg result = new TreasureBoxUICfg();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxUICfg[] newArray(int size) {
            return new TreasureBoxUICfg[size];
        }
    };

}
