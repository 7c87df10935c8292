/*
 * Carries a UserId and a long, writing them under JCE tags 0 and 1 and reading them back under the
 * same tags. The same JCE bytes also move through a Parcel as a single byte array.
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

public class GetMatchPlaybackPointPosReq extends JceStruct implements Cloneable, Parcelable {
   
    public UserId tId = null;
    /**
     * Static blank UserId shared by all instances. It is created on the first readFrom and reused
     * after that as the template for decoding tag 0.
     */
    public static UserId cache_tId;
    
    public long lPid = 0L;
    
    public UserId getTId() {
       return this.tId;
    }
    
    public void setTId(UserId tId) {
       this.tId = tId;
    }
    
    public long getLPid() {
       return this.lPid;
    }
    
    public void setLPid(long lPid) {
       this.lPid = lPid;
    }
    
    /**
     * Passes the defaults back through the setters, so tId stays null and lPid stays 0.
     */
    public GetMatchPlaybackPointPosReq() {
       setTId(this.tId);
       setLPid(this.lPid);
    }
    
    public GetMatchPlaybackPointPosReq(UserId tId, long lPid) {
       setTId(tId);
       setLPid(lPid);
    }
    
    /**
     * Yields super.clone() or, if CloneNotSupportedException is thrown, null.
     */
    public Object clone() {
       Object o = null;
    
       try {
          o = super.clone();
       } catch(CloneNotSupportedException e) {}
    
       return o;
    }
    
    /**
     * Matches only an object of exactly this class whose tId and lPid both compare equal under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
       if(this == o) {
          return true;
       }
       if(null == o) {
          return false;
       }
    
       Class<?> cls = o.getClass();
       //真实的类不匹配 返回false
       if(GetMatchPlaybackPointPosReq.class != cls)
          return false;
       GetMatchPlaybackPointPosReq t = (GetMatchPlaybackPointPosReq) o;
    
       return (JceUtil.equals(this.tId, t.tId)) 
             && (JceUtil.equals(this.lPid, t.lPid)) ;
    }
    
    public int hashCode() {
       return Arrays.hashCode(new int[] {
             JceUtil.hashCode(this.tId),
             JceUtil.hashCode(this.lPid) });
    }
    
    public void display(StringBuilder _os, int _level) {
       JceDisplayer _ds = new JceDisplayer(_os, _level);
       _ds.display(this.tId, "tId");
       _ds.display(this.lPid, "lPid");
    }
    
    public String className() {
       return "HUYA.GetMatchPlaybackPointPosReq";
    }
    
    public String fullClassName() {
       return "com.duowan.HUYA.GetMatchPlaybackPointPosReq";
    }
    
    /**
     * A null tId is not written, so the encoded bytes then carry no tag 0; lPid is always written,
     * even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
       if(null != this.tId)
          _os.write(this.tId, 0);
       _os.write(this.lPid, 1);
    }
    
    public void readFrom(JceInputStream _is) {
       // The template UserId is created lazily, so only the first decode pays for building it.
       if(null == cache_tId) {
          cache_tId = new UserId();
       }
       this.tId = _is.read(cache_tId, 0, false);
       this.lPid = _is.read(this.lPid, 1, false);
    }
    
    public int describeContents() {
       return 0;
    }
    
    /**
     * The parcel receives the JCE encoding as one byte array, and createFromParcel expects exactly
     * that layout.
     */
    public void writeToParcel(Parcel parcel, int flag) {
       JceOutputStream _os = new JceOutputStream();
       writeTo(_os);
       parcel.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetMatchPlaybackPointPosReq> CREATOR = new Parcelable.Creator<GetMatchPlaybackPointPosReq>() {
       
       @Override
       public GetMatchPlaybackPointPosReq createFromParcel(Parcel parcel) {
          byte[] data = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          _is.warp(data);
          GetMatchPlaybackPointPosReq _return = new GetMatchPlaybackPointPosReq();
          _return.readFrom(_is);
          return _return;
       }
    
       @Override
       public GetMatchPlaybackPointPosReq[] newArray(int size) {
          GetMatchPlaybackPointPosReq[] _array = new GetMatchPlaybackPointPosReq[size];
          return _array;
       }
    };

}
