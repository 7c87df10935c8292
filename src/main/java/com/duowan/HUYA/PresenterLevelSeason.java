/*
 * Holds one presenter-level season record (a name string and two long counters) as a JCE struct
 * that can also be sent between Android components as a Parcelable. writeTo and readFrom map the
 * three fields to tags 0, 1 and 2. The Parcelable path reuses them by wrapping the JCE bytes in
 * one parcel byte array, so both directions must keep the same tags. equals and hashCode cover the
 * same three fields.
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

public class PresenterLevelSeason extends JceStruct implements Cloneable, Parcelable
{
  @Nullable
  public String sName = "";
  /**
   * Starts at -1; readFrom passes the current value as the default for tag 1.
   */
  public long lReaminDay = -1L;
  public long lSeasonIncExp = 0L;

  public PresenterLevelSeason()
  {
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      // Shallow field copy; if CloneNotSupportedException is thrown it is swallowed and null is
      // returned.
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
    displayer.display(this.sName, "sName");
    displayer.display(this.lReaminDay, "lReaminDay");
    displayer.display(this.lSeasonIncExp, "lSeasonIncExp");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Requires the exact class, so an instance of a subclass never compares equal here.
    if (PresenterLevelSeason.class != other.getClass())
      return false;
    PresenterLevelSeason season = (PresenterLevelSeason)other;
    return (JceUtil.equals(this.sName, season.sName)) && (JceUtil.equals(this.lReaminDay, season.lReaminDay)) && (JceUtil.equals(this.lSeasonIncExp, season.lSeasonIncExp));
  }

  public int hashCode()
  {
    // Hashes exactly the fields equals compares, so equal objects give equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sName), JceUtil.hashCode(this.lReaminDay), JceUtil.hashCode(this.lSeasonIncExp) });
  }

  public void readFrom(JceInputStream stream)
  {
    // Every tag is read as optional; the numeric reads pass the current field value as the
    // default.
    this.sName = stream.readString(0, false);
    this.lReaminDay = stream.read(this.lReaminDay, 1, false);
    this.lSeasonIncExp = stream.read(this.lSeasonIncExp, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null name is skipped rather than written, so tag 0 is then absent from the encoding.
    if (this.sName != null)
      stream.write(this.sName, 0);
    stream.write(this.lReaminDay, 1);
    stream.write(this.lSeasonIncExp, 2);
  }

  public PresenterLevelSeason(String sName, long lReaminDay, long lSeasonIncExp)
  {
    this.sName = sName;
    this.lReaminDay = lReaminDay;
    this.lSeasonIncExp = lSeasonIncExp;
  }

  public String className()
  {
    return "HUYA.PresenterLevelSeason";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.PresenterLevelSeason";
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream out = new JceOutputStream();
    writeTo(out);
    // flags is ignored; the whole struct travels as a single byte array that CREATOR reads back.
    parcel.writeByteArray(out.toByteArray());
  }

  public static final Parcelable.Creator<PresenterLevelSeason> CREATOR = new Parcelable.Creator<PresenterLevelSeason>() {
    @Override
    public PresenterLevelSeason createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // The parcel bytes are loaded into the stream before readFrom fills a freshly built default
      // instance, so the new object's field defaults apply to any tag the bytes lack.
      stream.warp(bytes);
      PresenterLevelSeason season = new PresenterLevelSeason();
      season.readFrom(stream);
      return season;
    }

    @Override
    public PresenterLevelSeason[] newArray(int size) {
      return new PresenterLevelSeason[size];
    }
  };

}
