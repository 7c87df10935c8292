/*
 * Carries a user id, an int task code and a long, and converts them to and from tagged JCE binary
 * under tags 0, 1 and 2. writeTo and readFrom use matching tag numbers, and the Parcelable methods
 * reuse them by storing the JCE output as one byte array. readFrom lazily creates the shared
 * static cache_tId prototype before decoding tag 0.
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

public class AwardRevenueLiveBoxBannerTaskReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;
  public int iTaskId = 0;
  public long lPid = 0L;

  public AwardRevenueLiveBoxBannerTaskReq() {}

  /**
   * Returns super.clone's copy, or null if cloning is refused with CloneNotSupportedException.
   */
  public Object clone()
  {
    Object copy = null;
    try {
      copy = super.clone(); } catch (CloneNotSupportedException e) {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);

    displayer.display(this.tId, "tId");
    displayer.display(this.iTaskId, "iTaskId");
    displayer.display(this.lPid, "lPid");
  }

  /**
   * Requires exactly the same class, then compares tId, iTaskId and lPid through JceUtil.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (null != o)
    {
      if (AwardRevenueLiveBoxBannerTaskReq.class != o.getClass())
        return false;

      AwardRevenueLiveBoxBannerTaskReq other = (AwardRevenueLiveBoxBannerTaskReq)o;

      return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.iTaskId, other.iTaskId)) && (JceUtil.equals(this.lPid, other.lPid));
    }
    return false;
  }

  /**
   * Built from the same three fields as equals, so equal requests produce equal hashes.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.lPid) });
  }

  /**
   * Every tag is optional, and the primitives fall back to their current values. Decoding a stream
   * that holds only tag 2 therefore leaves iTaskId as it was, for example 0 on a fresh object.
   */
  public void readFrom(JceInputStream stream)
  {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    this.tId = stream.read(cache_tId, 0, false);
    this.iTaskId = stream.read(this.iTaskId, 1, false);
    this.lPid = stream.read(this.lPid, 2, false);
  }

  /**
   * tId is omitted when null, but iTaskId and lPid are always written, so even an all-default
   * request encodes tags 1 and 2.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (null != this.tId) {
      stream.write(this.tId, 0);
    }
    stream.write(this.iTaskId, 1);
    stream.write(this.lPid, 2);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The whole struct goes into the parcel as a single byte array from writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public String className()
  {
    return "HUYA.AwardRevenueLiveBoxBannerTaskReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskReq";
  }

  public AwardRevenueLiveBoxBannerTaskReq(UserId tId, int iTaskId, long lPid)
  {
    this.tId = tId;
    this.iTaskId = iTaskId;
    this.lPid = lPid;
  }

  // Prototype value that tells the stream which type to decode.
  public static UserId cache_tId = null;
  public static final Parcelable.Creator<AwardRevenueLiveBoxBannerTaskReq> CREATOR = new Parcelable.Creator<AwardRevenueLiveBoxBannerTaskReq>()
  {
    public AwardRevenueLiveBoxBannerTaskReq createFromParcel(Parcel parcel) {

      // Inverse of writeToParcel: unwraps the byte array and decodes it into a new request via
      // readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AwardRevenueLiveBoxBannerTaskReq req = new AwardRevenueLiveBoxBannerTaskReq();
      req.readFrom(stream);
      return req;
    }

    public AwardRevenueLiveBoxBannerTaskReq[] newArray(int size)
    {
      return new AwardRevenueLiveBoxBannerTaskReq[size];
    }
  };
}
