/*
 * Holds a paged request naming a caller, a uid to look at and a page index, and converts it
 * between JCE bytes and an Android Parcel. Tags 0, 1 and 2 bind the fields in both writeTo and
 * readFrom, and the Parcel carries only those JCE bytes. Decoding uses the static cache_tId
 * template, which all instances share.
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
 * 查看某人被关注列表请求
 */
public class GetACSubscribeToViewCardReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;//用户身份
  public long lUid = 0;//被查看uid
  public int iPageIdx = 0;//页码

  public GetACSubscribeToViewCardReq() {
  }

  public GetACSubscribeToViewCardReq(UserId tId, long lUid, int iPageIdx) {
    this.tId = tId;
    this.lUid = lUid;
    this.iPageIdx = iPageIdx;
  }

  public String className() {
    return "HUYA.GetACSubscribeToViewCardReq";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The clone is shallow, so it and the original share one tId object; changing that object
      // through either copy affects both.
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

    // Exact class comparison means a subclass instance never equals this one.
    if (GetACSubscribeToViewCardReq.class != o.getClass()) {
      return false;
    }

    GetACSubscribeToViewCardReq t = (GetACSubscribeToViewCardReq) o;

    return (JceUtil.equals(this.tId, t.tId))
        && (JceUtil.equals(this.lUid, t.lUid))
        && (JceUtil.equals(this.iPageIdx, t.iPageIdx));
  }

  public int hashCode() {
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
    // Lazily built and kept static, this template tells the stream to decode a UserId for tag 0.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    this.tId = _is.read(cache_tId, 0, false);

    this.lUid = _is.read(this.lUid, 1, false);

    // When tag 2 is absent, the fallback passed in leaves iPageIdx as it was, which is 0 on a
    // fresh instance.
    this.iPageIdx = _is.read(this.iPageIdx, 2, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // A null tId is skipped, so tag 0 is absent from the output; lUid and iPageIdx are primitives
    // and are always written.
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
    return "com.duowan.HUYA.GetACSubscribeToViewCardReq";
  }

  @Override
  public void writeToParcel(Parcel _out, int flags) {
    final JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    // The Parcel payload is exactly what writeTo produced, held in one byte array.
    _out.writeByteArray(_os.toByteArray());
  }

  public static final Creator<GetACSubscribeToViewCardReq> CREATOR = new Creator<GetACSubscribeToViewCardReq>() {
    @Override
    public GetACSubscribeToViewCardReq createFromParcel(Parcel _in) {
      // Reads that array back, wraps it in a stream and decodes it into a new instance, reversing
      // writeToParcel.
      final byte[] _bytes = _in.createByteArray();
      final JceInputStream _is = new JceInputStream();
      _is.warp(_bytes);
      GetACSubscribeToViewCardReq _res = new GetACSubscribeToViewCardReq();
      _res.readFrom(_is);
      return _res;
    }

    @Override
    public GetACSubscribeToViewCardReq[] newArray(int size) {
      return new GetACSubscribeToViewCardReq[size];
    }
  };
}
