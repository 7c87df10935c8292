/*
 * Carries a request to bind a third-party login and encodes it to and decodes it from JCE tags 0,
 * 1 and 2. The request is made of a request header, login state data and the binding details.
 * Every field is a struct that writeTo skips when null and readFrom treats as optional, so a
 * request with no fields set encodes to an empty body. Static prototypes, created on the first
 * readFrom, tell the stream which struct type sits at each tag. The tag numbers in writeTo and
 * readFrom must stay in step.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindReq
        extends JceStruct
        implements Cloneable
{
    /**
     * Tag 0; it starts as null and is omitted from the output while null.
     */
    public CommonRequestHeader commonRequestHeader = null;

    public LoginStateData loginStateData = null;

    /**
     * Tag 2 holds the binding details; writeTo skips this field when it is null.
     */
    public BindInfo bindInfo = null;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginBindReq localThirdLoginBindReq = (ThirdLoginBindReq)super.clone();
            localObject = localThirdLoginBindReq;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    /**
     * Passes each field its own null default, so every field starts unset.
     */
    public ThirdLoginBindReq()
    {
        setCommonRequestHeader(this.commonRequestHeader);
        setLoginStateData(this.loginStateData);
        setBindInfo(this.bindInfo);
    }

    public ThirdLoginBindReq(CommonRequestHeader paramCommonRequestHeader, LoginStateData paramLoginStateData, BindInfo paramBindInfo)
    {
        setCommonRequestHeader(paramCommonRequestHeader);
        setLoginStateData(paramLoginStateData);
        setBindInfo(paramBindInfo);
    }

    public void setCommonRequestHeader(CommonRequestHeader paramCommonRequestHeader)
    {
        this.commonRequestHeader = paramCommonRequestHeader;
    }

    public CommonRequestHeader getCommonRequestHeader()
    {
        return this.commonRequestHeader;
    }

    public void setLoginStateData(LoginStateData paramLoginStateData)
    {
        this.loginStateData = paramLoginStateData;
    }

    public LoginStateData getLoginStateData()
    {
        return this.loginStateData;
    }

    public void setBindInfo(BindInfo paramBindInfo)
    {
        this.bindInfo = paramBindInfo;
    }

    public BindInfo getBindInfo()
    {
        return this.bindInfo;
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
        ThirdLoginBindReq localThirdLoginBindReq = (ThirdLoginBindReq)paramObject;
        // Two requests are equal when header, login state and binding details all match through
        // JceUtil; fields that are both null count as equal.
        return (JceUtil.equals(this.commonRequestHeader, localThirdLoginBindReq.commonRequestHeader)) && (JceUtil.equals(this.loginStateData, localThirdLoginBindReq.loginStateData)) && (JceUtil.equals(this.bindInfo, localThirdLoginBindReq.bindInfo));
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

    /**
     * With all three fields null nothing is written, so a default instance encodes to an empty
     * body.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.commonRequestHeader != null) {
            paramJceOutputStream.write(this.commonRequestHeader, 0);
        }
        if (this.loginStateData != null) {
            paramJceOutputStream.write(this.loginStateData, 1);
        }
        if (this.bindInfo != null) {
            paramJceOutputStream.write(this.bindInfo, 2);
        }
    }

    /**
     * Per-type prototypes shared across all instances and created lazily the first time readFrom
     * runs; they carry no decoded data of their own.
     */
    static CommonRequestHeader cache_commonRequestHeader;
    static LoginStateData cache_loginStateData;
    static BindInfo cache_bindInfo;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_commonRequestHeader == null) {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        // The false flag makes tag 0 optional; readFrom assigns whatever read returns for each tag
        // to the matching field.
        this.commonRequestHeader = paramJceInputStream.read(cache_commonRequestHeader, 0, false);
        if (cache_loginStateData == null) {
            cache_loginStateData = new LoginStateData();
        }
        this.loginStateData = paramJceInputStream.read(cache_loginStateData, 1, false);
        if (cache_bindInfo == null) {
            cache_bindInfo = new BindInfo();
        }
        // Tag 2 is read last, matching the order in which writeTo emits the fields.
        this.bindInfo = paramJceInputStream.read(cache_bindInfo, 2, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends the header, the login state and the binding details with their labels, in tag
        // order.
        localJceDisplayer.display(this.commonRequestHeader, "commonRequestHeader");
        localJceDisplayer.display(this.loginStateData, "loginStateData");
        localJceDisplayer.display(this.bindInfo, "bindInfo");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace rather than the Java package.
        return "HUYAOpenUDB.ThirdLoginBindReq";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindReq";
    }
}
