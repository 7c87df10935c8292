/*
 * Pairs an optional UserId at tag 0 with a long lPid at tag 1 as a JCE request struct that also
 * travels in Android Parcels. writeTo emits the tags in ascending order, and readFrom reads them
 * in the same order. The Parcel creator decodes through readFrom, so both transports share one
 * encoding. The static cache_tId is created lazily, shared by all instances, and serves as the
 * decoding template for the UserId.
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

public class GetAmusePokeListReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Shared template for decoding tag 0, created on the first readFrom.
   */
  public static UserId cache_tId;
  @Nullable
  public UserId tId = null;
  /**
   * A primitive field, so it is always encoded, as 0 when it was never set.
   */
  public long lPid = 0L;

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
    // Reached only when the superclass throws CloneNotSupportedException, so callers can get null.
    return result;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.tId, "tId");
    displayer.display(this.lPid, "lPid");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (GetAmusePokeListReq.class != other.getClass())
      return false;
    GetAmusePokeListReq req = (GetAmusePokeListReq)other;
    // Both fields must match, and the tId check runs first.
    return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lPid, req.lPid);
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.lPid);
    // Two slots give 31 * (31 + h0) + h1, so swapping the field order would change the hash.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    this.tId = stream.read(cache_tId, 0, false);
    // The current lPid is passed as the fallback, so on a fresh instance a missing tag 1 leaves 0.
    this.lPid = stream.read(this.lPid, 1, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null)
      stream.write(this.tId, 0);
    // Written unconditionally, unlike the nullable tId above.
    stream.write(this.lPid, 1);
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

  public GetAmusePokeListReq(UserId tId, long lPid)
  {
    this.tId = tId;
    this.lPid = lPid;
  }

  public String className()
  {
    return "HUYA.GetAmusePokeListReq";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAmusePokeListReq";
  }

  public GetAmusePokeListReq()
  {
  }

  public static final Parcelable.Creator<GetAmusePokeListReq> CREATOR = new Parcelable.Creator<GetAmusePokeListReq>()
  {
    public GetAmusePokeListReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAmusePokeListReq req = new GetAmusePokeListReq();
      // Starts from the no-argument constructor, so lPid begins at 0 before decoding.
      req.readFrom(stream);
      return req;
    }

    public GetAmusePokeListReq[] newArray(int size)
    {
      return new GetAmusePokeListReq[size];
    }
  };
}
