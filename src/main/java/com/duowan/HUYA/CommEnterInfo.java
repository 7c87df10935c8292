/*
 * Holds an integer type code and an optional byte payload, and converts them to and from the JCE
 * tagged binary format. writeTo emits iType as tag 0 and vData as tag 1, and readFrom reads them
 * back by the same tags. Android parceling reuses that format: writeToParcel packs the JCE bytes
 * into one parcel byte array, and CREATOR unpacks that array through readFrom. equals, hashCode
 * and display cover the same two fields in the same order.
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

public class CommEnterInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Shared one-byte prototype handed to the stream so it knows tag 1 holds a byte array; it is
   * created lazily on the first readFrom and then reused by every instance.
   */
  public static byte[] cache_vData;
  public static final Parcelable.Creator<CommEnterInfo> CREATOR = new Parcelable.Creator<CommEnterInfo>()
  {
    public CommEnterInfo createFromParcel(Parcel parcel)
    {
      // Reads back the single byte array written by writeToParcel, so the two methods must stay in
      // step.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommEnterInfo info = new CommEnterInfo();
      info.readFrom(stream);
      return info;
    }
    
    public CommEnterInfo[] newArray(int size)
    {
      return new CommEnterInfo[size];
    }
  };
  public int iType = 0;
  /**
   * Null by default, so a freshly built object writes only tag 0 until a payload is set.
   */
  @Nullable
  public byte[] vData = null;
  
  public CommEnterInfo() {}
  
  public CommEnterInfo(int iType, byte[] vData)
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
    // Null only when the superclass clone throws, because the exception is swallowed.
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
      // The exact class must match, so an instance of a subclass never equals a CommEnterInfo.
      if (CommEnterInfo.class != object.getClass()) {
        return false;
      }
      CommEnterInfo other = (CommEnterInfo)object;
      return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.vData, other.vData));
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommEnterInfo";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommEnterInfo";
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
    // The current field value is passed as the fallback, and false marks tag 0 as optional.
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
    // A null payload is left out; for example new CommEnterInfo(3, null) encodes tag 0 alone.
    if (this.vData != null) {
      stream.write(this.vData, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
