/*
 * Carries one piece of search-suggestion text and the color used to paint it, as a JCE struct with
 * sText at tag 0 and sColor at tag 1. writeTo and readFrom must use the same tags. Android
 * parceling reuses them by packing the JCE bytes into the Parcel as a single byte array, so a
 * parcel round trip is a JCE encode followed by a decode.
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

/**
 * 搜索建议时,字体染色
 */
public class SearchSuggestionStyledText extends JceStruct implements Cloneable
        , Parcelable
{
    @Nullable
    public String sText = "";

    @Nullable
    public String sColor = "";

    public SearchSuggestionStyledText()
    {
    }

    public String className()
    {
        // Short JCE type name; fullClassName gives the package-qualified Java name.
        return "HUYA.SearchSuggestionStyledText";
    }

    public Object clone()
    {
        // Stays null, and is returned as null, if super.clone throws CloneNotSupportedException.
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
        _ds.display( this.sText, "sText" );
        _ds.display( this.sColor, "sColor" );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( null == o )
            return false;
        // Exact class comparison, so a subclass instance never equals this type even when its
        // fields match.
        if ( SearchSuggestionStyledText.class != o.getClass() )
            return false;
        SearchSuggestionStyledText t = (SearchSuggestionStyledText) o;
        return ( JceUtil.equals( this.sText, t.sText ) && JceUtil.equals( this.sColor, t.sColor ) );
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, so hashes 3 and 5 give
        // 31*34+5 = 1059; it uses the same fields that equals compares.
        return Arrays.hashCode( new int[]{ JceUtil.hashCode( this.sText ) , JceUtil.hashCode( this.sColor ) } );
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SearchSuggestionStyledText";
    }

    public void readFrom( JceInputStream _is )
    {
        // Both tags are read as optional (false), which matches writeTo leaving out a null field.
        this.sText = _is.readString( 0, false );
        this.sColor = _is.readString( 1, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // encoding.
        if ( null != this.sText )
        {
            _os.write( this.sText, 0 );
        }
        if ( null != this.sColor )
        {
            _os.write( this.sColor, 1 );
        }
    }

    public static final Parcelable.Creator<SearchSuggestionStyledText> CREATOR = new Parcelable.Creator<SearchSuggestionStyledText>()
    {
        @Override
        public SearchSuggestionStyledText createFromParcel( Parcel in )
        {
            // Expects exactly the single byte array that writeToParcel stores.
            byte[] bytes = in.createByteArray();

            JceInputStream inputStream = new JceInputStream();
            inputStream.warp( bytes );

            SearchSuggestionStyledText create = new SearchSuggestionStyledText();
            create.readFrom( inputStream );
            return create;
        }

        @Override
        public SearchSuggestionStyledText[] newArray( int size )
        {
            return new SearchSuggestionStyledText[ size ];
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
        JceOutputStream outputStream = new JceOutputStream();
        writeTo( outputStream );
        dest.writeByteArray( outputStream.toByteArray() );
    }

    public SearchSuggestionStyledText( String sText, String sColor )
    {
        this.sText = sText;
        this.sColor = sColor;
    }
}
