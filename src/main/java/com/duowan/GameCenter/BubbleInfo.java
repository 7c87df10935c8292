/*
 * Holds one bubble record made of a long, two ints and six strings, and moves it across Jce byte
 * streams and Android parcels. writeTo and readFrom use the same numbered tags, 0 through 8, so a
 * record written by one is read back field for field by the other. Parcel transfer goes through
 * the Jce form: writeToParcel encodes the record to bytes, and CREATOR decodes those bytes into a
 * fresh instance with readFrom. equals and hashCode cover the same nine fields, so objects that
 * are equal always hash alike.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BubbleInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Every field starts at 0 or the empty string, so a fresh instance encodes all nine tags. A
     * string tag is left out of the output only when that field has been set to null.
     */
    public long lBubbleId = 0L;
    public String sBubbleAvatar = "";
    public String sBubbleContent = "";
    public String sJumpUrl = "";
    public int iMsgType = 0;
    public String sExtraInfo = "";
    public int iButtonAnimation = 0;
    public String sIconText = "";
    public String sV2JumpUrl = "";

    public BubbleInfo() {}

    /**
     * Stores each argument exactly as given, nulls included. writeTo then leaves any null string
     * out of the encoding.
     */
    public BubbleInfo(long lBubbleId, String sBubbleAvatar, String sBubbleContent, String sJumpUrl, int iMsgType, String sExtraInfo, int iButtonAnimation, String sIconText, String sV2JumpUrl)
    {
        this.lBubbleId = lBubbleId;
        this.sBubbleAvatar = sBubbleAvatar;
        this.sBubbleContent = sBubbleContent;
        this.sJumpUrl = sJumpUrl;
        this.iMsgType = iMsgType;
        this.sExtraInfo = sExtraInfo;
        this.iButtonAnimation = iButtonAnimation;
        this.sIconText = sIconText;
        this.sV2JumpUrl = sV2JumpUrl;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( this == o ) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal, even
        // when all fields match.
        if ( null != o  && BubbleInfo.class == o.getClass() ) {
            final BubbleInfo other = (BubbleInfo) o;
            return JceUtil.equals( this.lBubbleId, other.lBubbleId ) && JceUtil.equals( this.sBubbleAvatar, other.sBubbleAvatar ) && JceUtil.equals( this.sBubbleContent, other.sBubbleContent ) && JceUtil.equals( this.sJumpUrl, other.sJumpUrl ) && JceUtil.equals( this.iMsgType, other.iMsgType ) && JceUtil.equals( this.sExtraInfo, other.sExtraInfo ) && JceUtil.equals( this.iButtonAnimation, other.iButtonAnimation ) && JceUtil.equals( this.sIconText, other.sIconText ) && JceUtil.equals( this.sV2JumpUrl, other.sV2JumpUrl );
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Folds the nine field hashes with Arrays.hashCode, which starts at 1 and computes result
        // = 31*result + h for each hash in the order listed. The order must stay the same as in
        // equals' field set for the two to agree.
        return Arrays.hashCode( new int[] { JceUtil.hashCode( this.lBubbleId ), JceUtil.hashCode( this.sBubbleAvatar ), JceUtil.hashCode( this.sBubbleContent ), JceUtil.hashCode( this.sJumpUrl ), JceUtil.hashCode( this.iMsgType ), JceUtil.hashCode( this.sExtraInfo ), JceUtil.hashCode( this.iButtonAnimation ), JceUtil.hashCode( this.sIconText ), JceUtil.hashCode( this.sV2JumpUrl ) } );
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the copy shares the same String references. If
            // CloneNotSupportedException is raised, it is swallowed and null is returned.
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
        // Tag numbers here must match those in readFrom. The long and int fields are always
        // written, while each string is written only when it is non-null.
        _os.write( this.lBubbleId, 0 );
        if ( null != this.sBubbleAvatar )
        {
            _os.write( this.sBubbleAvatar, 1 );
        }
        if ( null != this.sBubbleContent )
        {
            _os.write( this.sBubbleContent, 2 );
        }
        if ( null != this.sJumpUrl )
        {
            _os.write( this.sJumpUrl, 3 );
        }
        _os.write( this.iMsgType, 4 );
        if ( null != this.sExtraInfo )
        {
            _os.write( this.sExtraInfo, 5 );
        }
        _os.write( this.iButtonAnimation, 6 );
        if ( null != this.sIconText )
        {
            _os.write( this.sIconText, 7 );
        }
        if ( null != this.sV2JumpUrl )
        {
            _os.write( this.sV2JumpUrl, 8 );
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        // Appends each field with its name at the given indent level to build a readable dump; it
        // plays no part in transfer.
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.lBubbleId, "lBubbleId" );
        _ds.display( this.sBubbleAvatar, "sBubbleAvatar" );
        _ds.display( this.sBubbleContent, "sBubbleContent" );
        _ds.display( this.sJumpUrl, "sJumpUrl" );
        _ds.display( this.iMsgType, "iMsgType" );
        _ds.display( this.sExtraInfo, "sExtraInfo" );
        _ds.display( this.iButtonAnimation, "iButtonAnimation" );
        _ds.display( this.sIconText, "sIconText" );
        _ds.display( this.sV2JumpUrl, "sV2JumpUrl" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Each read passes false for the required flag, so a stream that lacks a tag does not stop
        // the decode. For the long and the ints, the current value is passed in as the default.
        this.lBubbleId = _is.read( this.lBubbleId, 0, false );
        this.sBubbleAvatar = _is.readString( 1, false );
        this.sBubbleContent = _is.readString( 2, false );
        this.sJumpUrl = _is.readString( 3, false );
        this.iMsgType = _is.read( this.iMsgType, 4, false );
        this.sExtraInfo = _is.readString( 5, false );
        this.iButtonAnimation = _is.read( this.iButtonAnimation, 6, false );
        this.sIconText = _is.readString( 7, false );
        this.sV2JumpUrl = _is.readString( 8, false );
    }

    public static final Parcelable.Creator<BubbleInfo> CREATOR =  new Parcelable.Creator<BubbleInfo>() {

        @Override
        public BubbleInfo createFromParcel( Parcel source )
        {
            // Expects exactly the single byte array that writeToParcel wrote. Reading any other
            // value from the parcel before it would misalign the decode.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
             _is.warp( _data );
            BubbleInfo _result = new BubbleInfo();
            _result.readFrom( _is );
            return _result;
        }

        @Override
        public BubbleInfo[] newArray( int size )
        {
            return new BubbleInfo[size];
        }

    };

    @Override
    public int describeContents()
    {
        // No file descriptors are carried, because the parcel only ever holds a byte array.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Encodes through writeTo into a fresh stream, then writes the bytes as one array, which
        // is the form createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        dest.writeByteArray( _os.toByteArray() );
    }

    public String fullClassName()
    {
        // Both names are fixed literals and are not derived from getClass().
        return "com.duowan.GameCenter.BubbleInfo";
    }

    public String className()
    {
        return "GameCenter.BubbleInfo";
    }

}
