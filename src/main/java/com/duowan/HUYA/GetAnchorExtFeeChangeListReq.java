/*
 * Packages a request with an optional UserId, a long uid, an optional list of string UUIDs and an
 * optional ExtCommonRequest, tagged 0 to 3, as a JCE struct that can also move through an Android
 * Parcel. readFrom and writeTo visit the tags in the same ascending order. The Parcel path encodes
 * with writeTo and decodes with readFrom, so one format serves both. Three static cache fields are
 * created on the first read and shared by every instance; they give the decoder the UserId type,
 * the list element type and the nested request type.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorExtFeeChangeListReq extends JceStruct
  implements Cloneable, Parcelable
{
  @Nullable
  public UserId tId = null;
  /**
   * A primitive field, so tag 1 is always encoded, as 0 when it was never set.
   */
  public long uid = 0L;
  @Nullable
  public ArrayList<String> extUuids = null;
  @Nullable
  public ExtCommonRequest request = null;
  public static UserId cache_tId;
  /**
   * Holds one sample string so list decoding knows that tag 2 contains strings.
   */
  public static ArrayList<String> cache_extUuids;
  public static ExtCommonRequest cache_request;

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
    // Null is returned only after the superclass throws CloneNotSupportedException.
    return result;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.uid, "uid");
    displayer.display(this.extUuids, "extUuids");
    displayer.display(this.request, "request");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (GetAnchorExtFeeChangeListReq.class != other.getClass())
      return false;
    GetAnchorExtFeeChangeListReq req = (GetAnchorExtFeeChangeListReq)other;
    // All four fields must match, checked in tag order and stopping at the first mismatch.
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.uid, req.uid)) && (JceUtil.equals(this.extUuids, req.extUuids)) && (JceUtil.equals(this.request, req.request));
  }

  public int hashCode()
  {
    // Four slots combined by Arrays.hashCode in equals order, so equal requests hash equally.
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.uid);
    hashes[2] = JceUtil.hashCode(this.extUuids);
    hashes[3] = JceUtil.hashCode(this.request);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    // The generic read result is cast back to UserId; the template instance fixes which struct
    // type is built.
    this.tId = ((UserId)stream.read(cache_tId, 0, false));
    // Passes the current uid as the default, so a missing tag 1 keeps the existing value, which is
    // 0 on a fresh instance.
    this.uid = stream.read(this.uid, 1, false);
    if (cache_extUuids == null)
    {
      cache_extUuids = new ArrayList();
      // The sample entry exists only as a type marker for decoding tag 2.
      cache_extUuids.add("");
    }
    this.extUuids = ((ArrayList)stream.read(cache_extUuids, 2, false));
    // Lazily created template for the nested request at tag 3, shared across instances.
    if (cache_request == null)
      cache_request = new ExtCommonRequest();
    this.request = ((ExtCommonRequest)stream.read(cache_request, 3, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null tId, extUuids or request leaves its tag out, while uid is written every time.
    if (this.tId != null)
      stream.write(this.tId, 0);
    stream.write(this.uid, 1);
    if (this.extUuids != null)
      stream.write(this.extUuids, 2);
    if (this.request != null)
      stream.write(this.request, 3);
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
   * Keeps the caller's list reference, so later changes to that list show up in this request and
   * in its encoding.
   */
  public GetAnchorExtFeeChangeListReq(UserId tId, long uid, ArrayList<String> extUuids, ExtCommonRequest request)
  {
    this.tId = tId;
    this.uid = uid;
    this.extUuids = extUuids;
    this.request = request;
  }

  public String className()
  {
    return "HUYA.GetAnchorExtFeeChangeListReq";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAnchorExtFeeChangeListReq";
  }

  public GetAnchorExtFeeChangeListReq()
  {
  }

  public static final Parcelable.Creator<GetAnchorExtFeeChangeListReq> CREATOR = new Parcelable.Creator<GetAnchorExtFeeChangeListReq>()
  {
    public GetAnchorExtFeeChangeListReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAnchorExtFeeChangeListReq req = new GetAnchorExtFeeChangeListReq();
      req.readFrom(stream);
      // The instance is fully populated by readFrom before it is returned to the Parcel framework.
      return req;
    }

    public GetAnchorExtFeeChangeListReq[] newArray(int size)
    {
      return new GetAnchorExtFeeChangeListReq[size];
    }
  };
}
