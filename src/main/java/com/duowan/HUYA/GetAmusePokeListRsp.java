/*
 * Carries a return code, an error message, a title, a subtitle, an animation type and an optional
 * list of PokeItem entries as a JCE response struct, tagged 0 through 5 in that order. writeTo and
 * readFrom follow the same tag sequence. The Parcel round trip encodes to JCE bytes in
 * writeToParcel and decodes through readFrom in CREATOR. A static sample list with one item is
 * created on the first read, is shared by every instance, and tells the decoder the element type
 * of vPokeList.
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

public class GetAmusePokeListRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Defaults to 0 and is always written, so a receiver always sees tag 0.
   */
  public int iRetCode = 0;
  @Nullable
  public String sErrMsg = "";
  @Nullable
  public String sTitle = "";
  @Nullable
  public String sSubTitle = "";
  public int iAnimationType = 0;
  @Nullable
  public ArrayList<PokeItem> vPokeList = null;
  /**
   * Shared sample list that holds one PokeItem only to mark the element type for tag 5.
   */
  public static ArrayList<PokeItem> cache_vPokeList;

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
    // Null comes back only when the superclass refuses to clone.
    return result;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iRetCode, "iRetCode");
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.sTitle, "sTitle");
    displayer.display(this.sSubTitle, "sSubTitle");
    displayer.display(this.iAnimationType, "iAnimationType");
    displayer.display(this.vPokeList, "vPokeList");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (GetAmusePokeListRsp.class != other.getClass())
      return false;
    GetAmusePokeListRsp rsp = (GetAmusePokeListRsp)other;
    // All six fields must match; the && chain stops at the first difference.
    return (JceUtil.equals(this.iRetCode, rsp.iRetCode)) && (JceUtil.equals(this.sErrMsg, rsp.sErrMsg)) && (JceUtil.equals(this.sTitle, rsp.sTitle)) && (JceUtil.equals(this.sSubTitle, rsp.sSubTitle)) && (JceUtil.equals(this.iAnimationType, rsp.iAnimationType)) && (JceUtil.equals(this.vPokeList, rsp.vPokeList));
  }

  public int hashCode()
  {
    // One slot per field, in the same order equals compares them, so equal objects produce the
    // same array and the same hash.
    int[] hashes = new int[6];
    hashes[0] = JceUtil.hashCode(this.iRetCode);
    hashes[1] = JceUtil.hashCode(this.sErrMsg);
    hashes[2] = JceUtil.hashCode(this.sTitle);
    hashes[3] = JceUtil.hashCode(this.sSubTitle);
    hashes[4] = JceUtil.hashCode(this.iAnimationType);
    hashes[5] = JceUtil.hashCode(this.vPokeList);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // The int reads pass the current value as the fallback for a missing tag, while readString
    // takes no fallback argument.
    this.iRetCode = stream.read(this.iRetCode, 0, false);
    this.sErrMsg = stream.readString(1, false);
    this.sTitle = stream.readString(2, false);
    this.sSubTitle = stream.readString(3, false);
    this.iAnimationType = stream.read(this.iAnimationType, 4, false);
    // The sample is built only when absent, so every later decode reuses it.
    if (cache_vPokeList == null)
    {
      cache_vPokeList = new ArrayList();
      PokeItem item = new PokeItem();
      cache_vPokeList.add(item);
    }
    // The cast to the raw ArrayList is unchecked; the element type comes from the sample PokeItem.
    this.vPokeList = ((ArrayList)stream.read(cache_vPokeList, 5, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    // The two int fields are always encoded, and the string and list fields only when non-null.
    stream.write(this.iRetCode, 0);
    if (this.sErrMsg != null)
      stream.write(this.sErrMsg, 1);
    if (this.sTitle != null)
      stream.write(this.sTitle, 2);
    if (this.sSubTitle != null)
      stream.write(this.sSubTitle, 3);
    stream.write(this.iAnimationType, 4);
    if (this.vPokeList != null)
      stream.write(this.vPokeList, 5);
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
   * Stores the given references as they are; a null string or list here makes writeTo skip that
   * tag.
   */
  public GetAmusePokeListRsp(int iRetCode, String sErrMsg, String sTitle, String sSubTitle, int iAnimationType, ArrayList<PokeItem> vPokeList)
  {
    this.iRetCode = iRetCode;
    this.sErrMsg = sErrMsg;
    this.sTitle = sTitle;
    this.sSubTitle = sSubTitle;
    this.iAnimationType = iAnimationType;
    this.vPokeList = vPokeList;
  }

  public String className()
  {
    return "HUYA.GetAmusePokeListRsp";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAmusePokeListRsp";
  }

  public GetAmusePokeListRsp()
  {
  }

  public static final Parcelable.Creator<GetAmusePokeListRsp> CREATOR = new Parcelable.Creator<GetAmusePokeListRsp>()
  {
    public GetAmusePokeListRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAmusePokeListRsp rsp = new GetAmusePokeListRsp();
      // Fills a fresh instance from the bytes, so missing int tags leave 0 from the field
      // initialisers.
      rsp.readFrom(stream);
      return rsp;
    }

    public GetAmusePokeListRsp[] newArray(int size)
    {
      return new GetAmusePokeListRsp[size];
    }
  };
}
