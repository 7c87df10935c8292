/*
 * Describes a presenter medal as a JCE struct with a string field sUrl and two int fields iWidth
 * and iHeight, and makes it Parcelable. writeTo and readFrom use tags 0, 1 and 2 for these fields
 * in the same order. writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them
 * into a new default instance, so changing a tag in one method breaks the other.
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

public class PresenterMedalInfo extends JceStruct implements Cloneable, Parcelable
{

  @Nullable
  public String sUrl = "";
  /**
   * The 0 defaults are also passed by readFrom as the fallbacks for tags 1 and 2.
   */
  public int iWidth = 0;
  public int iHeight = 0;

  public PresenterMedalInfo()
  {
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      // Shallow copy; a swallowed CloneNotSupportedException makes this return null.
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.sUrl, "sUrl");
    displayer.display(this.iWidth, "iWidth");
    displayer.display(this.iHeight, "iHeight");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Exact class check, so subclass instances never compare equal.
    if (PresenterMedalInfo.class != other.getClass())
      return false;
    PresenterMedalInfo info = (PresenterMedalInfo)other;
    return (JceUtil.equals(this.sUrl, info.sUrl)) && (JceUtil.equals(this.iWidth, info.iWidth)) && (JceUtil.equals(this.iHeight, info.iHeight));
  }

  public int hashCode()
  {
    // Uses the same three fields as equals to keep the hash consistent with it.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight) });
  }

  public void readFrom(JceInputStream stream)
  {
    // All three tags are optional; the int reads pass the current values as defaults.
    this.sUrl = stream.readString(0, false);
    this.iWidth = stream.read(this.iWidth, 1, false);
    this.iHeight = stream.read(this.iHeight, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null sUrl is omitted, leaving tag 0 absent while the two ints are always written.
    if (this.sUrl != null)
      stream.write(this.sUrl, 0);
    stream.write(this.iWidth, 1);
    stream.write(this.iHeight, 2);
  }

  /**
   * Stores the string as given, including null, which writeTo then omits.
   */
  public PresenterMedalInfo(String sUrl, int iWidth, int iHeight)
  {
    this.sUrl = sUrl;
    this.iWidth = iWidth;
    this.iHeight = iHeight;
  }

  public String className()
  {
    // Short name without the package prefix; fullClassName below adds the package.
    return "HUYA.PresenterMedalInfo";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.PresenterMedalInfo";
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream out = new JceOutputStream();
    writeTo(out);
    parcel.writeByteArray(out.toByteArray());
  }

  public static final Parcelable.Creator<PresenterMedalInfo> CREATOR = new Parcelable.Creator<PresenterMedalInfo>()
  {
    public PresenterMedalInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // Loads the parcel bytes before readFrom fills the fresh default instance.
      stream.warp(bytes);
      PresenterMedalInfo info = new PresenterMedalInfo();
      info.readFrom(stream);
      return info;
    }

    public PresenterMedalInfo[] newArray(int size)
    {
      return new PresenterMedalInfo[size];
    }
  };

}
