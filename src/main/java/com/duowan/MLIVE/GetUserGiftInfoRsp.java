/*
 * Holds a gift-info response made of a list of GiftListDetail entries at JCE tag 0 and a long
 * count lGiftNum at tag 1. readFrom decodes the list through a shared template list and keeps the
 * current count when tag 1 is missing. writeTo skips a null list but always writes the count. The
 * Parcelable support moves these encoded bytes through a Parcel, so both paths share one tag
 * layout.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserGiftInfoRsp extends JceStruct implements Cloneable, Parcelable
{
/**
 * Shared by all instances and built on the first readFrom. Its single GiftListDetail only names
 * the element type for decoding tag 0.
 */
public static ArrayList<GiftListDetail> cache_vGiftListDetails;
public ArrayList<GiftListDetail> vGiftListDetails = null;
public long lGiftNum = 0L;

/**
 * The defaults pass through the setters: the list is null and the count is 0.
 */
public GetUserGiftInfoRsp()
{
setVGiftListDetails(this.vGiftListDetails);
setLGiftNum(this.lGiftNum);
}

public GetUserGiftInfoRsp(ArrayList<GiftListDetail> vGiftListDetails, long lGiftNum)
{
setVGiftListDetails(vGiftListDetails);
setLGiftNum(lGiftNum);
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
return "MLIVE.GetUserGiftInfoRsp";
}

public void display(StringBuilder builder, int level)
{
JceDisplayer displayer = new JceDisplayer(builder, level);
displayer.display(this.vGiftListDetails, "vGiftListDetails");
displayer.display(this.lGiftNum, "lGiftNum");
}

public boolean equals(Object other)
{
if (this == other)
return true;
if (other == null)
return false;
Class otherClass = other.getClass();
if (GetUserGiftInfoRsp.class != otherClass)
return false;
GetUserGiftInfoRsp rsp = (GetUserGiftInfoRsp)other;
// Compares the list by content through JceUtil, then the count. Both must match.
if (!JceUtil.equals(this.vGiftListDetails, rsp.vGiftListDetails))
return false;
if (!JceUtil.equals(this.lGiftNum, rsp.lGiftNum))
return false;
return true;
}

public String fullClassName()
{
return "com.duowan.MLIVE.GetUserGiftInfoRsp";
}

public long getLGiftNum()
{
return this.lGiftNum;
}

public ArrayList<GiftListDetail> getVGiftListDetails()
{
return this.vGiftListDetails;
}

public int hashCode()
{
int[] hashes = new int[2];
// The list hash and the count hash are combined in field order, matching the fields used by
// equals.
hashes[0] = JceUtil.hashCode(this.vGiftListDetails);
hashes[1] = JceUtil.hashCode(this.lGiftNum);
return Arrays.hashCode(hashes);
}

public void readFrom(JceInputStream stream)
{
if (cache_vGiftListDetails == null)
{
// Filled once with one placeholder detail so the stream can build GiftListDetail elements. Later
// reads reuse it as is.
cache_vGiftListDetails = new ArrayList();
GiftListDetail detail = new GiftListDetail();
cache_vGiftListDetails.add(detail);
}
// The raw cast drops the generic check; the element type actually comes from the template list.
setVGiftListDetails((ArrayList)stream.read(cache_vGiftListDetails, 0, false));
// The current count is the default for an absent tag 1; for example, a fresh instance keeps 0.
setLGiftNum(stream.read(this.lGiftNum, 1, false));
}

public void setLGiftNum(long lGiftNum)
{
this.lGiftNum = lGiftNum;
}

public void setVGiftListDetails(ArrayList<GiftListDetail> vGiftListDetails)
{
this.vGiftListDetails = vGiftListDetails;
}

public void writeTo(JceOutputStream stream)
{
// A null list writes nothing for tag 0, but lGiftNum is always written, so the output is never
// empty.
if (this.vGiftListDetails != null)
stream.write(this.vGiftListDetails, 0);
stream.write(this.lGiftNum, 1);
}

public static final Creator<GetUserGiftInfoRsp> CREATOR = new Creator<GetUserGiftInfoRsp>()
{
public GetUserGiftInfoRsp createFromParcel(Parcel parcel)
{
// Fills a default instance from the parcel bytes, so tags absent from those bytes keep the
// defaults.
GetUserGiftInfoRsp rsp = new GetUserGiftInfoRsp();
JceInputStream stream = new JceInputStream();
stream.warp(parcel.createByteArray());
rsp.readFrom(stream);
return rsp;
}

public GetUserGiftInfoRsp[] newArray(int size)
{
return new GetUserGiftInfoRsp[size];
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
