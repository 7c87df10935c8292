/*
 * Bundles an integer type with an optional raw byte payload and moves them through JCE tags 0 and
 * 1. readFrom decodes tag 1 with the help of a shared byte-array prototype, and writeTo drops that
 * tag when the payload is null. For Android parceling, writeToParcel writes the writeTo output as
 * one byte array, and CREATOR rebuilds an instance from it via readFrom. Equality, hashing and
 * display follow the same two fields.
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

public class CommentDecoration
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * One-byte prototype shared across instances; it only signals to the stream that tag 1 is a byte
   * array, and is built on the first readFrom.
   */
  public static byte[] cache_vData;
  public static final Parcelable.Creator<CommentDecoration> CREATOR = new Parcelable.Creator<CommentDecoration>()
  {
    public CommentDecoration createFromParcel(Parcel parcel)
    {
      // Consumes exactly the byte array produced by writeToParcel.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommentDecoration decoration = new CommentDecoration();
      decoration.readFrom(stream);
      return decoration;
    }
    
    public CommentDecoration[] newArray(int size)
    {
      return new CommentDecoration[size];
    }
  };
  public int iType = 0;
  @Nullable
  public byte[] vData = null;
  
  public CommentDecoration() {}
  
  public CommentDecoration(int iType, byte[] vData)
  {
    this.iType = iType;
    this.vData = vData;
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e) {}
    // Null only if the superclass clone throws, since the exception is caught and ignored.
    return result;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.vData, "vData");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      if (CommentDecoration.class != object.getClass()) {
        return false;
      }
      CommentDecoration other = (CommentDecoration)object;
      // Both fields must match, and the classes must be identical.
      return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.vData, other.vData));
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommentDecoration";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommentDecoration";
  }
  
  public int hashCode()
  {
    Object[] hashes = new Object[2];
    hashes[0] = Integer.valueOf(JceUtil.hashCode(this.iType));
    hashes[1] = Integer.valueOf(JceUtil.hashCode(this.vData));
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The existing iType is the fallback value when tag 0 is absent.
    this.iType = stream.read(this.iType, 0, false);
    if (cache_vData == null)
    {
      cache_vData = new byte[1];
      cache_vData[0] = 0;
    }
    this.vData = stream.read(cache_vData, 1, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iType, 0);
    // A null payload is not written; for example new CommentDecoration(1, null) encodes tag 0
    // alone.
    if (this.vData != null) {
      stream.write(this.vData, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is ignored; the parcel carries only the JCE encoding.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
