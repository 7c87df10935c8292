/*
 * Holds a topic-list response: an optional VideoRespHeader at JCE tag 0, a list of TopicInfo at
 * tag 1 and an int total at tag 2. readFrom and writeTo move the three tags in order. CREATOR and
 * writeToParcel carry the same JCE bytes through an Android Parcel. The static cache fields are
 * decode templates shared by every instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetOpenTopicListRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Creates an instance from the parcel by decoding the byte array that writeToParcel stored.
   */
  public static final Parcelable.Creator<GetOpenTopicListRsp> CREATOR = new Parcelable.Creator<GetOpenTopicListRsp>()
  {
    public GetOpenTopicListRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOpenTopicListRsp rsp = new GetOpenTopicListRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetOpenTopicListRsp[] newArray(int size)
    {
      return new GetOpenTopicListRsp[size];
    }
  };
  public static VideoRespHeader cache_respHeader;
  /**
   * Static prototype list built on the first readFrom; its single entry is only a template for the
   * element type.
   */
  public static ArrayList<TopicInfo> cache_topicList;
  @Nullable
  public VideoRespHeader respHeader = null;
  @Nullable
  public ArrayList<TopicInfo> topicList = null;
  public int total = 0;
  
  public GetOpenTopicListRsp() {}
  
  public GetOpenTopicListRsp(VideoRespHeader respHeader, ArrayList<TopicInfo> topicList, int total)
  {
    this.respHeader = respHeader;
    this.topicList = topicList;
    this.total = total;
  }
  
  /**
   * Shallow copy: the clone and the original share the same topicList, so adding to one list shows
   * in both.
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
    return "HUYAVIDEO.GetOpenTopicListRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.respHeader, "respHeader");
    displayer.display(this.topicList, "topicList");
    displayer.display(this.total, "total");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetOpenTopicListRsp.class != other.getClass()) {
      return false;
    }
    GetOpenTopicListRsp rsp = (GetOpenTopicListRsp)other;
    return JceUtil.equals(this.respHeader, rsp.respHeader)
        && JceUtil.equals(this.topicList, rsp.topicList)
        && JceUtil.equals(this.total, rsp.total);
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYAVIDEO.GetOpenTopicListRsp";
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.topicList), JceUtil.hashCode(this.total) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_respHeader == null) {
      cache_respHeader = new VideoRespHeader();
    }
    this.respHeader = stream.read(cache_respHeader, 0, false);
    // The list template holds one empty TopicInfo so the stream knows what to build for each
    // element of tag 1.
    if (cache_topicList == null)
    {
      cache_topicList = new ArrayList();
      TopicInfo topicInfo = new TopicInfo();
      cache_topicList.add(topicInfo);
    }
    this.topicList = ((ArrayList)stream.read(cache_topicList, 1, false));
    // total keeps its current value, 0 on a fresh instance, if tag 2 is absent.
    this.total = stream.read(this.total, 2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.respHeader != null) {
      stream.write(this.respHeader, 0);
    }
    // A null topicList leaves tag 1 out, while total is always written.
    if (this.topicList != null) {
      stream.write(this.topicList, 1);
    }
    stream.write(this.total, 2);
  }
  
  /**
   * writeTo fills a new stream on each call, and its bytes are stored as one byte array that
   * CREATOR reads back with createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
