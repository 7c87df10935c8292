/*
 * Holds the response to a video modification, a single message string, and moves it through the
 * Jce tagged binary format and through Android parcels. The string uses tag 1 in both writeTo and
 * readFrom, and no field uses tag 0. Parcelling encodes with writeTo into a byte array, and
 * createFromParcel decodes it with readFrom, so both paths stay in step.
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

public class ModifyVideoRsp extends JceStruct implements Cloneable, Parcelable {

  public ModifyVideoRsp() {
  }

  @Nullable
  public String sMessage = "";

  public ModifyVideoRsp(String sMessage) {
    this.sMessage = sMessage;
  }

  public String className() {
    return "HUYA.ModifyVideoRsp";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.ModifyVideoRsp";
  }

  @Override
  @Nullable
  public Object clone() {
    // Returns null if super.clone throws CloneNotSupportedException, since the exception is caught
    // and ignored.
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
    // The exact class comparison keeps subclass instances from being equal to this type.
    if (null == o || ModifyVideoRsp.class != o.getClass()) {
      return false;
    }

    ModifyVideoRsp t = (ModifyVideoRsp) o;
    return (
        JceUtil.equals(sMessage, t.sMessage)
    );
  }

  @Override
  public int hashCode() {
    int[] __h = new int[1];
    __h[0] = JceUtil.hashCode(sMessage);
    return Arrays.hashCode(__h);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // A null message writes nothing, so the encoded struct can be empty.
    if (sMessage != null) {
      _os.write(sMessage, 1);
    }
  }

  @Override
  public void display(StringBuilder _os, int l) {
    JceDisplayer _ds = new JceDisplayer(_os, l);
    _ds.display(sMessage, "sMessage");
  }

  public void readFrom(JceInputStream _is) {
    // Reads tag 1 as optional, and whatever readString returns replaces the current message,
    // including the empty-string default.
    sMessage = _is.readString(1, false);
  }

  public static final Parcelable.Creator<ModifyVideoRsp> CREATOR = new Parcelable.Creator<ModifyVideoRsp>() {
    @Override
    public ModifyVideoRsp createFromParcel(Parcel parcel) {
      // Decodes the byte array stored by writeToParcel into a new default-constructed response.
      byte[] bodyBuf = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(bodyBuf);
      ModifyVideoRsp response = new ModifyVideoRsp();
      response.readFrom(jis);
      return response;
    }

    @Override
    public ModifyVideoRsp[] newArray(int size) {
      return new ModifyVideoRsp[size];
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
