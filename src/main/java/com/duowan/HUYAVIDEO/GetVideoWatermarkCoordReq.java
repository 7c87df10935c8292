/*
 * Request naming a video and a watermark type, with a header and a string field zeroAxis, encoded
 * as JCE tags 0 to 3 and passed through an Android Parcel as those same bytes. writeTo and
 * readFrom must agree on those tag numbers, and writeToParcel and CREATOR reuse that encoding.
 * equals, hashCode and display cover all four fields in tag order.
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

public class GetVideoWatermarkCoordReq extends JceStruct implements Cloneable, Parcelable {
    
    public VideoReqHeader reqHeader = null;
    
    /**
     * Primitive field, so writeTo always emits tag 1, even when the value is 0.
     */
    public long vid = 0;
    
    public int watermarkType = 0;
    
    /**
     * Starts as an empty string rather than null, so writeTo emits tag 3 unless a caller sets the
     * field to null.
     */
    public String zeroAxis = "";
    
    public GetVideoWatermarkCoordReq() {
    }
    
    /**
     * Shallow copy: the header object is shared with the original, while vid and watermarkType are
     * copied as values.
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
        jucedisplayer.display(vid,"vid");
        jucedisplayer.display(watermarkType,"watermarkType");
        jucedisplayer.display(zeroAxis,"zeroAxis");
    }
    
    /**
     * Matches only the exact class and compares all four fields through JceUtil; hashCode combines
     * the same four hashes in the same order, so equal requests hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if(GetVideoWatermarkCoordReq.class!=o.getClass())
        {
            return false;
        }
        
        GetVideoWatermarkCoordReq jce = (GetVideoWatermarkCoordReq) o;
        return JceUtil.equals(this.reqHeader,jce.reqHeader)
      &&  JceUtil.equals(this.vid,jce.vid)
      &&  JceUtil.equals(this.watermarkType,jce.watermarkType)
      &&  JceUtil.equals(this.zeroAxis,jce.zeroAxis);
    }
    public int hashCode() {
        return Arrays.hashCode(new int []{JceUtil.hashCode(reqHeader),JceUtil.hashCode(vid),JceUtil.hashCode(watermarkType),JceUtil.hashCode(zeroAxis)});
    }
    /**
     * Reads tags 0 to 3, all marked optional. For vid and watermarkType the current field value is
     * passed in as the fallback, so on a fresh object a missing tag leaves 0. The header template
     * in cache_reqHeader is created once and shared by all instances.
     */
    public void readFrom(JceInputStream _is) {
        if ( cache_reqHeader == null ) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader=_is.read(cache_reqHeader, 0, false);
        this.vid=_is.read(vid, 1, false);
        this.watermarkType=_is.read(watermarkType, 2, false);
        this.zeroAxis=_is.readString(3, false);
    }
    public static VideoReqHeader cache_reqHeader;
    /**
     * Example: with reqHeader null, vid 42, watermarkType 1 and zeroAxis empty, the stream holds
     * tags 1, 2 and 3 but no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.reqHeader != null) {
            _os.write(this.reqHeader, 0);
        }
        _os.write(this.vid, 1);
        _os.write(this.watermarkType, 2);
        if (this.zeroAxis != null) {
            _os.write(this.zeroAxis, 3);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Stores the JCE bytes from writeTo as one array and ignores flags; createFromParcel reads
     * that array back and decodes it with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetVideoWatermarkCoordReq> CREATOR = new Creator<GetVideoWatermarkCoordReq>(){
        public GetVideoWatermarkCoordReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray() ;
            JceInputStream _is  = new JceInputStream();
            _is.warp(_data);
            GetVideoWatermarkCoordReq _jce = new GetVideoWatermarkCoordReq();
            _jce.readFrom(_is);
            return _jce;
        }
        public GetVideoWatermarkCoordReq[] newArray(int size) {
            return new GetVideoWatermarkCoordReq[size];
        }
    };
    public GetVideoWatermarkCoordReq(VideoReqHeader reqHeader, long vid, int watermarkType, String zeroAxis) {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.watermarkType = watermarkType;
        this.zeroAxis = zeroAxis;
    }

    public String className() {
        return "HUYAVIDEO.GetVideoWatermarkCoordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideoWatermarkCoordReq";
    }
}
