/*
 * Holds a reply of two long counters, lUidCount and lLiveIdCount, encoded as JCE tags 0 and 1.
 * writeTo and readFrom define the layout, and the Parcelable members carry the same bytes through
 * an Android Parcel. equals, hashCode and display use both counters in tag order.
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

public class GetFavorInfoByUidRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored back into a reply through readFrom.
     */
    public static final Parcelable.Creator<GetFavorInfoByUidRsp> CREATOR = new Parcelable.Creator<GetFavorInfoByUidRsp>() {
        @Override
        public GetFavorInfoByUidRsp createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFavorInfoByUidRsp _return = new GetFavorInfoByUidRsp();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFavorInfoByUidRsp[] newArray(int _size) {
            return new GetFavorInfoByUidRsp[_size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes with writeTo and writes the bytes as one array; flags is ignored.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // Both fields are primitives, so the shallow copy from Object.clone shares nothing with
        // the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetFavorInfoByUidRsp";
    }

    public String fullClassName() {
        return GetFavorInfoByUidRsp.class.getName();
    }

    /**
     * Arguments follow tag order: lUidCount for tag 0, lLiveIdCount for tag 1.
     */
    public GetFavorInfoByUidRsp( long lUidCount, long lLiveIdCount ){
        this.lUidCount = lUidCount;
        this.lLiveIdCount = lLiveIdCount;
    }
    public GetFavorInfoByUidRsp() {
    }

    public long lUidCount = 0;

    public long lLiveIdCount = 0;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // Both counters are written unconditionally; a default reply encodes tag 0 and tag 1, each
        // with value 0.
        _os.write( lUidCount, 0 );
        _os.write( lLiveIdCount, 1 );
    }

    @Override
    public void readFrom( JceInputStream _is ) {
                // Reads tags 0 and 1 in the order writeTo wrote them, passing in each current
                // value; false marks the tags as optional.
                this.lUidCount = _is.read( lUidCount, 0, false);
                this.lLiveIdCount = _is.read( lLiveIdCount, 1, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( lUidCount, "lUidCount" );
     _ds.display( lLiveIdCount, "lLiveIdCount" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Requires the exact same class and equal values for both counters.
        if ( _o != null && GetFavorInfoByUidRsp.class == _o.getClass()) {
            GetFavorInfoByUidRsp _t = ( GetFavorInfoByUidRsp ) _o;
                if( !JceUtil.equals( lUidCount, _t.lUidCount ) ){ return false; }
                if( !JceUtil.equals( lLiveIdCount, _t.lLiveIdCount ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of both counters through Arrays.hashCode in tag order.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( lUidCount ),
                JceUtil.hashCode( lLiveIdCount )
                });
    }
}
