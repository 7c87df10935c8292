/*
 * Holds an optional list of onTvBigAwardItem entries at tag 0 and converts it between the Jce
 * tagged format and Android Parcels. readFrom decodes the list using a shared static template
 * list, and writeTo skips the field when it is null. The Parcel methods carry the writeTo encoding
 * as one byte array.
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

public class GetOnTvBigAwardItemsRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetOnTvBigAwardItemsRsp> CREATOR = new Parcelable.Creator<GetOnTvBigAwardItemsRsp>()
  {
    public GetOnTvBigAwardItemsRsp createFromParcel(Parcel parcel)
    {
      // Must pair with writeByteArray in writeToParcel, or readFrom receives mismatched bytes.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetOnTvBigAwardItemsRsp rsp = new GetOnTvBigAwardItemsRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetOnTvBigAwardItemsRsp[] newArray(int size)
    {
      return new GetOnTvBigAwardItemsRsp[size];
    }
  };
  // Template list whose single element tells the stream the item type to decode
  public static ArrayList<onTvBigAwardItem> cache_vTvBigAwardItems;
  /**
   * Null means no list: writeTo then omits tag 0, giving an empty encoding.
   */
  @Nullable
  public ArrayList<onTvBigAwardItem> vTvBigAwardItems = null;
  
  public GetOnTvBigAwardItemsRsp() {}
  
  /**
   * Stores the caller's list reference itself, so later changes to that list are visible through
   * this field.
   */
  public GetOnTvBigAwardItemsRsp(ArrayList<onTvBigAwardItem> vTvBigAwardItems)
  {
    this.vTvBigAwardItems = vTvBigAwardItems;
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
    new JceDisplayer(builder, level).display(this.vTvBigAwardItems, "vTvBigAwardItems");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (GetOnTvBigAwardItemsRsp.class != object.getClass()) {
      return false;
    }
    GetOnTvBigAwardItemsRsp other = (GetOnTvBigAwardItemsRsp)object;
    // Equality rests on the list alone, compared through JceUtil.equals.
    return JceUtil.equals(this.vTvBigAwardItems, other.vTvBigAwardItems);
  }
  
  public int hashCode()
  {
    // With a single field, Arrays.hashCode gives 31 plus the list's JceUtil hash.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vTvBigAwardItems) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Built once with a single sample element, which tells the stream what element type to decode;
    // the template is then shared by all instances.
    if (cache_vTvBigAwardItems == null)
    {
      cache_vTvBigAwardItems = new ArrayList<>();
      onTvBigAwardItem item = new onTvBigAwardItem();
      cache_vTvBigAwardItems.add(item);
    }
    // The stream returns a general value, so it is cast to a raw ArrayList to fit the field.
    this.vTvBigAwardItems = ((ArrayList)stream.read(cache_vTvBigAwardItems, 0, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.vTvBigAwardItems != null) {
      // Skipping null keeps tag 0 absent instead of writing anything for the list.
      stream.write(this.vTvBigAwardItems, 0);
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
    // Short name with the HUYA. prefix; fullClassName gives the Java package path.
    return "HUYA.GetOnTvBigAwardItemsRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.GetOnTvBigAwardItemsRsp";
  }
}
