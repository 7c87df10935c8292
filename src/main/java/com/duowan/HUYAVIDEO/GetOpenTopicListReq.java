/*
 * Holds a paged topic-list request: an optional VideoReqHeader at JCE tag 0, page, pageSize and
 * type as ints at tags 1 to 3, and a keyword string at tag 4. writeTo and readFrom walk those tags
 * in ascending order. CREATOR and writeToParcel pass the encoded bytes through an Android Parcel.
 * display, equals and hashCode cover the same five fields.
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

public class GetOpenTopicListReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a request from the parcel's byte array by decoding it with readFrom into a fresh
   * instance.
   */
  public static final Parcelable.Creator<GetOpenTopicListReq> CREATOR = new Parcelable.Creator<GetOpenTopicListReq>()
  {
    public GetOpenTopicListReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOpenTopicListReq req = new GetOpenTopicListReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetOpenTopicListReq[] newArray(int size)
    {
      return new GetOpenTopicListReq[size];
    }
  };
  /**
   * Static template shared by all instances, created on the first readFrom and used to decode tag
   * 0.
   */
  public static VideoReqHeader cache_reqHeader;
  /**
   * Starts as the empty string, but the five-argument constructor can store null here, and writeTo
   * then omits tag 4.
   */
  @Nullable
  public String keyword = "";
  public int page = 0;
  public int pageSize = 0;
  @Nullable
  public VideoReqHeader reqHeader = null;
  public int type = 0;
  
  public GetOpenTopicListReq() {}
  
  public GetOpenTopicListReq(VideoReqHeader reqHeader, int page, int pageSize, int type, String keyword)
  {
    this.reqHeader = reqHeader;
    this.page = page;
    this.pageSize = pageSize;
    this.type = type;
    this.keyword = keyword;
  }
  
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
    return "HUYAVIDEO.GetOpenTopicListReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.reqHeader, "reqHeader");
    displayer.display(this.page, "page");
    displayer.display(this.pageSize, "pageSize");
    displayer.display(this.type, "type");
    displayer.display(this.keyword, "keyword");
  }
  
  /**
   * Requires the identical class, then compares all five fields, including the header object,
   * through JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetOpenTopicListReq.class != other.getClass()) {
      return false;
    }
    GetOpenTopicListReq req = (GetOpenTopicListReq)other;
    return JceUtil.equals(this.reqHeader, req.reqHeader)
        && JceUtil.equals(this.page, req.page)
        && JceUtil.equals(this.pageSize, req.pageSize)
        && JceUtil.equals(this.type, req.type)
        && JceUtil.equals(this.keyword, req.keyword);
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYAVIDEO.GetOpenTopicListReq";
  }
  
  public int hashCode()
  {
    // Combines the five field hashes in tag order through Arrays.hashCode, so reordering the array
    // changes every hash even when the data is unchanged.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.page), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.type), JceUtil.hashCode(this.keyword) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_reqHeader == null) {
      cache_reqHeader = new VideoReqHeader();
    }
    this.reqHeader = stream.read(cache_reqHeader, 0, false);
    // page, pageSize and type each pass their current value as the fallback, so they keep it when
    // their tags are missing.
    this.page = stream.read(this.page, 1, false);
    this.pageSize = stream.read(this.pageSize, 2, false);
    this.type = stream.read(this.type, 3, false);
    this.keyword = stream.readString(4, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.reqHeader != null) {
      stream.write(this.reqHeader, 0);
    }
    // The three ints are written even when 0, unlike the header and keyword, which are skipped
    // when null.
    stream.write(this.page, 1);
    stream.write(this.pageSize, 2);
    stream.write(this.type, 3);
    if (this.keyword != null) {
      stream.write(this.keyword, 4);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
