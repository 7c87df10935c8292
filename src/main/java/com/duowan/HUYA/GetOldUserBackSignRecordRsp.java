/*
 * Holds one sign-record reply and converts it between the Jce tagged binary format and Android
 * Parcels; its contents are eight int and long counters and flags, a subtitle string, and two
 * nested structs. writeTo and readFrom map each field to a fixed numeric tag. writeToParcel and
 * CREATOR reuse those two methods by packing the tagged encoding into a single byte array. The two
 * static cache fields are created on the first decode and then shared by every instance as type
 * templates for the nested structs.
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

public class GetOldUserBackSignRecordRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetOldUserBackSignRecordRsp> CREATOR = new Parcelable.Creator<GetOldUserBackSignRecordRsp>()
  {
    public GetOldUserBackSignRecordRsp createFromParcel(Parcel parcel)
    {
      // Reads back the single byte array written by writeToParcel, so both sides must stay a
      // writeByteArray/createByteArray pair; readFrom then decodes the bytes.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOldUserBackSignRecordRsp rsp = new GetOldUserBackSignRecordRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetOldUserBackSignRecordRsp[] newArray(int size)
    {
      return new GetOldUserBackSignRecordRsp[size];
    }
  };
  // Template instances handed to the stream when decoding the struct fields
  public static EvenSignInfoAt cache_tEvenInfo;
  public static SignNewAwardInfoAt cache_tPannel;
  public int iADTaskId = 0;
  public int iCanRepair = 0;
  public int iDayNum = 0;
  public int iEvenSignDay = 0;
  public int iHasADTask = 0;
  
  public int iSignStatus = 0;
  public int iUserType = 0;
  public long lGameid = 0L;
  /**
   * Null means absent: writeTo then leaves tag 7 out of the encoding.
   */
  @Nullable
  public EvenSignInfoAt tEvenInfo = null;
  /**
   * Null means absent: writeTo then leaves tag 6 out of the encoding.
   */
  @Nullable
  public SignNewAwardInfoAt tPannel = null;
  /**
   * Starts as an empty string, but writeTo skips tag 2 only when this is null, so an empty string
   * is still written.
   */
  @Nullable
  public String sSubTitle = "";
  
  public GetOldUserBackSignRecordRsp() {}
  
  /**
   * Parameters follow tag order (0, 2, 3, 5 and up to 12) rather than field declaration order, so
   * iDayNum comes first and iADTaskId last.
   */
  public GetOldUserBackSignRecordRsp(int iDayNum, String sSubTitle, int iSignStatus, int iUserType, SignNewAwardInfoAt tPannel, EvenSignInfoAt tEvenInfo, int iEvenSignDay, int iCanRepair, long lGameid, int iHasADTask, int iADTaskId)
  {
    this.iDayNum = iDayNum;
    this.sSubTitle = sSubTitle;
    this.iSignStatus = iSignStatus;
    this.iUserType = iUserType;
    this.tPannel = tPannel;
    this.tEvenInfo = tEvenInfo;
    this.iEvenSignDay = iEvenSignDay;
    this.iCanRepair = iCanRepair;
    this.lGameid = lGameid;
    this.iHasADTask = iHasADTask;
    this.iADTaskId = iADTaskId;
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      // If super.clone throws, result stays null and the caller gets null instead of an exception.
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    // Fields are emitted in tag order, each labeled by its name, at the given indentation level.
    new JceDisplayer(builder, level).display(this.iDayNum, "iDayNum").display(this.sSubTitle, "sSubTitle").display(this.iSignStatus, "iSignStatus").display(this.iUserType, "iUserType").display(this.tPannel, "tPannel").display(this.tEvenInfo, "tEvenInfo").display(this.iEvenSignDay, "iEvenSignDay").display(this.iCanRepair, "iCanRepair").display(this.lGameid, "lGameid").display(this.iHasADTask, "iHasADTask").display(this.iADTaskId, "iADTaskId");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Exact class comparison, so an instance of a subclass is never equal to an instance of this
    // class.
    if (GetOldUserBackSignRecordRsp.class != object.getClass()) {
      return false;
    }
    GetOldUserBackSignRecordRsp other = (GetOldUserBackSignRecordRsp)object;
    // All eleven fields must match; the string and nested structs are compared through
    // JceUtil.equals like the primitives.
    if ((!JceUtil.equals(this.iDayNum, other.iDayNum)) || (!JceUtil.equals(this.sSubTitle, other.sSubTitle)) || (!JceUtil.equals(this.iSignStatus, other.iSignStatus)) || (!JceUtil.equals(this.iUserType, other.iUserType)) || (!JceUtil.equals(this.tPannel, other.tPannel)) || (!JceUtil.equals(this.tEvenInfo, other.tEvenInfo)) || (!JceUtil.equals(this.iEvenSignDay, other.iEvenSignDay)) || (!JceUtil.equals(this.iCanRepair, other.iCanRepair)) || (!JceUtil.equals(this.lGameid, other.lGameid)) || (!JceUtil.equals(this.iHasADTask, other.iHasADTask)) || (!JceUtil.equals(this.iADTaskId, other.iADTaskId))) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    // Hashes the same eleven fields as equals, so equal objects hash alike; Arrays.hashCode folds
    // them as 31 times the running value plus the next hash, starting from 1.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iDayNum), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.iSignStatus), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.tPannel), JceUtil.hashCode(this.tEvenInfo), JceUtil.hashCode(this.iEvenSignDay), JceUtil.hashCode(this.iCanRepair), JceUtil.hashCode(this.lGameid), JceUtil.hashCode(this.iHasADTask), JceUtil.hashCode(this.iADTaskId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each read passes required=false, so an absent tag is not an error. Tags 1 and 4 are neither
    // read nor written here, and every number must match the peer's schema.
    this.iDayNum = stream.read(this.iDayNum, 0, false);
    this.sSubTitle = stream.readString(2, false);
    this.iSignStatus = stream.read(this.iSignStatus, 3, false);
    this.iUserType = stream.read(this.iUserType, 5, false);
    // Built once and then shared by all instances; the stream uses it as the type of the struct to
    // decode at tag 6.
    if (cache_tPannel == null) {
      cache_tPannel = new SignNewAwardInfoAt();
    }
    this.tPannel = stream.read(cache_tPannel, 6, false);
    if (cache_tEvenInfo == null) {
      cache_tEvenInfo = new EvenSignInfoAt();
    }
    this.tEvenInfo = stream.read(cache_tEvenInfo, 7, false);
    this.iEvenSignDay = stream.read(this.iEvenSignDay, 8, false);
    this.iCanRepair = stream.read(this.iCanRepair, 9, false);
    this.lGameid = stream.read(this.lGameid, 10, false);
    this.iHasADTask = stream.read(this.iHasADTask, 11, false);
    this.iADTaskId = stream.read(this.iADTaskId, 12, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Primitives are always written, while the string and nested structs are skipped when null, so
    // a reader sees those tags as absent.
    stream.write(this.iDayNum, 0);
    if (this.sSubTitle != null) {
      stream.write(this.sSubTitle, 2);
    }
    stream.write(this.iSignStatus, 3);
    stream.write(this.iUserType, 5);
    if (this.tPannel != null) {
      stream.write(this.tPannel, 6);
    }
    if (this.tEvenInfo != null) {
      stream.write(this.tEvenInfo, 7);
    }
    stream.write(this.iEvenSignDay, 8);
    stream.write(this.iCanRepair, 9);
    stream.write(this.lGameid, 10);
    stream.write(this.iHasADTask, 11);
    stream.write(this.iADTaskId, 12);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo into a fresh buffer and ships the bytes as one array, which
    // createFromParcel reverses.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public String className()
  {
    // Short name with the HUYA. prefix, while fullClassName returns the Java package path.
    return "HUYA.GetOldUserBackSignRecordRsp";
  }
  
  public int describeContents()
  {
    // Nothing special such as a file descriptor is placed in the Parcel, so no content flags are
    // reported.
    return 0;
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.GetOldUserBackSignRecordRsp";
  }
}
