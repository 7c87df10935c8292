/*
 * Holds two strings at JCE tags 0 and 1, with no nested types, and is the element type that
 * TreasureBoxBigAwardNotice decodes its list into. writeTo encodes each non-null string under its
 * tag, and readFrom decodes them in the same order. writeToParcel and CREATOR move the same
 * encoding through an Android Parcel as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TreasureBoxNoticeElem extends JceStruct implements Cloneable, Parcelable
{
    public String sContent = "";

    public String sColor = "";

    public TreasureBoxNoticeElem()
    {
    }

    public TreasureBoxNoticeElem( String sContent , String sColor )
    {
        this.sContent = sContent;
        this.sColor = sColor;
    }

    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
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
        return "HUYA.TreasureBoxNoticeElem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.TreasureBoxNoticeElem";
    }


    public void display(StringBuilder sb, int limit)
    {
        JceDisplayer _os = new JceDisplayer(sb, limit);
        _os.display(this.sContent, "sContent");
        _os.display(this.sColor, "sColor");
    }

    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( null == o ) return false;
        // An exact class match is required, so subclasses never compare equal.
        if ( TreasureBoxNoticeElem.class != o.getClass() ) return false;
        TreasureBoxNoticeElem t = ( TreasureBoxNoticeElem ) o;
        return (
                JceUtil.equals( this.sContent, t.sContent ) &&
                JceUtil.equals( this.sColor, t.sColor ) 
    );
    }
    public int hashCode()
    {
        // For strings hashing to h1 and h2, the result is 31 * (31 + h1) + h2, that is 961 + 31*h1
        // + h2.
        int result = 1;
        result = 31 * result + JceUtil.hashCode( this.sContent );
        result = 31 * result + JceUtil.hashCode( this.sColor );
        return result;
    }

    public void readFrom( JceInputStream _is )
    {
        // Both reads use required false, so a stream lacking either tag still decodes.
        this.sContent = _is.readString( 0, false );
        this.sColor = _is.readString( 1, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // A null string is not written at all, unlike an empty one, which still goes out under its
        // tag.
        if ( null != this.sContent )
        {
            _os.write( this.sContent, 0 );
        }
        if ( null != this.sColor )
        {
            _os.write( this.sColor, 1 );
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
        // flags is ignored; the byte array here is what createFromParcel later reads back.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TreasureBoxNoticeElem> CREATOR = new Parcelable.Creator<TreasureBoxNoticeElem>()
    {
        @Override
        public TreasureBoxNoticeElem createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] bs = source.createByteArray();
            _is.warp(bs);
            TreasureBoxNoticeElem result = new TreasureBoxNoticeElem();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TreasureBoxNoticeElem[] newArray(int size) {
            return new TreasureBoxNoticeElem[size];
        }
    };

}
