/*
 * Holds a paged lookup request (caller identity, a target uid and a page index) and converts it
 * between JCE bytes and an Android Parcel. writeTo and readFrom bind the fields to tags 0, 1 and
 * 2, and the Parcel path carries only those JCE bytes, so the two encodings stay in step. equals,
 * hashCode and display cover the same three fields. Decoding borrows the static cache_tId, which
 * all instances share.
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
 * 查看某人关注列表请求
 */
public class GetACSubscribeFromViewCardReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;//用户身份
  public long lUid = 0;//被关注者uid
  public int iPageIdx = 0;//页码

  public GetACSubscribeFromViewCardReq() {
  }

  public GetACSubscribeFromViewCardReq(UserId tId, long lUid, int iPageIdx) {
    this.tId = tId;
    this.lUid = lUid;
    this.iPageIdx = iPageIdx;
  }

  public String className() {
    return "HUYA.GetACSubscribeFromViewCardReq";
  }

  @Override
  public Object clone() {
    // Object.clone copies field by field, so the clone shares the same tId instance with the
    // original.
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer _ds = new JceDisplayer(sb, l);
    _ds.display(this.tId, "tId");
    _ds.display(this.lUid, "lUid");
    _ds.display(this.iPageIdx, "iPageIdx");

  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (null == o) {
      return false;
    }

    if (GetACSubscribeFromViewCardReq.class != o.getClass()) {
      return false;
    }

    GetACSubscribeFromViewCardReq t = (GetACSubscribeFromViewCardReq) o;

    return (JceUtil.equals(this.tId, t.tId))
        && (JceUtil.equals(this.lUid, t.lUid))
        && (JceUtil.equals(this.iPageIdx, t.iPageIdx));
  }

  public int hashCode() {
    // Arrays.hashCode folds the three field hashes h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2.
    return Arrays.hashCode(
        new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.iPageIdx)
        }
    );
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Built lazily on the first decode and then reused as the type template the stream needs for
    // tag 0.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    this.tId = _is.read(cache_tId, 0, false);

    // The current value is passed as the fallback, so when tag 1 is missing lUid keeps what it
    // held, which is 0 on a fresh instance.
    this.lUid = _is.read(this.lUid, 1, false);

    this.iPageIdx = _is.read(this.iPageIdx, 2, false);
  }

  /**
   * These tag numbers must stay aligned with readFrom; renumbering one breaks decoding of bytes
   * made by the other side.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.tId) {
      _os.write(this.tId, 0);
    }

    _os.write(this.lUid, 1);

    _os.write(this.iPageIdx, 2);
  }

  /**
   * for transmit
   */
  public static UserId cache_tId;

  @Override
  public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.HUYA.GetACSubscribeFromViewCardReq";
  }

  @Override
  public void writeToParcel(Parcel _out, int flags) {
    final JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    _out.writeByteArray(_os.toByteArray());
  }

  public static final Creator<GetACSubscribeFromViewCardReq> CREATOR = new Creator<GetACSubscribeFromViewCardReq>() {
    @Override
    public GetACSubscribeFromViewCardReq createFromParcel(Parcel _in) {
      // Mirrors writeToParcel: the stored byte array is wrapped in a stream and decoded into a new
      // instance.
      final byte[] _bytes = _in.createByteArray();
      final JceInputStream _is = new JceInputStream();
      _is.warp(_bytes);
      GetACSubscribeFromViewCardReq _res = new GetACSubscribeFromViewCardReq();
      _res.readFrom(_is);
      return _res;
    }

    @Override
    public GetACSubscribeFromViewCardReq[] newArray(int size) {
      return new GetACSubscribeFromViewCardReq[size];
    }
  };
}
