/*
 * Describes a moment activity and converts it to and from the Jce tagged binary format and Android
 * parcels. Its fields are an id, title, brief, icon and banner images, a jump action, action type,
 * status, headline, nested extra data and an iTagHidden value. writeTo emits the fields in tag
 * order 0 to 10, and readFrom reads them back by the same tags. Adding a field therefore means
 * choosing a new tag and updating writeTo, readFrom, equals, hashCode and display together. The
 * nested MomentActExtraData at tag 9 is encoded with its own writeTo and read using a shared
 * static template instance.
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

public class MomentActivity extends JceStruct implements Cloneable, Parcelable {

  public MomentActivity() {
  }

  /**
   * 活动ID
   */
  public int iActivityId = 0;
  /**
   * 活动名称
   */
  @Nullable
  public String sTitle = "";
  /**
   * 活动简介
   */
  @Nullable
  public String sBrief = "";
  /**
   * 活动Icon
   */
  @Nullable
  public String sIconUrl = "";
  /**
   * 活动Banner
   */
  @Nullable
  public String sBannerUrl = "";
  /**
   * 活动跳转地址
   */
  @Nullable
  public String sAction = "";
  /**
   * 活动操作类型
   */
  public int iActionType = 0;
  /**
   * 活动状态
   */
  public int iStatus = 0;

  /**
   * 活动大标题
   */
  @Nullable
  public String sHeadline = "";

  /**
   * 活动扩展信息
   */
  @Nullable
  public MomentActExtraData tExtData = null;

  /**
   * Serialized at tag 10 and, like the other int fields, written even when it is 0.
   */
  public int iTagHidden = 0;

  /**
   * Stores each argument as given, including null strings or null extra data, which writeTo then
   * leaves out of the stream.
   */
  public MomentActivity(int iActivityId, String sTitle, String sBrief, String sIconUrl,
      String sBannerUrl, String sAction, int iActionType, int iStatus, String sHeadline,
      MomentActExtraData tExtData, int iTagHidden) {
    this.iActivityId = iActivityId;
    this.sTitle = sTitle;
    this.sBrief = sBrief;
    this.sIconUrl = sIconUrl;
    this.sBannerUrl = sBannerUrl;
    this.sAction = sAction;
    this.iActionType = iActionType;
    this.iStatus = iStatus;
    this.sHeadline = sHeadline;
    this.tExtData = tExtData;
    this.iTagHidden = iTagHidden;
  }

  public String className() {
    return "HUYA.MomentActivity";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.MomentActivity";
  }

  @Override
  @Nullable
  public Object clone() {
    // Returns null if super.clone throws CloneNotSupportedException, because the exception is
    // swallowed.
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so subclass instances never compare equal.
    if (null == o || MomentActivity.class != o.getClass()) {
      return false;
    }

    MomentActivity t = (MomentActivity) o;
    return (
        JceUtil.equals(iActivityId, t.iActivityId) &&
        JceUtil.equals(sTitle, t.sTitle) &&
        JceUtil.equals(sBrief, t.sBrief) &&
        JceUtil.equals(sIconUrl, t.sIconUrl) &&
        JceUtil.equals(sBannerUrl, t.sBannerUrl) &&
        JceUtil.equals(sAction, t.sAction) &&
        JceUtil.equals(iActionType, t.iActionType) &&
        JceUtil.equals(iStatus, t.iStatus) &&
        JceUtil.equals(sHeadline, t.sHeadline) &&
        JceUtil.equals(tExtData, t.tExtData) &&
        JceUtil.equals(iTagHidden, t.iTagHidden)
    );
  }

  @Override
  public int hashCode() {
    // Eleven slots, one per field in equals order. A new field needs a larger array and its own
    // slot, or it will not affect the hash.
    int[] __h = new int[11];
    __h[0] = JceUtil.hashCode(iActivityId);
    __h[1] = JceUtil.hashCode(sTitle);
    __h[2] = JceUtil.hashCode(sBrief);
    __h[3] = JceUtil.hashCode(sIconUrl);
    __h[4] = JceUtil.hashCode(sBannerUrl);
    __h[5] = JceUtil.hashCode(sAction);
    __h[6] = JceUtil.hashCode(iActionType);
    __h[7] = JceUtil.hashCode(iStatus);
    __h[8] = JceUtil.hashCode(sHeadline);
    __h[9] = JceUtil.hashCode(tExtData);
    __h[10] = JceUtil.hashCode(iTagHidden);
    return Arrays.hashCode(__h);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // The ints at tags 0, 6, 7 and 10 are always written. Each string and the extra data is
    // written only when non-null, so a null field simply leaves its tag absent from the stream.
    _os.write(iActivityId, 0);
    if (sTitle != null) {
      _os.write(sTitle, 1);
    }
    if (sBrief != null) {
      _os.write(sBrief, 2);
    }
    if (sIconUrl != null) {
      _os.write(sIconUrl, 3);
    }
    if (sBannerUrl != null) {
      _os.write(sBannerUrl, 4);
    }
    if (sAction != null) {
      _os.write(sAction, 5);
    }
    _os.write(iActionType, 6);
    _os.write(iStatus, 7);
    if (sHeadline != null) {
      _os.write(sHeadline, 8);
    }
    // Writes the nested struct as a whole at tag 9, with its own tag 0 layout inside.
    if (tExtData != null) {
      _os.write(tExtData, 9);
    }
    _os.write(iTagHidden, 10);
  }

  @Override
  public void display(StringBuilder _os, int l) {
    JceDisplayer _ds = new JceDisplayer(_os, l);
    _ds.display(iActivityId, "iActivityId");
    _ds.display(sTitle, "sTitle");
    _ds.display(sBrief, "sBrief");
    _ds.display(sIconUrl, "sIconUrl");
    _ds.display(sBannerUrl, "sBannerUrl");
    _ds.display(sAction, "sAction");
    _ds.display(iActionType, "iActionType");
    _ds.display(iStatus, "iStatus");
    _ds.display(sHeadline, "sHeadline");
    _ds.display(tExtData, "tExtData");
    _ds.display(iTagHidden, "iTagHidden");
  }

  /**
   * Shared by all MomentActivity instances. It is created by the first readFrom that finds it null
   * and is then passed to read as the template for tag 9.
   */
  public static MomentActExtraData cache_tExtData;

  public void readFrom(JceInputStream _is) {
    // Every read passes false for required and uses the same tag numbers as writeTo.
    iActivityId = _is.read(iActivityId, 0, false);
    sTitle = _is.readString(1, false);
    sBrief = _is.readString(2, false);
    sIconUrl = _is.readString(3, false);
    sBannerUrl = _is.readString(4, false);
    sAction = _is.readString(5, false);
    iActionType = _is.read(iActionType, 6, false);
    iStatus = _is.read(iStatus, 7, false);
    sHeadline = _is.readString(8, false);
    // The template is set up just before the tag 9 read that needs it.
    if (null == cache_tExtData) {
      cache_tExtData = new MomentActExtraData();
    }
    tExtData = _is.read(cache_tExtData, 9, false);
    iTagHidden = _is.read(iTagHidden, 10, false);
  }

  public static final Parcelable.Creator<MomentActivity> CREATOR = new Parcelable.Creator<MomentActivity>() {
    @Override
    public MomentActivity createFromParcel(Parcel parcel) {
      // Rebuilds a new instance from the byte array written by writeToParcel.
      byte[] bodyBuf = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(bodyBuf);
      MomentActivity response = new MomentActivity();
      response.readFrom(jis);
      return response;
    }

    @Override
    public MomentActivity[] newArray(int size) {
      return new MomentActivity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Reuses writeTo, so the parcel carries exactly the stream encoding.
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    byte[] bodyBuf = jos.toByteArray();
    dest.writeByteArray(bodyBuf);
  }
}
