/*
 * Wraps a single long lUid as a JCE struct under tag 0 and lets it cross an Android Parcel as the
 * same encoded bytes. writeTo and readFrom define the encoding. equals, hashCode and display all
 * depend on lUid alone.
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

public class GetFavorInfoByUidReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array stored by writeToParcel and decodes lUid from it through readFrom.
     */
    public static final Parcelable.Creator<GetFavorInfoByUidReq> CREATOR = new Parcelable.Creator<GetFavorInfoByUidReq>() {
        @Override
        public GetFavorInfoByUidReq createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFavorInfoByUidReq _return = new GetFavorInfoByUidReq();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFavorInfoByUidReq[] newArray(int _size) {
            return new GetFavorInfoByUidReq[_size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is unused; the Parcel holds just the JCE bytes from writeTo.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // With only a primitive field, the shallow copy from Object.clone is fully independent of
        // the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetFavorInfoByUidReq";
    }

    public String fullClassName() {
        return GetFavorInfoByUidReq.class.getName();
    }

    /**
     * Sets the only field; the no-argument constructor leaves lUid at 0.
     */
    public GetFavorInfoByUidReq( long lUid ){
        this.lUid = lUid;
    }
    public GetFavorInfoByUidReq() {
    }

    public long lUid = 0;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // lUid is a primitive, so tag 0 is written even when its value is 0, and every encoded
        // request carries this tag.
        _os.write( lUid, 0 );
    }

    @Override
    public void readFrom( JceInputStream _is ) {
                // The current lUid is passed in together with tag 0; false marks the tag as
                // optional.
                this.lUid = _is.read( lUid, 0, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( lUid, "lUid" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Requires the exact same class and equal lUid values.
        if ( _o != null && GetFavorInfoByUidReq.class == _o.getClass()) {
            GetFavorInfoByUidReq _t = ( GetFavorInfoByUidReq ) _o;
                if( !JceUtil.equals( lUid, _t.lUid ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The single field hash is wrapped in a one-element array, so the result is 31 plus that
        // hash, not the field hash itself.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( lUid )
                });
    }
}
