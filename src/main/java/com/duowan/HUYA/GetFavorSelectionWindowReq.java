/*
 * Carries a request whose only field is a UserId under JCE tag 0. writeTo and readFrom handle the
 * encoding, and the Parcelable members pass the same bytes through an Android Parcel. readFrom
 * decodes the nested UserId through a static template that it creates on first use.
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

public class GetFavorSelectionWindowReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from the byte array written by writeToParcel, decoding it with readFrom.
     */
    public static final Parcelable.Creator<GetFavorSelectionWindowReq> CREATOR = new Parcelable.Creator<GetFavorSelectionWindowReq>() {
        @Override
        public GetFavorSelectionWindowReq createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFavorSelectionWindowReq _return = new GetFavorSelectionWindowReq();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFavorSelectionWindowReq[] newArray(int _size) {
            return new GetFavorSelectionWindowReq[_size];
        }
    };

    /**
     * Static decoding template for tag 0, created lazily and shared by all instances.
     */
    public static UserId cache_tId;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is unused; the Parcel stores only the JCE bytes from writeTo.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // The shallow copy shares the same tId object with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetFavorSelectionWindowReq";
    }

    public String fullClassName() {
        return GetFavorSelectionWindowReq.class.getName();
    }

    /**
     * Stores the given UserId reference as is; null is accepted and leaves tag 0 out on write.
     */
    public GetFavorSelectionWindowReq( UserId tId ){
        this.tId = tId;
    }
    public GetFavorSelectionWindowReq() {
    }

    @Nullable
    public UserId tId = null;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // When tId is null nothing is written, so a default request encodes no tags at all.
        if ( tId!= null ) {
            _os.write( tId, 0 );
        }
    }

    @Override
    public void readFrom( JceInputStream _is ) {
        // The template is built once and then reused for every later decode of tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
                this.tId = _is.read( cache_tId , 0, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( tId, "tId" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Requires the exact same class before comparing tId.
        if ( _o != null && GetFavorSelectionWindowReq.class == _o.getClass()) {
            GetFavorSelectionWindowReq _t = ( GetFavorSelectionWindowReq ) _o;
                if( !JceUtil.equals( tId, _t.tId ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Wraps the single tId hash in a one-element array for Arrays.hashCode.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( tId )
                });
    }
}
