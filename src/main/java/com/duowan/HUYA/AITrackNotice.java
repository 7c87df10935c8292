/*
 * Wraps a result code, a message, a list of AITrackInfo entries and a track id into a JCE struct
 * at tags 0 to 3. Decoding the list relies on the static cache_aiTrackInfos. The first readFrom
 * fills it with a single default AITrackInfo as the element template, and all instances then share
 * it. The Parcelable path stores the writeTo bytes as one array and rebuilds the object through
 * readFrom on a fresh instance, so the tags in writeTo and readFrom must stay matched.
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

public class AITrackNotice extends JceStruct
  implements Cloneable, Parcelable
{
  public int ret = 0;
  @Nullable
  public String msg = "success";
  @Nullable
  public ArrayList<AITrackInfo> aiTrackInfos = null;
  public int trackId = 0;

  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return o;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.ret, "ret");
    displayer.display(this.msg, "msg");
    displayer.display(this.aiTrackInfos, "aiTrackInfos");
    displayer.display(this.trackId, "trackId");
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!obj.getClass().equals(AITrackNotice.class))
      return false;
    AITrackNotice other = (AITrackNotice)obj;
    return (JceUtil.equals(this.ret, other.ret)) && (JceUtil.equals(this.msg, other.msg)) && (JceUtil.equals(this.aiTrackInfos, other.aiTrackInfos)) && (JceUtil.equals(this.trackId, other.trackId));
  }

  public int hashCode()
  {
    return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.aiTrackInfos), JceUtil.hashCode(this.trackId) });
  }

  public void readFrom(JceInputStream stream)
  {
    // The int fields pass their current value as the default, so a missing tag 0 or 3 keeps what
    // the instance already held; for an instance built by CREATOR that is zero.
    this.ret = stream.read(this.ret, 0, false);
    this.msg = stream.readString(1, false);
    // One default AITrackInfo in the cache tells the stream to decode each element of tag 2 as an
    // AITrackInfo. The template is built once and then reused.
    if (cache_aiTrackInfos == null)
    {
      cache_aiTrackInfos = new ArrayList();
      AITrackInfo info = new AITrackInfo();
      cache_aiTrackInfos.add(info);
    }
    this.aiTrackInfos = ((ArrayList)stream.read(cache_aiTrackInfos, 2, false));
    this.trackId = stream.read(this.trackId, 3, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.ret, 0);
    // A null msg or aiTrackInfos is left out of the encoding, and readFrom reads both tags as
    // optional.
    if (this.msg != null)
      stream.write(this.msg, 1);
    if (this.aiTrackInfos != null)
      stream.write(this.aiTrackInfos, 2);
    stream.write(this.trackId, 3);
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    dest.writeByteArray(stream.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }

  public String className()
  {
    return "HUYA.AITrackNotice";
  }

  public String fullClassName()
  {
    return "com.duowan.HUYA.AITrackNotice";
  }

  public static final Parcelable.Creator<AITrackNotice> CREATOR = new Parcelable.Creator()
  {
    public AITrackNotice createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      AITrackNotice notice = new AITrackNotice();
      notice.readFrom(stream);
      return notice;
    }

    public AITrackNotice[] newArray(int size)
    {
      return new AITrackNotice[size];
    }
  };
  public static ArrayList<AITrackInfo> cache_aiTrackInfos;

  public AITrackNotice()
  {
  }

  public AITrackNotice(int ret, String msg, ArrayList<AITrackInfo> aiTrackInfos, int trackId)
  {
    this.ret = ret;
    this.msg = msg;
    this.aiTrackInfos = aiTrackInfos;
    this.trackId = trackId;
  }
}
