/*
 * Holds a white-list response, made of a response header and a list of strings, and converts it to
 * and from tagged JCE bytes, with Android Parcel support built on that encoding. readFrom decodes
 * tags 0 and 1 against static templates, and writeTo emits whichever of the two fields is
 * non-null. writeToParcel and the creator wrap those bytes in a single Parcel byte array, so the
 * tags in readFrom and writeTo must match.
 */
package com.duowan.HUYAVIDEO;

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
 * 白名单响应
 */
public class GetCommWhiteListRsp extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public VideoRespHeader respHeader= null;
  //!< 返回头部
  @Nullable
  public ArrayList<String> list= null;
  //!< 返回白名单列表

  public GetCommWhiteListRsp() {
  }

  @Override
  public Object clone() {
    Object o=null;
    try {
      o= super.clone();
    } catch (CloneNotSupportedException e) {}
    return o;
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer jd = new JceDisplayer(sb, level);
    jd.display(respHeader, "respHeader");
    jd.display(list, "list");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetCommWhiteListRsp t = (GetCommWhiteListRsp) o;
    return true
    && JceUtil.equals(respHeader, t.respHeader)
    && JceUtil.equals(list, t.list);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
    JceUtil.hashCode(respHeader)
    ,JceUtil.hashCode(list)
    });
  }

  public static VideoRespHeader cache_respHeader;
  /**
   * Static templates shared across instances and created lazily by readFrom; they tell the stream
   * which types to decode and are not themselves the decoded data.
   */
  public static ArrayList<String> cache_list;

  @Override
  public void readFrom(JceInputStream _is) {
    if (null == cache_respHeader) {
      cache_respHeader= new VideoRespHeader();
    }
    this.respHeader= _is.read(cache_respHeader, 0, false);

    if (null == cache_list) {
      cache_list= new ArrayList<String>();
      // The one empty-string element gives the stream a sample of the list's element type.
      cache_list.add("");
    }
    this.list= _is.read(cache_list, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.respHeader != null) {
      _os.write(this.respHeader, 0);
    }
    // Both fields are optional on the wire: a null header or a null list is simply left out.
    if (this.list != null) {
      _os.write(this.list, 1);
    }
  }

  /**
   * 反序列化。
   */
  public static final Creator<GetCommWhiteListRsp> CREATOR= new Creator<GetCommWhiteListRsp>() {
    @Override
    public GetCommWhiteListRsp createFromParcel(Parcel p) {
      // Reads back the byte array written by writeToParcel and decodes it into a fresh response.
      byte[] data=p.createByteArray();
      JceInputStream is=new JceInputStream();
      is.warp(data);

      GetCommWhiteListRsp r=new GetCommWhiteListRsp();
      r.readFrom(is);
      return r;
    }

    @Override
    public GetCommWhiteListRsp[] newArray(int size) {
      return new GetCommWhiteListRsp[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    JceOutputStream os=new JceOutputStream();
    writeTo(os);
    dest.writeByteArray(os.toByteArray());
  }

  public String className() {
    return "HUYAVIDEO.GetCommWhiteListRsp";
  }

  public String fullClassName() {
    return "com.duowan.HUYAVIDEO.GetCommWhiteListRsp";
  }

  public GetCommWhiteListRsp(VideoRespHeader respHeader, ArrayList<String> list) {
    this.respHeader= respHeader;
    this.list= list;
  }

}
