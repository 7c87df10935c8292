/*
 * Carries the reply to a third-party login binding list query: a response header, a list of
 * binding entries and phone info, encoded to and from JCE tags 0, 1 and 2. Unlike the request
 * types beside it, this reply writes the header with no null check and reads it as required. The
 * list and the phone info are optional in both directions. readFrom relies on static prototypes,
 * built once and shared, to learn which element and struct types to decode.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ThirdLoginBindListResp
        extends JceStruct
        implements Cloneable
{
    public CommonResponseHeader commonResponseHeader = null;

    /**
     * Tag 1; when null, writeTo leaves the list out of the encoded form.
     */
    public ArrayList<ThirdBindInfo> thirdLoginBindInfoList = null;

    /**
     * Tag 2; it is likewise omitted from the output when null.
     */
    public PhoneInfo phoneinfo = null;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginBindListResp localThirdLoginBindListResp = (ThirdLoginBindListResp)super.clone();
            localObject = localThirdLoginBindListResp;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    public ThirdLoginBindListResp()
    {
        // Passes each field its own null default, so a new reply starts with no header, no list
        // and no phone info.
        setCommonResponseHeader(this.commonResponseHeader);
        setThirdLoginBindInfoList(this.thirdLoginBindInfoList);
        setPhoneinfo(this.phoneinfo);
    }

    public ThirdLoginBindListResp(CommonResponseHeader paramCommonResponseHeader, ArrayList<ThirdBindInfo> paramArrayList, PhoneInfo paramPhoneInfo)
    {
        setCommonResponseHeader(paramCommonResponseHeader);
        setThirdLoginBindInfoList(paramArrayList);
        setPhoneinfo(paramPhoneInfo);
    }

    public void setCommonResponseHeader(CommonResponseHeader paramCommonResponseHeader)
    {
        this.commonResponseHeader = paramCommonResponseHeader;
    }

    public CommonResponseHeader getCommonResponseHeader()
    {
        return this.commonResponseHeader;
    }

    public void setThirdLoginBindInfoList(ArrayList<ThirdBindInfo> paramArrayList)
    {
        this.thirdLoginBindInfoList = paramArrayList;
    }

    public ArrayList<ThirdBindInfo> getThirdLoginBindInfoList()
    {
        return this.thirdLoginBindInfoList;
    }

    public void setPhoneinfo(PhoneInfo paramPhoneInfo)
    {
        this.phoneinfo = paramPhoneInfo;
    }

    public PhoneInfo getPhoneinfo()
    {
        return this.phoneinfo;
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        ThirdLoginBindListResp localThirdLoginBindListResp = (ThirdLoginBindListResp)paramObject;
        // A reply equals another only when header, binding list and phone info all match; the
        // lists are compared as whole lists through JceUtil.
        return (JceUtil.equals(this.commonResponseHeader, localThirdLoginBindListResp.commonResponseHeader)) && (JceUtil.equals(this.thirdLoginBindInfoList, localThirdLoginBindListResp.thirdLoginBindInfoList)) && (JceUtil.equals(this.phoneinfo, localThirdLoginBindListResp.phoneinfo));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return 0;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // The header is written with no null check, which matches the required flag readFrom uses
        // for tag 0, so a header must be set before a reply is encoded.
        paramJceOutputStream.write(this.commonResponseHeader, 0);
        if (this.thirdLoginBindInfoList != null) {
            paramJceOutputStream.write(this.thirdLoginBindInfoList, 1);
        }
        if (this.phoneinfo != null) {
            paramJceOutputStream.write(this.phoneinfo, 2);
        }
    }

    static CommonResponseHeader cache_commonResponseHeader;
    /**
     * The list prototype holds a single ThirdBindInfo so that the stream knows which element type
     * to decode; it is filled once and then shared by every instance.
     */
    static ArrayList<ThirdBindInfo> cache_thirdLoginBindInfoList;
    static PhoneInfo cache_phoneinfo;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_commonResponseHeader == null) {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // The true flag marks tag 0 as required, so decoding a reply that lacks a header fails
        // instead of leaving the field null.
        this.commonResponseHeader = ((CommonResponseHeader)paramJceInputStream.read(cache_commonResponseHeader, 0, true));
        if (cache_thirdLoginBindInfoList == null)
        {
            cache_thirdLoginBindInfoList = new ArrayList<>();
            ThirdBindInfo localThirdBindInfo = new ThirdBindInfo();
            cache_thirdLoginBindInfoList.add(localThirdBindInfo);
        }
        // The raw ArrayList cast moves the decoded list into the typed field; its elements decode
        // as ThirdBindInfo because of the one-element prototype.
        this.thirdLoginBindInfoList = ((ArrayList)paramJceInputStream.read(cache_thirdLoginBindInfoList, 1, false));
        if (cache_phoneinfo == null) {
            cache_phoneinfo = new PhoneInfo();
        }
        // The false flag keeps phone info optional, so a reply without tag 2 still decodes.
        this.phoneinfo = ((PhoneInfo)paramJceInputStream.read(cache_phoneinfo, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends the header, the list and the phone info with their labels, in tag order.
        localJceDisplayer.display(this.commonResponseHeader, "commonResponseHeader");
        localJceDisplayer.display(this.thirdLoginBindInfoList, "thirdLoginBindInfoList");
        localJceDisplayer.display(this.phoneinfo, "phoneinfo");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace rather than the Java package.
        return "HUYAOpenUDB.ThirdLoginBindListResp";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindListResp";
    }
}
