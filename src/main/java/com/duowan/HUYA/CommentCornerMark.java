/*
 * Pairs an integer id with a text string and serializes them as JCE tag 0 and tag 1. Parceling
 * goes through the same encoding: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR feeds that array to readFrom on a new instance. Equality, hashing and display use both
 * fields in tag order.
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

public class CommentCornerMark
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<CommentCornerMark> CREATOR = new Parcelable.Creator<CommentCornerMark>()
  {
    public CommentCornerMark createFromParcel(Parcel parcel)
    {
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommentCornerMark mark = new CommentCornerMark();
      mark.readFrom(stream);
      return mark;
    }
    
    public CommentCornerMark[] newArray(int size)
    {
      return new CommentCornerMark[size];
    }
  };
  public int iId = 0;
  /**
   * Starts as an empty string, so only an explicit null makes writeTo skip tag 1.
   */
  @Nullable
  public String sContent = "";
  
  public CommentCornerMark() {}
  
  public CommentCornerMark(int iId, String sContent)
  {
    this.iId = iId;
    this.sContent = sContent;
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
    return result;
  }
  
  public int describeContents()
  {
    // Returns 0 because only a byte array is written, with no file descriptors.
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iId, "iId");
    displayer.display(this.sContent, "sContent");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      // An exact class match is required, so subclasses never compare equal.
      if (CommentCornerMark.class != object.getClass()) {
        return false;
      }
      CommentCornerMark other = (CommentCornerMark)object;
      return (JceUtil.equals(this.iId, other.iId)) && (JceUtil.equals(this.sContent, other.sContent));
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommentCornerMark";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommentCornerMark";
  }
  
  public int hashCode()
  {
    // Hashes iId and sContent in tag order, matching the fields that equals checks.
    Object[] hashes = new Object[2];
    hashes[0] = Integer.valueOf(JceUtil.hashCode(this.iId));
    hashes[1] = Integer.valueOf(JceUtil.hashCode(this.sContent));
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Uses the current iId as the fallback, and tag 0 is optional.
    this.iId = stream.read(this.iId, 0, false);
    this.sContent = stream.readString(1, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // iId is always written, even when it is 0; only sContent can be absent.
    stream.write(this.iId, 0);
    if (this.sContent != null) {
      stream.write(this.sContent, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
