/*
 * Holds a playback response made of two strings, a width, a height, a float duration, an end time
 * and a list of MatchPlaybackPoint entries, and converts it to and from JCE tagged binary. writeTo
 * emits the fields under tags 0 to 6, and readFrom reads the same tags back, so the tag numbers in
 * the two methods must stay in step. Parcel support reuses this encoding: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR rebuilds a fresh instance from them through readFrom.
 * equals, hashCode and display each cover all seven fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMatchPlaybackInfoRsp extends JceStruct implements Cloneable, Parcelable {
   // 回放播放地址
    public String sUrl = "";
    // 播放地址cdn
    public String sCdn = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public float fDuration = 0.0F;
    public long lEndTime = 0L;
    public ArrayList<MatchPlaybackPoint> vPoint = null;
    /**
     * One static list shared by every instance of the class. It is created on the first readFrom
     * with a single blank MatchPlaybackPoint and is then handed to the stream as the example of
     * the list's element type.
     */
    public static ArrayList<MatchPlaybackPoint> cache_vPoint;
    
    public int getIWidth() {
       return this.iWidth;
    }
    
    public void setIWidth(int iWidth) {
       this.iWidth = iWidth;
    }
    
    public int getIHeight() {
       return this.iHeight;
    }
    
    public void setIHeight(int iHeight) {
       this.iHeight = iHeight;
    }
    
    public float getFDuration() {
       return this.fDuration;
    }
    
    public void setFDuration(float fDuration) {
       this.fDuration = fDuration;
    }
    
    public long getLEndTime() {
       return this.lEndTime;
    }
    
    public void setLEndTime(long lEndTime) {
       this.lEndTime = lEndTime;
    }
    
    public ArrayList<MatchPlaybackPoint> getVPoint() {
       return this.vPoint;
    }
    
    public void setVPoint(ArrayList<MatchPlaybackPoint> vPoint) {
       this.vPoint = vPoint;
    }
    
    public String getSUrl() {
       return this.sUrl;
    }
    
    public void setSUrl(String sUrl) {
       this.sUrl = sUrl;
    }
    
    public String getSCdn() {
       return this.sCdn;
    }
    
    public void setSCdn(String sCdn) {
       this.sCdn = sCdn;
    }
    
    /**
     * Each field initializer is passed back through its setter, so a new object holds empty
     * strings, zero numbers and a null point list.
     */
    public GetMatchPlaybackInfoRsp() {
       setSUrl(this.sUrl);
       setSCdn(this.sCdn);
       setIWidth(this.iWidth);
       setIHeight(this.iHeight);
       setFDuration(this.fDuration);
       setLEndTime(this.lEndTime);
       setVPoint(this.vPoint);
    }
    
    /**
     * Stores the arguments as given; the setter assigns the list reference, so later changes made
     * through the caller's list show up in this object.
     */
    public GetMatchPlaybackInfoRsp(String sUrl, String sCdn, int iWidth, int iHeight, float fDuration, long lEndTime, ArrayList<MatchPlaybackPoint> vPoint) {
       setSUrl(sUrl);
       setSCdn(sCdn);
       setIWidth(iWidth);
       setIHeight(iHeight);
       setFDuration(fDuration);
       setLEndTime(lEndTime);
       setVPoint(vPoint);
    }
    
    /**
     * Returns whatever super.clone() yields, or null if it throws CloneNotSupportedException,
     * which is swallowed here.
     */
    public Object clone() {
       Object o = null;
    
       try {
          o = super.clone();
       } catch(CloneNotSupportedException e) {}
    
       return o;
    }
    
    /**
     * Equal only to an object of exactly this class, so a subclass instance never matches, and
     * only when all seven fields match under JceUtil.equals.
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
       if(GetMatchPlaybackInfoRsp.class != cls)
          return false;
       GetMatchPlaybackInfoRsp t = (GetMatchPlaybackInfoRsp) o;
    
       return (JceUtil.equals(this.sUrl, t.sUrl)) 
             && (JceUtil.equals(this.sCdn, t.sCdn)) 
             && (JceUtil.equals(this.iWidth, t.iWidth)) 
             && (JceUtil.equals(this.iHeight, t.iHeight)) 
             && (JceUtil.equals(this.fDuration, t.fDuration)) 
             && (JceUtil.equals(this.lEndTime, t.lEndTime)) 
             && (JceUtil.equals(this.vPoint, t.vPoint)) ;
    }
    
    /**
     * Feeds the JceUtil hash of each field that equals compares, in the same order, into
     * Arrays.hashCode, so equal objects give equal hashes.
     */
    public int hashCode() {
       return Arrays.hashCode(new int[] {
             JceUtil.hashCode(this.sUrl),
             JceUtil.hashCode(this.sCdn),
             JceUtil.hashCode(this.iWidth),
             JceUtil.hashCode(this.iHeight),
             JceUtil.hashCode(this.fDuration),
             JceUtil.hashCode(this.lEndTime),
             JceUtil.hashCode(this.vPoint) });
    }
    
    /**
     * Appends every field with its name to _os through a JceDisplayer at indentation level _level.
     */
    public void display(StringBuilder _os, int _level) {
       JceDisplayer _ds = new JceDisplayer(_os, _level);
       _ds.display(this.sUrl, "sUrl");
       _ds.display(this.sCdn, "sCdn");
       _ds.display(this.iWidth, "iWidth");
       _ds.display(this.iHeight, "iHeight");
       _ds.display(this.fDuration, "fDuration");
       _ds.display(this.lEndTime, "lEndTime");
       _ds.display(this.vPoint, "vPoint");
    }
    
    public String className() {
       return "HUYA.GetMatchPlaybackInfoRsp";
    }
    
    public String fullClassName() {
       return "com.duowan.HUYA.GetMatchPlaybackInfoRsp";
    }
    
    /**
     * A null string or a null list is left out of the stream entirely, while the four numeric
     * fields are always written, even when they are zero.
     */
    public void writeTo(JceOutputStream _os) {
       if(null != this.sUrl)
          _os.write(this.sUrl, 0);
       if(null != this.sCdn)
          _os.write(this.sCdn, 1);
       _os.write(this.iWidth, 2);
       _os.write(this.iHeight, 3);
       _os.write(this.fDuration, 4);
       _os.write(this.lEndTime, 5);
       if(null != this.vPoint)
          _os.write(this.vPoint, 6);
    }
    
    /**
     * Every field is overwritten from the stream in tag order; each numeric read is given the
     * field's current value together with its tag.
     */
    public void readFrom(JceInputStream _is) {
       this.sUrl = _is.readString(0, false);
       this.sCdn = _is.readString(1, false);
       this.iWidth = _is.read(this.iWidth, 2, false);
       this.iHeight = _is.read(this.iHeight, 3, false);
       this.fDuration = _is.read(this.fDuration, 4, false);
       this.lEndTime = _is.read(this.lEndTime, 5, false);
       // The prototype list is built only once per class, on the first decode, and is reused by
       // every later readFrom.
       if(null == cache_vPoint) {
          cache_vPoint = new ArrayList<>();
          MatchPlaybackPoint t = new MatchPlaybackPoint();
          cache_vPoint.add(t);
       }
       this.vPoint = _is.read(cache_vPoint, 6, false);
    }
    
    public int describeContents() {
       return 0;
    }
    
    /**
     * flag is ignored. The whole object goes into the parcel as a single byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
       JceOutputStream _os = new JceOutputStream();
       writeTo(_os);
       parcel.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetMatchPlaybackInfoRsp> CREATOR = new Parcelable.Creator<GetMatchPlaybackInfoRsp>() {
       
       @Override
       public GetMatchPlaybackInfoRsp createFromParcel(Parcel parcel) {
          byte[] data = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          // warp (spelled as the library names it) gives the stream the parcel bytes before
          // readFrom decodes them into a new instance.
          _is.warp(data);
          GetMatchPlaybackInfoRsp _return = new GetMatchPlaybackInfoRsp();
          _return.readFrom(_is);
          return _return;
       }
    
       @Override
       public GetMatchPlaybackInfoRsp[] newArray(int size) {
          // The array comes back holding only nulls, sized as requested.
          GetMatchPlaybackInfoRsp[] _array = new GetMatchPlaybackInfoRsp[size];
          return _array;
       }
    };

}
