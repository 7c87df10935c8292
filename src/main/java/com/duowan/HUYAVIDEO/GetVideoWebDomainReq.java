/*
 * Request that carries only a header, encoded as JCE tag 0 and moved through an Android Parcel as
 * those bytes. writeTo, readFrom, equals, hashCode and display all deal with that one field, and
 * the Parcel path reuses the same JCE encoding.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoWebDomainReq extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * With the default null header, writeTo writes no tags at all.
     */
    public VideoReqHeader reqHeader = null;
    
    public GetVideoWebDomainReq() {
    }
    
    /**
     * Shallow copy, so the clone shares the same header object; null is returned if the superclass
     * refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer jucedisplayer=new JceDisplayer(sb, level);
        jucedisplayer.display(reqHeader,"reqHeader");
    }
    
    /**
     * Since the header is the only field, two requests are equal exactly when their headers are
     * equal under JceUtil, and hashCode wraps that one hash in an array.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if(GetVideoWebDomainReq.class!=o.getClass())
        {
            return false;
        }
        
        GetVideoWebDomainReq jce = (GetVideoWebDomainReq) o;
        return JceUtil.equals(this.reqHeader,jce.reqHeader);
    }
    public int hashCode() {
        return Arrays.hashCode(new int []{JceUtil.hashCode(reqHeader)});
    }
    /**
     * Decodes optional tag 0, using a header template that is created on the first call and shared
     * by all instances afterwards.
     */
    public void readFrom(JceInputStream _is) {
        if ( cache_reqHeader == null ) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader=_is.read(cache_reqHeader, 0, false);
    }
    public static VideoReqHeader cache_reqHeader;
    public void writeTo(JceOutputStream _os) {
        if (this.reqHeader != null) {
            _os.write(this.reqHeader, 0);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the JCE bytes from writeTo into the Parcel as one array, ignoring flags, in the form
     * createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetVideoWebDomainReq> CREATOR = new Creator<GetVideoWebDomainReq>(){
        // Unwraps the byte array written by writeToParcel and fills a new request with readFrom.
        public GetVideoWebDomainReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray() ;
            JceInputStream _is  = new JceInputStream();
            _is.warp(_data);
            GetVideoWebDomainReq _jce = new GetVideoWebDomainReq();
            _jce.readFrom(_is);
            return _jce;
        }
        public GetVideoWebDomainReq[] newArray(int size) {
            return new GetVideoWebDomainReq[size];
        }
    };
    public GetVideoWebDomainReq(VideoReqHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    public String className() {
        return "HUYAVIDEO.GetVideoWebDomainReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideoWebDomainReq";
    }
}
