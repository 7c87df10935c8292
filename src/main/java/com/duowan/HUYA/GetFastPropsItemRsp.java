/*
 * Describes a reply with a return code, a message, lPid and two FastPropsItem values, tDefaultItem
 * and tCurrentItem, mapped to JCE tags 0 through 4. writeTo and readFrom fix that tag layout. The
 * Parcelable members move the same JCE bytes through an Android Parcel. readFrom decodes each
 * nested item through its own static template, created on first use. equals, hashCode and display
 * walk all five fields in tag order.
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

public class GetFastPropsItemRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores a reply from the byte array written by writeToParcel, decoding it with readFrom.
     */
    public static final Parcelable.Creator<GetFastPropsItemRsp> CREATOR = new Parcelable.Creator<GetFastPropsItemRsp>() {
        @Override
        public GetFastPropsItemRsp createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFastPropsItemRsp _return = new GetFastPropsItemRsp();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFastPropsItemRsp[] newArray(int _size) {
            return new GetFastPropsItemRsp[_size];
        }
    };

    /**
     * Decoding templates for tags 3 and 4. They are kept as two separate static objects even
     * though both are FastPropsItem, and each is shared by every instance.
     */
    public static FastPropsItem cache_tDefaultItem;
    public static FastPropsItem cache_tCurrentItem;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo and puts the result into the Parcel as a single byte array; flags
        // is unused.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // The shallow copy shares tDefaultItem, tCurrentItem and sMsg with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Returns the JCE-side name with the HUYA prefix; fullClassName gives the Java class name
     * instead.
     */
    public String className() {
        return "HUYA.GetFastPropsItemRsp";
    }

    public String fullClassName() {
        return GetFastPropsItemRsp.class.getName();
    }

    /**
     * Parameters follow tag order 0 to 4, and the item references are stored without copying.
     */
    public GetFastPropsItemRsp( int iReturnCode, String sMsg, long lPid, FastPropsItem tDefaultItem, FastPropsItem tCurrentItem ){
        this.iReturnCode = iReturnCode;
        this.sMsg = sMsg;
        this.lPid = lPid;
        this.tDefaultItem = tDefaultItem;
        this.tCurrentItem = tCurrentItem;
    }
    public GetFastPropsItemRsp() {
    }

    public int iReturnCode = 0;

    @Nullable
    public String sMsg = "";

    public long lPid = 0;

    @Nullable
    public FastPropsItem tDefaultItem = null;

    @Nullable
    public FastPropsItem tCurrentItem = null;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // Tags 0 and 2 hold primitives and are written even at 0. Tags 1, 3 and 4 are skipped when
        // null, so a default reply with both items null encodes only tags 0, 1 and 2, because sMsg
        // defaults to an empty string, not null.
        _os.write( iReturnCode, 0 );
        if ( sMsg!= null ) {
            _os.write( sMsg, 1 );
        }
        _os.write( lPid, 2 );
        if ( tDefaultItem!= null ) {
            _os.write( tDefaultItem, 3 );
        }
        if ( tCurrentItem!= null ) {
            _os.write( tCurrentItem, 4 );
        }
    }

    @Override
    public void readFrom( JceInputStream _is ) {
                // Tag numbers and order must mirror writeTo; false marks each tag as optional.
                this.iReturnCode = _is.read( iReturnCode, 0, false);
                this.sMsg = _is.readString( 1, false);
                this.lPid = _is.read( lPid, 2, false);
        // Each item gets its own template, built only once, so the reads of tags 3 and 4 do not
        // share a template object.
        if (cache_tDefaultItem == null) {
            cache_tDefaultItem = new FastPropsItem();
        }
                this.tDefaultItem = _is.read( cache_tDefaultItem , 3, false);
        if (cache_tCurrentItem == null) {
            cache_tCurrentItem = new FastPropsItem();
        }
                this.tCurrentItem = _is.read( cache_tCurrentItem , 4, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( iReturnCode, "iReturnCode" );
     _ds.display( sMsg, "sMsg" );
     _ds.display( lPid, "lPid" );
     _ds.display( tDefaultItem, "tDefaultItem" );
     _ds.display( tCurrentItem, "tCurrentItem" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Requires the exact same class, then compares the five fields in tag order and stops at
        // the first difference.
        if ( _o != null && GetFastPropsItemRsp.class == _o.getClass()) {
            GetFastPropsItemRsp _t = ( GetFastPropsItemRsp ) _o;
                if( !JceUtil.equals( iReturnCode, _t.iReturnCode ) ){ return false; }
                if( !JceUtil.equals( sMsg, _t.sMsg ) ){ return false; }
                if( !JceUtil.equals( lPid, _t.lPid ) ){ return false; }
                if( !JceUtil.equals( tDefaultItem, _t.tDefaultItem ) ){ return false; }
                if( !JceUtil.equals( tCurrentItem, _t.tCurrentItem ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, combined through Arrays.hashCode.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( iReturnCode ),
                JceUtil.hashCode( sMsg ),
                JceUtil.hashCode( lPid ),
                JceUtil.hashCode( tDefaultItem ),
                JceUtil.hashCode( tCurrentItem )
                });
    }
}
