/*
 * Response struct for the same JCE encoding: an int return code at tag 0, an error message at tag
 * 1 and a nested room-info struct at tag 2. writeTo always emits the code and skips null
 * references, and readFrom decodes all three tags as optional. The Parcelable methods carry that
 * encoding as a single byte array, which CREATOR reads back through readFrom.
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

public class JoinWatchRoomRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<JoinWatchRoomRsp> CREATOR = new Parcelable.Creator()
  {
    public JoinWatchRoomRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JoinWatchRoomRsp rsp = new JoinWatchRoomRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public JoinWatchRoomRsp[] newArray(int size)
    {
      return new JoinWatchRoomRsp[size];
    }
  };
  /**
   * Static template shared by all instances. It is created on the first readFrom and reused so
   * each decode can tell the stream which struct type tag 2 holds.
   */
  public static WatchRoomInfo cache_tWatchRoom;
  /**
   * Tag 0. Being a primitive, it always has a value to write.
   */
  public int iRetCode = 0;

  @Nullable
  public String sErrMsg = "";

  @Nullable
  public WatchRoomInfo tWatchRoom = null;

  public JoinWatchRoomRsp()
  {
  }

  public JoinWatchRoomRsp(int iRetCode, String sErrMsg, WatchRoomInfo tWatchRoom)
  {
    this.iRetCode = iRetCode;
    this.sErrMsg = sErrMsg;
    this.tWatchRoom = tWatchRoom;
  }

  public String className()
  {
    return "HUYA.JoinWatchRoomRsp";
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
    displayer.display(this.iRetCode, "iRetCode");
    displayer.display(this.sErrMsg, "sErrMsg");
    displayer.display(this.tWatchRoom, "tWatchRoom");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (JoinWatchRoomRsp.class != other.getClass())
      return false;
    JoinWatchRoomRsp rsp = (JoinWatchRoomRsp)other;
    // Checks fields in tag order and stops at the first mismatch; an exact class match is required
    // first.
    return JceUtil.equals(this.iRetCode, rsp.iRetCode) && JceUtil.equals(this.sErrMsg, rsp.sErrMsg) && JceUtil.equals(this.tWatchRoom, rsp.tWatchRoom);
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.JoinWatchRoomRsp";
  }

  public int hashCode()
  {
    // For the three field hashes h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 +
    // h2. The result therefore depends on field order, and equal objects hash equally because the
    // same fields feed both methods.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tWatchRoom) });
  }

  public void readFrom(JceInputStream stream)
  {
    // The current iRetCode is passed as the fallback, so an absent tag 0 leaves a fresh instance
    // at 0.
    this.iRetCode = stream.read(this.iRetCode, 0, false);
    this.sErrMsg = stream.readString(1, false);
    if (cache_tWatchRoom == null)
      cache_tWatchRoom = new WatchRoomInfo();
    this.tWatchRoom = stream.read(cache_tWatchRoom, 2, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    // Written unconditionally; only the two reference fields below are guarded against null.
    stream.write(this.iRetCode, 0);
    if (this.sErrMsg != null)
      stream.write(this.sErrMsg, 1);
    if (this.tWatchRoom != null)
      stream.write(this.tWatchRoom, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo first, then stores the bytes as one array, the form CREATOR expects.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
