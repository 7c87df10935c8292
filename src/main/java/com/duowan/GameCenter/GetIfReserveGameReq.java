/*
 * Builds a request asking about reservations for a list of games: a user id at JCE tag 0 and a
 * list of integer game ids at tag 1. Unlike the plain structs, the constructors and readFrom
 * assign through setTId and setGameIds. readFrom decodes against static templates created on first
 * use, and writeTo omits null fields. The Parcelable methods carry the encoded bytes as one byte
 * array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetIfReserveGameReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetIfReserveGameReq> CREATOR;
  /**
   * Holds one sample Integer so the stream decodes tag 1 as a list of integers. It is built lazily
   * and shared across instances.
   */
  public static ArrayList<Integer> cache_gameIds;
  public static UserId cache_tId;
  public ArrayList<Integer> gameIds = null;
  public UserId tId = null;
  
  static
  {
    CREATOR = new Parcelable.Creator<GetIfReserveGameReq>()
    {
      public GetIfReserveGameReq createFromParcel(Parcel parcel)
      {
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        GetIfReserveGameReq req = new GetIfReserveGameReq();
        req.readFrom(stream);
        return req;
      }
      
      public GetIfReserveGameReq[] newArray(int length)
      {
        return new GetIfReserveGameReq[length];
      }
    };
  }
  
  /**
   * Field initializers run first, so setGameIds receives null here and both fields end up null.
   */
  public GetIfReserveGameReq()
  {
    setTId(null);
    setGameIds(gameIds);
  }
  
  /**
   * Keeps the caller's list reference, so later changes to that list show up in this request.
   */
  public GetIfReserveGameReq(UserId tId, ArrayList<Integer> gameIds)
  {
    setTId(tId);
    setGameIds(gameIds);
  }
  
  public String className()
  {
    return "GameCenter.GetIfReserveGameReq";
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
    displayer.display(tId, "tId");
    displayer.display(gameIds, "gameIds");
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
    if (other == null || GetIfReserveGameReq.class != other.getClass()) {
      return false;
    }
    GetIfReserveGameReq req = (GetIfReserveGameReq)other;
    return JceUtil.equals(tId, req.tId) && JceUtil.equals(gameIds, req.gameIds);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameCenter.GetIfReserveGameReq";
  }
  
  public ArrayList<Integer> getGameIds()
  {
    return gameIds;
  }
  
  public UserId getTId()
  {
    return tId;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(gameIds) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instances tell the stream which types to decode
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    // A missing tag 0 is allowed because the false argument marks it as not required.
    setTId(stream.read(cache_tId, 0, false));
    if (cache_gameIds == null)
    {
      cache_gameIds = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_gameIds.add(element);
    }
    // The raw cast relies on the stream returning integers, matching the template's element type.
    setGameIds((ArrayList)stream.read(cache_gameIds, 1, false));
  }
  
  public void setGameIds(ArrayList<Integer> gameIds)
  {
    this.gameIds = gameIds;
  }
  
  public void setTId(UserId tId)
  {
    this.tId = tId;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (tId != null) {
      stream.write(tId, 0);
    }
    // A null list writes no tag 1, whereas an empty list is still encoded.
    if (gameIds != null) {
      stream.write(gameIds, 1);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes into a new stream, then writes the bytes that createFromParcel reads back with
    // createByteArray.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
