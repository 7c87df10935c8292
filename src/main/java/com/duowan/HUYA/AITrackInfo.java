/*
 * Describes one tracked point as a JCE struct: a long timestamp at tag 0, a list of Integer
 * positions at tag 1 and an int score at tag 2. writeTo and readFrom use the same tags. The
 * Parcelable support stores the JCE bytes as a single array in writeToParcel and decodes them in
 * CREATOR through readFrom on a new instance. Unlike the setter-based structs, both constructors
 * assign fields directly, and the class has no getters or setters.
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

public class AITrackInfo extends JceStruct implements Cloneable, android.os.Parcelable
{
  public long timestamp = 0L;
  /**
   * Marked nullable because it starts null and writeTo omits tag 1 while it is null.
   */
  @Nullable
  public ArrayList<Integer> position = null;
  public int score = 0;

  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.timestamp, "timestamp");
    displayer.display(this.position, "position");
    displayer.display(this.score, "score");
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!obj.getClass().equals(AITrackInfo.class))
      return false;
    AITrackInfo other = (AITrackInfo)obj;
    return (JceUtil.equals(this.timestamp, other.timestamp)) && (JceUtil.equals(this.position, other.position)) && (JceUtil.equals(this.score, other.score));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.timestamp), JceUtil.hashCode(this.position), JceUtil.hashCode(this.score) });
  }

  public void readFrom(JceInputStream stream)
  {
    this.timestamp = stream.read(this.timestamp, 0, false);
    // The list holding one Integer zero serves as a template so the stream knows tag 1 holds
    // Integer elements. It is kept in the static cache_position and reused by every later
    // readFrom.
    if (cache_position == null)
    {
      cache_position = new ArrayList();
      cache_position.add(Integer.valueOf(0));
    }
    // The raw cast hands back whatever list read returns, without checking it against the Integer
    // element type.
    this.position = ((ArrayList)stream.read(cache_position, 1, false));
    this.score = stream.read(this.score, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.timestamp, 0);
    if (this.position != null)
      stream.write(this.position, 1);
    stream.write(this.score, 2);
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    dest.writeByteArray(stream.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "HUYA.AITrackInfo";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.AITrackInfo";
  }

  public static final Parcelable.Creator<AITrackInfo> CREATOR = new Parcelable.Creator()
  {
    public AITrackInfo createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AITrackInfo info = new AITrackInfo();
      info.readFrom(stream);
      return info;
    }

    public AITrackInfo[] newArray(int size)
    {
      return new AITrackInfo[size];
    }
  };
  public static ArrayList<Integer> cache_position;

  /**
   * Leaves timestamp and score at zero and position null.
   */
  public AITrackInfo()
  {
  }

  public AITrackInfo(long timestamp, ArrayList<Integer> position, int score)
  {
    this.timestamp = timestamp;
    this.position = position;
    this.score = score;
  }
}
