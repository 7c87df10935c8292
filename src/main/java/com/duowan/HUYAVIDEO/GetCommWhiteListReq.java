/*
 * Holds a white-list lookup request, made of a request header and an int list id, and moves it
 * between objects, tagged JCE bytes and Android Parcels. writeTo puts the header under tag 0 and
 * the id under tag 1, and readFrom reads those same tags back. The Parcel path stores writeTo's
 * bytes as one byte array and replays them through readFrom on a new instance, so the tag numbers
 * in the two methods must stay in step.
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

import java.util.Arrays;

/**
 * 白名单请求
 */
public class GetCommWhiteListReq extends JceStruct implements Cloneable, Parcelable {

  @Nullable
  public VideoReqHeader reqHeader= null;
  //!< 请求头部
  public int listId= 0;
  //!< 白名单id

  public GetCommWhiteListReq() {
  }

  @Override
  public Object clone() {
    // Returns the copy made by super.clone, or null if that call throws
    // CloneNotSupportedException.
    Object o=null;
    try {
      o= super.clone();
    } catch (CloneNotSupportedException e) {}
    return o;
  }

  @Override
  public void display(StringBuilder sb, int level) {
    JceDisplayer jd = new JceDisplayer(sb, level);
    jd.display(reqHeader, "reqHeader");
    jd.display(listId, "listId");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetCommWhiteListReq t = (GetCommWhiteListReq) o;
    return true
    && JceUtil.equals(reqHeader, t.reqHeader)
    && JceUtil.equals(listId, t.listId);
  }

  @Override
  public int hashCode() {
    // Combines the field hashes in the same order that equals compares the fields; for field
    // hashes 0 and 5, Arrays.hashCode gives 31*(31*1+0)+5 = 966.
    return Arrays.hashCode(new int[] {
    JceUtil.hashCode(reqHeader)
    ,JceUtil.hashCode(listId)
    });
  }

  /**
   * Static template shared by every instance and created on the first readFrom; it is handed to
   * the stream only to describe what tag 0 holds.
   */
  public static VideoReqHeader cache_reqHeader;

  @Override
  public void readFrom(JceInputStream _is) {
    if (null == cache_reqHeader) {
      cache_reqHeader= new VideoReqHeader();
    }
    this.reqHeader= _is.read(cache_reqHeader, 0, false);

    // Passing the current listId as the default means a stream that lacks tag 1 leaves the field
    // unchanged.
    this.listId= _is.read(this.listId, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // A null header writes nothing under tag 0, but the id is written whatever its value.
    if (this.reqHeader != null) {
      _os.write(this.reqHeader, 0);
    }

    _os.write(this.listId, 1);
  }

  /**
   * 反序列化。
   */
  public static final Creator<GetCommWhiteListReq> CREATOR= new Creator<GetCommWhiteListReq>() {
    @Override
    public GetCommWhiteListReq createFromParcel(Parcel p) {
      byte[] data=p.createByteArray();
      JceInputStream is=new JceInputStream();
      is.warp(data);

      GetCommWhiteListReq r=new GetCommWhiteListReq();
      r.readFrom(is);
      return r;
    }

    @Override
    public GetCommWhiteListReq[] newArray(int size) {
      return new GetCommWhiteListReq[size];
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
    return "HUYAVIDEO.GetCommWhiteListReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYAVIDEO.GetCommWhiteListReq";
  }

  public GetCommWhiteListReq(VideoReqHeader reqHeader, int listId) {
    this.reqHeader= reqHeader;
    this.listId= listId;
  }

}
