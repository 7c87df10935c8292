/*
 * Carries a notice made of one optional list of user profiles, encoded as JCE tag 0 and passable
 * between Android components as a Parcelable. readFrom needs a sample list to know the element
 * type, so a static one-element list is built on the first read and reused by every later read of
 * any instance. writeToParcel and CREATOR just wrap the writeTo and readFrom bytes, so the parcel
 * format is the JCE encoding.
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

public class PresenterListChangeNotice extends JceStruct implements Cloneable, Parcelable
{
  /**
   * Shared by all instances; its single empty UserProfile only shows the decoder the element type
   * and is never data of a notice.
   */
  public static ArrayList<UserProfile> cache_vUserProfile;

  @Nullable
  public ArrayList<UserProfile> vUserProfile = null;

  public PresenterListChangeNotice()
  {
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int indent)
  {
    new JceDisplayer(builder, indent).display(this.vUserProfile, "vUserProfile");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (PresenterListChangeNotice.class != other.getClass())
      return false;
    PresenterListChangeNotice notice = (PresenterListChangeNotice)other;
    return JceUtil.equals(this.vUserProfile, notice.vUserProfile);
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.vUserProfile) });
  }

  public void readFrom(JceInputStream stream)
  {
    // Built lazily, only on the first readFrom call across the whole class.
    if (cache_vUserProfile == null)
    {
      cache_vUserProfile = new ArrayList();
      UserProfile profile = new UserProfile();
      cache_vUserProfile.add(profile);
    }
    // Tag 0 is optional; the static list is passed as the type sample for the decode.
    this.vUserProfile = ((ArrayList)stream.read(cache_vUserProfile, 0, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null list is left out, so tag 0 is missing from the output and a reader gets no list
    // entry.
    if (this.vUserProfile != null)
      stream.write(this.vUserProfile, 0);
  }

  public PresenterListChangeNotice(ArrayList<UserProfile> vUserProfile)
  {
    this.vUserProfile = vUserProfile;
  }

  public String className()
  {
    return "HUYA.PresenterListChangeNotice";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.PresenterListChangeNotice";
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

  public static final Parcelable.Creator<PresenterListChangeNotice> CREATOR = new Parcelable.Creator<PresenterListChangeNotice>()
  {
    public PresenterListChangeNotice createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // Bytes are loaded into the stream before readFrom decodes them into a new instance whose
      // list starts as null.
      stream.warp(bytes);
      PresenterListChangeNotice notice = new PresenterListChangeNotice();
      notice.readFrom(stream);
      return notice;
    }

    public PresenterListChangeNotice[] newArray(int size)
    {
      return new PresenterListChangeNotice[size];
    }
  };

}
