/*
 * Request carrying a user id struct and two long identifiers, encoded as JCE tags 0 (tId), 1
 * (lComId) and 2 (lMomId). The constructor takes tId first, which matches the tag order. Parceling
 * wraps the JCE encoding: writeToParcel writes it as one byte array, and CREATOR reads it back
 * through readFrom. The nested UserId is read and written through the same stream calls as the
 * outer struct, using a shared prototype on the read side.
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

public class CommentContentReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<CommentContentReq> CREATOR = new Parcelable.Creator<CommentContentReq>()
  {
    public CommentContentReq createFromParcel(Parcel parcel)
    {
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(data);
      CommentContentReq req = new CommentContentReq();
      req.readFrom(stream);
      return req;
    }
    
    public CommentContentReq[] newArray(int size)
    {
      return new CommentContentReq[size];
    }
  };
  /**
   * Prototype UserId created on the first readFrom and shared by all instances; the stream uses it
   * to know which struct type tag 0 holds.
   */
  public static UserId cache_tId;
  public long lComId = 0L;
  public long lMomId = 0L;
  @Nullable
  public UserId tId = null;
  
  public CommentContentReq() {}
  
  public CommentContentReq(UserId tId, long lComId, long lMomId)
  {
    this.tId = tId;
    this.lComId = lComId;
    this.lMomId = lMomId;
  }
  
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.lComId, "lComId");
    displayer.display(this.lMomId, "lMomId");
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      if (CommentContentReq.class != object.getClass()) {
        return false;
      }
      // All three fields must match, and the class must match exactly.
      CommentContentReq other = (CommentContentReq)object;
      return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lComId, other.lComId)) && (JceUtil.equals(this.lMomId, other.lMomId));
    }
    return false;
  }
  
  public String className()
  {
    return "HUYA.CommentContentReq";
  }
  
  public String fullClassName()
  {
    return "com.duowan.HUYA.CommentContentReq";
  }
  
  public int hashCode()
  {
    Object[] hashes = new Object[3];
    hashes[0] = Integer.valueOf(JceUtil.hashCode(this.tId));
    hashes[1] = Integer.valueOf(JceUtil.hashCode(this.lComId));
    hashes[2] = Integer.valueOf(JceUtil.hashCode(this.lMomId));
    return Arrays.hashCode(hashes);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The prototype must exist before tag 0 is read, so it is created lazily here.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    this.tId = ((UserId)stream.read(cache_tId, 0, false));
    // Both longs fall back to their current values when their tag is absent, since each read is
    // marked optional.
    this.lComId = stream.read(this.lComId, 1, false);
    this.lMomId = stream.read(this.lMomId, 2, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null tId is omitted while both longs are always written; for example new
    // CommentContentReq(null, 5L, 7L) encodes tags 1 and 2 only.
    if (this.tId != null) {
      stream.write(this.tId, 0);
    }
    stream.write(this.lComId, 1);
    stream.write(this.lMomId, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel holds only the JCE bytes, which CREATOR decodes with readFrom.
    parcel.writeByteArray(stream.toByteArray());
  }
}
