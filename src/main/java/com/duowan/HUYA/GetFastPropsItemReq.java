/*
 * Carries a request made of a UserId, a long lPid and an int iGameId, encoded as JCE tags 0, 1 and
 * 2. writeTo and readFrom define the wire layout. writeToParcel and CREATOR wrap the same bytes so
 * the request can cross an Android Parcel. equals, hashCode and display cover the same three
 * fields.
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

public class GetFastPropsItemReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel produced into a fresh request through readFrom.
     */
    public static final Parcelable.Creator<GetFastPropsItemReq> CREATOR = new Parcelable.Creator<GetFastPropsItemReq>() {
        @Override
        public GetFastPropsItemReq createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFastPropsItemReq _return = new GetFastPropsItemReq();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFastPropsItemReq[] newArray(int _size) {
            return new GetFastPropsItemReq[_size];
        }
    };

    /**
     * Static template for decoding tag 0, built lazily in readFrom and shared by all instances.
     */
    public static UserId cache_tId;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is ignored; the request is stored as one JCE byte array that CREATOR
        // reads back.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same tId object with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetFastPropsItemReq";
    }

    public String fullClassName() {
        return GetFastPropsItemReq.class.getName();
    }

    /**
     * Keeps the tId reference as passed; a null tId is accepted and simply omitted on write.
     */
    public GetFastPropsItemReq( UserId tId, long lPid, int iGameId ){
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
    }
    public GetFastPropsItemReq() {
    }

    @Nullable
    public UserId tId = null;

    public long lPid = 0;

    public int iGameId = 0;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // tId (tag 0) is left out when null, while lPid and iGameId are written even at 0; a
        // default request therefore encodes only tags 1 and 2.
        if ( tId!= null ) {
            _os.write( tId, 0 );
        }
        _os.write( lPid, 1 );
        _os.write( iGameId, 2 );
    }

    @Override
    public void readFrom( JceInputStream _is ) {
        // cache_tId is created once and reused as the decoding template on every later call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
                this.tId = _is.read( cache_tId , 0, false);
                // Primitive fields pass their current value in along with the tag; false marks
                // each tag as optional.
                this.lPid = _is.read( lPid, 1, false);
                this.iGameId = _is.read( iGameId, 2, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( tId, "tId" );
     _ds.display( lPid, "lPid" );
     _ds.display( iGameId, "iGameId" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Requires the exact same class and checks tId, lPid and iGameId in turn, returning false
        // at the first mismatch.
        if ( _o != null && GetFastPropsItemReq.class == _o.getClass()) {
            GetFastPropsItemReq _t = ( GetFastPropsItemReq ) _o;
                if( !JceUtil.equals( tId, _t.tId ) ){ return false; }
                if( !JceUtil.equals( lPid, _t.lPid ) ){ return false; }
                if( !JceUtil.equals( iGameId, _t.iGameId ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals checks, combined through Arrays.hashCode in tag order.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( tId ),
                JceUtil.hashCode( lPid ),
                JceUtil.hashCode( iGameId )
                });
    }
}
