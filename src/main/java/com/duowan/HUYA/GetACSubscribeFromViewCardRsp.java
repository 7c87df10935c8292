/*
 * Holds one page of card results, a message string and a more-pages flag, and converts it between
 * JCE bytes and an Android Parcel. The fields map to tags 0 to 2 in both writeTo and readFrom.
 * writeToParcel stores the JCE encoding as one byte array, and CREATOR decodes it back. Decoding
 * the card list relies on the static cache_vCard template.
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
 * 查看某人关注列表返回
 */
public class GetACSubscribeFromViewCardRsp extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public String sMessage = "";//提示信息说明
  @Nullable
  public ArrayList<ViewCard> vCard = null;//看卡列表
  public int iHasMore = 0;//是否还有更多，0 无，1 有

  public GetACSubscribeFromViewCardRsp() {
  }

  public GetACSubscribeFromViewCardRsp(String sMessage, ArrayList<ViewCard> vCard, int iHasMore) {
    this.sMessage = sMessage;
    this.vCard = vCard;
    this.iHasMore = iHasMore;
  }

  public String className() {
    return "HUYA.GetACSubscribeFromViewCardRsp";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The copy is shallow: the clone and the original point at the same vCard list, so editing
      // the list through one shows in the other.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder sb, int l) {
    JceDisplayer _ds = new JceDisplayer(sb, l);
    _ds.display(this.sMessage, "sMessage");
    _ds.display(this.vCard, "vCard");
    _ds.display(this.iHasMore, "iHasMore");

  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (null == o) {
      return false;
    }

    if (GetACSubscribeFromViewCardRsp.class != o.getClass()) {
      return false;
    }

    GetACSubscribeFromViewCardRsp t = (GetACSubscribeFromViewCardRsp) o;

    return (JceUtil.equals(this.sMessage, t.sMessage))
        && (JceUtil.equals(this.vCard, t.vCard))
        && (JceUtil.equals(this.iHasMore, t.iHasMore));
  }

  public int hashCode() {
    return Arrays.hashCode(
        new int[]{
            JceUtil.hashCode(this.sMessage),
            JceUtil.hashCode(this.vCard),
            JceUtil.hashCode(this.iHasMore)
        }
    );
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.sMessage = _is.readString(0, false);

    // The template list holds one placeholder ViewCard because generic erasure hides the element
    // type at runtime; the stream reads that element to learn what to build for each entry.
    if (cache_vCard == null) {
      cache_vCard = new ArrayList<ViewCard>();
      ViewCard _tmp_cache_vCard_needinstance = new ViewCard();
      cache_vCard.add(_tmp_cache_vCard_needinstance);
    }
    this.vCard = _is.read(cache_vCard, 1, false);

    this.iHasMore = _is.read(this.iHasMore, 2, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Null string and list fields are left out of the output, so the reader treats tags 0 and 1 as
    // absent.
    if (null != this.sMessage) {
      _os.write(this.sMessage, 0);
    }

    if (null != this.vCard) {
      _os.write(this.vCard, 1);
    }

    // iHasMore is written every time, even at its 0 default, because a primitive has no null to
    // skip.
    _os.write(this.iHasMore, 2);
  }

  /**
   * for transmit
   */
  public static ArrayList<ViewCard> cache_vCard;

  @Override
  public int describeContents() {
    return 0;
  }

  public String fullClassName() {
    return "com.duowan.HUYA.GetACSubscribeFromViewCardRsp";
  }

  @Override
  public void writeToParcel(Parcel _out, int flags) {
    // The parcel gets only the JCE bytes, so a new field crosses a Parcel only once writeTo and
    // readFrom handle it.
    final JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    _out.writeByteArray(_os.toByteArray());
  }

  public static final Creator<GetACSubscribeFromViewCardRsp> CREATOR = new Creator<GetACSubscribeFromViewCardRsp>() {
    @Override
    public GetACSubscribeFromViewCardRsp createFromParcel(Parcel _in) {
      final byte[] _bytes = _in.createByteArray();
      final JceInputStream _is = new JceInputStream();
      _is.warp(_bytes);
      // Decoding fills a fresh default-constructed response, so the only state carried over from
      // earlier decodes is the shared static template.
      GetACSubscribeFromViewCardRsp _res = new GetACSubscribeFromViewCardRsp();
      _res.readFrom(_is);
      return _res;
    }

    @Override
    public GetACSubscribeFromViewCardRsp[] newArray(int size) {
      return new GetACSubscribeFromViewCardRsp[size];
    }
  };
}
