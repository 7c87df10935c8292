/*
 * Struct for one entry: an int id plus five strings, encoded under JCE tags 0 to 5. The fields are
 * declared alphabetically, but the tags follow constructor order: iID 0, sTitle 1, sDetailUrl 2,
 * sAppIcon 3, sPicUrl 4 and sActDetailUrl 5. writeTo emits the id every time and each string only
 * when it is non-null, while readFrom treats all six tags as optional. The Parcelable members
 * carry the encoded bytes as a single array.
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

public class JoinedActive extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the byte array stored by writeToParcel through readFrom; the parcel must hold that
   * array at this position.
   */
  public static final Parcelable.Creator<JoinedActive> CREATOR = new Parcelable.Creator()
  {
    public JoinedActive createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JoinedActive active = new JoinedActive();
      active.readFrom(stream);
      return active;
    }

    public JoinedActive[] newArray(int size)
    {
      return new JoinedActive[size];
    }
  };
  /**
   * Tag 0. It is always written, and when the tag is absent on read the value already held is
   * kept, which is 0 on a fresh instance.
   */
  public int iID = 0;

  @Nullable
  public String sActDetailUrl = "";

  @Nullable
  public String sAppIcon = "";

  @Nullable
  public String sDetailUrl = "";

  @Nullable
  public String sPicUrl = "";

  @Nullable
  public String sTitle = "";

  public JoinedActive()
  {
  }

  /**
   * Arguments follow tag order rather than field declaration order. All five strings share one
   * type, so swapping two of them compiles but stores each under the wrong tag.
   */
  public JoinedActive(int iID, String sTitle, String sDetailUrl, String sAppIcon, String sPicUrl, String sActDetailUrl)
  {
    this.iID = iID;
    this.sTitle = sTitle;
    this.sDetailUrl = sDetailUrl;
    this.sAppIcon = sAppIcon;
    this.sPicUrl = sPicUrl;
    this.sActDetailUrl = sActDetailUrl;
  }

  public String className()
  {
    return "HUYA.JoinedActive";
  }

  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Prints the fields in tag order; level sets the nesting depth passed to JceDisplayer.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iID, "iID");
    displayer.display(this.sTitle, "sTitle");
    displayer.display(this.sDetailUrl, "sDetailUrl");
    displayer.display(this.sAppIcon, "sAppIcon");
    displayer.display(this.sPicUrl, "sPicUrl");
    displayer.display(this.sActDetailUrl, "sActDetailUrl");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (JoinedActive.class != other.getClass())
      return false;
    JoinedActive active = (JoinedActive)other;
    // Compares all six fields in tag order and stops at the first that differs.
    return JceUtil.equals(this.iID, active.iID) && JceUtil.equals(this.sTitle, active.sTitle) && JceUtil.equals(this.sDetailUrl, active.sDetailUrl) && JceUtil.equals(this.sAppIcon, active.sAppIcon) && JceUtil.equals(this.sPicUrl, active.sPicUrl) && JceUtil.equals(this.sActDetailUrl, active.sActDetailUrl);
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.JoinedActive";
  }

  public int hashCode()
  {
    // Feeds the same six fields to Arrays.hashCode, so any two objects that equals accepts get the
    // same hash.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iID), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDetailUrl), JceUtil.hashCode(this.sAppIcon), JceUtil.hashCode(this.sPicUrl), JceUtil.hashCode(this.sActDetailUrl) });
  }

  public void readFrom(JceInputStream stream)
  {
    // Every read passes false for required, so a stream missing any of tags 0 to 5 still decodes
    // without error.
    this.iID = stream.read(this.iID, 0, false);
    this.sTitle = stream.readString(1, false);
    this.sDetailUrl = stream.readString(2, false);
    this.sAppIcon = stream.readString(3, false);
    this.sPicUrl = stream.readString(4, false);
    this.sActDetailUrl = stream.readString(5, false);
  }

  /**
   * Tag numbers here must match readFrom exactly; changing one on only one side makes that field
   * come back absent.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iID, 0);
    // A null string writes nothing for its tag rather than an empty value.
    if (this.sTitle != null)
      stream.write(this.sTitle, 1);
    if (this.sDetailUrl != null)
      stream.write(this.sDetailUrl, 2);
    if (this.sAppIcon != null)
      stream.write(this.sAppIcon, 3);
    if (this.sPicUrl != null)
      stream.write(this.sPicUrl, 4);
    if (this.sActDetailUrl != null)
      stream.write(this.sActDetailUrl, 5);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
