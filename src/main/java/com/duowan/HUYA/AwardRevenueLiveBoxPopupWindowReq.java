/*
 * Carries a user id, an int type code and a long, and converts them to and from tagged JCE binary
 * using tags 0, 1 and 2. writeTo and readFrom share these tag numbers, and the Parcelable methods
 * store the JCE output as a single byte array for CREATOR to decode. The static cache_tId
 * prototype is created on the first readFrom call and reused by every instance.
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

public class AwardRevenueLiveBoxPopupWindowReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;
  public int iType = 0;
  public long lPid = 0L;

  public AwardRevenueLiveBoxPopupWindowReq() {}

  /**
   * Returns super.clone's copy, or null if CloneNotSupportedException is thrown.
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
    displayer.display(this.iType, "iType");
    displayer.display(this.lPid, "lPid");
  }

  /**
   * Only the identical class can match, and then tId, iType and lPid are compared through JceUtil.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (null != o)
    {
      if (AwardRevenueLiveBoxPopupWindowReq.class != o.getClass())
        return false;

      AwardRevenueLiveBoxPopupWindowReq other = (AwardRevenueLiveBoxPopupWindowReq)o;

      return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lPid, other.lPid));
    }
    return false;
  }

  /**
   * Hashes the same three fields as equals, so the two stay consistent.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lPid) });
  }

  /**
   * The reads are optional with current values as fallbacks. A stream missing tag 1 keeps iType
   * unchanged, which is 0 for a freshly built object.
   */
  public void readFrom(JceInputStream stream)
  {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    this.tId = stream.read(cache_tId, 0, false);
    this.iType = stream.read(this.iType, 1, false);
    this.lPid = stream.read(this.lPid, 2, false);
  }

  /**
   * The null check applies only to tId; iType and lPid are written every time, zero included.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (null != this.tId) {
      stream.write(this.tId, 0);
    }
    stream.write(this.iType, 1);
    stream.write(this.lPid, 2);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. One byte array from writeTo is the whole parcel payload.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public String className()
  {
    return "HUYA.AwardRevenueLiveBoxPopupWindowReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowReq";
  }

  public AwardRevenueLiveBoxPopupWindowReq(UserId tId, int iType, long lPid)
  {
    this.tId = tId;
    this.iType = iType;
    this.lPid = lPid;
  }

  // Prototype value that tells the stream which type to decode.
  public static UserId cache_tId = null;
  public static final Parcelable.Creator<AwardRevenueLiveBoxPopupWindowReq> CREATOR = new Parcelable.Creator<AwardRevenueLiveBoxPopupWindowReq>()
  {
    public AwardRevenueLiveBoxPopupWindowReq createFromParcel(Parcel parcel) {

      // Undoes writeToParcel by unwrapping the byte array and filling a new request via readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AwardRevenueLiveBoxPopupWindowReq req = new AwardRevenueLiveBoxPopupWindowReq();
      req.readFrom(stream);
      return req;
    }

    public AwardRevenueLiveBoxPopupWindowReq[] newArray(int size)
    {
      return new AwardRevenueLiveBoxPopupWindowReq[size];
    }
  };
}
