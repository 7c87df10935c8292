/*
 * Holds a gift-info request made of a UserId and a long lUid, encoded as JCE tag 0 and tag 1.
 * readFrom and writeTo must stay in step on these tags. The Parcelable methods wrap the same byte
 * encoding, so parcel and wire share one format.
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

public class GetUserGiftInfoReq extends JceStruct implements Cloneable, Parcelable
{
/**
 * Shared across all instances and created on the first decode. It serves only as the struct type
 * template for tag 0.
 */
public static UserId cache_tId;
public UserId tId = null;
public long lUid = 0L;

/**
 * Runs the initial values through the setters, giving tId null and lUid 0.
 */
public GetUserGiftInfoReq()
{
setTId(this.tId);
setLUid(this.lUid);
}

public GetUserGiftInfoReq(UserId tId, long lUid)
{
setTId(tId);
setLUid(lUid);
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
return "MLIVE.GetUserGiftInfoReq";
}

public void display(StringBuilder builder, int level)
{
JceDisplayer displayer = new JceDisplayer(builder, level);
displayer.display(this.tId, "tId");
displayer.display(this.lUid, "lUid");
}

public boolean equals(Object other)
{
if (this == other)
return true;
if (other == null)
return false;
Class otherClass = other.getClass();
// Only an exact GetUserGiftInfoReq can be equal, never a subclass.
if (GetUserGiftInfoReq.class != otherClass)
return false;
GetUserGiftInfoReq req = (GetUserGiftInfoReq)other;
if (!JceUtil.equals(this.tId, req.tId))
return false;
if (!JceUtil.equals(this.lUid, req.lUid))
return false;
return true;
}

public String fullClassName()
{
return "com.duowan.MLIVE.GetUserGiftInfoReq";
}

public long getLUid()
{
return this.lUid;
}

public UserId getTId()
{
return this.tId;
}

public int hashCode()
{
// Uses the same fields as equals, so equal requests always hash alike.
int[] hashes = new int[2];
hashes[0] = JceUtil.hashCode(this.tId);
hashes[1] = JceUtil.hashCode(this.lUid);
return Arrays.hashCode(hashes);
}

public void readFrom(JceInputStream stream)
{
if (cache_tId == null)
cache_tId = new UserId();
setTId(stream.read(cache_tId, 0, false));
// Passes the current lUid as the default, so a missing tag 1 leaves it unchanged, 0 on a new
// instance.
setLUid(stream.read(this.lUid, 1, false));
}

public void setLUid(long lUid)
{
this.lUid = lUid;
}

public void setTId(UserId tId)
{
this.tId = tId;
}

public void writeTo(JceOutputStream stream)
{
// tId is optional on the wire; when it is null only lUid is written.
if (this.tId != null)
stream.write(this.tId, 0);
stream.write(this.lUid, 1);
}

public static final Creator<GetUserGiftInfoReq> CREATOR = new Creator<GetUserGiftInfoReq>()
{
public GetUserGiftInfoReq createFromParcel(Parcel parcel)
{
// A new default instance receives the decoded values, so missing tags keep the defaults.
GetUserGiftInfoReq req = new GetUserGiftInfoReq();
JceInputStream stream = new JceInputStream();
stream.warp(parcel.createByteArray());
req.readFrom(stream);
return req;
}

public GetUserGiftInfoReq[] newArray(int size)
{
return new GetUserGiftInfoReq[size];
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
