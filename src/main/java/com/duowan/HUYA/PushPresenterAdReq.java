/*
 * Carries a request to pull a streamer's ad data, holding a user id, a verification block and a
 * request time. It converts to and from the JCE tagged binary format with tags 0 to 2, and an
 * Android parcel carries exactly the bytes writeTo produces, decoded again by readFrom. Two static
 * templates, created on the first readFrom, tell the reader which struct types the first two tags
 * hold.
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
 * 主播广告信息拉流
 */
public class PushPresenterAdReq extends JceStruct implements Cloneable, android.os.Parcelable{
    /**
     * 用户Id
     */
    @Nullable 
    public UserId tId = null;
    /**
     * 验签
     */
    @Nullable 
    public VerifyAdReq tVerify = null;
    /**
     * 请求时间
     */
    public long lTime = 0L;

    /**
     * Starts with null tId and tVerify and a request time of 0.
     */
    public PushPresenterAdReq(){

    }

    public PushPresenterAdReq(UserId tId, VerifyAdReq tVerify, long lTime ){
        this.tId = tId;
        this.tVerify = tVerify;
        this.lTime = lTime;
    }

    public String className(){
        return "HUYA.PushPresenterAdReq" ;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.PushPresenterAdReq" ;
    }

    /**
     * Reads back the byte array stored by writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Creator<PushPresenterAdReq> CREATOR = new Creator<PushPresenterAdReq>() {
        @Override
        public PushPresenterAdReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(buf);
            PushPresenterAdReq st = new PushPresenterAdReq();
            st.readFrom(js);
            return st;
        }

        @Override
        public PushPresenterAdReq[] newArray(int size) {
            return new PushPresenterAdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same tag layout as writeTo, so changing a tag there changes the parcel format as
     * well.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream() ;
        this.writeTo(os) ;
        dest.writeByteArray( os.toByteArray() );
    }

    /**
     * Returns null instead of throwing if CloneNotSupportedException is caught.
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
        _ds.display( this.tId, "tId" );
        _ds.display( this.tVerify, "tVerify" );
        _ds.display( this.lTime, "lTime" );
    }

    /**
     * Objects of another class, including subclasses, are never equal; the three fields are
     * compared in the same set hashCode mixes.
     */
    public boolean equals( Object _o ){
        if( this == _o ){
            return true;
        }
        if( _o == null || PushPresenterAdReq.class != _o.getClass() ){
            return false;
        }
        PushPresenterAdReq t = (PushPresenterAdReq) _o;

        return (JceUtil.equals( this.tId, t.tId) && JceUtil.equals( this.tVerify, t.tVerify) 
            && JceUtil.equals( this.lTime, t.lTime) 
            );
    }

    public int hashCode(){
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tVerify),
            JceUtil.hashCode(this.lTime) });
    }

    /**
     * All three tags are optional; cache_tId and cache_tVerify are static, shared by every
     * instance and built once.
     */
    public void readFrom( JceInputStream _is ){
        if( cache_tId == null ){
            cache_tId = new UserId();
        }
        this.tId = _is.read( cache_tId, 0, false );
        if( cache_tVerify == null ){
            cache_tVerify = new VerifyAdReq();
        }
        this.tVerify = _is.read( cache_tVerify, 1, false );
        // lTime passes its current value as the fallback for a missing tag 2.
        this.lTime = _is.read( this.lTime, 2, false );
    }

    /**
     * Null nested structs are left out, so their tags are missing, while lTime is always written.
     */
    public void writeTo( JceOutputStream _os ){
        if( this.tId != null ){
            _os.write( this.tId, 0 );
        }
        if( this.tVerify != null ){
            _os.write( this.tVerify, 1 );
        }
        _os.write( this.lTime, 2 );
    }

    static public UserId cache_tId = null;
    static public VerifyAdReq cache_tVerify = null;
}
