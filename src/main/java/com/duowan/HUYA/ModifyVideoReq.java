/*
 * Carries a request to change a video's title and brief introduction, identified by a user id and
 * a numeric video id, and converts it to and from the Jce tagged binary format. writeTo and
 * readFrom use the same tags 0 to 3. The Parcelable path reuses those methods by wrapping the
 * whole encoded struct in one byte array, so a tag change has to be made in both methods together.
 * equals and hashCode cover the same four fields in the same order.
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

public class ModifyVideoReq extends JceStruct implements Cloneable, Parcelable {

  public ModifyVideoReq() {
  }

  @Nullable
  public UserId tId = null;
  public long lVideoId = 0;
  @Nullable
  public String sVideoTitle = "";
  @Nullable
  public String sBriefIntroduction = "";

  public ModifyVideoReq(UserId tId, long lVideoId, String sVideoTitle,
      String sBriefIntroduction) {
    this.tId = tId;
    this.lVideoId = lVideoId;
    this.sVideoTitle = sVideoTitle;
    this.sBriefIntroduction = sBriefIntroduction;
  }

  public String className() {
    return "HUYA.ModifyVideoReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.ModifyVideoReq";
  }

  @Override
  @Nullable
  public Object clone() {
    // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
    // returned, which is why the method is marked Nullable.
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
    // Comparing exact classes rather than using instanceof means a subclass instance is never
    // equal to a ModifyVideoReq.
    if (null == o || ModifyVideoReq.class != o.getClass()) {
      return false;
    }

    ModifyVideoReq t = (ModifyVideoReq) o;
    return (
        JceUtil.equals(tId, t.tId) &&
        JceUtil.equals(lVideoId, t.lVideoId) &&
        JceUtil.equals(sVideoTitle, t.sVideoTitle) &&
        JceUtil.equals(sBriefIntroduction, t.sBriefIntroduction)
    );
  }

  @Override
  public int hashCode() {
    // One slot per field, filled in the order equals checks them, so equal objects give equal
    // Arrays.hashCode results.
    int[] __h = new int[4];
    __h[0] = JceUtil.hashCode(tId);
    __h[1] = JceUtil.hashCode(lVideoId);
    __h[2] = JceUtil.hashCode(sVideoTitle);
    __h[3] = JceUtil.hashCode(sBriefIntroduction);
    return Arrays.hashCode(__h);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // A null object field is left out of the stream, but the primitive video id at tag 1 is
    // written every time.
    if (tId != null) {
      _os.write(tId, 0);
    }
    _os.write(lVideoId, 1);
    if (sVideoTitle != null) {
      _os.write(sVideoTitle, 2);
    }
    if (sBriefIntroduction != null) {
      _os.write(sBriefIntroduction, 3);
    }
  }

  @Override
  public void display(StringBuilder _os, int l) {
    JceDisplayer _ds = new JceDisplayer(_os, l);
    _ds.display(tId, "tId");
    _ds.display(lVideoId, "lVideoId");
    _ds.display(sVideoTitle, "sVideoTitle");
    _ds.display(sBriefIntroduction, "sBriefIntroduction");
  }

  /**
   * Static instance shared by every ModifyVideoReq. It is created on the first readFrom that finds
   * it null and is passed to read as the template for the tag 0 struct.
   */
  public static UserId cache_tId;

  public void readFrom(JceInputStream _is) {
    if (null == cache_tId) {
      cache_tId = new UserId();
    }
    // Each read marks its tag as optional by passing false, and the tags match those used in
    // writeTo.
    tId = _is.read(cache_tId, 0, false);
    lVideoId = _is.read(lVideoId, 1, false);
    sVideoTitle = _is.readString(2, false);
    sBriefIntroduction = _is.readString(3, false);
  }

  public static final Parcelable.Creator<ModifyVideoReq> CREATOR = new Parcelable.Creator<ModifyVideoReq>() {
    @Override
    public ModifyVideoReq createFromParcel(Parcel parcel) {
      // The parcel holds only the byte array written by writeToParcel, which is wrapped in a fresh
      // stream and decoded into a new default-constructed object.
      byte[] bodyBuf = parcel.createByteArray();
      JceInputStream jis = new JceInputStream();
      jis.warp(bodyBuf);
      ModifyVideoReq response = new ModifyVideoReq();
      response.readFrom(jis);
      return response;
    }

    @Override
    public ModifyVideoReq[] newArray(int size) {
      return new ModifyVideoReq[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Encodes through writeTo, so the parcel form and the stream form share one layout.
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    byte[] bodyBuf = jos.toByteArray();
    dest.writeByteArray(bodyBuf);
  }
}
