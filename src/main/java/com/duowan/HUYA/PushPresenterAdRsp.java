/*
 * Carries the reply to an ad pull: the verified ad info, the request time and a channel number. It
 * converts to and from the JCE tagged binary format with tags 0 to 2, and writeToParcel and
 * CREATOR move that same encoding through Android parcels as one byte array. A single static
 * template, created on the first readFrom, gives the struct type of tag 0.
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
 * 主播广告信息拉流回包
 */
public class PushPresenterAdRsp extends JceStruct implements Cloneable, android.os.Parcelable{
    /**
     * 广告信息
     */
    @Nullable 
    public VerifyAdRsp tAdInfo = null;
    /**
     * 请求时间
     */
    public long lTime = 0L;
    /**
     * 频道号
     */
    public long lPid = 0L;

    /**
     * Starts with a null tAdInfo and zero time and channel.
     */
    public PushPresenterAdRsp(){

    }

    public PushPresenterAdRsp(VerifyAdRsp tAdInfo, long lTime, long lPid ){
        this.tAdInfo = tAdInfo;
        this.lTime = lTime;
        this.lPid = lPid;
    }

    public String className(){
        return "HUYA.PushPresenterAdRsp" ;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.PushPresenterAdRsp" ;
    }

    /**
     * Decodes the byte array that writeToParcel stored into a new instance through readFrom.
     */
    public static final Creator<PushPresenterAdRsp> CREATOR = new Creator<PushPresenterAdRsp>() {
        @Override
        public PushPresenterAdRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(buf);
            PushPresenterAdRsp st = new PushPresenterAdRsp();
            st.readFrom(js);
            return st;
        }

        @Override
        public PushPresenterAdRsp[] newArray(int size) {
            return new PushPresenterAdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the bytes from writeTo, so the parcel format follows the tags in
     * writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream() ;
        this.writeTo(os) ;
        dest.writeByteArray( os.toByteArray() );
    }

    /**
     * Gives null rather than an exception when CloneNotSupportedException is caught.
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
        _ds.display( this.tAdInfo, "tAdInfo" );
        _ds.display( this.lTime, "lTime" );
        _ds.display( this.lPid, "lPid" );
    }

    /**
     * Needs the exact same class, then compares the three fields that hashCode also combines.
     */
    public boolean equals( Object _o ){
        if( this == _o ){
            return true;
        }
        if( _o == null || PushPresenterAdRsp.class != _o.getClass() ){
            return false;
        }
        PushPresenterAdRsp t = (PushPresenterAdRsp) _o;

        return (JceUtil.equals( this.tAdInfo, t.tAdInfo) && JceUtil.equals( this.lTime, t.lTime) 
            && JceUtil.equals( this.lPid, t.lPid) 
            );
    }

    public int hashCode(){
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tAdInfo), JceUtil.hashCode(this.lTime),
            JceUtil.hashCode(this.lPid) });
    }

    /**
     * cache_tAdInfo is shared by every instance and is passed to read as the struct type expected
     * at tag 0.
     */
    public void readFrom( JceInputStream _is ){
        if( cache_tAdInfo == null ){
            cache_tAdInfo = new VerifyAdRsp();
        }
        this.tAdInfo = _is.read( cache_tAdInfo, 0, false );
        // Each long passes its current value as the fallback for a missing optional tag.
        this.lTime = _is.read( this.lTime, 1, false );
        this.lPid = _is.read( this.lPid, 2, false );
    }

    /**
     * tAdInfo is skipped when null, while lTime and lPid are always written, zero included.
     */
    public void writeTo( JceOutputStream _os ){
        if( this.tAdInfo != null ){
            _os.write( this.tAdInfo, 0 );
        }
        _os.write( this.lTime, 1 );
        _os.write( this.lPid, 2 );
    }

    static public VerifyAdRsp cache_tAdInfo = null;
}
