/*
 * Holds the reply to the reservation check: a response header at JCE tag 0 and a map from integer
 * to integer at tag 1. As with the request, the constructors and readFrom assign through
 * setResponse and setReserveMap. readFrom decodes each tag against static templates built on the
 * first call and then shared. writeTo skips null fields, and parcelling stores the JCE bytes from
 * writeTo as one byte array that createFromParcel reads back.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetIfReserveGameRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetIfReserveGameRsp> CREATOR;
  /**
   * Template map with one 0 to 0 entry, so the stream knows that both key and value are integers.
   */
  public static Map<Integer, Integer> cache_reserveMap;
  public static GameCeterResponse cache_response;
  public Map<Integer, Integer> reserveMap = null;
  public GameCeterResponse response = null;
  
  static
  {
    CREATOR = new Parcelable.Creator<GetIfReserveGameRsp>()
    {
      public GetIfReserveGameRsp createFromParcel(Parcel parcel)
      {
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        GetIfReserveGameRsp rsp = new GetIfReserveGameRsp();
        rsp.readFrom(stream);
        return rsp;
      }
      
      public GetIfReserveGameRsp[] newArray(int length)
      {
        return new GetIfReserveGameRsp[length];
      }
    };
  }
  
  /**
   * reserveMap is still null from its initializer, so both fields stay null after this
   * constructor.
   */
  public GetIfReserveGameRsp()
  {
    setResponse(null);
    setReserveMap(reserveMap);
  }
  
  public GetIfReserveGameRsp(GameCeterResponse response, Map<Integer, Integer> reserveMap)
  {
    setResponse(response);
    setReserveMap(reserveMap);
  }
  
  public String className()
  {
    return "GameCenter.GetIfReserveGameRsp";
  }
  
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(response, "response");
    displayer.display(reserveMap, "reserveMap");
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetIfReserveGameRsp.class != other.getClass()) {
      return false;
    }
    GetIfReserveGameRsp rsp = (GetIfReserveGameRsp)other;
    // Map equality is delegated to JceUtil after the exact-class check above.
    return JceUtil.equals(response, rsp.response) && JceUtil.equals(reserveMap, rsp.reserveMap);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameCenter.GetIfReserveGameRsp";
  }
  
  public Map<Integer, Integer> getReserveMap()
  {
    return reserveMap;
  }
  
  public GameCeterResponse getResponse()
  {
    return response;
  }
  
  public int hashCode()
  {
    // Combines the same two fields that equals compares, so equal replies get equal hashes.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(response), JceUtil.hashCode(reserveMap) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instances tell the stream which types to decode
    if (cache_response == null) {
      cache_response = new GameCeterResponse();
    }
    setResponse(stream.read(cache_response, 0, false));
    // Built only on the first decode. Every later readFrom reuses this same map.
    if (cache_reserveMap == null)
    {
      cache_reserveMap = new HashMap();
      Integer key = Integer.valueOf(0);
      Integer value = Integer.valueOf(0);
      cache_reserveMap.put(key, value);
    }
    // The raw cast means the result is used as an Integer to Integer map, like the template.
    setReserveMap((Map)stream.read(cache_reserveMap, 1, false));
  }
  
  public void setReserveMap(Map<Integer, Integer> reserveMap)
  {
    this.reserveMap = reserveMap;
  }
  
  public void setResponse(GameCeterResponse response)
  {
    this.response = response;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (response != null) {
      stream.write(response, 0);
    }
    // A null map is omitted, so tag 1 is simply absent for a reply with no map.
    if (reserveMap != null) {
      stream.write(reserveMap, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes into a new stream whose bytes become the single byte array in the parcel.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
