/*
 * Carries the result of a mic-link match: a match id, a time, three user ids and two string maps
 * of data from each side. It converts to and from the JCE tagged binary format, with tags 0 to 6
 * in declaration order. writeTo and readFrom must keep the same tag per field, because
 * writeToParcel and CREATOR send the struct through a parcel as the bytes writeTo produces and
 * readFrom decodes. The static map caches are shared by all instances and only filled on the first
 * readFrom.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 匹配成功结构体
 */
public class PushLinkMicMatchNotice extends JceStruct implements Cloneable, android.os.Parcelable{
    /**
     * 匹配ID
     */
    @Nullable 
    public String sMatchId = "";
    /**
     * 匹配时间
     */
    public long lMatchTime = 0L;
    /**
     * 连麦主播uid
     */
    public long lLinkUid = 0L;
    /**
     * 创建匹配的uid
     */
    public long lCreateUid = 0L;
    /**
     * 匹配成功的uid
     */
    public long lMatchUid = 0L;
    /**
     * 创建匹配方的数据
     */
    @Nullable 
    public Map<String, String> mpCreateContent = null;
    /**
     * 匹配成功方的数据
     */
    @Nullable 
    public Map<String, String> mpMatchContent = null;

    /**
     * Leaves the declared defaults: an empty sMatchId, zero time and ids, and null maps.
     */
    public PushLinkMicMatchNotice(){

    }

    /**
     * The two maps are stored as the references passed in, so later changes by the caller show
     * through this object.
     */
    public PushLinkMicMatchNotice(String sMatchId, long lMatchTime, long lLinkUid, long lCreateUid, long lMatchUid, Map<String, String> mpCreateContent, Map<String, String> mpMatchContent ){
        this.sMatchId = sMatchId;
        this.lMatchTime = lMatchTime;
        this.lLinkUid = lLinkUid;
        this.lCreateUid = lCreateUid;
        this.lMatchUid = lMatchUid;
        this.mpCreateContent = mpCreateContent;
        this.mpMatchContent = mpMatchContent;
    }

    public String className(){
        return "HUYA.PushLinkMicMatchNotice" ;
    }

    public String fullClassName(){
        return "com.duowan.HUYA.PushLinkMicMatchNotice" ;
    }

    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<PushLinkMicMatchNotice> CREATOR = new Creator<PushLinkMicMatchNotice>() {
        @Override
        public PushLinkMicMatchNotice createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(buf);
            PushLinkMicMatchNotice st = new PushLinkMicMatchNotice();
            st.readFrom(js);
            return st;
        }

        @Override
        public PushLinkMicMatchNotice[] newArray(int size) {
            return new PushLinkMicMatchNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only the JCE bytes from writeTo, one byte array per struct.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream() ;
        this.writeTo(os) ;
        dest.writeByteArray( os.toByteArray() );
    }

    /**
     * Returns null rather than throwing when CloneNotSupportedException is caught.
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
        _ds.display( this.sMatchId, "sMatchId" );
        _ds.display( this.lMatchTime, "lMatchTime" );
        _ds.display( this.lLinkUid, "lLinkUid" );
        _ds.display( this.lCreateUid, "lCreateUid" );
        _ds.display( this.lMatchUid, "lMatchUid" );
        _ds.display( this.mpCreateContent, "mpCreateContent" );
        _ds.display( this.mpMatchContent, "mpMatchContent" );
    }

    /**
     * Requires the exact same class, then compares all seven fields, the same set hashCode
     * combines, so equal objects hash alike.
     */
    public boolean equals( Object _o ){
        if( this == _o ){
            return true;
        }
        if( _o == null || PushLinkMicMatchNotice.class != _o.getClass() ){
            return false;
        }
        PushLinkMicMatchNotice t = (PushLinkMicMatchNotice) _o;

        return (JceUtil.equals( this.sMatchId, t.sMatchId) && JceUtil.equals( this.lMatchTime, t.lMatchTime) 
            && JceUtil.equals( this.lLinkUid, t.lLinkUid) && JceUtil.equals( this.lCreateUid, t.lCreateUid) 
            && JceUtil.equals( this.lMatchUid, t.lMatchUid) && JceUtil.equals( this.mpCreateContent, t.mpCreateContent) 
            && JceUtil.equals( this.mpMatchContent, t.mpMatchContent) 
            );
    }

    public int hashCode(){
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sMatchId), JceUtil.hashCode(this.lMatchTime),
            JceUtil.hashCode(this.lLinkUid), JceUtil.hashCode(this.lCreateUid), JceUtil.hashCode(this.lMatchUid),
            JceUtil.hashCode(this.mpCreateContent), JceUtil.hashCode(this.mpMatchContent) });
    }

    /**
     * Each long read passes the field's current value as the fallback for a missing optional tag,
     * so on a fresh instance a missing tag leaves 0.
     */
    public void readFrom( JceInputStream _is ){
        this.sMatchId = _is.readString( 0, false );
        this.lMatchTime = _is.read( this.lMatchTime, 1, false );
        this.lLinkUid = _is.read( this.lLinkUid, 2, false );
        this.lCreateUid = _is.read( this.lCreateUid, 3, false );
        this.lMatchUid = _is.read( this.lMatchUid, 4, false );
        // The cache map gets one String key and String value, which hands read the key and value
        // types for the map at tag 5; it is created once and shared by every instance.
        if( cache_mpCreateContent == null ){
            cache_mpCreateContent = new HashMap<String, String>();
            cache_mpCreateContent.put( "", "" );
        }
        this.mpCreateContent = _is.read( cache_mpCreateContent, 5, false );
        // Same template scheme for the map at tag 6, kept in its own static field.
        if( cache_mpMatchContent == null ){
            cache_mpMatchContent = new HashMap<String, String>();
            cache_mpMatchContent.put( "", "" );
        }
        this.mpMatchContent = _is.read( cache_mpMatchContent, 6, false );
    }

    /**
     * sMatchId and the maps are written only when non-null, while the four longs are always
     * written, zero included.
     */
    public void writeTo( JceOutputStream _os ){
        if( this.sMatchId != null ){
            _os.write( this.sMatchId, 0 );
        }
        _os.write( this.lMatchTime, 1 );
        _os.write( this.lLinkUid, 2 );
        _os.write( this.lCreateUid, 3 );
        _os.write( this.lMatchUid, 4 );
        if( this.mpCreateContent != null ){
            _os.write( this.mpCreateContent, 5 );
        }
        if( this.mpMatchContent != null ){
            _os.write( this.mpMatchContent, 6 );
        }
    }

    static public Map<String, String> cache_mpCreateContent = null;
    static public Map<String, String> cache_mpMatchContent = null;
}
