/*
 * Carries a user id, an integer iFrom and a long room id as a JCE struct under tags 0, 1 and 2,
 * and is parcelable on Android through a single byte array. writeTo sets the tag layout that
 * readFrom decodes, and writeToParcel and CREATOR wrap those two methods around the parcel.
 * equals, hashCode and display follow the same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOldUserBackSignRecordReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Not annotated Nullable, yet null by default; writeTo skips tag 0 while it is null.
     */
    public UserId tId = null;

    public int        iFrom = 0;

    public long       lRoomId = 0L;

    public GetOldUserBackSignRecordReq()
    {
    }

    public GetOldUserBackSignRecordReq( UserId tId, int iFrom, long lRoomId )
    {
        this.tId = tId;
        this.iFrom = iFrom;
        this.lRoomId = lRoomId;
    }

    /**
     * Encoding happens entirely in JCE; the parcel holds only the resulting byte array.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetOldUserBackSignRecordReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetOldUserBackSignRecordReq";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object    o = null;
        try
        {
            o = super.clone();
        }
        catch( CloneNotSupportedException ex )
        {
        }
        return  o;
    }

    public void display( StringBuilder _out, int _l )
    {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(tId, "tId");
        _ds.display(iFrom, "iFrom");
        _ds.display(lRoomId, "lRoomId");
    }

    /**
     * Checks for the exact class first; then all three fields must match through JceUtil.equals.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetOldUserBackSignRecordReq.class != _that.getClass() )
        {
            return    false;
        }
        GetOldUserBackSignRecordReq    t = (GetOldUserBackSignRecordReq)_that;

        return
              JceUtil.equals(tId, t.tId) &&
              JceUtil.equals(iFrom, t.iFrom) &&
              JceUtil.equals(lRoomId, t.lRoomId);
    }

    /**
     * Hashes the same three fields that equals compares, one by one, and combines them with
     * Arrays.hashCode so that equal objects hash equally.
     */
    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( tId ),
              JceUtil.hashCode( iFrom ),
              JceUtil.hashCode( lRoomId )
        } );
    }

    public static final  Parcelable.Creator<GetOldUserBackSignRecordReq> CREATOR = new Parcelable.Creator<GetOldUserBackSignRecordReq>()
    {
        @Override
        public GetOldUserBackSignRecordReq createFromParcel( Parcel in )
        {
            // Must be read as a byte array because writeToParcel wrote one. The stream then
            // decodes it into a new default instance through readFrom.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetOldUserBackSignRecordReq _o = new GetOldUserBackSignRecordReq();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetOldUserBackSignRecordReq[] newArray( int size )
        {
            return new GetOldUserBackSignRecordReq[size];
        }

    };

    /**
     * Tags 0 to 2 are read as optional, in the order writeTo uses. Changing a tag number on only
     * one side would misplace fields.
     */
    public void readFrom( JceInputStream _is )
    {
        if( cache_tId  ==  null )
        {
            cache_tId = new UserId();
        }
        tId = _is.read( cache_tId, 0, false );
        iFrom = _is.read( iFrom, 1, false );
        lRoomId = _is.read( lRoomId, 2, false );
    }

    /**
     * Static prototype for the struct type of tId. It is shared by all instances and created on
     * the first readFrom.
     */
    public static UserId    cache_tId;

    /**
     * iFrom and lRoomId are primitives, so tags 1 and 2 are written on every call.
     */
    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  tId )
        {
            _os.write( tId, 0 );
        }
        _os.write( iFrom, 1 );
        _os.write( lRoomId, 2 );
    }

}
