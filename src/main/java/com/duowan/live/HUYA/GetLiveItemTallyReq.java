/*
 * Carries a UserId (tag 0) and a long lPid (tag 1) as a JCE struct, and also lets Android pass it
 * between components as a Parcelable. Parcel transport reuses the JCE encoding: writeToParcel
 * serializes through writeTo into a byte array, and CREATOR rebuilds a fresh instance by wrapping
 * those bytes and calling readFrom, so both paths follow the same tag layout. equals, hashCode and
 * display each cover both fields.
 */
package com.duowan.live.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveItemTallyReq extends JceStruct implements Cloneable, Parcelable {
	
	/**
	 * Static type prototype for decoding tag 0, created lazily on the first readFrom and shared by
	 * all instances.
	 */
	public static UserId cache_tUserId;
	
	public UserId tUserId;
	
	public long lPid;
	



	public GetLiveItemTallyReq()
	{
		this.tUserId = null;
		this.lPid = 0L;
		this.setTUserId(this.tUserId);
		this.setLPid(this.lPid);
	}
    public Object clone()
	{
		Object localObject = null;
		try
		{
			localObject = super.clone();
		}
		catch (CloneNotSupportedException localCloneNotSupportedException)
		{
		}
		return localObject;
	}
    public void display(StringBuilder localStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(localStringBuilder,
				paramInt);
		localJceDisplayer.display(this.tUserId, "tUserId");
		localJceDisplayer.display(this.lPid, "lPid");
	}
	public boolean equals(Object paramObject)
	  {
	    boolean bool = true;
	    if (this == paramObject) {
	      return bool;
	    }
	    if (null != paramObject) {
	      Class localClass = paramObject.getClass();
	      if (GetLiveItemTallyReq.class == localClass)
	      {
	    	  GetLiveItemTallyReq localGetLiveItemTallyReq = (GetLiveItemTallyReq)paramObject;
	        if ((!JceUtil.equals(this.tUserId, localGetLiveItemTallyReq.tUserId)) || (!JceUtil.equals(this.lPid, localGetLiveItemTallyReq.lPid)))
	        	
	        {
	          bool = false;
	        }
	      }
	      else
	      {
	        bool = false;
	      }

	    }
	    else {
	      bool = false;
	    }
	    return bool;
	  }
	  public long getLPid()
	  {
	    return this.lPid;
	  }
	  public UserId getTUserId()
	  {
	    return this.tUserId;
	  }
	  public int hashCode()
	  {
	    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid) });
	  }
	  public void readFrom(JceInputStream paramJceInputStream)
	  {
		  if (cache_tUserId == null) {
			  cache_tUserId = new UserId();
		  }
		  // Reads tag 0 as optional, using the shared prototype to describe the expected type.
		  UserId localUserId = paramJceInputStream.read(cache_tUserId, 0, false);
		  setTUserId(localUserId);
	    // The current lPid is passed as the read's value argument; tag 1 is optional as well.
	    setLPid(paramJceInputStream.read(this.lPid, 1, false));
	  }
	  public void setLPid(long lPid)
	  {
	    this.lPid = lPid;
	  }
	  public void setTUserId(UserId tUserId)
	  {
	    this.tUserId = tUserId;
	  }
	  
	  /**
	   * lPid is written on every call, even when it is 0, while a null tUserId is left out; a
	   * default instance therefore encodes only tag 1 with value 0.
	   */
	  public void writeTo(JceOutputStream paramJceOutputStream) {
		  if (null != this.tUserId) {
			  paramJceOutputStream.write(this.tUserId, 0);
		  }
		  paramJceOutputStream.write(this.lPid, 1);
	  }
	  
	  public GetLiveItemTallyReq(UserId tUserId, long lPid) {
		  this.setTUserId(tUserId);
		  this.setLPid(lPid);
	  }
	  
	  public int describeContents() {
		  return 0;
	  }
	  
	  /**
	   * flags are ignored: the parcel holds just the length-prefixed JCE bytes.
	   */
	  public void writeToParcel(Parcel parcel, int flags) {
		  JceOutputStream localJceOutputStream = new JceOutputStream();
		  writeTo(localJceOutputStream);
		  parcel.writeByteArray(localJceOutputStream.toByteArray());
	  }

	public static final Parcelable.Creator<GetLiveItemTallyReq> CREATOR = new Creator<GetLiveItemTallyReq>() {
		public GetLiveItemTallyReq[] newArray(int size) {
			return new GetLiveItemTallyReq[size];
		}
		
		public GetLiveItemTallyReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			// Points the stream at the bytes taken from the parcel; readFrom then fills a new
			// default instance from them.
			localJceInputStream.warp(bytes);
			GetLiveItemTallyReq localGetLiveItemTallyReq = new GetLiveItemTallyReq();
			localGetLiveItemTallyReq.readFrom(localJceInputStream);
			return localGetLiveItemTallyReq;
		}
	};
	  public String fullClassName()
	  {
	    return "com.duowan.HUYA.GetLiveItemTallyReq";
	  }
	  public String className()
	  {
	    return "HUYA.GetLiveItemTallyReq";
	  }
}
