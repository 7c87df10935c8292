/*
 * Carries a request made of a nested UserId and two long ids, encoded in JCE tagged binary with
 * tId at tag 0, lLiveId at 1 and lUid at 2. readFrom and writeTo must agree on these tags. The
 * Parcelable methods wrap the same encoding in a byte array, and equals, hashCode and display
 * cover the same three fields.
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

/**
 * 取得房间信息
 */
public class LiveInfoReq extends JceStruct implements Cloneable, Parcelable
{
  /**
   * 用户Id
   */
  @Nullable
  public UserId tId = null;

  /**
   * 直播ID
   */
  public long lLiveId = 0L;

  /**
   * 用户ID
   */
  public long lUid = 0L;

  @Override
  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch(CloneNotSupportedException ex)
    {
    }

    return o;
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer _os = new JceDisplayer(sb, level);
    _os.display(tId, "tId");
    _os.display(lLiveId, "lLiveId");
    _os.display(lUid, "lUid");
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (null == o)
    {
      return false;
    }
    if (LiveInfoReq.class != o.getClass())
    {
      return false;
    }

    LiveInfoReq other = (LiveInfoReq) o;
    boolean ret = true;
    // Fields are compared in tag order, and the && chain stops at the first mismatch.
    ret = ret && JceUtil.equals(tId, other.tId);
    ret = ret && JceUtil.equals(lLiveId, other.lLiveId);
    ret = ret && JceUtil.equals(lUid, other.lUid);
    return ret;
  }

  @Override
  public int hashCode()
  {
    int[] a = new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lLiveId), JceUtil.hashCode(lUid)};
    return Arrays.hashCode(a);
  }

  /**
   * Shared by all instances and created lazily by the first readFrom. It is then handed to the
   * stream as the UserId template for tag 0.
   */
  public static UserId cache_tId;

  @Override
  public void readFrom(JceInputStream _is)
  {
    // The template is created before the read so the stream gets an object of the nested struct's
    // type for tag 0.
    if (null == cache_tId)
    {
      cache_tId = new UserId();
    }
    tId = _is.read(cache_tId, 0, false);
    // Required is false, so an absent tag 1 or 2 does not make the decode fail.
    lLiveId = _is.read(lLiveId, 1, false);
    lUid = _is.read(lUid, 2, false);
  }

  @Override
  public void writeTo(JceOutputStream _os)
  {
    // A null tId is skipped rather than written, so tag 0 is simply absent from the encoding.
    if (null != tId)
    {
      _os.write(tId, 0);
    }

    _os.write(lLiveId, 1);

    _os.write(lUid, 2);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream os = new JceOutputStream();
    // The parcel content is the JCE encoding of all three fields, which CREATOR.createFromParcel
    // reads back.
    writeTo(os);
    dest.writeByteArray(os.toByteArray());
  }

  public static final Creator<LiveInfoReq> CREATOR = new Creator<LiveInfoReq>()
  {
    @Override
    public LiveInfoReq[] newArray(int size)
    {
      return new LiveInfoReq[size];
    }

    @Override
    public LiveInfoReq createFromParcel(Parcel source)
    {
      byte[] data = source.createByteArray();
      JceInputStream is = new JceInputStream();
      // The bytes must be wrapped into the stream before readFrom runs on the fresh instance.
      is.warp(data);
      LiveInfoReq result = new LiveInfoReq();
      result.readFrom(is);
      return result;
    }
  };

  public LiveInfoReq()
  {
  }

  public LiveInfoReq(UserId tId, long lLiveId, long lUid)
  {
    // The reference is stored as given, so the caller's UserId object is shared with this request.
    this.tId = tId;
    this.lLiveId = lLiveId;
    this.lUid = lUid;
  }

  public String className()
  {
    return "HUYA.LiveInfoReq";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.LiveInfoReq";
  }
}
