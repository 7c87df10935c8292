/*
 * Holds a query for recorded segments of a live stream: a request header, a live id, start and end
 * times, a stream name, a bitrate, a flag asking for dot info with its interval, and a free-flow
 * flag, serialized as JCE tags 0 through 8. writeTo and readFrom visit the fields in the same tag
 * order. The Parcel support stores writeTo's output as one byte array that createFromParcel
 * decodes with readFrom into a new instance. The nine-argument constructor takes the fields in
 * that same tag order.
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
 * 直播录制片段查询请求
 */
public class GetLiveRecordSegmentReq extends JceStruct implements Cloneable, Parcelable {

  public VideoReqHeader reqHeader= null;
  //请求头部
  public long lPid= 0L;
  //!< 直播的ID
  public long lStartTime= 0L;
  //!< 开始时间
  public long lEndTime= 0L;
  //!< 截止时间
  public String sStreamName= "";
  //!< 流名称
  public int iBitrate= 0;
  //!< 查询截取片段的码率
  public int iNeedDotInfo= 0;
  //!< 是否需要返回打点信息，非 0：是
  public int iInterval= 0;
  //!< 返回打点信息对应的间隔
  public int eFreeFlowFlag= 0;
  //!< 免流标识

  public GetLiveRecordSegmentReq() {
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
    jd.display(sStreamName, "sStreamName");
    jd.display(iBitrate, "iBitrate");
    jd.display(iNeedDotInfo, "iNeedDotInfo");
    jd.display(iInterval, "iInterval");
    jd.display(eFreeFlowFlag, "eFreeFlowFlag");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetLiveRecordSegmentReq t = (GetLiveRecordSegmentReq) o;
    // Compares all nine fields, the same set that hashCode folds, so requests that are equal also
    // hash alike.
    return true
    && JceUtil.equals(reqHeader, t.reqHeader)
    && JceUtil.equals(lPid, t.lPid)
    && JceUtil.equals(lStartTime, t.lStartTime)
    && JceUtil.equals(lEndTime, t.lEndTime)
    && JceUtil.equals(sStreamName, t.sStreamName)
    && JceUtil.equals(iBitrate, t.iBitrate)
    && JceUtil.equals(iNeedDotInfo, t.iNeedDotInfo)
    && JceUtil.equals(iInterval, t.iInterval)
    && JceUtil.equals(eFreeFlowFlag, t.eFreeFlowFlag);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
    JceUtil.hashCode(reqHeader)
    ,JceUtil.hashCode(lPid)
    ,JceUtil.hashCode(lStartTime)
    ,JceUtil.hashCode(lEndTime)
    ,JceUtil.hashCode(sStreamName)
    ,JceUtil.hashCode(iBitrate)
    ,JceUtil.hashCode(iNeedDotInfo)
    ,JceUtil.hashCode(iInterval)
    ,JceUtil.hashCode(eFreeFlowFlag)
    });
  }

  public static VideoReqHeader cache_reqHeader;
  /**
   * Static and shared by every instance; cache_reqHeader is created on the first readFrom and
   * serves as the type template for tag 0.
   */
  public static int cache_eFreeFlowFlag;

  @Override
  public void readFrom(JceInputStream _is) {
    if (null == cache_reqHeader) {
      cache_reqHeader= new VideoReqHeader();
    }
    this.reqHeader= _is.read(cache_reqHeader, 0, false);

    // Numeric fields pass their current value as the default, so a tag missing from the stream
    // leaves the field as it was.
    this.lPid= _is.read(this.lPid, 1, false);

    this.lStartTime= _is.read(this.lStartTime, 2, false);

    this.lEndTime= _is.read(this.lEndTime, 3, false);

    // Unlike the numeric fields, the stream name is read by tag 4 without passing its current
    // value.
    this.sStreamName= _is.readString(4, false);

    this.iBitrate= _is.read(this.iBitrate, 5, false);

    // iNeedDotInfo and iInterval travel as separate tags 6 and 7, and the interval is sent even
    // when iNeedDotInfo is 0.
    this.iNeedDotInfo= _is.read(this.iNeedDotInfo, 6, false);

    this.iInterval= _is.read(this.iInterval, 7, false);

    this.eFreeFlowFlag= _is.read(this.eFreeFlowFlag, 8, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.reqHeader != null) {
      _os.write(this.reqHeader, 0);
    }

    _os.write(this.lPid, 1);
    _os.write(this.lStartTime, 2);
    _os.write(this.lEndTime, 3);
    // The field starts as the empty string, so the name is written unless a caller set it to null,
    // in which case tag 4 is skipped.
    if (this.sStreamName != null) {
      _os.write(this.sStreamName, 4);
    }
    _os.write(this.iBitrate, 5);
    _os.write(this.iNeedDotInfo, 6);
    _os.write(this.iInterval, 7);
    // All int and long fields are written unconditionally, so zero values still appear on the
    // wire.
    _os.write(this.eFreeFlowFlag, 8);
  }

  /**
   * 反序列化。
   */
  public static final Creator<GetLiveRecordSegmentReq> CREATOR= new Creator<GetLiveRecordSegmentReq>() {
    @Override
    public GetLiveRecordSegmentReq createFromParcel(Parcel p) {
      byte[] data=p.createByteArray();
      JceInputStream is=new JceInputStream();
      is.warp(data);

      GetLiveRecordSegmentReq r=new GetLiveRecordSegmentReq();
      r.readFrom(is);
      return r;
    }

    @Override
    public GetLiveRecordSegmentReq[] newArray(int size) {
      return new GetLiveRecordSegmentReq[size];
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
    // The whole request goes into the Parcel as one byte array, which is the layout
    // createFromParcel expects.
    dest.writeByteArray(os.toByteArray());
  }

  public String className() {
    return "HUYAVIDEO.GetLiveRecordSegmentReq";
  }

  public String fullClassName() {
    return "com.duowan.HUYAVIDEO.GetLiveRecordSegmentReq";
  }

  /**
   * The arguments follow tag order 0 to 8; if the header or stream name is null, writeTo omits tag
   * 0 or tag 4.
   */
  public GetLiveRecordSegmentReq(VideoReqHeader reqHeader, long lPid, long lStartTime, long lEndTime, String sStreamName, int iBitrate, int iNeedDotInfo, int iInterval, int eFreeFlowFlag) {
    this.reqHeader= reqHeader;
    this.lPid= lPid;
    this.lStartTime= lStartTime;
    this.lEndTime= lEndTime;
    this.sStreamName= sStreamName;
    this.iBitrate= iBitrate;
    this.iNeedDotInfo= iNeedDotInfo;
    this.iInterval= iInterval;
    this.eFreeFlowFlag= eFreeFlowFlag;
  }

}
