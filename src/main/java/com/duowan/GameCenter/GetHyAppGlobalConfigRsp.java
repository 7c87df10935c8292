/*
 * Holds the reply carrying the app's global configuration: a response header at JCE tag 0 and an
 * int interceptAlertNum at tag 1. readFrom decodes the header against a static template created on
 * first use. writeTo writes the same tags and leaves out a null header. The Parcelable methods
 * move the object as the JCE bytes produced by writeTo.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHyAppGlobalConfigRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetHyAppGlobalConfigRsp> CREATOR;
  /**
   * Shared template for decoding tag 0. The first readFrom creates it and all later calls keep
   * using it.
   */
  public static GameCeterResponse cache_header;
  public int interceptAlertNum = 0;
  @Nullable
  public GameCeterResponse header = null;
  
  static
  {
    CREATOR = new Parcelable.Creator<GetHyAppGlobalConfigRsp>()
    {
      public GetHyAppGlobalConfigRsp createFromParcel(Parcel parcel)
      {
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        GetHyAppGlobalConfigRsp rsp = new GetHyAppGlobalConfigRsp();
        rsp.readFrom(stream);
        return rsp;
      }
      
      public GetHyAppGlobalConfigRsp[] newArray(int length)
      {
        return new GetHyAppGlobalConfigRsp[length];
      }
    };
  }
  
  public GetHyAppGlobalConfigRsp() {}
  
  /**
   * Stores the header reference as given, without copying it.
   */
  public GetHyAppGlobalConfigRsp(GameCeterResponse header, int interceptAlertNum)
  {
    this.header = header;
    this.interceptAlertNum = interceptAlertNum;
  }
  
  public String className()
  {
    // The reported name uses the GameRelease prefix, and fullClassName uses the same one.
    return "GameRelease.GetHyAppGlobalConfigRsp";
  }
  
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
    displayer.display(header, "header");
    displayer.display(interceptAlertNum, "interceptAlertNum");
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
    if (other == null || GetHyAppGlobalConfigRsp.class != other.getClass()) {
      return false;
    }
    GetHyAppGlobalConfigRsp rsp = (GetHyAppGlobalConfigRsp)other;
    // Both fields must match. The header is compared through JceUtil after the exact-class check.
    return JceUtil.equals(header, rsp.header) && JceUtil.equals(interceptAlertNum, rsp.interceptAlertNum);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameRelease.GetHyAppGlobalConfigRsp";
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(header), JceUtil.hashCode(interceptAlertNum) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instance tells the stream which struct type to decode
    if (cache_header == null) {
      cache_header = new GameCeterResponse();
    }
    header = stream.read(cache_header, 0, false);
    // If tag 1 is absent the current value is kept, so a fresh instance reads 0.
    interceptAlertNum = stream.read(interceptAlertNum, 1, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (header != null) {
      stream.write(header, 0);
    }
    // Always written, so a zero count still appears in the stream.
    stream.write(interceptAlertNum, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
