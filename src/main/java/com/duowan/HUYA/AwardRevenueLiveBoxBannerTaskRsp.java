/*
 * Carries a message string and a list of award structs, and converts them to and from tagged JCE
 * binary under tags 0 and 1. readFrom and writeTo must keep these tag numbers in step, and the
 * Parcelable code stores the same JCE bytes as one byte array. The static cache_vAward prototype
 * is built on the first decode and shared by all instances.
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

public class AwardRevenueLiveBoxBannerTaskRsp extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public String sMessage = "";
  @Nullable
  public ArrayList<LiveBoxAward> vAward = null;

  public AwardRevenueLiveBoxBannerTaskRsp() {}

  /**
   * Yields super.clone's result, or null when CloneNotSupportedException is caught.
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
    displayer.display(this.vAward, "vAward");
  }

  /**
   * Matches only the exact same class, then compares sMessage and vAward through JceUtil.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (null != o)
    {
      if (AwardRevenueLiveBoxBannerTaskRsp.class != o.getClass())
        return false;

      AwardRevenueLiveBoxBannerTaskRsp other = (AwardRevenueLiveBoxBannerTaskRsp)o;

      return (JceUtil.equals(this.sMessage, other.sMessage)) && (JceUtil.equals(this.vAward, other.vAward));
    }
    return false;
  }

  /**
   * Hashes the same two fields that equals compares, so equal objects hash alike.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vAward) });
  }

  /**
   * Both tags are read as optional: sMessage comes from tag 0 and vAward from tag 1.
   */
  public void readFrom(JceInputStream stream)
  {
    this.sMessage = stream.readString(0, false);
    if (null == cache_vAward)
    {
      cache_vAward = new ArrayList();
      // The single placeholder element tells the decoder that list items are LiveBoxAward structs.
      LiveBoxAward award = new LiveBoxAward();
      cache_vAward.add(award);
    }
    this.vAward = ((ArrayList)stream.read(cache_vAward, 1, false));
  }

  /**
   * Both fields are reference types, so an object whose fields are both null writes no tags at
   * all.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (null != this.sMessage) {
      stream.write(this.sMessage, 0);
    }
    if (null != this.vAward)
      stream.write(this.vAward, 1);
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * flags is not used; the parcel carries the writeTo output as one byte array, which
   * createFromParcel expects.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public String className()
  {
    return "HUYA.AwardRevenueLiveBoxBannerTaskRsp";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskRsp";
  }

  public AwardRevenueLiveBoxBannerTaskRsp(String sMessage, ArrayList<LiveBoxAward> vAward)
  {
    this.sMessage = sMessage;
    this.vAward = vAward;
  }

  // Prototype value that tells the stream which element type to decode.
  public static ArrayList<LiveBoxAward> cache_vAward = null;
  public static final Parcelable.Creator<AwardRevenueLiveBoxBannerTaskRsp> CREATOR = new Parcelable.Creator<AwardRevenueLiveBoxBannerTaskRsp>()
  {
    public AwardRevenueLiveBoxBannerTaskRsp createFromParcel(Parcel parcel) {

      // Reads the byte array written by writeToParcel, wraps it, and decodes a new response with
      // readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AwardRevenueLiveBoxBannerTaskRsp rsp = new AwardRevenueLiveBoxBannerTaskRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public AwardRevenueLiveBoxBannerTaskRsp[] newArray(int size)
    {
      return new AwardRevenueLiveBoxBannerTaskRsp[size];
    }
  };
}
