/*
 * Holds two long ids, lPid at tag 0 and lUid at tag 1, and converts them between the Jce tagged
 * format and Android Parcels. writeToParcel wraps the writeTo bytes in one array. CREATOR reads
 * that array back through readFrom.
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

public class GetOnTvBigAwardItemsReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetOnTvBigAwardItemsReq> CREATOR = new Parcelable.Creator<GetOnTvBigAwardItemsReq>()
  {
    public GetOnTvBigAwardItemsReq createFromParcel(Parcel parcel)
    {
      // Must pair with writeByteArray in writeToParcel so the same bytes reach readFrom.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOnTvBigAwardItemsReq req = new GetOnTvBigAwardItemsReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetOnTvBigAwardItemsReq[] newArray(int size)
    {
      return new GetOnTvBigAwardItemsReq[size];
    }
  };
  public long lPid = 0L;
  public long lUid = 0L;
  
  public GetOnTvBigAwardItemsReq() {}
  
  /**
   * Both parameters are longs in the order lPid then lUid, so passing them swapped still compiles
   * and silently exchanges the tags.
   */
  public GetOnTvBigAwardItemsReq(long lPid, long lUid)
  {
    this.lPid = lPid;
    this.lUid = lUid;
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
    new JceDisplayer(builder, level).display(this.lPid, "lPid").display(this.lUid, "lUid");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (GetOnTvBigAwardItemsReq.class != object.getClass()) {
      return false;
    }
    GetOnTvBigAwardItemsReq other = (GetOnTvBigAwardItemsReq)object;
    // Both ids must match for the objects to be equal.
    if ((!JceUtil.equals(this.lPid, other.lPid)) || (!JceUtil.equals(this.lUid, other.lUid))) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    // With per-field hashes a and b, Arrays.hashCode gives 31*(31+a)+b; for a = 1 and b = 2 that
    // is 31*32+2 = 994.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Passing required=false lets either tag be absent without raising an error.
    this.lPid = stream.read(this.lPid, 0, false);
    this.lUid = stream.read(this.lUid, 1, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Both longs are always written, zero included, in the same tag order that readFrom uses.
    stream.write(this.lPid, 0);
    stream.write(this.lUid, 1);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public String className()
  {
    return "HUYA.GetOnTvBigAwardItemsReq";
  }
  
  public int describeContents()
  {
    // No file descriptors are placed in the Parcel, so no content flags are reported.
    return 0;
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.GetOnTvBigAwardItemsReq";
  }
}
