/*
 * Holds a request for a followed-content feed page (caller identity, a paging string and an int
 * flag) and converts it between JCE bytes and an Android Parcel. writeTo and readFrom map the
 * fields to tags 0, 1 and 2 in that order. The Parcel form is just the JCE bytes in one array.
 * Decoding tag 0 depends on the static cache_tId template, which every instance of this class
 * shares.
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
 * 朋友关注内容流请求
 */
public class GetACSubscribeMomentListReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public UserId tId = null;//用户身份
  @Nullable
  public String sTracing = "";//翻页标识
  public int iFreeFlag = 0;//请求标记，0 默认订阅请求, 1 获取免订阅回捞流

  public GetACSubscribeMomentListReq() {
  }

  public GetACSubscribeMomentListReq(UserId tId, String sTracing, int iFreeFlag) {
    this.tId = tId;
    this.sTracing = sTracing;
    this.iFreeFlag = iFreeFlag;
  }

  public String className() {
    return "HUYA.GetACSubscribeMomentListReq";
  }

  @Override
  public Object clone() {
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
    _ds.display(this.sTracing, "sTracing");
    _ds.display(this.iFreeFlag, "iFreeFlag");

  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (null == o) {
      return false;
    }

    if (GetACSubscribeMomentListReq.class != o.getClass()) {
      return false;
    }

    GetACSubscribeMomentListReq t = (GetACSubscribeMomentListReq) o;

    return (JceUtil.equals(this.tId, t.tId))
        && (JceUtil.equals(this.sTracing, t.sTracing))
        && (JceUtil.equals(this.iFreeFlag, t.iFreeFlag));
  }

  public int hashCode() {
    // Field hashes from JceUtil are combined by Arrays.hashCode; for example, hashes 1, 2 and 3
    // give 31*(31*(31+1)+2)+3 = 30817.
    return Arrays.hashCode(
        new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.sTracing),
            JceUtil.hashCode(this.iFreeFlag)
        }
    );
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Created only on the first decode and then kept; the stream needs an instance to know that it
    // must decode a UserId under tag 0.
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    this.tId = _is.read(cache_tId, 0, false);

    // The string read assigns its result straight over the "" initializer, with no fallback value
    // passed in.
    this.sTracing = _is.readString(1, false);

    // Passing iFreeFlag as the fallback keeps the current value, 0 on a new instance, when tag 2
    // is absent.
    this.iFreeFlag = _is.read(this.iFreeFlag, 2, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.tId) {
      _os.write(this.tId, 0);
    }

    // A null sTracing writes no tag 1 at all, rather than an empty string.
    if (null != this.sTracing) {
      _os.write(this.sTracing, 1);
    }

    _os.write(this.iFreeFlag, 2);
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
    return "com.duowan.HUYA.GetACSubscribeMomentListReq";
  }

  @Override
  public void writeToParcel(Parcel _out, int flags) {
    final JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    // Writes the JCE encoding as one byte array; createFromParcel below reads it back in the same
    // shape with createByteArray.
    _out.writeByteArray(_os.toByteArray());
  }

  public static final Creator<GetACSubscribeMomentListReq> CREATOR = new Creator<GetACSubscribeMomentListReq>() {
    @Override
    public GetACSubscribeMomentListReq createFromParcel(Parcel _in) {
      final byte[] _bytes = _in.createByteArray();
      final JceInputStream _is = new JceInputStream();
      _is.warp(_bytes);
      GetACSubscribeMomentListReq _res = new GetACSubscribeMomentListReq();
      _res.readFrom(_is);
      return _res;
    }

    @Override
    public GetACSubscribeMomentListReq[] newArray(int size) {
      return new GetACSubscribeMomentListReq[size];
    }
  };
}
