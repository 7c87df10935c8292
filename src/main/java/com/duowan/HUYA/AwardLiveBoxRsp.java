/*
 * Carries a message string, an int status, an auth-info struct, a list of award structs and a
 * string map, and converts them to and from tagged JCE binary. writeTo assigns the tags 0 to 4 in
 * field order, and readFrom must read the same tags for the round trip to hold. Parcel support
 * stores the JCE bytes as one byte array, and CREATOR decodes them with readFrom. The static
 * cache_ prototypes are built lazily inside readFrom and shared by every instance.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AwardLiveBoxRsp extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public String sMessage = "";
  public int iBoxStatus = 0;
  @Nullable
  public LiveBoxAuthInfo tAuth = null;
  @Nullable
  public ArrayList<LiveBoxAward> vAward = null;
  @Nullable
  public Map<String, String> mpExtend = null;

  public AwardLiveBoxRsp() {}

  /**
   * Returns the result of super.clone, or null when CloneNotSupportedException is caught.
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

    displayer.display(this.sMessage, "sMessage");
    displayer.display(this.iBoxStatus, "iBoxStatus");
    displayer.display(this.tAuth, "tAuth");
    displayer.display(this.vAward, "vAward");
    displayer.display(this.mpExtend, "mpExtend");
  }

  /**
   * Equality requires the identical runtime class plus JceUtil equality of all five fields,
   * including element-wise content of vAward and mpExtend as JceUtil defines it.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (null != o)
    {
      if (AwardLiveBoxRsp.class != o.getClass())
        return false;

      AwardLiveBoxRsp other = (AwardLiveBoxRsp)o;

      return (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.iBoxStatus, other.iBoxStatus)) && (JceUtil.equals(this.tAuth, other.tAuth)) && (JceUtil.equals(this.vAward, other.vAward)) && (JceUtil.equals(this.mpExtend, other.mpExtend));
    }
    return false;
  }

  /**
   * Uses the same five fields as equals, keeping hashCode consistent with it.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iBoxStatus), JceUtil.hashCode(this.tAuth), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.mpExtend) });
  }

  /**
   * Tags are read in ascending order 0 to 4, each optional. iBoxStatus falls back to its current
   * value, so a stream without tag 1 leaves it unchanged, for example 0 on a new object.
   */
  public void readFrom(JceInputStream stream)
  {
    this.sMessage = stream.readString(0, false);
    this.iBoxStatus = stream.read(this.iBoxStatus, 1, false);
    if (null == cache_tAuth) {
      cache_tAuth = new LiveBoxAuthInfo();
    }
    this.tAuth = stream.read(cache_tAuth, 2, false);
    if (null == cache_vAward)
    {
      cache_vAward = new ArrayList();
      // One sample element is enough for the decoder to learn that list items are LiveBoxAward
      // structs.
      LiveBoxAward award = new LiveBoxAward();
      cache_vAward.add(award);
    }
    this.vAward = ((ArrayList)stream.read(cache_vAward, 3, false));
    if (null == cache_mpExtend)
    {
      cache_mpExtend = new HashMap();
      // The placeholder entry marks both map key and value types as String for decoding.
      cache_mpExtend.put("", "");
    }
    this.mpExtend = ((Map)stream.read(cache_mpExtend, 4, false));
  }

  /**
   * Each reference field is written only when non-null, so a null tAuth produces no tag 2 at all.
   * iBoxStatus is always emitted under tag 1.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (null != this.sMessage) {
      stream.write(this.sMessage, 0);
    }
    stream.write(this.iBoxStatus, 1);
    if (null != this.tAuth) {
      stream.write(this.tAuth, 2);
    }
    if (null != this.vAward) {
      stream.write(this.vAward, 3);
    }
    if (null != this.mpExtend)
      stream.write(this.mpExtend, 4);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Serializes through writeTo into one byte array and ignores flags. createFromParcel depends on
   * this exact single-array layout.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public String className()
  {
    return "HUYA.AwardLiveBoxRsp";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.AwardLiveBoxRsp";
  }

  public AwardLiveBoxRsp(String sMessage, int iBoxStatus, LiveBoxAuthInfo tAuth, ArrayList<LiveBoxAward> vAward, Map<String, String> mpExtend)
  {
    this.sMessage = sMessage;
    this.iBoxStatus = iBoxStatus;
    this.tAuth = tAuth;
    this.vAward = vAward;
    this.mpExtend = mpExtend;
  }

  // Prototype values that tell the stream which element types to decode.
  public static LiveBoxAuthInfo cache_tAuth = null;
  public static ArrayList<LiveBoxAward> cache_vAward = null;
  public static Map<String, String> cache_mpExtend;
  public static final Parcelable.Creator<AwardLiveBoxRsp> CREATOR = new Parcelable.Creator<AwardLiveBoxRsp>()
  {
    public AwardLiveBoxRsp createFromParcel(Parcel parcel) {

      // Mirrors writeToParcel by reading the byte array back, wrapping it, and filling a new
      // instance through readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AwardLiveBoxRsp rsp = new AwardLiveBoxRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public AwardLiveBoxRsp[] newArray(int size)
    {
      return new AwardLiveBoxRsp[size];
    }
  };
}
