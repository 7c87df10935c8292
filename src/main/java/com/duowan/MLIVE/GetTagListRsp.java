/*
 * Holds a tag-list response with two optional lists, tag names and TagConfig entries, encoded as
 * JCE tags 0 and 1. readFrom decodes each list using a shared one-element template list, and
 * writeTo writes only the lists that are non-null. The Parcelable methods carry the same encoded
 * bytes, so a parcel round trip behaves like a JCE round trip.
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

public class GetTagListRsp extends JceStruct implements Cloneable, Parcelable
{
/**
 * Template list shared by all instances and built on the first readFrom call. Its single element
 * tells the stream the element type for tag 1.
 */
public static ArrayList<TagConfig> cache_vTagConfig;
/**
 * Template list for tag 0. It holds one String so the stream decodes String elements, and its
 * contents are never returned.
 */
public static ArrayList<String> cache_vTagList;
public ArrayList<String> vTagList = null;
public ArrayList<TagConfig> vTagConfig = null;

/**
 * Both lists start as null, so a default response writes no tags at all.
 */
public GetTagListRsp()
{
setVTagList(this.vTagList);
setVTagConfig(this.vTagConfig);
}

public GetTagListRsp(ArrayList<String> vTagList, ArrayList<TagConfig> vTagConfig)
{
setVTagList(vTagList);
setVTagConfig(vTagConfig);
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
return "MLIVE.GetTagListRsp";
}

public void display(StringBuilder builder, int level)
{
JceDisplayer displayer = new JceDisplayer(builder, level);
displayer.display(this.vTagList, "vTagList");
displayer.display(this.vTagConfig, "vTagConfig");
}

public boolean equals(Object other)
{
if (this == other)
return true;
if (other == null)
return false;
Class otherClass = other.getClass();
if (GetTagListRsp.class != otherClass)
return false;
GetTagListRsp rsp = (GetTagListRsp)other;
// JceUtil.equals compares the lists by content, so two separately decoded responses with the same
// tags are equal.
if (!JceUtil.equals(this.vTagList, rsp.vTagList))
return false;
if (!JceUtil.equals(this.vTagConfig, rsp.vTagConfig))
return false;
return true;
}

public String fullClassName()
{
return "com.duowan.MLIVE.GetTagListRsp";
}

public ArrayList<TagConfig> getVTagConfig()
{
return this.vTagConfig;
}

public ArrayList<String> getVTagList()
{
return this.vTagList;
}

public int hashCode()
{
int[] hashes = new int[2];
hashes[0] = JceUtil.hashCode(this.vTagList);
hashes[1] = JceUtil.hashCode(this.vTagConfig);
return Arrays.hashCode(hashes);
}

public void readFrom(JceInputStream stream)
{
if (cache_vTagList == null)
{
// Filled once with a single placeholder element. Without an element the stream would have no
// element type to decode.
cache_vTagList = new ArrayList();
cache_vTagList.add("");
}
// The cast is unchecked; the element type is set by the template list, not by the generic
// parameter.
setVTagList((ArrayList)stream.read(cache_vTagList, 0, false));
if (cache_vTagConfig == null)
{
cache_vTagConfig = new ArrayList();
// One blank TagConfig is enough to act as the element template. The decoded entries are new
// objects, not this one.
TagConfig config = new TagConfig();
cache_vTagConfig.add(config);
}
setVTagConfig((ArrayList)stream.read(cache_vTagConfig, 1, false));
}

public void setVTagConfig(ArrayList<TagConfig> vTagConfig)
{
this.vTagConfig = vTagConfig;
}

public void setVTagList(ArrayList<String> vTagList)
{
this.vTagList = vTagList;
}

public void writeTo(JceOutputStream stream)
{
// A null list is skipped instead of written as empty, so null and empty can arrive differently at
// the reader.
if (this.vTagList != null)
stream.write(this.vTagList, 0);
if (this.vTagConfig != null)
stream.write(this.vTagConfig, 1);
}

public static final Creator<GetTagListRsp> CREATOR = new Creator<GetTagListRsp>()
{
public GetTagListRsp createFromParcel(Parcel parcel)
{
// Decoding starts from the default instance, so a list missing from the bytes keeps whatever
// readFrom gives for an absent tag.
GetTagListRsp rsp = new GetTagListRsp();
JceInputStream stream = new JceInputStream();
stream.warp(parcel.createByteArray());
rsp.readFrom(stream);
return rsp;
}

public GetTagListRsp[] newArray(int size)
{
return new GetTagListRsp[size];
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
