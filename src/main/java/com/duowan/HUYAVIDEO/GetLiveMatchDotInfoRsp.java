/*
 * Holds the answer to a match dot-info query: a response header and a list of
 * AiRecogEventCombineList entries, carried as JCE tags 0 and 1. readFrom decodes both tags against
 * lazily built static templates, and writeTo writes each field only when it is non-null. The
 * Parcel methods reuse that encoding by storing writeTo's bytes as one array and replaying them
 * through readFrom on a new object.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 赛事视频打点信息查询响应
 */
public class GetLiveMatchDotInfoRsp extends JceStruct implements Cloneable, Parcelable {

  public VideoRespHeader respHeader= null;
  //返回头部
  public ArrayList<AiRecogEventCombineList> vAiRecogEventList= null;
  //!< 打点集合

  public GetLiveMatchDotInfoRsp() {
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
    jd.display(vAiRecogEventList, "vAiRecogEventList");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetLiveMatchDotInfoRsp t = (GetLiveMatchDotInfoRsp) o;
    return true
    && JceUtil.equals(respHeader, t.respHeader)
    && JceUtil.equals(vAiRecogEventList, t.vAiRecogEventList);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so responses that are equal also hash alike.
    return Arrays.hashCode(new int[] {
    JceUtil.hashCode(respHeader)
    ,JceUtil.hashCode(vAiRecogEventList)
    });
  }

  public static VideoRespHeader cache_respHeader;
  /**
   * Static templates shared by every instance; they describe what the stream should decode for
   * tags 0 and 1.
   */
  public static ArrayList<AiRecogEventCombineList> cache_vAiRecogEventList;

  @Override
  public void readFrom(JceInputStream _is) {
    if (null == cache_respHeader) {
      cache_respHeader= new VideoRespHeader();
    }
    this.respHeader= _is.read(cache_respHeader, 0, false);

    if (null == cache_vAiRecogEventList) {
      cache_vAiRecogEventList= new ArrayList<AiRecogEventCombineList>();
      // A default-constructed entry is placed in the template list so that the stream has a sample
      // of the element type.
      AiRecogEventCombineList vAiRecogEventList=new AiRecogEventCombineList();
      cache_vAiRecogEventList.add(vAiRecogEventList);
    }
    this.vAiRecogEventList= _is.read(cache_vAiRecogEventList, 1, false);
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.respHeader != null) {
      _os.write(this.respHeader, 0);
    }
    // A null list is left out of the stream rather than written as an empty one.
    if (this.vAiRecogEventList != null) {
      _os.write(this.vAiRecogEventList, 1);
    }
  }

  /**
   * 反序列化。
   */
  public static final Creator<GetLiveMatchDotInfoRsp> CREATOR= new Creator<GetLiveMatchDotInfoRsp>() {
    @Override
    public GetLiveMatchDotInfoRsp createFromParcel(Parcel p) {
      byte[] data=p.createByteArray();
      JceInputStream is=new JceInputStream();
      is.warp(data);

      GetLiveMatchDotInfoRsp r=new GetLiveMatchDotInfoRsp();
      // readFrom fills the fresh response from the bytes written by writeToParcel.
      r.readFrom(is);
      return r;
    }

    @Override
    public GetLiveMatchDotInfoRsp[] newArray(int size) {
      return new GetLiveMatchDotInfoRsp[size];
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
    // The Parcel gets one byte array, and createFromParcel expects exactly this layout.
    dest.writeByteArray(os.toByteArray());
  }

  public String className() {
    return "HUYAVIDEO.GetLiveMatchDotInfoRsp";
  }

  public String fullClassName() {
    return "com.duowan.HUYAVIDEO.GetLiveMatchDotInfoRsp";
  }

  public GetLiveMatchDotInfoRsp(VideoRespHeader respHeader, ArrayList<AiRecogEventCombineList> vAiRecogEventList) {
    this.respHeader= respHeader;
    this.vAiRecogEventList= vAiRecogEventList;
  }

}
