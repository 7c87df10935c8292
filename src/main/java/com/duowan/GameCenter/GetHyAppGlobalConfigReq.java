/*
 * Wraps a single user id at JCE tag 0 as the request for the app's global configuration. writeTo
 * and readFrom hold the only encoding. The Parcelable methods reuse them by storing the encoded
 * bytes as a byte array. readFrom depends on the static cache_tId template, built on the first
 * decode and shared by every instance.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHyAppGlobalConfigReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetHyAppGlobalConfigReq> CREATOR;
  /**
   * Type template for tag 0. It is created lazily by readFrom and shared across all instances.
   */
  public static UserId cache_tId;
  /**
   * Null by default. writeTo then omits tag 0 entirely.
   */
  @Nullable
  public UserId tId = null;
  
  static
  {
    CREATOR = new Parcelable.Creator<GetHyAppGlobalConfigReq>()
    {
      public GetHyAppGlobalConfigReq createFromParcel(Parcel parcel)
      {
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        GetHyAppGlobalConfigReq req = new GetHyAppGlobalConfigReq();
        req.readFrom(stream);
        return req;
      }
      
      public GetHyAppGlobalConfigReq[] newArray(int length)
      {
        return new GetHyAppGlobalConfigReq[length];
      }
    };
  }
  
  public GetHyAppGlobalConfigReq() {}
  
  public GetHyAppGlobalConfigReq(UserId tId)
  {
    this.tId = tId;
  }
  
  public String className()
  {
    return "GameCenter.GetHyAppGlobalConfigReq";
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
    new JceDisplayer(builder, level).display(tId, "tId");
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
    if (other == null || GetHyAppGlobalConfigReq.class != other.getClass()) {
      return false;
    }
    GetHyAppGlobalConfigReq req = (GetHyAppGlobalConfigReq)other;
    return JceUtil.equals(tId, req.tId);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameCenter.GetHyAppGlobalConfigReq";
  }
  
  public int hashCode()
  {
    // Arrays.hashCode over one element gives 31 plus the hash of tId, for example 31 when that
    // hash is 0.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(tId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instance tells the stream which struct type to decode
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    tId = stream.read(cache_tId, 0, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // With tId null nothing is written at all.
    if (tId != null) {
      stream.write(tId, 0);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh stream is used per call, so each parcel carries only this struct's bytes.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
