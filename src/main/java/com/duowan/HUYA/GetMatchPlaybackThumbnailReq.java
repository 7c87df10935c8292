/*
 * Carries a UserId and three longs as a request, encoded in JCE tagged binary under tags 0 to 3 by
 * writeTo and decoded under the same tags by readFrom. Parcel transfer stores that encoding as one
 * byte array, and CREATOR turns it back into an instance. equals, hashCode and display cover all
 * four fields.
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

public class GetMatchPlaybackThumbnailReq extends JceStruct implements Cloneable, Parcelable {
   
    public UserId tId = null;
    /**
     * Static blank UserId shared by all instances. It is created on the first readFrom and then
     * reused as the template for decoding tag 0.
     */
    public static UserId cache_tId;
    
    public long lPid = 0L;
    
    public long lStartTime = 0L;
    
    public long lEndTime = 0L;
    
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
    
    public long getLStartTime() {
       return this.lStartTime;
    }
    
    public void setLStartTime(long lStartTime) {
       this.lStartTime = lStartTime;
    }
    
    public long getLEndTime() {
       return this.lEndTime;
    }
    
    public void setLEndTime(long lEndTime) {
       this.lEndTime = lEndTime;
    }
    
    /**
     * The setters receive the field defaults, so tId stays null and the three longs stay 0.
     */
    public GetMatchPlaybackThumbnailReq() {
       setTId(this.tId);
       setLPid(this.lPid);
       setLStartTime(this.lStartTime);
       setLEndTime(this.lEndTime);
    }
    
    /**
     * The UserId is stored by reference, so later changes to the caller's object show up here.
     */
    public GetMatchPlaybackThumbnailReq(UserId tId, long lPid, long lStartTime, long lEndTime) {
       setTId(tId);
       setLPid(lPid);
       setLStartTime(lStartTime);
       setLEndTime(lEndTime);
    }
    
    /**
     * Returns super.clone(), or null when CloneNotSupportedException is swallowed.
     */
    public Object clone() {
       Object o = null;
    
       try {
          o = super.clone();
       } catch(CloneNotSupportedException e) {}
    
       return o;
    }
    
    /**
     * Equal only to an object of exactly this class whose four fields all match under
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
       if(GetMatchPlaybackThumbnailReq.class != cls)
          return false;
       GetMatchPlaybackThumbnailReq t = (GetMatchPlaybackThumbnailReq) o;
    
       return (JceUtil.equals(this.tId, t.tId)) 
             && (JceUtil.equals(this.lPid, t.lPid)) 
             && (JceUtil.equals(this.lStartTime, t.lStartTime)) 
             && (JceUtil.equals(this.lEndTime, t.lEndTime)) ;
    }
    
    /**
     * Combines the JceUtil hashes of the fields that equals compares, so equal requests hash
     * alike.
     */
    public int hashCode() {
       return Arrays.hashCode(new int[] {
             JceUtil.hashCode(this.tId),
             JceUtil.hashCode(this.lPid),
             JceUtil.hashCode(this.lStartTime),
             JceUtil.hashCode(this.lEndTime) });
    }
    
    public void display(StringBuilder _os, int _level) {
       JceDisplayer _ds = new JceDisplayer(_os, _level);
       _ds.display(this.tId, "tId");
       _ds.display(this.lPid, "lPid");
       _ds.display(this.lStartTime, "lStartTime");
       _ds.display(this.lEndTime, "lEndTime");
    }
    
    public String className() {
       return "HUYA.GetMatchPlaybackThumbnailReq";
    }
    
    public String fullClassName() {
       return "com.duowan.HUYA.GetMatchPlaybackThumbnailReq";
    }
    
    /**
     * A null tId is left out of the stream, while the three longs are always written, even when
     * they are zero.
     */
    public void writeTo(JceOutputStream _os) {
       if(null != this.tId)
          _os.write(this.tId, 0);
       _os.write(this.lPid, 1);
       _os.write(this.lStartTime, 2);
       _os.write(this.lEndTime, 3);
    }
    
    /**
     * Decodes tags 0 to 3 in write order, using the shared UserId template for tag 0.
     */
    public void readFrom(JceInputStream _is) {
       if(null == cache_tId) {
          cache_tId = new UserId();
       }
       this.tId = _is.read(cache_tId, 0, false);
       this.lPid = _is.read(this.lPid, 1, false);
       this.lStartTime = _is.read(this.lStartTime, 2, false);
       this.lEndTime = _is.read(this.lEndTime, 3, false);
    }
    
    public int describeContents() {
       return 0;
    }
    
    /**
     * flag is ignored; the JCE bytes go into the parcel as one array, which createFromParcel reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
       JceOutputStream _os = new JceOutputStream();
       writeTo(_os);
       parcel.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetMatchPlaybackThumbnailReq> CREATOR = new Parcelable.Creator<GetMatchPlaybackThumbnailReq>() {
       
       @Override
       public GetMatchPlaybackThumbnailReq createFromParcel(Parcel parcel) {
          byte[] data = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          // warp gives the stream the parcel bytes so that readFrom can decode them into the new
          // instance.
          _is.warp(data);
          GetMatchPlaybackThumbnailReq _return = new GetMatchPlaybackThumbnailReq();
          _return.readFrom(_is);
          return _return;
       }
    
       @Override
       public GetMatchPlaybackThumbnailReq[] newArray(int size) {
          GetMatchPlaybackThumbnailReq[] _array = new GetMatchPlaybackThumbnailReq[size];
          return _array;
       }
    };

}
