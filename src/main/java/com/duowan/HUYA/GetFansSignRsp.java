/*
 * Holds a reply made of an int code, a message string and a FansSignInfo, and converts it to and
 * from JCE tagged binary with tags 0, 1 and 2. writeTo and readFrom fix that layout. writeToParcel
 * and CREATOR reuse the same encoding, so an Android Parcel carries the object as one JCE byte
 * array. equals, hashCode and display walk the same three fields in tag order.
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

public class GetFansSignRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reading back the single byte array that writeToParcel stored and
     * decoding it through readFrom, so both sides must use this class's JCE layout.
     */
    public static final Parcelable.Creator<GetFansSignRsp> CREATOR = new Parcelable.Creator<GetFansSignRsp>() {
        @Override
        public GetFansSignRsp createFromParcel(Parcel _source) {
            byte[] _buf = _source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_buf);
            GetFansSignRsp _return = new GetFansSignRsp();
            _return.readFrom(_is);
            return _return;
        }

        @Override
        public GetFansSignRsp[] newArray(int _size) {
            return new GetFansSignRsp[_size];
        }
    };

    /**
     * Static template that readFrom passes in when decoding tag 2; it is created on the first
     * decode and then shared by every instance of the class.
     */
    public static FansSignInfo cache_tSign;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is not used; the whole object goes into the Parcel as one JCE byte
        // array.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone and the original share the same sMsg and
        // tSign objects.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Returns the JCE-side name with the HUYA prefix, while fullClassName returns the Java name
     * com.duowan.HUYA.GetFansSignRsp.
     */
    public String className() {
        return "HUYA.GetFansSignRsp";
    }

    public String fullClassName() {
        return GetFansSignRsp.class.getName();
    }

    /**
     * Stores the given references without copying; a null sMsg or tSign makes writeTo leave that
     * tag out.
     */
    public GetFansSignRsp( int iCode, String sMsg, FansSignInfo tSign ){
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.tSign = tSign;
    }
    public GetFansSignRsp() {
    }

    public int iCode = 0;

    @Nullable
    public String sMsg = "";

    @Nullable
    public FansSignInfo tSign = null;

    @Override
    public void writeTo( JceOutputStream _os ) {
        // iCode is written even when it is 0, but a null sMsg or tSign is skipped; tags 0, 1 and 2
        // must stay in step with readFrom.
        _os.write( iCode, 0 );
        if ( sMsg!= null ) {
            _os.write( sMsg, 1 );
        }
        if ( tSign!= null ) {
            _os.write( tSign, 2 );
        }
    }

    @Override
    public void readFrom( JceInputStream _is ) {
                // Reads the tags in the order writeTo wrote them; the false argument marks each
                // tag as optional.
                this.iCode = _is.read( iCode, 0, false);
                this.sMsg = _is.readString( 1, false);
        // The shared template is built only on the first call; later calls reuse the same object.
        if (cache_tSign == null) {
            cache_tSign = new FansSignInfo();
        }
                this.tSign = _is.read( cache_tSign , 2, false);
    }

    @Override
    public void display( StringBuilder _os, int _level ) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display( iCode, "iCode" );
     _ds.display( sMsg, "sMsg" );
     _ds.display( tSign, "tSign" );
    }

    @Override
    public boolean equals( Object _o ) {
        if ( this == _o ) {
            return true;
        }
        // Compares the exact runtime class, so an instance of a subclass never equals a
        // GetFansSignRsp.
        if ( _o != null && GetFansSignRsp.class == _o.getClass()) {
            GetFansSignRsp _t = ( GetFansSignRsp ) _o;
                if( !JceUtil.equals( iCode, _t.iCode ) ){ return false; }
                if( !JceUtil.equals( sMsg, _t.sMsg ) ){ return false; }
                if( !JceUtil.equals( tSign, _t.tSign ) ){ return false; }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same three fields that equals compares, in tag order.
        return Arrays.hashCode( new int[]{
                        JceUtil.hashCode( iCode ),
                JceUtil.hashCode( sMsg ),
                JceUtil.hashCode( tSign )
                });
    }
}
