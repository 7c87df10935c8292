/*
 * Bundles an int, a nested TreasureBox and a long under JCE tags 0, 1 and 2. readFrom decodes the
 * nested struct using the static cache_tBoxInfo template. writeTo writes the int and the long
 * every time but the TreasureBox only when it is non-null. writeToParcel turns that encoding into
 * one byte array, and CREATOR rebuilds a panel from it via readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TreasureBoxPanel extends JceStruct implements Cloneable, Parcelable
{
    public int iTotal = 0;

    public TreasureBox tBoxInfo = null;

    public long lPid = 0L;

    public TreasureBoxPanel()
    {
    }

    public TreasureBoxPanel( int iTotal , TreasureBox tBoxInfo , long lPid )
    {
        this.iTotal = iTotal;
        this.tBoxInfo = tBoxInfo;
        this.lPid = lPid;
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
        return "HUYA.TreasureBoxPanel";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxPanel";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.iTotal, "iTotal");
        _os.display(this.tBoxInfo, "tBoxInfo");
        _os.display(this.lPid, "lPid");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // Needs an exact class match, so subclasses never compare equal.
        if ( TreasureBoxPanel.class != o.getClass() ) return false;
        TreasureBoxPanel t = ( TreasureBoxPanel ) o;
        return (
                JceUtil.equals( this.iTotal, t.iTotal ) &&
                JceUtil.equals( this.tBoxInfo, t.tBoxInfo ) &&
                JceUtil.equals( this.lPid, t.lPid ) 
    );
    }
    public int hashCode()
    {
        // Three fields hashing to a, b and c give 31*(31*(31 + a) + b) + c = 29791 + 961*a + 31*b
        // + c, with int overflow wrapping silently.
        int result = 1;
        result = 31 * result + JceUtil.hashCode( this.iTotal );
        result = 31 * result + JceUtil.hashCode( this.tBoxInfo );
        result = 31 * result + JceUtil.hashCode( this.lPid );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // Setting required to false on each read lets a missing tag keep the field's current value
        // instead of raising an error.
        this.iTotal = _is.read( this.iTotal, 0, false );
        // The blank TreasureBox shows the reader which type to decode at tag 1. It is static,
        // created on the first read and reused by all instances.
        if ( cache_tBoxInfo == null )
        {
            cache_tBoxInfo = new TreasureBox();
        }
        this.tBoxInfo = _is.read( cache_tBoxInfo, 1, false );
        this.lPid = _is.read( this.lPid, 2, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.iTotal, 0 );
        if ( null != this.tBoxInfo )
        {
            _os.write( this.tBoxInfo, 1 );
        }
        // lPid is written even when 0, so tag 2 is always present in this output.
        _os.write( this.lPid, 2 );
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo( _os );
        // flags is unused; the whole struct goes in as one byte array.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxPanel> CREATOR = new Parcelable.Creator<TreasureBoxPanel>()
    {
        @Override
        public TreasureBoxPanel createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxPanel result = new TreasureBoxPanel();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxPanel[] newArray(int size) {
            return new TreasureBoxPanel[size];
        }
    };

    static public TreasureBox cache_tBoxInfo;
}
