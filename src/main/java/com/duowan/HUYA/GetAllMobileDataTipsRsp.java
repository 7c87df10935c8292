/*
 * Holds an optional list of MobileDataTipsConf entries as a JCE response struct that can also
 * travel through an Android Parcel. readFrom and writeTo both use tag 0 for the list.
 * writeToParcel wraps the JCE-encoded bytes in the Parcel, and CREATOR reverses this by decoding
 * through readFrom. A static sample list with one element is built on the first read and shared by
 * all instances; it tells the list decoder what element type to create.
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

public class GetAllMobileDataTipsRsp extends JceStruct implements Cloneable, Parcelable
{
  @Nullable
  public ArrayList<MobileDataTipsConf> vTipsConf = null;
  /**
   * Shared sample list whose one default element marks the element type for decoding tag 0; it
   * never receives decoded data from this class.
   */
  public static ArrayList<MobileDataTipsConf> cache_vTipsConf;

  public Object clone()
  {
    // Returns null instead of throwing when the superclass rejects cloning.
    Object result = null;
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
    displayer.display(this.vTipsConf, "vTipsConf");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // An exact class match is required, so subclasses are never equal to this type.
    if (GetAllMobileDataTipsRsp.class != other.getClass())
      return false;
    GetAllMobileDataTipsRsp rsp = (GetAllMobileDataTipsRsp)other;
    return JceUtil.equals(this.vTipsConf, rsp.vTipsConf);
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.vTipsConf);
    // With one slot the result is 31 + the list's hash, so lists that compare equal through
    // JceUtil hash alike.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Built once on the first decode; later reads from any instance reuse the same sample.
    if (cache_vTipsConf == null)
    {
      cache_vTipsConf = new ArrayList();
      MobileDataTipsConf conf = new MobileDataTipsConf();
      cache_vTipsConf.add(conf);
    }
    // The cast is raw and unchecked: the element type comes from the sample entry, not from the
    // declared generic.
    this.vTipsConf = ((ArrayList)stream.read(cache_vTipsConf, 0, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null list is omitted, while an empty list is still written under tag 0.
    if (this.vTipsConf != null)
      stream.write(this.vTipsConf, 0);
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

  public GetAllMobileDataTipsRsp(ArrayList<MobileDataTipsConf> vTipsConf)
  {
    this.vTipsConf = vTipsConf;
  }

  public String className()
  {
    return "HUYA.GetAllMobileDataTipsRsp";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.GetAllMobileDataTipsRsp";
  }

  public GetAllMobileDataTipsRsp()
  {
  }

  public static final Parcelable.Creator<GetAllMobileDataTipsRsp> CREATOR = new Parcelable.Creator<GetAllMobileDataTipsRsp>()
  {
    public GetAllMobileDataTipsRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAllMobileDataTipsRsp rsp = new GetAllMobileDataTipsRsp();
      // A fresh instance is filled from the Parcel bytes, so any field absent from the stream
      // keeps whatever readFrom assigns for a missing optional tag.
      rsp.readFrom(stream);
      return rsp;
    }

    public GetAllMobileDataTipsRsp[] newArray(int size)
    {
      return new GetAllMobileDataTipsRsp[size];
    }
  };
}
