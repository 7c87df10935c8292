/*
 * Wraps an ExtCommonResponse at tag 0 and a map from string keys to integer status values at tag 1
 * as a JCE response struct that can also be passed in an Android Parcel. writeTo and readFrom use
 * the same two tags. The Parcel round trip encodes with writeTo into a byte array and restores the
 * struct through readFrom. Two static cache fields are created on the first read and shared across
 * all instances; they tell the decoder the nested struct type and the key and value types of the
 * map.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAnchorExtFeeChangeListResp extends JceStruct
  implements Cloneable, Parcelable
{
  @Nullable
  public ExtCommonResponse response = null;
  @Nullable
  public Map<String, Integer> feeStatus = null;
  /**
   * Shared template used to decode the nested response at tag 0.
   */
  public static ExtCommonResponse cache_response;
  /**
   * Shared sample map whose single entry gives the decoder the String key type and Integer value
   * type.
   */
  public static Map<String, Integer> cache_feeStatus;

  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    // Callers get null only when the superclass rejects cloning.
    return result;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.response, "response");
    displayer.display(this.feeStatus, "feeStatus");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (GetAnchorExtFeeChangeListResp.class != other.getClass())
      return false;
    GetAnchorExtFeeChangeListResp resp = (GetAnchorExtFeeChangeListResp)other;
    // Both the nested response and the map must match, and the response is compared first.
    return JceUtil.equals(this.response, resp.response) && JceUtil.equals(this.feeStatus, resp.feeStatus);
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.response);
    hashes[1] = JceUtil.hashCode(this.feeStatus);
    // Two slots give 31 * (31 + h0) + h1 over the response and map hashes.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_response == null)
      cache_response = new ExtCommonResponse();
    this.response = stream.read(cache_response, 0, false);
    if (cache_feeStatus == null)
    {
      cache_feeStatus = new HashMap();
      // The sample value only marks Integer as the map's value type for decoding.
      Integer zero = Integer.valueOf(0);
      cache_feeStatus.put("", zero);
    }
    // The cast to the raw Map is unchecked; key and value types come from the sample entry, not
    // from the declared generics.
    this.feeStatus = ((Map)stream.read(cache_feeStatus, 1, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.response != null)
      stream.write(this.response, 0);
    // An empty map is still written under tag 1, while a null map is omitted.
    if (this.feeStatus != null)
      stream.write(this.feeStatus, 1);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * Stores both references directly, so the caller's later edits to the map are visible through
   * this struct.
   */
  public GetAnchorExtFeeChangeListResp(ExtCommonResponse response, Map<String, Integer> feeStatus)
  {
    this.response = response;
    this.feeStatus = feeStatus;
  }

  public String className()
  {
    return "HUYA.GetAnchorExtFeeChangeListResp";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAnchorExtFeeChangeListResp";
  }

  public GetAnchorExtFeeChangeListResp()
  {
  }

  public static final Parcelable.Creator<GetAnchorExtFeeChangeListResp> CREATOR = new Parcelable.Creator<GetAnchorExtFeeChangeListResp>()
  {
    public GetAnchorExtFeeChangeListResp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // The byte array taken from the Parcel is handed to the stream before readFrom parses it.
      stream.warp(bytes);
      GetAnchorExtFeeChangeListResp resp = new GetAnchorExtFeeChangeListResp();
      resp.readFrom(stream);
      return resp;
    }

    public GetAnchorExtFeeChangeListResp[] newArray(int size)
    {
      return new GetAnchorExtFeeChangeListResp[size];
    }
  };
}
