/*
 * Holds a user id, a nickname and three integer levels, and converts them to and from the JCE
 * tagged binary format. writeTo and readFrom pair each field with a fixed tag from 0 to 4. The
 * Parcelable path reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * decodes that array into a fresh instance. equals, hashCode and display all walk the same five
 * fields in tag order.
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
 * 主播收益中的用户信息实体
 */
public class LiveIncomePayUser extends JceStruct implements Cloneable, Parcelable
{
  public long lUid = 0L;

  /**
   * Can be set to null through the five-argument constructor; writeTo then leaves tag 1 out of the
   * encoding instead of writing it.
   */
  @Nullable
  public String sNick = "";

  public int iNobleLevel = 0;

  public int iGuardLevel = 0;

  public int iNobleLevelAttrType = 0;

  @Override
  public Object clone()
  {
    // Stays null, and is returned as null, only if super.clone throws CloneNotSupportedException,
    // which is caught and ignored.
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
    _os.display(lUid, "lUid");
    _os.display(sNick, "sNick");
    _os.display(iNobleLevel, "iNobleLevel");
    _os.display(iGuardLevel, "iGuardLevel");
    _os.display(iNobleLevelAttrType, "iNobleLevelAttrType");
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
    // Requires an exact class match, so an instance of a subclass never equals an instance of this
    // class.
    if (LiveIncomePayUser.class != o.getClass())
    {
      return false;
    }

    LiveIncomePayUser other = (LiveIncomePayUser) o;
    boolean ret = true;
    // Fields are compared in tag order, and the && chain stops at the first mismatch.
    ret = ret && JceUtil.equals(lUid, other.lUid);
    ret = ret && JceUtil.equals(sNick, other.sNick);
    ret = ret && JceUtil.equals(iNobleLevel, other.iNobleLevel);
    ret = ret && JceUtil.equals(iGuardLevel, other.iGuardLevel);
    ret = ret && JceUtil.equals(iNobleLevelAttrType, other.iNobleLevelAttrType);
    return ret;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same five fields that equals compares, so equal objects produce equal hash codes.
    int[] a = new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sNick),
        JceUtil.hashCode(iNobleLevel), JceUtil.hashCode(iGuardLevel), JceUtil.hashCode(iNobleLevelAttrType)};
    return Arrays.hashCode(a);
  }

  @Override
  public void readFrom(JceInputStream _is)
  {
    // Each read passes the current value as the default and false as required, so a missing tag
    // does not make the decode fail. Tags 0 to 4 must match writeTo.
    lUid = _is.read(lUid, 0, false);
    sNick = _is.readString(1, false);
    iNobleLevel = _is.read(iNobleLevel, 2, false);
    iGuardLevel = _is.read(iGuardLevel, 3, false);
    iNobleLevelAttrType = _is.read(iNobleLevelAttrType, 4, false);
  }

  @Override
  public void writeTo(JceOutputStream _os)
  {
    // Tag numbers here must stay equal to those in readFrom and to the peer's schema, or values
    // decode into the wrong fields.
    _os.write(lUid, 0);

    if (null != sNick)
    {
      _os.write(sNick, 1);
    }

    _os.write(iNobleLevel, 2);
    _os.write(iGuardLevel, 3);
    _os.write(iNobleLevelAttrType, 4);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // The parcel carries only the JCE bytes, which createFromParcel reads back with
    // createByteArray.
    JceOutputStream os = new JceOutputStream();
    writeTo(os);
    dest.writeByteArray(os.toByteArray());
  }

  public static final Creator<LiveIncomePayUser> CREATOR = new Creator<LiveIncomePayUser>()
  {
    @Override
    public LiveIncomePayUser[] newArray(int size)
    {
      return new LiveIncomePayUser[size];
    }

    @Override
    public LiveIncomePayUser createFromParcel(Parcel source)
    {
      byte[] data = source.createByteArray();
      JceInputStream is = new JceInputStream();
      // Wraps the bytes as the stream's input before readFrom decodes tags 0 to 4 into the new
      // instance.
      is.warp(data);
      LiveIncomePayUser result = new LiveIncomePayUser();
      result.readFrom(is);
      return result;
    }
  };

  public LiveIncomePayUser()
  {
  }

  public LiveIncomePayUser(long lUid, String sNick, int iNobleLevel, int iGuardLevel, int iNobleLevelAttrType)
  {
    this.lUid = lUid;
    this.sNick = sNick;
    this.iNobleLevel = iNobleLevel;
    this.iGuardLevel = iGuardLevel;
    this.iNobleLevelAttrType = iNobleLevelAttrType;
  }

  public String className()
  {
    // Returns the name in the JCE namespace form, while fullClassName returns the Java package
    // path.
    return "HUYA.LiveIncomePayUser";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.LiveIncomePayUser";
  }
}
