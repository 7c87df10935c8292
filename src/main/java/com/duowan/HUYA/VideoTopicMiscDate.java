/*
 * Holds a tag string and a list of UserBase talkers, and converts them to and from the JCE tagged
 * binary form and Android parcels. writeTo puts the string at tag 0 and the list at tag 1, and
 * leaves out any field that is null. readFrom decodes the same tags in the same order.
 * writeToParcel wraps that encoding in one byte array, and CREATOR unwraps it through readFrom, so
 * both paths share one layout.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public class VideoTopicMiscDate extends JceStruct implements Cloneable, Parcelable {

  /**
   * Prototype list holding one empty UserBase, which gives the stream the element type to build
   * when it decodes tag 1. It is created on the first readFrom call and then shared by every
   * instance.
   */
  public static ArrayList<UserBase> cache_vTalker;

  @Nullable
  public String sTag = "";
  @Nullable
  public ArrayList<UserBase> vTalker = null;

  public VideoTopicMiscDate() {}

  public VideoTopicMiscDate(String sTag, ArrayList<UserBase> vTalker) {
    this.sTag = sTag;
    this.vTalker = vTalker;
  }

  /**
   * Returns null instead of throwing when super.clone fails with CloneNotSupportedException.
   */
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void display(StringBuilder sb, int level) {
    com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
    _os.display(this.sTag, "sTag");
    _os.display(this.vTalker, "vTalker");
  }

  /**
   * Equal only to an object of exactly this class, never a subclass, and only when both fields
   * match through JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((null == o) || (o.getClass() != VideoTopicMiscDate.class))
      return false;

    VideoTopicMiscDate t = (VideoTopicMiscDate) o;

    return ((com.duowan.taf.jce.JceUtil.equals(this.sTag, t.sTag))
        && (com.duowan.taf.jce.JceUtil.equals(this.vTalker, t.vTalker)));
  }

  public int hashCode() {
    return java.util.Arrays.hashCode(new int[] {com.duowan.taf.jce.JceUtil.hashCode(this.sTag),
        com.duowan.taf.jce.JceUtil.hashCode(this.vTalker)});
  }

  /**
   * Tag numbers must match writeTo: 0 for sTag and 1 for vTalker. The false flag marks both as
   * optional.
   */
  public void readFrom(JceInputStream _is) {
    this.sTag = _is.readString(0, false);
    // The prototype must exist before the list read below, because the stream decodes into its
    // element type.
    if (cache_vTalker == null) {
      cache_vTalker = new ArrayList<UserBase>();
      UserBase tmp = new UserBase();
      cache_vTalker.add(tmp);
    }
    this.vTalker = _is.read(cache_vTalker, 1, false);
  }

  public void writeTo(JceOutputStream _os) {
    if (this.sTag != null) {
      _os.write(this.sTag, 0);
    }
    if (this.vTalker != null) {
      _os.write(this.vTalker, 1);
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags is not used. The whole struct travels as one length-prefixed byte array holding the JCE
   * encoding.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }


  public static final Parcelable.Creator<VideoTopicMiscDate> CREATOR =
      new Parcelable.Creator<VideoTopicMiscDate>() {
        @Override
        public VideoTopicMiscDate createFromParcel(Parcel parcel) {
          // Reverses writeToParcel: it reads the byte array, wraps it in a stream, and decodes
          // into a fresh default instance.
          byte[] b = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          _is.warp(b);
          VideoTopicMiscDate _jce = new VideoTopicMiscDate();
          _jce.readFrom(_is);

          return _jce;
        }

        @Override
        public VideoTopicMiscDate[] newArray(int size) {
          return new VideoTopicMiscDate[size];
        }
      };

  public String className() {
    return "HUYA.VideoTopicMiscDate";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.VideoTopicMiscDate";
  }
}
