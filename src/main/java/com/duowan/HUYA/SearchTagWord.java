/*
 * Wraps a single tag word as a one-field JCE struct at tag 0. Its Parcelable support stores the
 * writeTo encoding as one byte array and decodes it again through readFrom.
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

public class SearchTagWord extends JceStruct implements Cloneable
        , Parcelable
{
    @Nullable
    public String sTagWord = "";

    public SearchTagWord()
    {
    }

    public String className()
    {
        // JCE type name; fullClassName returns the package-qualified Java name.
        return "HUYA.SearchTagWord";
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        }
        return o;
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.sTagWord, "sTagWord" );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( null == o )
            return false;
        // Only an exact SearchTagWord matches; subclasses are rejected.
        if ( SearchTagWord.class != o.getClass() )
            return false;
        SearchTagWord t = (SearchTagWord) o;
        return ( JceUtil.equals( this.sTagWord, t.sTagWord ) );
    }

    @Override
    public int hashCode()
    {
        // A one-element Arrays.hashCode, so the result is 31 plus the string's JceUtil hash; a
        // hash of 7 gives 38.
        return Arrays.hashCode( new int[]{ JceUtil.hashCode( this.sTagWord ) } );
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SearchTagWord";
    }

    public void readFrom( JceInputStream _is )
    {
        // Optional read of tag 0, paired with writeTo, which omits the tag when sTagWord is null.
        this.sTagWord = _is.readString( 0, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        if ( null != this.sTagWord )
        {
            _os.write( this.sTagWord, 0 );
        }
    }

    public static final Parcelable.Creator<SearchTagWord> CREATOR = new Parcelable.Creator<SearchTagWord>()
    {
        @Override
        public SearchTagWord createFromParcel( Parcel in )
        {
            // The array written by writeToParcel; its bytes are handed to the stream through warp
            // before readFrom runs.
            byte[] bytes = in.createByteArray();

            JceInputStream inputStream = new JceInputStream();
            inputStream.warp( bytes );

            SearchTagWord create = new SearchTagWord();
            create.readFrom( inputStream );
            return create;
        }

        @Override
        public SearchTagWord[] newArray( int size )
        {
            return new SearchTagWord[ size ];
        }
    };

    @Override
    public int describeContents()
    {
        // The parcel holds no file descriptors, only the byte array.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo( outputStream );
        dest.writeByteArray( outputStream.toByteArray() );
    }

    public SearchTagWord( String sTagWord )
    {
        // Keeps the argument as given, including null.
        this.sTagWord = sTagWord;
    }
}
