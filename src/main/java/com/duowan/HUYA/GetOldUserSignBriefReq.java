/*
 * Wraps one nested UserId at tag 0 as a request and converts it between the Jce tagged format and
 * Android Parcels. writeToParcel stores the writeTo encoding as a byte array. CREATOR decodes such
 * an array through readFrom.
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

public class GetOldUserSignBriefReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetOldUserSignBriefReq> CREATOR = new Parcelable.Creator<GetOldUserSignBriefReq>()
  {
    public GetOldUserSignBriefReq createFromParcel(Parcel parcel)
    {
      // Must pair with the writeByteArray call in writeToParcel, or the bytes handed to readFrom
      // will not match.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOldUserSignBriefReq req = new GetOldUserSignBriefReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetOldUserSignBriefReq[] newArray(int size)
    {
      return new GetOldUserSignBriefReq[size];
    }
  };
  // Template instance handed to the stream when decoding tId
  public static UserId cache_tId;
  /**
   * Null means absent: writeTo then writes nothing at all, producing an empty encoding.
   */
  public UserId tId = null;
  
  public GetOldUserSignBriefReq() {}
  
  public GetOldUserSignBriefReq(UserId tId)
  {
    this.tId = tId;
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.tId, "tId");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (GetOldUserSignBriefReq.class != object.getClass()) {
      return false;
    }
    GetOldUserSignBriefReq other = (GetOldUserSignBriefReq)object;
    // Equality depends only on tId, compared through JceUtil.equals.
    return JceUtil.equals(this.tId, other.tId);
  }
  
  public int hashCode()
  {
    // With a single field, Arrays.hashCode gives 31 plus the JceUtil hash of tId.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Created on the first decode and then shared by every instance as the type template for tag
    // 0.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    this.tId = stream.read(cache_tId, 0, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null) {
      stream.write(this.tId, 0);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public String className()
  {
    return "HUYA.GetOldUserSignBriefReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.GetOldUserSignBriefReq";
  }
}
