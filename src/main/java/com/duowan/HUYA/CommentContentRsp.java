/*
 * Response wrapping a single CommentInfo struct under JCE tag 0. writeTo omits the tag when
 * tComment is null, and readFrom decodes it using a shared CommentInfo prototype. The Parcelable
 * methods carry the same JCE bytes inside one parcel byte array. equals and hashCode depend only
 * on tComment.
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

public class CommentContentRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<CommentContentRsp> CREATOR = new Parcelable.Creator<CommentContentRsp>()
  {
    public CommentContentRsp createFromParcel(Parcel parcel)
    {
      // Must read the same single byte array that writeToParcel wrote.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommentContentRsp rsp = new CommentContentRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public CommentContentRsp[] newArray(int size)
    {
      return new CommentContentRsp[size];
    }
  };
  /**
   * Prototype created on the first readFrom and reused by every instance to tell the stream which
   * struct type tag 0 holds.
   */
  public static CommentInfo cache_tComment;
  @Nullable
  public CommentInfo tComment = null;
  
  public CommentContentRsp() {}
  
  public CommentContentRsp(CommentInfo tComment)
  {
    this.tComment = tComment;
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
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.tComment, "tComment");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      if (CommentContentRsp.class != object.getClass()) {
        return false;
      }
      CommentContentRsp other = (CommentContentRsp)object;
      // Only the wrapped comment is compared, after an exact class check.
      return JceUtil.equals(this.tComment, other.tComment);
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommentContentRsp";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommentContentRsp";
  }
  
  public int hashCode()
  {
    Object[] hashes = new Object[1];
    hashes[0] = Integer.valueOf(JceUtil.hashCode(this.tComment));
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_tComment == null) {
      cache_tComment = new CommentInfo();
    }
    // false marks tag 0 as optional, so input without it does not fail at this step.
    this.tComment = stream.read(cache_tComment, 0, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // With tComment null, writeTo emits nothing, and the parcel then carries the output of an
    // empty stream.
    if (this.tComment != null) {
      stream.write(this.tComment, 0);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
