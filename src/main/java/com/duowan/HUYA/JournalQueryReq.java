/*
 * Request struct with a user id, a long month and two int paging values, encoded under JCE tags 0
 * to 3. Every tag is required on read and written without null guards, so a complete round trip
 * needs userId set. The Parcelable methods wrap the same encoding in a byte array that CREATOR
 * decodes through readFrom.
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

public class JournalQueryReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds the request from the single byte array written by writeToParcel.
   */
  public static final Parcelable.Creator<JournalQueryReq> CREATOR = new Parcelable.Creator()
  {
    public JournalQueryReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JournalQueryReq req = new JournalQueryReq();
      req.readFrom(stream);
      return req;
    }

    public JournalQueryReq[] newArray(int size)
    {
      return new JournalQueryReq[size];
    }
  };
  public long month = 0L;
  public int pageIndex = 0;
  public int pageSize = 0;
  /**
   * Static template shared by all instances. It is created on the first readFrom and passed to the
   * stream to name the struct type decoded at tag 0.
   */
  public static UserId cache_userId;

  @Nullable
  public UserId userId = null;

  public JournalQueryReq()
  {
  }

  /**
   * Arguments follow tag order: userId 0, month 1, pageIndex 2, pageSize 3.
   */
  public JournalQueryReq(UserId userId, long month, int pageIndex, int pageSize)
  {
    this.userId = userId;
    this.month = month;
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
  }

  public String className()
  {
    return "HUYA.JournalQueryReq";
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

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.month, "month");
    displayer.display(this.pageIndex, "pageIndex");
    displayer.display(this.pageSize, "pageSize");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (JournalQueryReq.class != other.getClass())
      return false;
    JournalQueryReq req = (JournalQueryReq)other;
    // All four fields must match, compared in tag order.
    return JceUtil.equals(this.userId, req.userId) && JceUtil.equals(this.month, req.month) && JceUtil.equals(this.pageIndex, req.pageIndex) && JceUtil.equals(this.pageSize, req.pageSize);
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.JournalQueryReq";
  }

  public int hashCode()
  {
    // For field hashes a, b, c and d, Arrays.hashCode gives (((31 + a) * 31 + b) * 31 + c) * 31 +
    // d.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.month), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_userId == null)
      cache_userId = new UserId();
    // True marks each of the four tags as required, so a stream missing any of them fails to
    // decode rather than keeping defaults.
    this.userId = stream.read(cache_userId, 0, true);
    this.month = stream.read(this.month, 1, true);
    this.pageIndex = stream.read(this.pageIndex, 2, true);
    this.pageSize = stream.read(this.pageSize, 3, true);
  }

  public void writeTo(JceOutputStream stream)
  {
    // Nothing is guarded here because the reader requires all four tags; leaving one out would
    // make the matching readFrom fail.
    stream.write(this.userId, 0);
    stream.write(this.month, 1);
    stream.write(this.pageIndex, 2);
    stream.write(this.pageSize, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
