/*
 * Holds a tag-list request, a UserId plus a fetch count, encoded as a JCE struct with tId at tag 0
 * and iFetchNum at tag 1. writeTo and readFrom must use the same tags. The Parcelable methods pass
 * the same encoded bytes through a Parcel, so a tag change alters both formats.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTagListReq extends JceStruct implements Cloneable, Parcelable
{
/**
 * Shared by every instance and created on the first readFrom call. It only tells the stream which
 * struct type to decode for tag 0.
 */
public static UserId cache_tId;
public UserId tId = null;
public int iFetchNum = 4;

/**
 * Sends the field initializers through the setters, so a new request starts with tId null and
 * iFetchNum 4.
 */
public GetTagListReq()
{
setTId(this.tId);
setIFetchNum(this.iFetchNum);
}

public GetTagListReq(UserId tId, int iFetchNum)
{
setTId(tId);
setIFetchNum(iFetchNum);
}

public Object clone()
{
Object cloned = null;
try
{
cloned = super.clone();
return cloned;
}
catch (CloneNotSupportedException e)
{
}
return cloned;
}

public String className()
{
return "MLIVE.GetTagListReq";
}

public void display(StringBuilder builder, int level)
{
JceDisplayer displayer = new JceDisplayer(builder, level);
displayer.display(this.tId, "tId");
displayer.display(this.iFetchNum, "iFetchNum");
}

public boolean equals(Object other)
{
if (this == other)
return true;
if (other == null)
return false;
Class otherClass = other.getClass();
// The class must match exactly, so an instance of a subclass never equals a GetTagListReq.
if (GetTagListReq.class != otherClass)
return false;
GetTagListReq req = (GetTagListReq)other;
if (!JceUtil.equals(this.tId, req.tId))
return false;
if (!JceUtil.equals(this.iFetchNum, req.iFetchNum))
return false;
return true;
}

public String fullClassName()
{
return "com.duowan.MLIVE.GetTagListReq";
}

public int getIFetchNum()
{
return this.iFetchNum;
}

public UserId getTId()
{
return this.tId;
}

public int hashCode()
{
// Hashes the same two fields that equals compares, which keeps hashCode consistent with equals.
int[] hashes = new int[2];
hashes[0] = JceUtil.hashCode(this.tId);
hashes[1] = JceUtil.hashCode(this.iFetchNum);
return Arrays.hashCode(hashes);
}

public void readFrom(JceInputStream stream)
{
if (cache_tId == null)
cache_tId = new UserId();
setTId(stream.read(cache_tId, 0, false));
// The current value is passed as the default, so the field keeps it when tag 1 is absent; on a
// fresh instance that value is 4.
setIFetchNum(stream.read(this.iFetchNum, 1, false));
}

public void setIFetchNum(int iFetchNum)
{
this.iFetchNum = iFetchNum;
}

public void setTId(UserId tId)
{
this.tId = tId;
}

public void writeTo(JceOutputStream stream)
{
// A null tId is skipped, so the output holds only tag 1.
if (this.tId != null)
stream.write(this.tId, 0);
stream.write(this.iFetchNum, 1);
}

public static final Creator<GetTagListReq> CREATOR = new Creator<GetTagListReq>()
{
public GetTagListReq createFromParcel(Parcel parcel)
{
// Decodes into a new instance, so any field missing from the bytes keeps its constructor default.
GetTagListReq req = new GetTagListReq();
JceInputStream stream = new JceInputStream();
stream.warp(parcel.createByteArray());
req.readFrom(stream);
return req;
}

public GetTagListReq[] newArray(int size)
{
return new GetTagListReq[size];
}
};

public int describeContents()
{
return 0;
}

public void writeToParcel(Parcel parcel, int flags)
{
JceOutputStream stream = new JceOutputStream();
writeTo(stream);
parcel.writeByteArray(stream.toByteArray());
}
}
