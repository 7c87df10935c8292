/*
 * Carries one optional UserId, tId, as a JCE-encodable request that can also be passed between
 * Android components as a Parcel. writeTo and readFrom both use tag 0 for tId. The Parcel path
 * reuses them: writeToParcel encodes the struct to a JCE byte array, and CREATOR decodes that
 * array through readFrom. A static cache_tId instance is created lazily on the first read, is
 * shared by every instance, and tells the decoder which struct type to build.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAllMobileDataTipsReq extends JceStruct implements Cloneable, Parcelable
{
  @Nullable
  public UserId tId = null;
  /**
   * Shared by all instances and used only as the decoding template for tag 0; it is created on the
   * first readFrom call.
   */
  public static UserId cache_tId;

  public Object clone()
  {
    Object result = null;
    // If the superclass refuses to copy, the CloneNotSupportedException is swallowed and the
    // caller gets null.
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Requires the exact class, so an instance of a subclass never equals this type.
    if (GetAllMobileDataTipsReq.class != other.getClass())
      return false;
    GetAllMobileDataTipsReq req = (GetAllMobileDataTipsReq)other;
    return JceUtil.equals(this.tId, req.tId);
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.tId);
    // With a single slot, Arrays.hashCode gives 31 + the hash of tId, so the result follows tId's
    // hash.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    // Passing false makes tag 0 optional, so a stream without it does not fail here.
    this.tId = stream.read(cache_tId, 0, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null tId is left out of the stream, so a reader sees tag 0 as absent.
    if (this.tId != null)
      stream.write(this.tId, 0);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The Parcel holds only the JCE bytes, and the flags argument is not used.
    parcel.writeByteArray(stream.toByteArray());
  }

  public GetAllMobileDataTipsReq(UserId tId)
  {
    this.tId = tId;
  }

  public String className()
  {
    return "HUYA.GetAllMobileDataTipsReq";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAllMobileDataTipsReq";
  }

  public GetAllMobileDataTipsReq()
  {
  }

  public static final Parcelable.Creator<GetAllMobileDataTipsReq> CREATOR = new Parcelable.Creator<GetAllMobileDataTipsReq>()
  {
    public GetAllMobileDataTipsReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAllMobileDataTipsReq req = new GetAllMobileDataTipsReq();
      // Decoding goes through the same readFrom used for stream data, so the Parcel and wire
      // encodings stay identical.
      req.readFrom(stream);
      return req;
    }

    public GetAllMobileDataTipsReq[] newArray(int size)
    {
      return new GetAllMobileDataTipsReq[size];
    }
  };
}
