/*
 * Carries a request to remove a third-party login binding, encoded under JCE tags 0, 1 and 2. It
 * holds a request header, login state data and an UnBindInfo that names the binding by uid, union
 * id, open type and open id. All three fields are optional: writeTo skips the null ones, and
 * readFrom reads each tag with the required flag off. Static prototypes, created on the first
 * readFrom, tell the input stream which struct type each tag holds.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginUnBindReq
        extends JceStruct
        implements Cloneable
{
    public CommonRequestHeader commonRequestHeader = null;

    public LoginStateData loginStateData = null;

    /**
     * Tag 2; the nested UnBindInfo is written as a struct, so its own tags 0 to 3 are encoded
     * inside this tag.
     */
    public UnBindInfo unBindInfo = null;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginUnBindReq localThirdLoginUnBindReq = (ThirdLoginUnBindReq)super.clone();
            localObject = localThirdLoginUnBindReq;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    /**
     * Passes each field its own null default, so a new request starts with all three fields unset.
     */
    public ThirdLoginUnBindReq()
    {
        setCommonRequestHeader(this.commonRequestHeader);
        setLoginStateData(this.loginStateData);
        setUnBindInfo(this.unBindInfo);
    }

    public ThirdLoginUnBindReq(CommonRequestHeader paramCommonRequestHeader, LoginStateData paramLoginStateData, UnBindInfo paramUnBindInfo)
    {
        setCommonRequestHeader(paramCommonRequestHeader);
        setLoginStateData(paramLoginStateData);
        setUnBindInfo(paramUnBindInfo);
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

    public void setUnBindInfo(UnBindInfo paramUnBindInfo)
    {
        this.unBindInfo = paramUnBindInfo;
    }

    public UnBindInfo getUnBindInfo()
    {
        return this.unBindInfo;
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
        ThirdLoginUnBindReq localThirdLoginUnBindReq = (ThirdLoginUnBindReq)paramObject;
        // Two requests are equal when all three fields match; the UnBindInfo is compared by its
        // own equals, which checks all four of its fields.
        return (JceUtil.equals(this.commonRequestHeader, localThirdLoginUnBindReq.commonRequestHeader)) && (JceUtil.equals(this.loginStateData, localThirdLoginUnBindReq.loginStateData)) && (JceUtil.equals(this.unBindInfo, localThirdLoginUnBindReq.unBindInfo));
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
     * Each field is written only when it is non-null, so any subset of the three fields can be
     * sent.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.commonRequestHeader != null) {
            paramJceOutputStream.write(this.commonRequestHeader, 0);
        }
        if (this.loginStateData != null) {
            paramJceOutputStream.write(this.loginStateData, 1);
        }
        if (this.unBindInfo != null) {
            paramJceOutputStream.write(this.unBindInfo, 2);
        }
    }

    static CommonRequestHeader cache_commonRequestHeader;
    static LoginStateData cache_loginStateData;
    /**
     * Prototypes shared by all instances and built lazily the first time they are needed; readFrom
     * never stores decoded data in them.
     */
    static UnBindInfo cache_unBindInfo;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_commonRequestHeader == null) {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        this.commonRequestHeader = paramJceInputStream.read(cache_commonRequestHeader, 0, false);
        if (cache_loginStateData == null) {
            cache_loginStateData = new LoginStateData();
        }
        this.loginStateData = paramJceInputStream.read(cache_loginStateData, 1, false);
        if (cache_unBindInfo == null) {
            cache_unBindInfo = new UnBindInfo();
        }
        // The false flag keeps tag 2 optional, so a request without unbind details still decodes.
        this.unBindInfo = paramJceInputStream.read(cache_unBindInfo, 2, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends the header, the login state and the unbind details with their labels, in tag
        // order.
        localJceDisplayer.display(this.commonRequestHeader, "commonRequestHeader");
        localJceDisplayer.display(this.loginStateData, "loginStateData");
        localJceDisplayer.display(this.unBindInfo, "unBindInfo");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace rather than the Java package.
        return "HUYAOpenUDB.ThirdLoginUnBindReq";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginUnBindReq";
    }
}
