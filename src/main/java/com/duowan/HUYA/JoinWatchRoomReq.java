/*
 * Request struct holding a user id, a room id string and an invite code, carried in the JCE tag
 * format. writeTo puts each non-null field under its tag and readFrom reads the same tags back,
 * all as optional. The Parcelable members wrap that same encoding in a single byte array, so
 * parceling and network encoding share one code path.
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

public class JoinWatchRoomReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance by taking the one byte array writeToParcel stored, wrapping it in a
   * JceInputStream and decoding it with readFrom, so both sides must keep to that single-array
   * layout.
   */
  public static final Parcelable.Creator<JoinWatchRoomReq> CREATOR = new Parcelable.Creator()
  {
    public JoinWatchRoomReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      JoinWatchRoomReq req = new JoinWatchRoomReq();
      req.readFrom(stream);
      return req;
    }

    public JoinWatchRoomReq[] newArray(int size)
    {
      return new JoinWatchRoomReq[size];
    }
  };
  /**
   * Static and shared by every instance. It is created on the first readFrom and then handed to
   * the stream so it knows which struct type to decode at tag 0.
   */
  public static UserId cache_tId;

  @Nullable
  public String sInviteCode = "";

  @Nullable
  public String sRoomId = "";

  @Nullable
  public UserId tId = null;

  public JoinWatchRoomReq()
  {
  }

  public JoinWatchRoomReq(UserId tId, String sRoomId, String sInviteCode)
  {
    this.tId = tId;
    this.sRoomId = sRoomId;
    this.sInviteCode = sInviteCode;
  }

  public String className()
  {
    return "HUYA.JoinWatchRoomReq";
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
    displayer.display(this.tId, "tId");
    displayer.display(this.sRoomId, "sRoomId");
    displayer.display(this.sInviteCode, "sInviteCode");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Compares exact classes, so an instance of a subclass never equals one of this class.
    if (JoinWatchRoomReq.class != other.getClass())
      return false;
    JoinWatchRoomReq req = (JoinWatchRoomReq)other;
    // All three fields must match; JceUtil.equals is used for the nested struct and for the
    // strings.
    return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sRoomId, req.sRoomId) && JceUtil.equals(this.sInviteCode, req.sInviteCode);
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.JoinWatchRoomReq";
  }

  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sInviteCode) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tId == null)
      cache_tId = new UserId();
    this.tId = stream.read(cache_tId, 0, false);
    this.sRoomId = stream.readString(1, false);
    // Tag 3, not 2: readFrom and writeTo must agree on tags 0, 1 and 3, and this struct uses no
    // tag 2.
    this.sInviteCode = stream.readString(3, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null field writes no tag at all. The reader accepts that because every read passes false
    // for the required flag.
    if (this.tId != null)
      stream.write(this.tId, 0);
    if (this.sRoomId != null)
      stream.write(this.sRoomId, 1);
    if (this.sInviteCode != null)
      stream.write(this.sInviteCode, 3);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
