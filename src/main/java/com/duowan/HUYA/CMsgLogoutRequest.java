/*
 * Carries a logout request of uid, pid and lobbyId as JCE tags 0 to 2, accessed through plain
 * getters and setters. It moves over a JCE stream or through an Android Parcel: writeTo encodes
 * into a byte array, and CREATOR decodes it into a new instance with readFrom. Unlike the other
 * structs, readFrom routes each decoded value through the setters.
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

/**
 * 退出请求协议
 */
public class CMsgLogoutRequest extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0L;
    public long pid = 0L;
    /**
     * Initialized to the empty string. A null value makes writeTo omit tag 2.
     */
    public String lobbyId = "";

    /**
     * The field initializers have already set 0, 0 and the empty string. These calls store the
     * same values again, since pid and lobbyId are passed their own current values.
     */
    public CMsgLogoutRequest() {
        setUid ( 0L );
        setPid ( pid );
        setLobbyId ( lobbyId );
    }
    public CMsgLogoutRequest( long uid, long pid, String lobbyId ) {
        setUid ( uid );
        setPid ( pid );
        setLobbyId ( lobbyId );
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch( CloneNotSupportedException e ) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer( sb, level );
        _os.display( uid, "uid" );
        _os.display( pid, "pid" );
        _os.display( lobbyId, "lobbyId" );
    }

    public boolean equals(Object obj) {
        if ( this == obj )
            return true;
        if( null == obj )
            return false;

        // Only the exact class CMsgLogoutRequest matches, and uid, pid and lobbyId must all be
        // equal.
        if ( obj.getClass() == CMsgLogoutRequest.class ) {
            CMsgLogoutRequest other = (CMsgLogoutRequest)obj;
            return (
                JceUtil.equals( uid, other.uid ) && 
                JceUtil.equals( pid, other.pid ) && 
                JceUtil.equals( lobbyId, other.lobbyId )
            );
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode( new int[] { 
            JceUtil.hashCode( uid ), 
            JceUtil.hashCode( pid ), 
            JceUtil.hashCode( lobbyId )
        } );
    }

    public void readFrom(JceInputStream _is) {

        // The current uid and pid serve as defaults for absent tags, so on a fresh instance a
        // missing tag yields 0.
        setUid( _is.read( uid, 0, false ) );

        setPid( _is.read( pid, 1, false ) );

        setLobbyId( _is.readString( 2, false ) );

    }

    public void writeTo(JceOutputStream _os) {

        _os.write( uid, 0 );

        _os.write( pid, 1 );

        // A null lobbyId leaves only tags 0 and 1 in the output.
        if( null != lobbyId )
            _os.write( lobbyId, 2 );

    }

    public String className() {
        return "HUYA.CMsgLogoutRequest" ;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CMsgLogoutRequest" ;
    }

    public long getUid() {
        return uid ;
    }

    public void setUid( long uid ) {
        this.uid = uid ;
    }

    public long getPid() {
        return pid ;
    }

    public void setPid( long pid ) {
        this.pid = pid ;
    }

    public String getLobbyId() {
        return lobbyId ;
    }

    /**
     * Stores any value, including null, which later suppresses tag 2 on write.
     */
    public void setLobbyId( String lobbyId ) {
        this.lobbyId = lobbyId ;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<CMsgLogoutRequest> CREATOR = new Creator<CMsgLogoutRequest>() {
        @Override
        public CMsgLogoutRequest createFromParcel(Parcel parcel) {
            byte[] readByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByte);
            CMsgLogoutRequest jceStruct = new CMsgLogoutRequest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public CMsgLogoutRequest[] newArray(int size) {
            return new CMsgLogoutRequest[size];
        }
    };


}
