/*
 * Holds three image strings, named head, tail and background, and encodes them as JCE tags 1, 2
 * and 3. writeTo writes each string only when it is non-null, and readFrom reads the three tags in
 * ascending order. The Parcelable methods reuse that encoding: writeToParcel stores the writeTo
 * bytes as one array, and CREATOR decodes them with readFrom. equals and hashCode both cover all
 * three strings, in tag order.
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

public class EffectsMessengerStyleInfo extends JceStruct implements Cloneable, Parcelable {

  /**
   * The fields start as empty strings, not null. So a default instance writes all three tags, each
   * carrying an empty string.
   */
  @Nullable
  public String sHeadIcon = "";

  @Nullable
  public String sTailIcon = "";

  @Nullable
  public String sBackground = "";

    public EffectsMessengerStyleInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the parent is swallowed, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sHeadIcon, "sHeadIcon");
        displayer.display(this.sTailIcon, "sTailIcon");
        displayer.display(this.sBackground, "sBackground");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class comparison rejects subclasses as well as null.
        if ((null == other) || (EffectsMessengerStyleInfo.class != other.getClass())) {
            return false;
        }
        EffectsMessengerStyleInfo info = (EffectsMessengerStyleInfo) other;
        return (JceUtil.equals(this.sHeadIcon, info.sHeadIcon)) && (JceUtil.equals(this.sTailIcon, info.sTailIcon)) && (JceUtil.equals(this.sBackground, info.sBackground));
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.sHeadIcon);
        hashes[1] = JceUtil.hashCode(this.sTailIcon);
        hashes[2] = JceUtil.hashCode(this.sBackground);
        // Three slots fold to 31*(31*(31+h0)+h1)+h2. For example, h0=1, h1=2 and h2=3 give 30817.
        return Arrays.hashCode(hashes);
    }

    /**
     * No default or template is passed here; each call reads its string by tag alone. Tags 1 to 3
     * must match those in writeTo.
     */
    public void readFrom(JceInputStream stream) {
      this.sHeadIcon = stream.readString(1, false);
      this.sTailIcon = stream.readString(2, false);
      this.sBackground = stream.readString(3, false);
    }

    public void writeTo(JceOutputStream stream) {
      // Each null string is skipped on its own. For example, a null sTailIcon yields only tags 1
      // and 3.
      if (null != this.sHeadIcon) {
        stream.write(this.sHeadIcon, 1);
      }
      if (null != this.sTailIcon) {
        stream.write(this.sTailIcon, 2);
      }
      if (null != this.sBackground) {
        stream.write(this.sBackground, 3);
      }
    }

  public static final Parcelable.Creator<EffectsMessengerStyleInfo> CREATOR = new Parcelable.Creator<EffectsMessengerStyleInfo>() {
    public EffectsMessengerStyleInfo createFromParcel(Parcel parcel) {
      // The whole struct travels as a single byte array. Decoding depends entirely on readFrom and
      // the tags it expects.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      EffectsMessengerStyleInfo info = new EffectsMessengerStyleInfo();
      info.readFrom(stream);
      return info;
    }
    public EffectsMessengerStyleInfo[] newArray(int size) {
      return new EffectsMessengerStyleInfo[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * The strings are stored as given, and null arguments are accepted. writeTo later skips any that
   * are null.
   */
  public EffectsMessengerStyleInfo(String sHeadIcon, String sTailIcon, String sBackground) {
    this.sHeadIcon = sHeadIcon;
    this.sTailIcon = sTailIcon;
    this.sBackground = sBackground;
  }

  public String className() {
    return "HUYA.EffectsMessengerStyleInfo";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.EffectsMessengerStyleInfo";
  }

}
