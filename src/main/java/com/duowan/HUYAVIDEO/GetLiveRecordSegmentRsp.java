/*
 * Holds a record-segment response: a response header, URL and CDN strings, width, height, a float
 * duration, a list of AiRecogEventCombineList entries, and start and end times, bound to JCE tags
 * 0 through 8. writeTo and readFrom encode and decode those tags in the same order. The Parcelable
 * members wrap that JCE byte form so an instance can pass through an Android Parcel. The static
 * cache_ fields are shared templates that readFrom creates on first use and hands to the stream.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveRecordSegmentRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reverses writeToParcel: takes the byte array from the parcel, wraps it in a JceInputStream and
   * fills a fresh instance through readFrom, so both sides depend on the same tag layout.
   */
  public static final Parcelable.Creator<GetLiveRecordSegmentRsp> CREATOR = new Parcelable.Creator<GetLiveRecordSegmentRsp>()
  {
    public GetLiveRecordSegmentRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetLiveRecordSegmentRsp rsp = new GetLiveRecordSegmentRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetLiveRecordSegmentRsp[] newArray(int size)
    {
      return new GetLiveRecordSegmentRsp[size];
    }
  };
  /**
   * Shared by all instances, created once on the first readFrom and passed to the stream as the
   * template for decoding tag 0.
   */
  public static VideoRespHeader cache_respHeader;
  public static ArrayList<AiRecogEventCombineList> cache_vAiRecogEventList;
  public long endTime = 0L;
  public float fDuration = 0.0F;
  public int iHeight = 0;
  public int iWidth = 0;
  public String sCdn = "";
  public String sUrl = "";
  public long startTime = 0L;
  public VideoRespHeader respHeader = null;
  public ArrayList<AiRecogEventCombineList> vAiRecogEventList = null;
  
  public GetLiveRecordSegmentRsp() {}
  
  public GetLiveRecordSegmentRsp(VideoRespHeader respHeader, String sUrl, String sCdn, int iWidth, int iHeight, float fDuration, ArrayList<AiRecogEventCombineList> vAiRecogEventList, long startTime, long endTime)
  {
    this.respHeader = respHeader;
    this.sUrl = sUrl;
    this.sCdn = sCdn;
    this.iWidth = iWidth;
    this.iHeight = iHeight;
    this.fDuration = fDuration;
    this.vAiRecogEventList = vAiRecogEventList;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  /**
   * Shallow copy through Object.clone, so the copy shares respHeader and vAiRecogEventList with
   * the original; null is returned only if CloneNotSupportedException is raised.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public String className()
  {
    return "HUYAVIDEO.GetLiveRecordSegmentRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.respHeader, "respHeader");
    displayer.display(this.sUrl, "sUrl");
    displayer.display(this.sCdn, "sCdn");
    displayer.display(this.iWidth, "iWidth");
    displayer.display(this.iHeight, "iHeight");
    displayer.display(this.fDuration, "fDuration");
    displayer.display(this.vAiRecogEventList, "vAiRecogEventList");
    displayer.display(this.startTime, "startTime");
    displayer.display(this.endTime, "endTime");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetLiveRecordSegmentRsp.class != other.getClass()) {
      return false;
    }
    GetLiveRecordSegmentRsp rsp = (GetLiveRecordSegmentRsp)other;
    return JceUtil.equals(this.respHeader, rsp.respHeader)
        && JceUtil.equals(this.sUrl, rsp.sUrl)
        && JceUtil.equals(this.sCdn, rsp.sCdn)
        && JceUtil.equals(this.iWidth, rsp.iWidth)
        && JceUtil.equals(this.iHeight, rsp.iHeight)
        && JceUtil.equals(this.fDuration, rsp.fDuration)
        && JceUtil.equals(this.vAiRecogEventList, rsp.vAiRecogEventList)
        && JceUtil.equals(this.startTime, rsp.startTime)
        && JceUtil.equals(this.endTime, rsp.endTime);
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYAVIDEO.GetLiveRecordSegmentRsp";
  }
  
  /**
   * Passes the nine per-field hashes, in tag order, to Arrays.hashCode, which starts at 1 and
   * multiplies by 31 before adding each one; with two fields hashing to 2 and 3 that gives
   * (31+2)*31+3 = 1026. It uses the same fields as equals, so equal objects hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sCdn), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.fDuration), JceUtil.hashCode(this.vAiRecogEventList), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime) });
  }
  
  /**
   * Each read names a tag and passes false, so a missing tag is not an error; the numeric fields
   * hand in their current value as the fallback, so a fresh instance keeps 0 when tags 3, 4, 5, 7
   * or 8 are absent.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_respHeader == null) {
      cache_respHeader = new VideoRespHeader();
    }
    this.respHeader = stream.read(cache_respHeader, 0, false);
    this.sUrl = stream.readString(1, false);
    this.sCdn = stream.readString(2, false);
    this.iWidth = stream.read(this.iWidth, 3, false);
    this.iHeight = stream.read(this.iHeight, 4, false);
    this.fDuration = stream.read(this.fDuration, 5, false);
    // The prototype list holds one empty AiRecogEventCombineList so the stream has an element type
    // to decode tag 6 into.
    if (cache_vAiRecogEventList == null)
    {
      cache_vAiRecogEventList = new ArrayList();
      AiRecogEventCombineList eventList = new AiRecogEventCombineList();
      cache_vAiRecogEventList.add(eventList);
    }
    this.vAiRecogEventList = ((ArrayList)stream.read(cache_vAiRecogEventList, 6, false));
    this.startTime = stream.read(this.startTime, 7, false);
    this.endTime = stream.read(this.endTime, 8, false);
  }
  
  /**
   * Null object fields are skipped, leaving their tags absent, while numeric fields are always
   * written; the tag numbers must match readFrom or values decode into the wrong members.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.respHeader != null) {
      stream.write(this.respHeader, 0);
    }
    if (this.sUrl != null) {
      stream.write(this.sUrl, 1);
    }
    if (this.sCdn != null) {
      stream.write(this.sCdn, 2);
    }
    stream.write(this.iWidth, 3);
    stream.write(this.iHeight, 4);
    stream.write(this.fDuration, 5);
    if (this.vAiRecogEventList != null) {
      stream.write(this.vAiRecogEventList, 6);
    }
    stream.write(this.startTime, 7);
    stream.write(this.endTime, 8);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
