/*
 * Carries a user id, three int codes, a long and a string-to-string map, and converts them to and
 * from the tagged JCE binary format. writeTo emits each field under a fixed tag from 0 to 5, and
 * readFrom reads those same tags back, so the two methods must change together. writeToParcel and
 * CREATOR wrap that same encoding in one byte array, so a Parcel round trip is a JCE round trip.
 * readFrom creates the static cache_ prototypes on first use, and every instance of the class then
 * shares them.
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
import java.util.HashMap;
import java.util.Map;

public class AwardLiveBoxReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;
  public int iBoxId = 0;
  public int iResourceType = 0;
  public int iFromType = 0;
  public long lPid = 0L;
  @Nullable
  public Map<String, String> mpExtend = null;

  public AwardLiveBoxReq() {}

  /**
   * Returns whatever super.clone yields, or null if CloneNotSupportedException is thrown, so
   * callers must be ready for a null result.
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
    displayer.display(this.iBoxId, "iBoxId");
    displayer.display(this.iResourceType, "iResourceType");
    displayer.display(this.iFromType, "iFromType");
    displayer.display(this.lPid, "lPid");
    displayer.display(this.mpExtend, "mpExtend");
  }

  /**
   * Only an object of exactly this runtime class can be equal, so a subclass instance never
   * matches; all six fields are compared through JceUtil.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (null != o)
    {
      if (AwardLiveBoxReq.class != o.getClass())
        return false;

      AwardLiveBoxReq other = (AwardLiveBoxReq)o;

      return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.iBoxId, other.iBoxId)) && (JceUtil.equals(this.iResourceType, other.iResourceType)) && (JceUtil.equals(this.iFromType, other.iFromType)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.mpExtend, other.mpExtend));
    }
    return false;
  }

  /**
   * Hashes the same six fields that equals compares, so objects that are equal also hash alike.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBoxId), JceUtil.hashCode(this.iResourceType), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mpExtend) });
  }

  /**
   * Every read is optional and passes the field's current value or a prototype as the fallback.
   * For example, a stream that lacks tag 1 leaves iBoxId at its prior value, which is 0 on a
   * freshly constructed object.
   */
  public void readFrom(JceInputStream stream)
  {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    this.tId = stream.read(cache_tId, 0, false);
    this.iBoxId = stream.read(this.iBoxId, 1, false);
    this.iResourceType = stream.read(this.iResourceType, 2, false);
    this.iFromType = stream.read(this.iFromType, 3, false);
    this.lPid = stream.read(this.lPid, 4, false);
    if (null == cache_mpExtend)
    {
      cache_mpExtend = new HashMap();
      // This single entry only shows the decoder that both keys and values are strings.
      cache_mpExtend.put("", "");
    }
    this.mpExtend = ((Map)stream.read(cache_mpExtend, 5, false));
  }

  /**
   * Tags must match readFrom. The null checks skip tId and mpExtend when they are unset, while the
   * four primitive fields are always written, even when they are 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (null != this.tId) {
      stream.write(this.tId, 0);
    }
    stream.write(this.iBoxId, 1);
    stream.write(this.iResourceType, 2);
    stream.write(this.iFromType, 3);
    stream.write(this.lPid, 4);
    if (null != this.mpExtend)
      stream.write(this.mpExtend, 5);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used. The parcel holds exactly one byte array produced by writeTo, and
   * createFromParcel expects that layout.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * Short type name without the Java package, unlike fullClassName.
   */
  public String className()
  {
    return "HUYA.AwardLiveBoxReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.AwardLiveBoxReq";
  }

  public AwardLiveBoxReq(UserId tId, int iBoxId, int iResourceType, int iFromType, long lPid, Map<String, String> mpExtend)
  {
    this.tId = tId;
    this.iBoxId = iBoxId;
    this.iResourceType = iResourceType;
    this.iFromType = iFromType;
    this.lPid = lPid;
    this.mpExtend = mpExtend;
  }

  // Prototype values that tell the stream which element types to decode.
  public static UserId cache_tId = null;
  public static Map<String, String> cache_mpExtend;
  public static final Parcelable.Creator<AwardLiveBoxReq> CREATOR = new Parcelable.Creator<AwardLiveBoxReq>()
  {
    public AwardLiveBoxReq createFromParcel(Parcel parcel) {

      // Reverses writeToParcel by reading the byte array back, wrapping it in a stream and
      // decoding it into a new object through readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AwardLiveBoxReq req = new AwardLiveBoxReq();
      req.readFrom(stream);
      return req;
    }

    public AwardLiveBoxReq[] newArray(int size)
    {
      return new AwardLiveBoxReq[size];
    }
  };
}
