/*
 * Describes a user by gender, age and location, and converts it to and from the Jce tagged binary
 * format and Android parcels. Unlike the neighbouring structs, both constructors and readFrom
 * assign fields through the public setters, so logic added to a setter also applies to constructed
 * and decoded values. Tags 0, 1 and 2 must match between writeTo and readFrom. The parcel form is
 * the writeTo bytes wrapped in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户信息
 */
public class MomAttachDataACUserInfo extends JceStruct implements Cloneable, Parcelable {

  public MomAttachDataACUserInfo() {
    // Field initializers have already run here, so each setter receives the field's own default
    // (0, 0 and the empty string) and stores it again.
    setIGender(iGender);
    setIAge(iAge);
    setSLocation(sLocation);
  }

  public int iGender = 0;
  public int iAge = 0;
  public String sLocation = "";

  public MomAttachDataACUserInfo(int iGender, int iAge, String sLocation) {
    setIGender(iGender);
    setIAge(iAge);
    setSLocation(sLocation);
  }

  public String className() {
    return "HUYA.MomAttachDataACUserInfo";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.MomAttachDataACUserInfo";
  }

  @Override
  public Object clone() {
    // On CloneNotSupportedException the exception is dropped and null is returned.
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
    // Requires the exact class, so subclass instances never compare equal.
    if (null == o || MomAttachDataACUserInfo.class != o.getClass()) {
      return false;
    }

    MomAttachDataACUserInfo t = (MomAttachDataACUserInfo) o;
    return (
        JceUtil.equals(iGender, t.iGender) &&
        JceUtil.equals(iAge, t.iAge) &&
        JceUtil.equals(sLocation, t.sLocation)
    );
  }

  @Override
  public int hashCode() {
    // Three slots in the same order as the equals checks, which keeps hashCode consistent with
    // equals.
    int[] __h = new int[3];
    __h[0] = JceUtil.hashCode(iGender);
    __h[1] = JceUtil.hashCode(iAge);
    __h[2] = JceUtil.hashCode(sLocation);
    return Arrays.hashCode(__h);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Gender and age are always written, even when 0, while a null location is skipped and leaves
    // tag 2 absent.
    _os.write(iGender, 0);
    _os.write(iAge, 1);
    if (this.sLocation != null) {
      _os.write(sLocation, 2);
    }
  }

  @Override
  public void display(StringBuilder _os, int l) {
    JceDisplayer _ds = new JceDisplayer(_os, l);
    _ds.display(iGender, "iGender");
    _ds.display(iAge, "iAge");
    _ds.display(sLocation, "sLocation");
  }

  public void readFrom(JceInputStream _is) {
    // Each read passes the current field value and false for required, and the result goes through
    // the setter rather than straight into the field.
    this.setIGender(_is.read(this.iGender, 0, false));
    this.setIAge(_is.read(this.iAge, 1, false));
    this.setSLocation(_is.readString(2, false));
  }

  public static final Parcelable.Creator<MomAttachDataACUserInfo> CREATOR = new Parcelable.Creator<MomAttachDataACUserInfo>() {
    @Override
    public MomAttachDataACUserInfo createFromParcel(Parcel parcel) {
      // Decodes the byte array stored by writeToParcel into a freshly constructed object.
      byte[] bodyBuf = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(bodyBuf);
      MomAttachDataACUserInfo response = new MomAttachDataACUserInfo();
      response.readFrom(jis);
      return response;
    }

    @Override
    public MomAttachDataACUserInfo[] newArray(int size) {
      return new MomAttachDataACUserInfo[size];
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

  /**
   * Plain accessors whose setters do no checking, so any int and a null location are accepted.
   */
  public int getIGender() {
    return iGender;
  }

  public void setIGender(int iGender) {
    this.iGender = iGender;
  }

  public int getIAge() {
    return iAge;
  }

  public void setIAge(int iAge) {
    this.iAge = iAge;
  }

  public String getSLocation() {
    return sLocation;
  }

  public void setSLocation(String sLocation) {
    this.sLocation = sLocation;
  }
}
