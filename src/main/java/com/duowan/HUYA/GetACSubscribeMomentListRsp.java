/*
 * Holds a feed page response (a message, a main moment list, a paging string and a second moment
 * list) and converts it between JCE bytes and an Android Parcel. The fields map to tags 0 to 3 in
 * the same order in writeTo and readFrom. Every field is a reference and writeTo skips each null
 * one, so an all-null response encodes to no tags. The two lists decode through separate static
 * templates, cache_vMoment and cache_vRcmdMoment.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 朋友关注内容流返回
 */
public class GetACSubscribeMomentListRsp extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public String sMessage = "";//提示信息说明
  @Nullable
  public ArrayList<MomentInfo> vMoment = null;//订阅流内容列表
  @Nullable
  public String sTracing = "";//翻页标识
  @Nullable
  public ArrayList<MomentInfo> vRcmdMoment = null;//免订阅回捞流内容列表

  public GetACSubscribeMomentListRsp() {
  }

  public GetACSubscribeMomentListRsp(String sMessage, ArrayList<MomentInfo> vMoment, String sTracing, ArrayList<MomentInfo> vRcmdMoment) {
    this.sMessage = sMessage;
    this.vMoment = vMoment;
    this.sTracing = sTracing;
    this.vRcmdMoment = vRcmdMoment;
  }

  public String className() {
    return "HUYA.GetACSubscribeMomentListRsp";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // Shallow copy: the clone and the original share both moment lists.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer _ds = new JceDisplayer(sb, l);
    _ds.display(this.sMessage, "sMessage");
    _ds.display(this.vMoment, "vMoment");
    _ds.display(this.sTracing, "sTracing");
    _ds.display(this.vRcmdMoment, "vRcmdMoment");

  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (null == o) {
      return false;
    }

    if (GetACSubscribeMomentListRsp.class != o.getClass()) {
      return false;
    }

    GetACSubscribeMomentListRsp t = (GetACSubscribeMomentListRsp) o;

    // Both lists take part in equality, so responses with the same message and tracing but
    // different moments are unequal.
    return (JceUtil.equals(this.sMessage, t.sMessage))
        && (JceUtil.equals(this.vMoment, t.vMoment))
        && (JceUtil.equals(this.sTracing, t.sTracing))
        && (JceUtil.equals(this.vRcmdMoment, t.vRcmdMoment));
  }

  public int hashCode() {
    return Arrays.hashCode(
        new int[]{
            JceUtil.hashCode(this.sMessage),
            JceUtil.hashCode(this.vMoment),
            JceUtil.hashCode(this.sTracing),
            JceUtil.hashCode(this.vRcmdMoment)
        }
    );
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.sMessage = _is.readString(0, false);

    // The one placeholder MomentInfo tells the stream the element type, which erasure removes from
    // the list at runtime.
    if (cache_vMoment == null) {
      cache_vMoment = new ArrayList<MomentInfo>();
      MomentInfo _tmp_cache_vMoment_needinstance = new MomentInfo();
      cache_vMoment.add(_tmp_cache_vMoment_needinstance);
    }
    this.vMoment = _is.read(cache_vMoment, 1, false);

    // Tag 2 sits between the two list tags, so the read order here follows the tag numbers and
    // matches writeTo.
    this.sTracing = _is.readString(2, false);

    // This template is kept apart from cache_vMoment even though both hold MomentInfo, because
    // each list field has its own template.
    if (cache_vRcmdMoment == null) {
      cache_vRcmdMoment = new ArrayList<MomentInfo>();
      MomentInfo _tmp_cache_vRcmdMoment_needinstance = new MomentInfo();
      cache_vRcmdMoment.add(_tmp_cache_vRcmdMoment_needinstance);
    }
    this.vRcmdMoment = _is.read(cache_vRcmdMoment, 3, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.sMessage) {
      _os.write(this.sMessage, 0);
    }

    if (null != this.vMoment) {
      _os.write(this.vMoment, 1);
    }

    if (null != this.sTracing) {
      _os.write(this.sTracing, 2);
    }

    if (null != this.vRcmdMoment) {
      _os.write(this.vRcmdMoment, 3);
    }
  }

  /**
   * for transmit
   */
  public static ArrayList<MomentInfo> cache_vMoment;
  /**
   * for transmit
   */
  public static ArrayList<MomentInfo> cache_vRcmdMoment;

  @Override
  public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.HUYA.GetACSubscribeMomentListRsp";
  }

  @Override
  public void writeToParcel(Parcel _out, int flags) {
    // The JCE bytes are the whole Parcel payload, so the moment lists reach the Parcel only
    // through that encoding.
    final JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    _out.writeByteArray(_os.toByteArray());
  }

  public static final Creator<GetACSubscribeMomentListRsp> CREATOR = new Creator<GetACSubscribeMomentListRsp>() {
    @Override
    public GetACSubscribeMomentListRsp createFromParcel(Parcel _in) {
      final byte[] _bytes = _in.createByteArray();
      final JceInputStream _is = new JceInputStream();
      _is.warp(_bytes);
      // A fresh instance is filled by readFrom; only the static templates carry over between
      // decodes.
      GetACSubscribeMomentListRsp _res = new GetACSubscribeMomentListRsp();
      _res.readFrom(_is);
      return _res;
    }

    @Override
    public GetACSubscribeMomentListRsp[] newArray(int size) {
      return new GetACSubscribeMomentListRsp[size];
    }
  };
}
