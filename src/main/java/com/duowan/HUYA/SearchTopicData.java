/*
 * Holds one search topic, with a title string, a long lTopicView and an int iShowView, as a JCE
 * struct at tags 0, 1 and 2. writeTo and readFrom share those tags. The Parcelable methods carry
 * the same JCE bytes inside a Parcel, so both transports stay in step with one encoding.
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

public class SearchTopicData extends JceStruct implements Cloneable
        , Parcelable
{
    //话题名
    @Nullable
    public String sTitle = "";

    //热度
    public long lTopicView = 0L;

    //显示热度
    public int iShowView = 0;

    public SearchTopicData()
    {
    }

    public String className()
    {
        return "HUYA.SearchTopicData";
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
        // Null only when super.clone throws CloneNotSupportedException.
        return o;
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.sTitle, "sTitle" );
        _ds.display( this.lTopicView, "lTopicView" );
        _ds.display( this.iShowView, "iShowView" );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( null == o )
            return false;
        if ( SearchTopicData.class != o.getClass() )
            return false;
        SearchTopicData t = (SearchTopicData) o;
        // The long and int fields go through JceUtil.equals like the string, so all three must
        // match.
        return ( JceUtil.equals( this.sTitle, t.sTitle ) && JceUtil.equals( this.lTopicView, t.lTopicView )
                && JceUtil.equals( this.iShowView, t.iShowView ) );
    }

    @Override
    public int hashCode()
    {
        // Combines the three field hashes with Arrays.hashCode in tag order; field hashes 1, 2 and
        // 3 give ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode( new int[]{ JceUtil.hashCode( this.sTitle ) , JceUtil.hashCode( this.lTopicView )
                , JceUtil.hashCode( this.iShowView ) } );
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SearchTopicData";
    }

    public void readFrom( JceInputStream _is )
    {
        this.sTitle = _is.readString( 0, false );
        // Each primitive read gets its current value as the fallback, so a missing tag leaves the
        // field unchanged, which is 0 on a fresh object.
        this.lTopicView = _is.read( this.lTopicView, 1, false );
        this.iShowView = _is.read( this.iShowView, 2, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        if ( null != this.sTitle )
        {
            _os.write( this.sTitle, 0 );
        }
        // Primitives are always written, even when 0, so only a null sTitle can drop a tag.
        _os.write( this.lTopicView, 1 );
        _os.write( this.iShowView, 2 );
    }

    public static final Parcelable.Creator<SearchTopicData> CREATOR = new Parcelable.Creator<SearchTopicData>()
    {
        @Override
        public SearchTopicData createFromParcel( Parcel in )
        {
            // Reads back the single array written by writeToParcel, then decodes it through
            // readFrom.
            byte[] bytes = in.createByteArray();

            JceInputStream inputStream = new JceInputStream();
            inputStream.warp( bytes );

            SearchTopicData create = new SearchTopicData();
            create.readFrom( inputStream );
            return create;
        }

        @Override
        public SearchTopicData[] newArray( int size )
        {
            return new SearchTopicData[ size ];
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

    public SearchTopicData( String sTitle, long lTopicView, int iShowView )
    {
        this.sTitle = sTitle;
        this.lTopicView = lTopicView;
        this.iShowView = iShowView;
    }
}
