/*
 * Holds a request with an optional VideoReqHeader at JCE tag 0 and a long configId at tag 1.
 * writeTo and readFrom encode and decode these tags, and the Parcelable members carry the encoded
 * byte array through an Android Parcel. equals, hashCode and display all work over the same two
 * fields.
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

public class GetMomentPostTemplateConfigReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from the bytes that writeToParcel stored, decoding them with readFrom.
   */
  public static final Parcelable.Creator<GetMomentPostTemplateConfigReq> CREATOR = new Parcelable.Creator<GetMomentPostTemplateConfigReq>()
  {
    public GetMomentPostTemplateConfigReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetMomentPostTemplateConfigReq req = new GetMomentPostTemplateConfigReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetMomentPostTemplateConfigReq[] newArray(int size)
    {
      return new GetMomentPostTemplateConfigReq[size];
    }
  };
  /**
   * Shared by every instance and built lazily on the first readFrom, it gives the stream the type
   * to decode tag 0 into.
   */
  public static VideoReqHeader cache_reqHeader;
  public long configId = 0L;
  @Nullable
  public VideoReqHeader reqHeader = null;
  
  public GetMomentPostTemplateConfigReq() {}
  
  public GetMomentPostTemplateConfigReq(VideoReqHeader reqHeader, long configId)
  {
    this.reqHeader = reqHeader;
    this.configId = configId;
  }
  
  /**
   * Shallow: the copy points at the same reqHeader object as the original.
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
    return "HUYAVIDEO.GetMomentPostTemplateConfigReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.reqHeader, "reqHeader");
    displayer.display(this.configId, "configId");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetMomentPostTemplateConfigReq.class != other.getClass()) {
      return false;
    }
    GetMomentPostTemplateConfigReq req = (GetMomentPostTemplateConfigReq)other;
    return JceUtil.equals(this.reqHeader, req.reqHeader)
        && JceUtil.equals(this.configId, req.configId);
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigReq";
  }
  
  /**
   * Two-element Arrays.hashCode: with field hashes h0 and h1 the result is (31 + h0) * 31 + h1,
   * which is 961 + 31*h0 + h1; for h0 = 0 and h1 = 5 that is 966.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.configId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_reqHeader == null) {
      cache_reqHeader = new VideoReqHeader();
    }
    this.reqHeader = stream.read(cache_reqHeader, 0, false);
    // The current configId, 0 on a fresh instance, is the fallback when tag 1 is absent.
    this.configId = stream.read(this.configId, 1, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null header is left out, so the encoded bytes then start at tag 1.
    if (this.reqHeader != null) {
      stream.write(this.reqHeader, 0);
    }
    stream.write(this.configId, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
