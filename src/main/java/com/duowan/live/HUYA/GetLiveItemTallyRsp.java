/*
 * Encodes and decodes a tally response as a JCE struct: a return code (tag 0), lPid (tag 1), a
 * list of ItemTallyRecord entries (tag 2), a message string (tag 3) and lExeTime (tag 4). readFrom
 * and writeTo walk the tags in the same ascending order, and writeToParcel and CREATOR carry the
 * struct across Android parcels by round-tripping those JCE bytes. equals, hashCode and display
 * each cover all five fields, so any new field needs an entry in each of these methods and in both
 * constructors.
 */
package com.duowan.live.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveItemTallyRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Template list for decoding tag 2: it holds one ItemTallyRecord so the stream knows the
	 * element type. It is static, built on the first readFrom and reused afterwards.
	 */
	public static ArrayList<ItemTallyRecord> cache_vRecords;
	
	
	
	public int iReturnCode;
	
	public long lPid;
	
	public ArrayList<ItemTallyRecord> vRecords;
	
	public String sMessage;
	
	public long lExeTime;



	/**
	 * Defaults are 0 for the numbers, an empty message and a null record list, so a default
	 * instance writes tags 0, 1, 3 and 4 but not tag 2.
	 */
	public GetLiveItemTallyRsp()
	{
		this.iReturnCode = 0;
		this.lPid = 0L;		this.vRecords = null;
		this.sMessage = "";
		this.lExeTime = 0L;
		this.setIReturnCode(this.iReturnCode);
		this.setLPid(this.lPid);
		this.setVRecords(this.vRecords);

		this.setSMessage(this.sMessage);
		this.setLExeTime(this.lExeTime);

	}

	public Object clone() {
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
		localJceDisplayer.display(this.iReturnCode, "iReturnCode");
		localJceDisplayer.display(this.lPid, "lPid");
		localJceDisplayer.display(this.vRecords, "vRecords");
		localJceDisplayer.display(this.sMessage, "sMessage");
		localJceDisplayer.display(this.lExeTime, "lExeTime");

	}
	public boolean equals(Object paramObject)
	  {
	    boolean bool = true;
	    if (this == paramObject) {
	      return bool;
	    }
	    if (null != paramObject) {
	      Class localClass = paramObject.getClass();
	      if (GetLiveItemTallyRsp.class == localClass)
	      {
	    	  GetLiveItemTallyRsp localGetLiveItemTallyRsp = (GetLiveItemTallyRsp)paramObject;
	        if ((!JceUtil.equals(this.iReturnCode, localGetLiveItemTallyRsp.iReturnCode)) 
	        		|| (!JceUtil.equals(this.lPid, localGetLiveItemTallyRsp.lPid))
	        		|| (!JceUtil.equals(this.vRecords, localGetLiveItemTallyRsp.vRecords)) 
	        		|| (!JceUtil.equals(this.sMessage, localGetLiveItemTallyRsp.sMessage))
	        		|| (!JceUtil.equals(this.lExeTime, localGetLiveItemTallyRsp.lExeTime)))
	        {
	          bool = false;
	        }
	      }
	      else bool = false;
	    }
	    else
	    {
	      bool = false;
	    }
	    return bool;
	  }
	  public int getIReturnCode()
	  {
	    return this.iReturnCode;
	  }
	  public long getLExeTime()
	  {
	    return this.lExeTime;
	  }
	  public long getLPid()
	  {
	    return this.lPid;
	  }
	  public String getSMessage()
	  {
	    return this.sMessage;
	  }
	  public ArrayList<ItemTallyRecord> getVRecords()
	  {
	    return this.vRecords;
	  }
	  public int hashCode()
	  {
	    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.lPid), JceUtil
	      .hashCode(this.vRecords), JceUtil
	      .hashCode(this.sMessage), JceUtil.hashCode(this.lExeTime) });
	  }
	  public void readFrom(JceInputStream paramJceInputStream)
	  {
	    setIReturnCode(paramJceInputStream.read(this.iReturnCode, 0, false));
	    setLPid(paramJceInputStream.read(this.lPid, 1, false));
	    
	    // The single sample record gives the stream the element type to build for each entry of
	    // the list.
	    if (cache_vRecords == null) {
	      cache_vRecords = new ArrayList();
	      ItemTallyRecord localItemTallyRecord = new ItemTallyRecord();
	      cache_vRecords.add(localItemTallyRecord);
	    }
	    // The cast to ArrayList adapts the read result to the setter's parameter type; tag 2 is
	    // optional.
	    setVRecords((ArrayList)paramJceInputStream.read(cache_vRecords, 2, false));
	    
	    setSMessage(paramJceInputStream.readString(3, false));

	    setLExeTime(paramJceInputStream.read(this.lExeTime, 4, false));

	  }
	  public void setIReturnCode(int iReturnCode)
	  {
	    this.iReturnCode = iReturnCode;
	  }
	  public void setLExeTime(long lExeTime) {
	    this.lExeTime = lExeTime;
	  }
	  public void setLPid(long lPid) {
	    this.lPid = lPid;
	  }
	  public void setSMessage(String sMessage) {
	    this.sMessage = sMessage;
	  }
	  public void setVRecords(ArrayList<ItemTallyRecord> vRecords) {
	    this.vRecords = vRecords;
	  }
	  /**
	   * Primitive fields are written unconditionally, so iReturnCode, lPid and lExeTime always
	   * appear; vRecords and sMessage are written only when non-null. For example, new
	   * GetLiveItemTallyRsp(0, 5L, null, null, 0L) encodes tags 0, 1 and 4 only.
	   */
	  public void writeTo(JceOutputStream paramJceOutputStream) {
		  paramJceOutputStream.write(this.iReturnCode, 0);
		  paramJceOutputStream.write(this.lPid, 1);
		  if (null != this.vRecords) {
			  paramJceOutputStream.write(this.vRecords, 2);
		  }
		  if (null != this.sMessage) {
			  paramJceOutputStream.write(this.sMessage, 3);
		  }
		  paramJceOutputStream.write(this.lExeTime, 4);
	  }
	  
	  public int describeContents() {
		  return 0;
	  }
	  
	  /**
	   * Serializes through writeTo and stores the result as one byte array; flags do not affect
	   * the output.
	   */
	  public void writeToParcel(Parcel parcel, int flags) {
		  JceOutputStream localJceOutputStream = new JceOutputStream();
		  writeTo(localJceOutputStream);
		  parcel.writeByteArray(localJceOutputStream.toByteArray());
	  }

	/**
	 * Assigns all five fields through their setters without copying, so the passed list is shared
	 * with the caller.
	 */
	public GetLiveItemTallyRsp(int iReturnCode, long lPid, ArrayList<ItemTallyRecord> vRecords, String sMessage, long lExeTime) {
		
		this.setIReturnCode(iReturnCode);
		this.setLPid(lPid);
		this.setVRecords(vRecords);

		this.setSMessage(sMessage);
		this.setLExeTime(lExeTime);
	}

	public static final Parcelable.Creator<GetLiveItemTallyRsp> CREATOR = new Creator<GetLiveItemTallyRsp>() {
		public GetLiveItemTallyRsp[] newArray(int size) {
			return new GetLiveItemTallyRsp[size];
		}
		
		public GetLiveItemTallyRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			// Wraps the parcel's bytes in a stream and lets readFrom fill a freshly built default
			// instance.
			localJceInputStream.warp(bytes);
			GetLiveItemTallyRsp localGetLiveItemTallyRsp = new GetLiveItemTallyRsp();
			localGetLiveItemTallyRsp.readFrom(localJceInputStream);
			return localGetLiveItemTallyRsp;
		}
	};
	  public String fullClassName()
	  {
	    return "com.duowan.HUYA.GetLiveItemTallyRsp";
	  }
	  public String className()
	  {
	    return "HUYA.GetLiveItemTallyRsp";
	  }
}
