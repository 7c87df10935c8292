/*
 * Holds a response made of a header and a list of producer activity entries, and moves it between
 * a tagged JCE byte stream and an Android Parcel. writeTo puts each non-null field under its tag
 * (0 for the header, 1 for the list), and readFrom reads the same tags back, using static
 * prototype objects to tell the stream what types to decode. writeToParcel and CREATOR wrap that
 * same byte form in a Parcel, so both paths share one encoding. equals, hashCode and display walk
 * the two fields in the same order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetProducerActivityListRsp extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Null by default; while it is null, writeTo leaves tag 0 out of the stream.
     */
    @Nullable
    public VideoRespHeader respHeader = null;
    
    /**
     * Null by default; while it is null, writeTo leaves tag 1 out of the stream.
     */
    @Nullable
    public java.util.ArrayList<ProducerActivityInfo> vProducerActivityList = null;
    
    public GetProducerActivityListRsp() {
    }
    
    /**
     * Returns a shallow copy from Object.clone, so the copy shares the same header and list
     * objects with this one; if the superclass refuses to clone, the exception is swallowed and
     * null is returned.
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
        jucedisplayer.display(vProducerActivityList,"vProducerActivityList");
    }
    
    /**
     * Equal only to an object of exactly this class, so a subclass never matches, whose header and
     * list compare equal through JceUtil; hashCode hashes the same two fields, which keeps the two
     * methods consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if(GetProducerActivityListRsp.class!=o.getClass())
        {
            return false;
        }
        
        GetProducerActivityListRsp jce = (GetProducerActivityListRsp) o;
        return JceUtil.equals(this.respHeader,jce.respHeader)
      &&  JceUtil.equals(this.vProducerActivityList,jce.vProducerActivityList);
    }
    public int hashCode() {
        return Arrays.hashCode(new int []{JceUtil.hashCode(respHeader),JceUtil.hashCode(vProducerActivityList)});
    }
    /**
     * Decodes tag 0 into respHeader and tag 1 into the list, both marked optional by the false
     * flag so a stream lacking them does not fail. The static caches are built on first use and
     * then reused by every instance as type templates; the list template holds one empty entry so
     * the stream knows what element type to decode.
     */
    public void readFrom(JceInputStream _is) {
        if ( cache_respHeader == null ) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader=_is.read(cache_respHeader, 0, false);
        if ( cache_vProducerActivityList == null ) {
            cache_vProducerActivityList = new java.util.ArrayList<ProducerActivityInfo>();
            ProducerActivityInfo jce_cache_vProducerActivityList = new ProducerActivityInfo();
            cache_vProducerActivityList.add(jce_cache_vProducerActivityList);
        }
        this.vProducerActivityList=_is.read(cache_vProducerActivityList, 1, false);
    }
    /**
     * Shared across all instances of this class and filled lazily by readFrom.
     */
    public static VideoRespHeader cache_respHeader;
    public static java.util.ArrayList<ProducerActivityInfo> cache_vProducerActivityList;
    /**
     * Writes only non-null fields, so a null field leaves its tag out of the stream, and the tag
     * numbers must match those readFrom expects. For example, a response with a header but a null
     * list produces bytes for tag 0 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write(this.respHeader, 0);
        }
        if (this.vProducerActivityList != null) {
            _os.write(this.vProducerActivityList, 1);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Serialises through writeTo and stores the result as one byte array; flags are ignored.
     * CREATOR below must read that same single array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
         JceOutputStream _os = new JceOutputStream();
         writeTo(_os);
         parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetProducerActivityListRsp> CREATOR = new Creator<GetProducerActivityListRsp>(){
        // Reverses writeToParcel: reads the byte array, wraps it in a JCE input stream and decodes
        // it into a fresh instance with readFrom.
        public GetProducerActivityListRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray() ;
            JceInputStream _is  = new JceInputStream();
            _is.warp(_data);
            GetProducerActivityListRsp _jce = new GetProducerActivityListRsp();
            _jce.readFrom(_is);
            return _jce;
        }
        public GetProducerActivityListRsp[] newArray(int size) {
            return new GetProducerActivityListRsp[size];
        }
    };
    public GetProducerActivityListRsp(VideoRespHeader respHeader, java.util.ArrayList<ProducerActivityInfo> vProducerActivityList) {
        this.respHeader = respHeader;
        this.vProducerActivityList = vProducerActivityList;
    }

    /**
     * Name qualified only by the JCE module, unlike fullClassName, which returns the full Java
     * package path.
     */
    public String className() {
        return "HUYAVIDEO.GetProducerActivityListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetProducerActivityListRsp";
    }
}
