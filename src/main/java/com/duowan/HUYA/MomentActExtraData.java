/*
 * Wraps one activity avatar frame image address and moves it through the Jce tagged binary format
 * and Android parcels. MomentActivity nests it at tag 9, so the tag 0 layout here is what
 * MomentActivity writes and reads there. writeToParcel and createFromParcel reuse writeTo and
 * readFrom, which keeps both forms in step.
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

public class MomentActExtraData extends JceStruct implements Cloneable, Parcelable {

  public MomentActExtraData() {
  }

  /**
   * 活动头像背景框
   */
  @Nullable
  public String sAvatarUrl = "";

  public MomentActExtraData(String sAvatarUrl) {
    this.sAvatarUrl = sAvatarUrl;
  }

  public String className() {
    return "HUYA.MomentActExtraData";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.MomentActExtraData";
  }

  @Override
  @Nullable
  public Object clone() {
    // A caught CloneNotSupportedException leaves o null, so callers may receive null.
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
    // Exact class matching, so a subclass instance is never equal to this one.
    if (null == o || MomentActExtraData.class != o.getClass()) {
      return false;
    }

    MomentActExtraData t = (MomentActExtraData) o;
    return (
        JceUtil.equals(sAvatarUrl, t.sAvatarUrl)
    );
  }

  @Override
  public int hashCode() {
    // A single slot hashed through Arrays.hashCode, matching the one field equals compares.
    int[] __h = new int[1];
    __h[0] = JceUtil.hashCode(sAvatarUrl);
    return Arrays.hashCode(__h);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // A null address writes nothing, so the struct can encode as empty.
    if (sAvatarUrl != null) {
      _os.write(sAvatarUrl, 0);
    }
  }

  @Override
  public void display(StringBuilder _os, int l) {
    JceDisplayer _ds = new JceDisplayer(_os, l);
    _ds.display(sAvatarUrl, "sAvatarUrl");
  }

  public void readFrom(JceInputStream _is) {
    // Tag 0 is read as optional, and the returned string replaces the field.
    sAvatarUrl = _is.readString(0, false);
  }

  public static final Parcelable.Creator<MomentActExtraData> CREATOR = new Parcelable.Creator<MomentActExtraData>() {
    @Override
    public MomentActExtraData createFromParcel(Parcel parcel) {
      // Rebuilds a new instance from the bytes written by writeToParcel.
      byte[] bodyBuf = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(bodyBuf);
      MomentActExtraData response = new MomentActExtraData();
      response.readFrom(jis);
      return response;
    }

    @Override
    public MomentActExtraData[] newArray(int size) {
      return new MomentActExtraData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    byte[] bodyBuf = jos.toByteArray();
    dest.writeByteArray(bodyBuf);
  }
}
