/*
 * Encodes and decodes five fields, an int, two longs, a list of MatchPlaybackPoint entries and a
 * second int, in JCE tagged binary under tags 0, 1, 2, 4 and 5. No field uses tag 3 in either
 * writeTo or readFrom, so the two methods agree on every tag. Parcel transfer wraps that same
 * encoding in a single byte array, and CREATOR decodes it into a new instance. equals and hashCode
 * compare the same five fields.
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

public class GetMatchPlaybackPointPosRsp extends JceStruct implements Cloneable, Parcelable {
   
    public int iHasLiveRecord = 0;
    
    public long lStartTime = 0L;
    
    public long lEndTime = 0L;
    
    public ArrayList<MatchPlaybackPoint> vPoint = null;
    /**
     * Static list shared by all instances. It is created on the first readFrom holding one blank
     * MatchPlaybackPoint and is passed to the stream to show the element type of tag 4.
     */
    public static ArrayList<MatchPlaybackPoint> cache_vPoint;
    
    public int iRecordTime = 0;
    
    public int getIHasLiveRecord() {
       return this.iHasLiveRecord;
    }
    
    public void setIHasLiveRecord(int iHasLiveRecord) {
       this.iHasLiveRecord = iHasLiveRecord;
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
    
    public ArrayList<MatchPlaybackPoint> getVPoint() {
       return this.vPoint;
    }
    
    public void setVPoint(ArrayList<MatchPlaybackPoint> vPoint) {
       this.vPoint = vPoint;
    }
    
    public int getIRecordTime() {
       return this.iRecordTime;
    }
    
    public void setIRecordTime(int iRecordTime) {
       this.iRecordTime = iRecordTime;
    }
    
    /**
     * Re-applies each initializer through its setter, leaving zero numbers and a null point list.
     */
    public GetMatchPlaybackPointPosRsp() {
       setIHasLiveRecord(this.iHasLiveRecord);
       setLStartTime(this.lStartTime);
       setLEndTime(this.lEndTime);
       setVPoint(this.vPoint);
       setIRecordTime(this.iRecordTime);
    }
    
    /**
     * Keeps the caller's list reference rather than a copy, because the setter simply assigns it.
     */
    public GetMatchPlaybackPointPosRsp(int iHasLiveRecord, long lStartTime, long lEndTime, ArrayList<MatchPlaybackPoint> vPoint, int iRecordTime) {
       setIHasLiveRecord(iHasLiveRecord);
       setLStartTime(lStartTime);
       setLEndTime(lEndTime);
       setVPoint(vPoint);
       setIRecordTime(iRecordTime);
    }
    
    /**
     * Gives back super.clone(), or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
       Object o = null;
    
       try {
          o = super.clone();
       } catch(CloneNotSupportedException e) {}
    
       return o;
    }
    
    /**
     * Only an object of exactly this class can match, and then only if all five fields are equal
     * under JceUtil.equals.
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
       if(GetMatchPlaybackPointPosRsp.class != cls)
          return false;
       GetMatchPlaybackPointPosRsp t = (GetMatchPlaybackPointPosRsp) o;
    
       return (JceUtil.equals(this.iHasLiveRecord, t.iHasLiveRecord)) 
             && (JceUtil.equals(this.lStartTime, t.lStartTime)) 
             && (JceUtil.equals(this.lEndTime, t.lEndTime)) 
             && (JceUtil.equals(this.vPoint, t.vPoint)) 
             && (JceUtil.equals(this.iRecordTime, t.iRecordTime)) ;
    }
    
    /**
     * Hashes the same five fields that equals compares, in the same order, so equal objects give
     * the same hash.
     */
    public int hashCode() {
       return Arrays.hashCode(new int[] {
             JceUtil.hashCode(this.iHasLiveRecord),
             JceUtil.hashCode(this.lStartTime),
             JceUtil.hashCode(this.lEndTime),
             JceUtil.hashCode(this.vPoint),
             JceUtil.hashCode(this.iRecordTime) });
    }
    
    /**
     * Writes each field and its name into _os at indentation level _level.
     */
    public void display(StringBuilder _os, int _level) {
       JceDisplayer _ds = new JceDisplayer(_os, _level);
       _ds.display(this.iHasLiveRecord, "iHasLiveRecord");
       _ds.display(this.lStartTime, "lStartTime");
       _ds.display(this.lEndTime, "lEndTime");
       _ds.display(this.vPoint, "vPoint");
       _ds.display(this.iRecordTime, "iRecordTime");
    }
    
    public String className() {
       return "HUYA.GetMatchPlaybackPointPosRsp";
    }
    
    public String fullClassName() {
       return "com.duowan.HUYA.GetMatchPlaybackPointPosRsp";
    }
    
    /**
     * vPoint is the only field that can be left out, and only when it is null; the numeric fields
     * are always written, even when they are zero.
     */
    public void writeTo(JceOutputStream _os) {
       _os.write(this.iHasLiveRecord, 0);
       _os.write(this.lStartTime, 1);
       _os.write(this.lEndTime, 2);
       if(null != this.vPoint)
          _os.write(this.vPoint, 4);
       _os.write(this.iRecordTime, 5);
    }
    
    /**
     * Reads tags 0, 1, 2, 4 and 5 in the same order writeTo writes them. A numeric read is given
     * the field's current value along with its tag.
     */
    public void readFrom(JceInputStream _is) {
       this.iHasLiveRecord = _is.read(this.iHasLiveRecord, 0, false);
       this.lStartTime = _is.read(this.lStartTime, 1, false);
       this.lEndTime = _is.read(this.lEndTime, 2, false);
       // The template list is built once per class and then reused by every later decode.
       if(null == cache_vPoint) {
          cache_vPoint = new ArrayList<>();
          MatchPlaybackPoint t = new MatchPlaybackPoint();
          cache_vPoint.add(t);
       }
       this.vPoint = _is.read(cache_vPoint, 4, false);
       this.iRecordTime = _is.read(this.iRecordTime, 5, false);
    }
    
    public int describeContents() {
       return 0;
    }
    
    /**
     * flag is not used; the object's JCE bytes become one byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flag) {
       JceOutputStream _os = new JceOutputStream();
       writeTo(_os);
       parcel.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetMatchPlaybackPointPosRsp> CREATOR = new Parcelable.Creator<GetMatchPlaybackPointPosRsp>() {
       
       @Override
       public GetMatchPlaybackPointPosRsp createFromParcel(Parcel parcel) {
          byte[] data = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          // warp loads the parcel bytes into the stream, and readFrom then fills a new instance
          // from them.
          _is.warp(data);
          GetMatchPlaybackPointPosRsp _return = new GetMatchPlaybackPointPosRsp();
          _return.readFrom(_is);
          return _return;
       }
    
       @Override
       public GetMatchPlaybackPointPosRsp[] newArray(int size) {
          GetMatchPlaybackPointPosRsp[] _array = new GetMatchPlaybackPointPosRsp[size];
          return _array;
       }
    };

}
