/*
 * Holds a query for dot-marking info on a live match, made of a request header, a live id and a
 * start/end time pair, and serializes it as JCE tags 0 to 3. readFrom and writeTo walk the fields
 * in the same tag order. The Parcel support wraps writeTo's output as one byte array that
 * createFromParcel decodes through readFrom, so any new field needs its own tag in both methods.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 赛事视频打点信息查询请求
 */
public class GetLiveMatchDotInfoReq extends JceStruct implements Cloneable, Parcelable {

  public VideoReqHeader reqHeader= null;
  //请求头部
  public long lPid= 0L;
  //!< 直播的ID
  public long lStartTime= 0L;
  //!< 打点区域开始时间
  public long lEndTime= 0L;
  //!< 打点区域结束时间

  public GetLiveMatchDotInfoReq() {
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
    jd.display(reqHeader, "reqHeader");
    jd.display(lPid, "lPid");
    jd.display(lStartTime, "lStartTime");
    jd.display(lEndTime, "lEndTime");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetLiveMatchDotInfoReq t = (GetLiveMatchDotInfoReq) o;
    return true
    && JceUtil.equals(reqHeader, t.reqHeader)
    && JceUtil.equals(lPid, t.lPid)
    && JceUtil.equals(lStartTime, t.lStartTime)
    && JceUtil.equals(lEndTime, t.lEndTime);
  }

  @Override
  public int hashCode() {
    // Folds four field hashes in the order equals compares them; with hashes 1, 2, 3 and 4,
    // Arrays.hashCode gives ((31+1)*31+2)*31+3 = 30817, then 30817*31+4 = 955331.
    return Arrays.hashCode(new int[] {
    JceUtil.hashCode(reqHeader)
    ,JceUtil.hashCode(lPid)
    ,JceUtil.hashCode(lStartTime)
    ,JceUtil.hashCode(lEndTime)
    });
  }

  /**
   * Static type template for tag 0, shared by all instances and built once on the first readFrom.
   */
  public static VideoReqHeader cache_reqHeader;

  @Override
  public void readFrom(JceInputStream _is) {
    if (null == cache_reqHeader) {
      cache_reqHeader= new VideoReqHeader();
    }
    this.reqHeader= _is.read(cache_reqHeader, 0, false);

    // Each long is read with its current value as the default, so absent tags keep whatever the
    // object held, which is 0 on a fresh instance.
    this.lPid= _is.read(this.lPid, 1, false);

    this.lStartTime= _is.read(this.lStartTime, 2, false);

    this.lEndTime= _is.read(this.lEndTime, 3, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.reqHeader != null) {
      _os.write(this.reqHeader, 0);
    }

    // The three longs are always written, even when zero; only the header can be omitted.
    _os.write(this.lPid, 1);
    _os.write(this.lStartTime, 2);
    _os.write(this.lEndTime, 3);
  }

  /**
   * 反序列化。
   */
  public static final Creator<GetLiveMatchDotInfoReq> CREATOR= new Creator<GetLiveMatchDotInfoReq>() {
    @Override
    public GetLiveMatchDotInfoReq createFromParcel(Parcel p) {
      byte[] data=p.createByteArray();
      JceInputStream is=new JceInputStream();
      is.warp(data);

      GetLiveMatchDotInfoReq r=new GetLiveMatchDotInfoReq();
      r.readFrom(is);
      return r;
    }

    @Override
    public GetLiveMatchDotInfoReq[] newArray(int size) {
      return new GetLiveMatchDotInfoReq[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Serializes the whole struct with writeTo and stores the bytes as a single Parcel entry,
    // which CREATOR reads back.
    JceOutputStream os=new JceOutputStream();
    writeTo(os);
    dest.writeByteArray(os.toByteArray());
  }

  public String className() {
    return "HUYAVIDEO.GetLiveMatchDotInfoReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYAVIDEO.GetLiveMatchDotInfoReq";
  }

  public GetLiveMatchDotInfoReq(VideoReqHeader reqHeader, long lPid, long lStartTime, long lEndTime) {
    this.reqHeader= reqHeader;
    this.lPid= lPid;
    this.lStartTime= lStartTime;
    this.lEndTime= lEndTime;
  }

}
