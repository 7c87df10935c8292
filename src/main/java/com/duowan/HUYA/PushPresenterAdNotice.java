/*
 * Carries an ad push for a channel: an ad body, an exposure time, a channel number, a rotating ad
 * and an ad type. It converts to and from the JCE tagged binary format with tags 0 to 4 in
 * declaration order, and sends that same encoding through Android parcels as one byte array.
 * writeTo and readFrom must agree on tags, because a parcel round trip runs writeTo, then readFrom
 * on a new instance. Two static templates, created lazily in readFrom, give the struct types of
 * the two nested fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 广告推送信息
 */
public class PushPresenterAdNotice extends JceStruct implements Cloneable, android.os.Parcelable{
    /**
     * 广告内容
     */
    @Nullable 
    public PresenterAd ad = null;
    /**
     * 广告曝光时长
     */
    public long lTime = 0L;
    /**
     * 频道号
     */
    public long lPid = 0L;
    /**
     * 轮播广告
     */
    @Nullable 
    public RoundlAd tRAd = null;
    /**
     * 广告类型
     */
    public int iType = 0;

    /**
     * Leaves null ad and tRAd and zero for the numbers.
     */
    public PushPresenterAdNotice(){

    }

    public PushPresenterAdNotice(PresenterAd ad, long lTime, long lPid, RoundlAd tRAd, int iType ){
        this.ad = ad;
        this.lTime = lTime;
        this.lPid = lPid;
        this.tRAd = tRAd;
        this.iType = iType;
    }

    public String className(){
        return "HUYA.PushPresenterAdNotice" ;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.PushPresenterAdNotice" ;
    }

    /**
     * Turns the byte array written by writeToParcel back into an instance through readFrom.
     */
    public static final Creator<PushPresenterAdNotice> CREATOR = new Creator<PushPresenterAdNotice>() {
        @Override
        public PushPresenterAdNotice createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(buf);
            PushPresenterAdNotice st = new PushPresenterAdNotice();
            st.readFrom(js);
            return st;
        }

        @Override
        public PushPresenterAdNotice[] newArray(int size) {
            return new PushPresenterAdNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and wraps the result as a single byte array in the parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream() ;
        this.writeTo(os) ;
        dest.writeByteArray( os.toByteArray() );
    }

    /**
     * A CloneNotSupportedException is swallowed and null returned.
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
        _ds.display( this.ad, "ad" );
        _ds.display( this.lTime, "lTime" );
        _ds.display( this.lPid, "lPid" );
        _ds.display( this.tRAd, "tRAd" );
        _ds.display( this.iType, "iType" );
    }

    /**
     * Exact class match first, then all five fields through JceUtil.equals, the same fields
     * hashCode uses.
     */
    public boolean equals( Object _o ){
        if( this == _o ){
            return true;
        }
        if( _o == null || PushPresenterAdNotice.class != _o.getClass() ){
            return false;
        }
        PushPresenterAdNotice t = (PushPresenterAdNotice) _o;

        return (JceUtil.equals( this.ad, t.ad) && JceUtil.equals( this.lTime, t.lTime) 
            && JceUtil.equals( this.lPid, t.lPid) && JceUtil.equals( this.tRAd, t.tRAd) 
            && JceUtil.equals( this.iType, t.iType) 
            );
    }

    public int hashCode(){
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.ad), JceUtil.hashCode(this.lTime),
            JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tRAd), JceUtil.hashCode(this.iType) });
    }

    /**
     * cache_ad is shared by all instances and only passed to read as the expected struct type of
     * tag 0.
     */
    public void readFrom( JceInputStream _is ){
        if( cache_ad == null ){
            cache_ad = new PresenterAd();
        }
        this.ad = _is.read( cache_ad, 0, false );
        // The current field values serve as fallbacks when tags 1 and 2 are absent.
        this.lTime = _is.read( this.lTime, 1, false );
        this.lPid = _is.read( this.lPid, 2, false );
        if( cache_tRAd == null ){
            cache_tRAd = new RoundlAd();
        }
        this.tRAd = _is.read( cache_tRAd, 3, false );
        this.iType = _is.read( this.iType, 4, false );
    }

    /**
     * The nested structs at tags 0 and 3 are skipped when null, but the three numbers are always
     * written, even when 0.
     */
    public void writeTo( JceOutputStream _os ){
        if( this.ad != null ){
            _os.write( this.ad, 0 );
        }
        _os.write( this.lTime, 1 );
        _os.write( this.lPid, 2 );
        if( this.tRAd != null ){
            _os.write( this.tRAd, 3 );
        }
        _os.write( this.iType, 4 );
    }

    static public PresenterAd cache_ad = null;
    static public RoundlAd cache_tRAd = null;
}
