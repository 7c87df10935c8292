/*
 * Wraps a single nested GameLiveInfo at JCE tag 0 and moves it through JCE binary encoding and
 * Android Parcels. writeTo skips a null tLiveInfo, and readFrom decodes tag 0 using a static
 * template object. writeToParcel and CREATOR carry the JCE bytes as one byte array, so a parcel
 * round trip goes through the same encoding.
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
 * 当前房间信息
 */
public class LiveInfoRsp extends JceStruct implements Cloneable, Parcelable
{
  /**
   * 直播信息详情
   */
  @Nullable
  public GameLiveInfo tLiveInfo = null;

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
    _os.display(tLiveInfo, "tLiveInfo");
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
    if (LiveInfoRsp.class != o.getClass())
    {
      return false;
    }

    LiveInfoRsp other = (LiveInfoRsp) o;
    boolean ret = true;
    // The only field compared, so two responses are equal exactly when JceUtil.equals accepts
    // their tLiveInfo values.
    ret = ret && JceUtil.equals(tLiveInfo, other.tLiveInfo);
    return ret;
  }

  @Override
  public int hashCode()
  {
    int[] a = new int[]{JceUtil.hashCode(tLiveInfo)};
    return Arrays.hashCode(a);
  }

  /**
   * Static template, created once by the first readFrom and reused by every instance afterwards as
   * the type for tag 0.
   */
  public static GameLiveInfo cache_tLiveInfo;

  @Override
  public void readFrom(JceInputStream _is)
  {
    if (null == cache_tLiveInfo)
    {
      cache_tLiveInfo = new GameLiveInfo();
    }
    // Read with required set to false, so an absent tag 0 does not make the decode fail.
    tLiveInfo = _is.read(cache_tLiveInfo, 0, false);
  }

  @Override
  public void writeTo(JceOutputStream _os)
  {
    // Writing nothing for a null field leaves tag 0 out of the encoding, and readFrom accepts that
    // because the tag is not required.
    if (null != tLiveInfo)
    {
      _os.write(tLiveInfo, 0);
    }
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
    writeTo(os);
    dest.writeByteArray(os.toByteArray());
  }

  public static final Creator<LiveInfoRsp> CREATOR = new Creator<LiveInfoRsp>()
  {
    @Override
    public LiveInfoRsp[] newArray(int size)
    {
      return new LiveInfoRsp[size];
    }

    @Override
    public LiveInfoRsp createFromParcel(Parcel source)
    {
      // Mirrors writeToParcel: the parcel holds one byte array with the JCE encoding.
      byte[] data = source.createByteArray();
      JceInputStream is = new JceInputStream();
      is.warp(data);
      LiveInfoRsp result = new LiveInfoRsp();
      result.readFrom(is);
      return result;
    }
  };

  public LiveInfoRsp()
  {
  }

  public LiveInfoRsp(GameLiveInfo tLiveInfo)
  {
    this.tLiveInfo = tLiveInfo;
  }

  public String className()
  {
    // Returns the name in the JCE namespace form, while fullClassName returns the Java package
    // path.
    return "HUYA.LiveInfoRsp";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.LiveInfoRsp";
  }
}
