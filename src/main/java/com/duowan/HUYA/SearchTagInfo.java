/*
 * Describes a search tag as a JCE struct under tags 0 to 7: icon, name, live count, description,
 * jump action, category, and two nested lists of LiveChannelInfo and SSGameInfo structs. readFrom
 * and writeTo walk the fields in the same tag order. The Parcelable path wraps that same encoding
 * in one byte array. Decoding the two lists relies on static one-element prototype lists that
 * every instance shares and that readFrom builds the first time it finds them null.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 标签信息
 */
public class SearchTagInfo extends JceStruct implements Cloneable
        , Parcelable
{
    //底标图标地址
    @Nullable
    public String sIcon = "";

    //名称
    @Nullable
    public String sName = "";

    //标签页直播个数
    public int iLiveCount = 0;

    //底标描述
    @Nullable
    public String sActionDesc = "";

    //跳转链接
    @Nullable
    public String sJumpAction = "";

    //推荐房间列表
    @Nullable
    public ArrayList<LiveChannelInfo> vGameLiveList = null;

    //游戏分类
    @Nullable
    public String sCategory = "";

    //推荐游戏
    @Nullable
    public ArrayList<SSGameInfo> vGameList = null;

    public SearchTagInfo()
    {
    }

    public String className()
    {
        return "HUYA.SearchTagInfo";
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
        _ds.display( this.sIcon, "sIcon" );
        _ds.display( this.sName, "sName" );
        _ds.display( this.iLiveCount, "iLiveCount" );
        _ds.display( this.sActionDesc, "sActionDesc" );
        _ds.display( this.sJumpAction, "sJumpAction" );
        _ds.display( this.vGameLiveList, "vGameLiveList" );
        _ds.display( this.sCategory, "sCategory" );
        _ds.display( this.vGameList, "vGameList" );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
            return true;
        if ( null == o )
            return false;
        if ( SearchTagInfo.class != o.getClass() )
            return false;
        SearchTagInfo t = (SearchTagInfo) o;
        // Compares all eight fields, including both lists, through JceUtil.equals, after rejecting
        // any other runtime class.
        return ( JceUtil.equals( this.sIcon, t.sIcon ) && JceUtil.equals( this.sName, t.sName )
                && JceUtil.equals( this.iLiveCount, t.iLiveCount ) && JceUtil.equals( this.sActionDesc
                , t.sActionDesc ) && JceUtil.equals( this.sJumpAction, t.sJumpAction )
                && JceUtil.equals( this.vGameLiveList, t.vGameLiveList ) && JceUtil.equals( this.sCategory
                , t.sCategory ) && JceUtil.equals( this.vGameList, t.vGameList ) );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields in the same order as equals, so equal objects get equal
        // hashes; reordering this array changes every hash value.
        return Arrays.hashCode( new int[]{ JceUtil.hashCode( this.sIcon ) , JceUtil.hashCode( this.sName ) ,
                JceUtil.hashCode( this.iLiveCount ) , JceUtil.hashCode(
                this.sActionDesc ) , JceUtil.hashCode( this.sJumpAction ) ,
                JceUtil.hashCode( this.vGameLiveList ) , JceUtil.hashCode( this.sCategory ) ,
                JceUtil.hashCode( this.vGameList ) } );
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SearchTagInfo";
    }

    public void readFrom( JceInputStream _is )
    {
        this.sIcon = _is.readString( 0, false );
        this.sName = _is.readString( 1, false );
        // The current value is passed in as the fallback for an absent optional tag, so a fresh
        // instance keeps 0.
        this.iLiveCount = _is.read( this.iLiveCount, 2, false );
        this.sActionDesc = _is.readString( 3, false );
        this.sJumpAction = _is.readString( 4, false );
        // The cached list holds one blank LiveChannelInfo, so the stream has an element to model
        // nested items on. It is created once and then shared by every SearchTagInfo, and only the
        // list returned by the read is stored in the field.
        if ( null == cache_vGameLiveList )
        {
            cache_vGameLiveList = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo tmp_vGameLiveList_element = new LiveChannelInfo();
            cache_vGameLiveList.add( tmp_vGameLiveList_element );
        }
        // Tag 5 must match the tag writeTo uses for vGameLiveList, or the list is read from a
        // different field's data.
        this.vGameLiveList = _is.read( cache_vGameLiveList, 5, false );
        this.sCategory = _is.readString( 6, false );
        // Same prototype scheme for the SSGameInfo list under tag 7.
        if ( null == cache_vGameList )
        {
            cache_vGameList = new ArrayList<SSGameInfo>();
            SSGameInfo tmp_vGameList_element = new SSGameInfo();
            cache_vGameList.add( tmp_vGameList_element );
        }
        this.vGameList = _is.read( cache_vGameList, 7, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        if ( null != this.sIcon )
        {
            _os.write( this.sIcon, 0 );
        }
        if ( null != this.sName )
        {
            _os.write( this.sName, 1 );
        }
        // The int is written unconditionally, unlike the nullable fields, so tag 2 is always
        // present in the output.
        _os.write( this.iLiveCount, 2 );
        if ( null != this.sActionDesc )
        {
            _os.write( this.sActionDesc, 3 );
        }
        if ( null != this.sJumpAction )
        {
            _os.write( this.sJumpAction, 4 );
        }
        // A null list is left out entirely, while an empty list is still written, so the two
        // encode differently.
        if ( null != this.vGameLiveList )
        {
            _os.write( this.vGameLiveList, 5 );
        }
        if ( null != this.sCategory )
        {
            _os.write( this.sCategory, 6 );
        }
        if ( null != this.vGameList )
        {
            _os.write( this.vGameList, 7 );
        }
    }

    /**
     * Prototype lists that, within this class, only readFrom touches; they stay null until the
     * first decode.
     */
    public static ArrayList<LiveChannelInfo> cache_vGameLiveList;
    public static ArrayList<SSGameInfo> cache_vGameList;
    public static final Parcelable.Creator<SearchTagInfo> CREATOR = new Parcelable.Creator<SearchTagInfo>()
    {
        @Override
        public SearchTagInfo createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();

            JceInputStream inputStream = new JceInputStream();
            inputStream.warp( bytes );

            SearchTagInfo create = new SearchTagInfo();
            create.readFrom( inputStream );
            return create;
        }

        @Override
        public SearchTagInfo[] newArray( int size )
        {
            return new SearchTagInfo[ size ];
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
        // Encodes through writeTo into a fresh buffer and stores the result as one byte array,
        // which createFromParcel unwraps.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo( outputStream );
        dest.writeByteArray( outputStream.toByteArray() );
    }

    /**
     * Stores the given references directly, so the lists are shared with the caller and nulls are
     * kept.
     */
    public SearchTagInfo( String sIcon, String sName, int iLiveCount, String sActionDesc, String sJumpAction
            , ArrayList<LiveChannelInfo> vGameLiveList, String sCategory, ArrayList<SSGameInfo> vGameList )
    {
        this.sIcon = sIcon;
        this.sName = sName;
        this.iLiveCount = iLiveCount;
        this.sActionDesc = sActionDesc;
        this.sJumpAction = sJumpAction;
        this.vGameLiveList = vGameLiveList;
        this.sCategory = sCategory;
        this.vGameList = vGameList;
    }
}
