/*
 * Carries a level-change notice for a player, made of toast text, an action URL, a level record
 * and button text, and moves it between the JCE tagged binary format and Android parcels. writeTo
 * emits each non-null field under tags 1 to 4, and readFrom reads the same tags back, so the two
 * must change together. writeToParcel and CREATOR wrap that same encoding in one byte array, so a
 * parcel round trip runs through writeTo and then readFrom. equals, hashCode and display all cover
 * the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * app玩家级别变更接口
 */
public class PushGamePlayerUnlockNotice extends JceStruct implements Cloneable, android.os.Parcelable{
    /**
     * 吐司文案
     */
    public String sToast = "";
    /**
     * H5地址
     */
    public String sActionUrl = "";
    /**
     * 会员等级信息
     */
    public GamePlayerLevelBase tBase = null;
    /**
     * 按钮文案
     */
    public String sButtonText = "";

    /**
     * Each setter is handed the field's own declared value, so a new instance holds empty strings
     * and a null tBase.
     */
    public PushGamePlayerUnlockNotice(){
        setSToast(this.sToast);
        setSActionUrl(this.sActionUrl);
        setTBase(this.tBase);
        setSButtonText(this.sButtonText);
    }

    public PushGamePlayerUnlockNotice(String sToast, String sActionUrl, GamePlayerLevelBase tBase, String sButtonText ){
        setSToast( sToast );
        setSActionUrl( sActionUrl );
        setTBase( tBase );
        setSButtonText( sButtonText );
    }

    public String className(){
        return "HUYA.PushGamePlayerUnlockNotice" ;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.PushGamePlayerUnlockNotice" ;
    }

    /**
     * Rebuilds an instance from a parcel by taking the byte array that writeToParcel stored and
     * decoding it into a fresh object with readFrom.
     */
    public static final Creator<PushGamePlayerUnlockNotice> CREATOR = new Creator<PushGamePlayerUnlockNotice>() {
        @Override
        public PushGamePlayerUnlockNotice createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(buf);
            PushGamePlayerUnlockNotice st = new PushGamePlayerUnlockNotice();
            st.readFrom(js);
            return st;
        }

        @Override
        public PushGamePlayerUnlockNotice[] newArray(int size) {
            return new PushGamePlayerUnlockNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores it as a single byte array, the only form CREATOR
     * reads back; flags play no part.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream() ;
        this.writeTo(os) ;
        dest.writeByteArray( os.toByteArray() );
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone(){
        Object o = null ;

        try{
            o = super.clone() ;
        }catch( CloneNotSupportedException ex ){
        }

        return o ;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer( _os,_level );
        _ds.display( this.sToast, "sToast" );
        _ds.display( this.sActionUrl, "sActionUrl" );
        _ds.display( this.tBase, "tBase" );
        _ds.display( this.sButtonText, "sButtonText" );
    }

    /**
     * Only an object of exactly this class can be equal, never a subclass, and the four fields are
     * compared with JceUtil.equals, the same fields hashCode mixes.
     */
    public boolean equals( Object _o ){
        if( this == _o ){
            return true;
        }
        if( _o == null || PushGamePlayerUnlockNotice.class != _o.getClass() ){
            return false;
        }
        PushGamePlayerUnlockNotice t = (PushGamePlayerUnlockNotice) _o;

        return (JceUtil.equals( this.sToast, t.sToast) && JceUtil.equals( this.sActionUrl, t.sActionUrl) 
            && JceUtil.equals( this.tBase, t.tBase) && JceUtil.equals( this.sButtonText, t.sButtonText) 
            );
    }

    public int hashCode(){
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.sActionUrl),
            JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.sButtonText) });
    }

    public String getSToast(){
        return this.sToast;
    }

    public void setSToast( String sToast ){
        this.sToast = sToast;
    }

    public String getSActionUrl(){
        return this.sActionUrl;
    }

    public void setSActionUrl( String sActionUrl ){
        this.sActionUrl = sActionUrl;
    }

    public GamePlayerLevelBase getTBase(){
        return this.tBase;
    }

    public void setTBase( GamePlayerLevelBase tBase ){
        this.tBase = tBase;
    }

    public String getSButtonText(){
        return this.sButtonText;
    }

    public void setSButtonText( String sButtonText ){
        this.sButtonText = sButtonText;
    }


    /**
     * All four tags are read as optional, and tag 0 is not used by this struct.
     */
    public void readFrom( JceInputStream _is ){
        this.setSToast( _is.readString( 1, false ) );
        this.setSActionUrl( _is.readString( 2, false ) );
        // cache_tBase is a static template shared by every instance and built on the first read;
        // it is passed to read to give the struct type expected at tag 3.
        if( cache_tBase == null ){
            cache_tBase = new GamePlayerLevelBase();
        }
        this.setTBase( _is.read( cache_tBase, 3, false ));
        this.setSButtonText( _is.readString( 4, false ) );
    }

    /**
     * A null field is skipped, so its tag is absent from the output; readFrom treats every tag as
     * optional, so such output still decodes.
     */
    public void writeTo( JceOutputStream _os ){
        if( this.sToast != null ){
            _os.write( this.sToast, 1 );
        }
        if( this.sActionUrl != null ){
            _os.write( this.sActionUrl, 2 );
        }
        if( this.tBase != null ){
            _os.write( this.tBase, 3 );
        }
        if( this.sButtonText != null ){
            _os.write( this.sButtonText, 4 );
        }
    }

    static public GamePlayerLevelBase cache_tBase = null;
}
