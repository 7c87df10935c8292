/*
 * Carries four int values for a topic: an id, a show count, a watch count and a timestamp. It
 * converts them to and from the JCE tagged encoding and Android parcels. writeTo always emits all
 * four ints at tags 0 to 3, since primitives cannot be null, and readFrom reads back the same
 * tags. The parcel path reuses that encoding as a single byte array, so any change to the tag
 * layout changes the parcel content as well.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class VideoTopicNum extends JceStruct implements Cloneable, Parcelable {

  public int iTopicId = 0;
  public int iShowNum = 0;
  public int iWatchNum = 0;
  public int iTimeStamp = 0;

  public VideoTopicNum() {}

  public VideoTopicNum(int iTopicId, int iShowNum, int iWatchNum, int iTimeStamp) {
    this.iTopicId = iTopicId;
    this.iShowNum = iShowNum;
    this.iWatchNum = iWatchNum;
    this.iTimeStamp = iTimeStamp;
  }

  /**
   * Returns null instead of throwing if super.clone fails with CloneNotSupportedException.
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
    _os.display(this.iTopicId, "iTopicId");
    _os.display(this.iShowNum, "iShowNum");
    _os.display(this.iWatchNum, "iWatchNum");
    _os.display(this.iTimeStamp, "iTimeStamp");
  }

  /**
   * Matches only objects of exactly this class, and only when all four ints are equal.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if ((null == o) || (o.getClass() != VideoTopicNum.class))
      return false;

    VideoTopicNum t = (VideoTopicNum) o;

    return ((com.duowan.taf.jce.JceUtil.equals(this.iTopicId, t.iTopicId))
        && (com.duowan.taf.jce.JceUtil.equals(this.iShowNum, t.iShowNum))
        && (com.duowan.taf.jce.JceUtil.equals(this.iWatchNum, t.iWatchNum))
        && (com.duowan.taf.jce.JceUtil.equals(this.iTimeStamp, t.iTimeStamp)));
  }

  /**
   * Mixes the four field hashes in declaration order, so it stays consistent with equals, which
   * compares the same four fields.
   */
  public int hashCode() {
    return java.util.Arrays
        .hashCode(new int[] {com.duowan.taf.jce.JceUtil.hashCode(this.iTopicId),
            com.duowan.taf.jce.JceUtil.hashCode(this.iShowNum),
            com.duowan.taf.jce.JceUtil.hashCode(this.iWatchNum),
            com.duowan.taf.jce.JceUtil.hashCode(this.iTimeStamp)});
  }

  /**
   * Each read passes the field's current value as the fallback for a missing tag. For example, on
   * a fresh instance from CREATOR, bytes without tag 2 leave iWatchNum at 0.
   */
  public void readFrom(JceInputStream _is) {
    this.iTopicId = _is.read(this.iTopicId, 0, false);
    this.iShowNum = _is.read(this.iShowNum, 1, false);
    this.iWatchNum = _is.read(this.iWatchNum, 2, false);
    this.iTimeStamp = _is.read(this.iTimeStamp, 3, false);
  }

  /**
   * Tags here must stay in step with readFrom. If one side is renumbered or reordered alone,
   * values land in the wrong fields.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.iTopicId, 0);
    _os.write(this.iShowNum, 1);
    _os.write(this.iWatchNum, 2);
    _os.write(this.iTimeStamp, 3);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags is not used. The encoded struct is written as one byte array, which CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }


  public static final Parcelable.Creator<VideoTopicNum> CREATOR =
      new Parcelable.Creator<VideoTopicNum>() {
        @Override
        public VideoTopicNum createFromParcel(Parcel parcel) {
          // Decodes the byte array from writeToParcel into a new default instance through
          // readFrom.
          byte[] b = parcel.createByteArray();
          JceInputStream _is = new JceInputStream();
          _is.warp(b);
          VideoTopicNum _jce = new VideoTopicNum();
          _jce.readFrom(_is);

          return _jce;
        }

        @Override
        public VideoTopicNum[] newArray(int size) {
          return new VideoTopicNum[size];
        }
      };

  public String className() {
    return "HUYA.VideoTopicNum";
  }

  public String fullClassName() {
    return "com.duowan.HUYA.VideoTopicNum";
  }

}
