/*
 * Carries a list of BubbleInfo records plus an int, encoded under Jce tags 0 and 1 and passed
 * through Android parcels in that Jce byte form. readFrom gives the stream the static
 * cache_vBubble as the list prototype. That list is created lazily on the first decode and is then
 * shared by all instances. Constructors and readFrom make every assignment through the setters,
 * which store values and references as given.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BubbleInfoNotify extends JceStruct implements Cloneable, Parcelable
{
    public ArrayList<BubbleInfo> vBubble = null;
    public int iOnline = 0;

    /**
     * Calls the setters with the fields' own initial values, so vBubble stays null and iOnline
     * stays 0.
     */
    public BubbleInfoNotify() 
    {
        setVBubble( vBubble );
        setIOnline( iOnline );
    }

    public BubbleInfoNotify( ArrayList<BubbleInfo> vBubble, int iOnline ) 
    {
        // Keeps the caller's list object itself, not a copy, so later changes to that list show up
        // in this object.
        this.setVBubble( vBubble );
        this.setIOnline( iOnline );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) {
            return true;
        }
        if ( null != o  && BubbleInfoNotify.class == o.getClass() ) {
            final BubbleInfoNotify other = (BubbleInfoNotify) o;
            return JceUtil.equals( this.vBubble, other.vBubble ) && JceUtil.equals( this.iOnline, other.iOnline );
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode( new int[] { JceUtil.hashCode( this.vBubble ), JceUtil.hashCode( this.iOnline ) } );
    }

    @Override
    public Object clone()
    {
        // Object.clone gives a shallow copy, so the clone shares the same vBubble list and the
        // BubbleInfo elements inside it.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // A null list is left out entirely, so the encoding then holds only tag 1.
        if ( null != this.vBubble )
        {
            _os.write( this.vBubble, 0 );
        }
        _os.write( this.iOnline, 1 );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.vBubble, "vBubble" );
        _ds.display( this.iOnline, "iOnline" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // The one-element list holds a BubbleInfo for the stream to model list elements on. It is
        // built on the first decode and reused by every later one.
        if ( cache_vBubble == null ) {
            cache_vBubble = new ArrayList<BubbleInfo>();
            BubbleInfo tmp = new BubbleInfo();
            cache_vBubble.add( tmp );
        }
        // Whatever the stream returns for tag 0 replaces vBubble through the setter.
        this.setVBubble( _is.read( cache_vBubble, 0, false ) );
        this.setIOnline( _is.read( this.iOnline, 1, false ) );
    }

    public static final Parcelable.Creator<BubbleInfoNotify> CREATOR =  new Parcelable.Creator<BubbleInfoNotify>() {

        @Override
        public BubbleInfoNotify createFromParcel( Parcel source )
        {
            // Must be the byte array written by writeToParcel, decoded through readFrom into a new
            // instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
             _is.warp( _data );
            BubbleInfoNotify _result = new BubbleInfoNotify();
            _result.readFrom( _is );
            return _result;
        }

        @Override
        public BubbleInfoNotify[] newArray( int size )
        {
            return new BubbleInfoNotify[size];
        }

    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        dest.writeByteArray( _os.toByteArray() );
    }

    public void setVBubble( ArrayList<BubbleInfo> vBubble )
    {
        this.vBubble = vBubble;
    }

    public ArrayList<BubbleInfo> getVBubble()
    {
        return this.vBubble;
    }

    /**
     * Static, so a single template is shared by every instance. It stays null until the first
     * readFrom call.
     */
    public static ArrayList<BubbleInfo> cache_vBubble;

    public void setIOnline( int iOnline )
    {
        this.iOnline = iOnline;
    }

    public int getIOnline()
    {
        return this.iOnline;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.BubbleInfoNotify";
    }

    public String className()
    {
        return "GameCenter.BubbleInfoNotify";
    }

}
