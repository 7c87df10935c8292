/*
 * Carries a list of TreasureBoxNoticeElem entries and a string, encoded in the JCE tagged format
 * with the list at tag 0 and the string at tag 1. readFrom relies on the static cache_vElem
 * template to decode each list item as a TreasureBoxNoticeElem, and writeTo skips whichever field
 * is null. Parceling wraps the JCE bytes in one byte array, and CREATOR decodes them back through
 * readFrom.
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

public class TreasureBoxBigAwardNotice extends JceStruct implements Cloneable, Parcelable
{
    public ArrayList<TreasureBoxNoticeElem> vElem = null;

    public String sBGUrl = "";

    public TreasureBoxBigAwardNotice()
    {
    }

    public TreasureBoxBigAwardNotice( ArrayList<TreasureBoxNoticeElem> vElem , String sBGUrl )
    {
        this.vElem = vElem;
        this.sBGUrl = sBGUrl;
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
        return "HUYA.TreasureBoxBigAwardNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxBigAwardNotice";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.vElem, "vElem");
        _os.display(this.sBGUrl, "sBGUrl");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // Needs the exact class, so subclass instances never compare equal.
        if ( TreasureBoxBigAwardNotice.class != o.getClass() ) return false;
        TreasureBoxBigAwardNotice t = ( TreasureBoxBigAwardNotice ) o;
        return (
                JceUtil.equals( this.vElem, t.vElem ) &&
                JceUtil.equals( this.sBGUrl, t.sBGUrl ) 
    );
    }
    public int hashCode()
    {
        // With the list hashing to h1 and the string to h2, this yields 961 + 31*h1 + h2.
        int result = 1;
        result = 31 * result + JceUtil.hashCode( this.vElem );
        result = 31 * result + JceUtil.hashCode( this.sBGUrl );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // One default element is enough for the reader to learn the item type. The template is
        // built once and then reused by every instance.
        if ( cache_vElem == null )
        {
            cache_vElem = new ArrayList<TreasureBoxNoticeElem>();
            TreasureBoxNoticeElem templateElem = new TreasureBoxNoticeElem();
            cache_vElem.add( templateElem );
        }
        this.vElem = _is.read( cache_vElem, 0, false );
        this.sBGUrl = _is.readString( 1, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // Null fields are omitted, so a peer reading this output sees tags 0 and 1 as absent.
        // readFrom passes required false, so an absent tag does not make the read fail.
        if ( null != this.vElem )
        {
            _os.write( this.vElem, 0 );
        }
        if ( null != this.sBGUrl )
        {
            _os.write( this.sBGUrl, 1 );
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
        // flags is ignored; the struct's whole JCE encoding goes in as one byte array.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxBigAwardNotice> CREATOR = new Parcelable.Creator<TreasureBoxBigAwardNotice>()
    {
        @Override
        public TreasureBoxBigAwardNotice createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxBigAwardNotice result = new TreasureBoxBigAwardNotice();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxBigAwardNotice[] newArray(int size) {
            return new TreasureBoxBigAwardNotice[size];
        }
    };

    static public ArrayList<TreasureBoxNoticeElem> cache_vElem;
}
