/*
 * Carries three integer fields at tags 0 to 2 and converts them between the Jce tagged format and
 * Android Parcels. writeToParcel packs the writeTo encoding into one byte array. CREATOR unpacks
 * that array with readFrom, so the two methods must keep the same tag for each field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOldUserSignBriefRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetOldUserSignBriefRsp> CREATOR = new Parcelable.Creator<GetOldUserSignBriefRsp>()
  {
    public GetOldUserSignBriefRsp createFromParcel(Parcel parcel)
    {
      // Reads the byte array produced by writeToParcel and decodes it field by field through
      // readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOldUserSignBriefRsp rsp = new GetOldUserSignBriefRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetOldUserSignBriefRsp[] newArray(int size)
    {
      return new GetOldUserSignBriefRsp[size];
    }
  };
  public int iDayNum = 0;
  public int iIfSignFull = 0;
  public int iUserType = 0;
  
  public GetOldUserSignBriefRsp() {}
  
  /**
   * Arguments follow tag order, not declaration order: iUserType is tag 0, iDayNum tag 1 and
   * iIfSignFull tag 2.
   */
  public GetOldUserSignBriefRsp(int iUserType, int iDayNum, int iIfSignFull)
  {
    this.iUserType = iUserType;
    this.iDayNum = iDayNum;
    this.iIfSignFull = iIfSignFull;
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      // If cloning throws, result stays null and null is returned.
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.iUserType, "iUserType").display(this.iDayNum, "iDayNum").display(this.iIfSignFull, "iIfSignFull");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (GetOldUserSignBriefRsp.class != object.getClass()) {
      return false;
    }
    GetOldUserSignBriefRsp other = (GetOldUserSignBriefRsp)object;
    // All three fields must match; the exact class check above already makes subclass instances
    // unequal.
    if ((!JceUtil.equals(this.iUserType, other.iUserType)) || (!JceUtil.equals(this.iDayNum, other.iDayNum)) || (!JceUtil.equals(this.iIfSignFull, other.iIfSignFull))) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    // For per-field hashes a, b and c the result is 31*(31*(31+a)+b)+c; for example 1, 2 and 3
    // give 31*(31*32+2)+3 = 30817.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.iDayNum), JceUtil.hashCode(this.iIfSignFull) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Tags are read in increasing order 0, 1, 2, each with required=false, so an absent tag is not
    // an error.
    this.iUserType = stream.read(this.iUserType, 0, false);
    this.iDayNum = stream.read(this.iDayNum, 1, false);
    this.iIfSignFull = stream.read(this.iIfSignFull, 2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // All three ints are always written, zero included, since primitives cannot be null.
    stream.write(this.iUserType, 0);
    stream.write(this.iDayNum, 1);
    stream.write(this.iIfSignFull, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public String className()
  {
    // Short name with the HUYA. prefix; fullClassName gives the Java package path.
    return "HUYA.GetOldUserSignBriefRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.GetOldUserSignBriefRsp";
  }
}
