/*
 * Holds a response that pairs a VideoRespHeader at JCE tag 0 with a PostTemplateConfig at tag 1,
 * and either may be null. readFrom and writeTo decode and encode the two tags in order. The
 * Parcelable members route the same JCE bytes through an Android Parcel, so a parcel round trip is
 * also a JCE round trip.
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

public class GetMomentPostTemplateConfigRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Unwraps the byte array from the parcel and decodes it through readFrom into a new instance,
   * reading exactly what writeToParcel wrote.
   */
  public static final Parcelable.Creator<GetMomentPostTemplateConfigRsp> CREATOR = new Parcelable.Creator<GetMomentPostTemplateConfigRsp>()
  {
    public GetMomentPostTemplateConfigRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetMomentPostTemplateConfigRsp rsp = new GetMomentPostTemplateConfigRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetMomentPostTemplateConfigRsp[] newArray(int size)
    {
      return new GetMomentPostTemplateConfigRsp[size];
    }
  };
  /**
   * Both cache fields are static templates, shared across instances and created only the first
   * time readFrom runs.
   */
  public static PostTemplateConfig cache_config;
  public static VideoRespHeader cache_respHeader;
  @Nullable
  public PostTemplateConfig config = null;
  @Nullable
  public VideoRespHeader respHeader = null;
  
  public GetMomentPostTemplateConfigRsp() {}
  
  public GetMomentPostTemplateConfigRsp(VideoRespHeader respHeader, PostTemplateConfig config)
  {
    this.respHeader = respHeader;
    this.config = config;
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
    return "HUYAVIDEO.GetMomentPostTemplateConfigRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.respHeader, "respHeader");
    displayer.display(this.config, "config");
  }
  
  /**
   * Requires the exact same class, so a subclass instance never compares equal, then compares both
   * fields through JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetMomentPostTemplateConfigRsp.class != other.getClass()) {
      return false;
    }
    GetMomentPostTemplateConfigRsp rsp = (GetMomentPostTemplateConfigRsp)other;
    return JceUtil.equals(this.respHeader, rsp.respHeader)
        && JceUtil.equals(this.config, rsp.config);
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYAVIDEO.GetMomentPostTemplateConfigRsp";
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.config) });
  }
  
  /**
   * Both reads pass false as the last argument, so a missing tag does not raise and a message
   * holding only the header still decodes.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_respHeader == null) {
      cache_respHeader = new VideoRespHeader();
    }
    this.respHeader = stream.read(cache_respHeader, 0, false);
    if (cache_config == null) {
      cache_config = new PostTemplateConfig();
    }
    this.config = stream.read(cache_config, 1, false);
  }
  
  /**
   * Writes nothing for null fields, so an instance with both fields null encodes to an empty tag
   * stream.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.respHeader != null) {
      stream.write(this.respHeader, 0);
    }
    if (this.config != null) {
      stream.write(this.config, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
