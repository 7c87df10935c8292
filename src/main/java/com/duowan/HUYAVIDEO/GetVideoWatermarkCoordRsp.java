/*
 * Response pairing a header with a list of watermark coordinate entries, converted to and from JCE
 * tags 0 and 1 and carried across an Android Parcel as those same bytes. readFrom relies on
 * static, lazily built templates to learn the field types, and writeTo skips null fields. equals,
 * hashCode and display all use the header and the list, in that order.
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

public class GetVideoWatermarkCoordRsp extends JceStruct implements Cloneable, Parcelable {
    
    public VideoRespHeader respHeader = null;
    
    /**
     * Null unless set; while it is null, writeTo leaves tag 1 out of the output.
     */
    public java.util.ArrayList<VideoWatermarkCoord> coordList = null;
    
    public GetVideoWatermarkCoordRsp() {
    }
    
    /**
     * Shallow copy from Object.clone, so the clone and the original share one header and one
     * coordinate list; a refused clone yields null.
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
        jucedisplayer.display(respHeader,"respHeader");
        jucedisplayer.display(coordList,"coordList");
    }
    
    /**
     * True only for the exact same class with equal header and list under JceUtil; hashCode is
     * built from the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if(GetVideoWatermarkCoordRsp.class!=o.getClass())
        {
            return false;
        }
        
        GetVideoWatermarkCoordRsp jce = (GetVideoWatermarkCoordRsp) o;
        return JceUtil.equals(this.respHeader,jce.respHeader)
      &&  JceUtil.equals(this.coordList,jce.coordList);
    }
    public int hashCode() {
        return Arrays.hashCode(new int []{JceUtil.hashCode(respHeader),JceUtil.hashCode(coordList)});
    }
    /**
     * Both tags are optional. The coordinate list template is seeded with a single empty
     * VideoWatermarkCoord so the decoder knows the element type, and it is created once and then
     * shared by every instance.
     */
    public void readFrom(JceInputStream _is) {
        if ( cache_respHeader == null ) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader=_is.read(cache_respHeader, 0, false);
        if ( cache_coordList == null ) {
            cache_coordList = new java.util.ArrayList<VideoWatermarkCoord>();
            VideoWatermarkCoord jce_cache_coordList = new VideoWatermarkCoord();
            cache_coordList.add(jce_cache_coordList);
        }
        this.coordList=_is.read(cache_coordList, 1, false);
    }
    public static VideoRespHeader cache_respHeader;
    public static java.util.ArrayList<VideoWatermarkCoord> cache_coordList;
    /**
     * Example: an instance whose list holds three coordinates writes tag 0 if the header is set,
     * then tag 1 with all three entries; a null list writes nothing for tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write(this.respHeader, 0);
        }
        if (this.coordList != null) {
            _os.write(this.coordList, 1);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Packs the writeTo output into the Parcel as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetVideoWatermarkCoordRsp> CREATOR = new Creator<GetVideoWatermarkCoordRsp>(){
        // Reads back the single byte array that writeToParcel stored and decodes it into a new
        // instance through readFrom.
        public GetVideoWatermarkCoordRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray() ;
            JceInputStream _is  = new JceInputStream();
            _is.warp(_data);
            GetVideoWatermarkCoordRsp _jce = new GetVideoWatermarkCoordRsp();
            _jce.readFrom(_is);
            return _jce;
        }
        public GetVideoWatermarkCoordRsp[] newArray(int size) {
            return new GetVideoWatermarkCoordRsp[size];
        }
    };
    public GetVideoWatermarkCoordRsp(VideoRespHeader respHeader, java.util.ArrayList<VideoWatermarkCoord> coordList) {
        this.respHeader = respHeader;
        this.coordList = coordList;
    }

    public String className() {
        return "HUYAVIDEO.GetVideoWatermarkCoordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideoWatermarkCoordRsp";
    }
}
