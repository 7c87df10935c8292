/*
 * Carries a paging request for hot game recommendations: a user id and page and size counts, at
 * JCE tags 0, 1 and 2. writeTo and readFrom hold the only encoding. The Parcelable methods reuse
 * them by storing the encoded JCE bytes as one byte array, so a Parcel round trip is an encode
 * followed by a decode. readFrom depends on the static cache_tId template, which it creates on
 * first use.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHotGameRecommendReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetHotGameRecommendReq> CREATOR;
  /**
   * Template shared by every readFrom call. It is built lazily and only tells the stream which
   * struct type sits at tag 0.
   */
  public static UserId cache_tId;
  public int page = 0;
  public int size = 0;
  public UserId tId = null;
  
  static
  {
    // Rebuilds an instance from the byte array that writeToParcel stored, so both sides must keep
    // the same JCE tag layout.
    CREATOR = new Parcelable.Creator<GetHotGameRecommendReq>()
    {
      public GetHotGameRecommendReq createFromParcel(Parcel parcel)
      {
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        GetHotGameRecommendReq req = new GetHotGameRecommendReq();
        req.readFrom(stream);
        return req;
      }
      
      public GetHotGameRecommendReq[] newArray(int length)
      {
        return new GetHotGameRecommendReq[length];
      }
    };
  }
  
  public GetHotGameRecommendReq() {}
  
  public GetHotGameRecommendReq(UserId tId, int page, int size)
  {
    this.tId = tId;
    this.page = page;
    this.size = size;
  }
  
  public String className()
  {
    return "GameCenter.GetHotGameRecommendReq";
  }
  
  /**
   * Returns null instead of throwing when the superclass refuses to clone, so callers must check
   * the result.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(tId, "tId");
    displayer.display(page, "page");
    displayer.display(size, "size");
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetHotGameRecommendReq.class != other.getClass()) {
      return false;
    }
    GetHotGameRecommendReq req = (GetHotGameRecommendReq)other;
    return JceUtil.equals(tId, req.tId) && JceUtil.equals(page, req.page) && JceUtil.equals(size, req.size);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameCenter.GetHotGameRecommendReq";
  }
  
  public int hashCode()
  {
    // Hashes exactly the fields that equals compares, so equal requests give equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(page), JceUtil.hashCode(size) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instance tells the stream which struct type to decode
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    tId = stream.read(cache_tId, 0, false);
    // The current value is passed as the default, so a missing tag leaves page unchanged, for
    // example 0 on a fresh instance. The false argument marks the field as not required.
    page = stream.read(page, 1, false);
    size = stream.read(size, 2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null tId is skipped, so tag 0 is simply absent from the encoded bytes.
    if (tId != null) {
      stream.write(tId, 0);
    }
    stream.write(page, 1);
    stream.write(size, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
