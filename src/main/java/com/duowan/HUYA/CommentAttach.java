/*
 * Carries a type code and two strings, content and file MD5, and serializes them as JCE tags 0, 1
 * and 2. writeToParcel turns the JCE bytes into a single parcel byte array, and CREATOR rebuilds
 * the object by handing those bytes to readFrom. Tag numbers are therefore the contract shared by
 * both paths. equals, hashCode and display all walk the three fields in tag order.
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

public class CommentAttach
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<CommentAttach> CREATOR = new Parcelable.Creator<CommentAttach>()
  {
    public CommentAttach createFromParcel(Parcel parcel)
    {
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommentAttach attach = new CommentAttach();
      attach.readFrom(stream);
      return attach;
    }
    
    public CommentAttach[] newArray(int size)
    {
      return new CommentAttach[size];
    }
  };
  public int iType = 0;
  @Nullable
  public String sContent = "";
  @Nullable
  public String sFileMD5 = "";
  
  public CommentAttach() {}
  
  public CommentAttach(int iType, String sContent, String sFileMD5)
  {
    this.iType = iType;
    this.sContent = sContent;
    this.sFileMD5 = sFileMD5;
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
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iType, "iType");
    displayer.display(this.sContent, "sContent");
    displayer.display(this.sFileMD5, "sFileMD5");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      // An exact class match is required, so subclasses never compare equal.
      if (CommentAttach.class != object.getClass()) {
        return false;
      }
      CommentAttach other = (CommentAttach)object;
      return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.sContent, other.sContent)) && (JceUtil.equals(this.sFileMD5, other.sFileMD5));
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommentAttach";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommentAttach";
  }
  
  public int hashCode()
  {
    // Combines the three per-field hashes with Arrays.hashCode, covering the same fields that
    // equals compares.
    Object[] hashes = new Object[3];
    hashes[0] = Integer.valueOf(JceUtil.hashCode(this.iType));
    hashes[1] = Integer.valueOf(JceUtil.hashCode(this.sContent));
    hashes[2] = Integer.valueOf(JceUtil.hashCode(this.sFileMD5));
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.iType = stream.read(this.iType, 0, false);
    // Strings are looked up by tag alone, and false marks each tag as optional.
    this.sContent = stream.readString(1, false);
    this.sFileMD5 = stream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iType, 0);
    // Null strings are skipped; for example new CommentAttach(2, null, "x") writes tags 0 and 2
    // only.
    if (this.sContent != null) {
      stream.write(this.sContent, 1);
    }
    if (this.sFileMD5 != null) {
      stream.write(this.sFileMD5, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is unused; the whole object travels as its JCE encoding.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
