/*
 * Carries a request for the list of third-party login bindings and converts it to and from the JCE
 * tagged binary form. The request holds a shared request header, login state data and a numeric
 * uid. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads them back under the same
 * tags, so the two methods must change together or peers will misread each other. The two struct
 * fields are skipped on write when null and are optional on read, while uid is always written.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindListReq
        extends JceStruct
        implements Cloneable
{
    /**
     * Tag 0 on the wire; it starts as null and, while null, writeTo leaves it out of the output.
     */
    public CommonRequestHeader commonRequestHeader = null;

    public LoginStateData loginStateData = null;

    /**
     * Tag 2; it is written even when 0, and readFrom keeps the current value when the tag is
     * absent.
     */
    public long uid = 0L;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginBindListReq localThirdLoginBindListReq = (ThirdLoginBindListReq)super.clone();
            localObject = localThirdLoginBindListReq;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    /**
     * Each setter receives the field's own declared default, so a new instance has null structs
     * and uid 0.
     */
    public ThirdLoginBindListReq()
    {
        setCommonRequestHeader(this.commonRequestHeader);
        setLoginStateData(this.loginStateData);
        setUid(this.uid);
    }

    public ThirdLoginBindListReq(CommonRequestHeader paramCommonRequestHeader, LoginStateData paramLoginStateData, long paramLong)
    {
        setCommonRequestHeader(paramCommonRequestHeader);
        setLoginStateData(paramLoginStateData);
        setUid(paramLong);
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

    public void setUid(long paramLong)
    {
        this.uid = paramLong;
    }

    public long getUid()
    {
        return this.uid;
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
        ThirdLoginBindListReq localThirdLoginBindListReq = (ThirdLoginBindListReq)paramObject;
        // Two requests are equal only when header, login state and uid all match; the struct
        // fields go through JceUtil, so two nulls compare as equal.
        return (JceUtil.equals(this.commonRequestHeader, localThirdLoginBindListReq.commonRequestHeader)) && (JceUtil.equals(this.loginStateData, localThirdLoginBindListReq.loginStateData)) && (JceUtil.equals(this.uid, localThirdLoginBindListReq.uid));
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
        if (this.commonRequestHeader != null) {
            paramJceOutputStream.write(this.commonRequestHeader, 0);
        }
        if (this.loginStateData != null) {
            paramJceOutputStream.write(this.loginStateData, 1);
        }
        paramJceOutputStream.write(this.uid, 2);
    }

    /**
     * Shared prototypes, built once on the first readFrom and reused by every instance, that tell
     * the input stream which struct type to decode at tags 0 and 1; readFrom assigns whatever read
     * returns, not these objects.
     */
    static CommonRequestHeader cache_commonRequestHeader;
    static LoginStateData cache_loginStateData;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_commonRequestHeader == null) {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        // The false flag makes tag 0 optional, so a message without a header still decodes.
        this.commonRequestHeader = paramJceInputStream.read(cache_commonRequestHeader, 0, false);
        if (cache_loginStateData == null) {
            cache_loginStateData = new LoginStateData();
        }
        this.loginStateData = paramJceInputStream.read(cache_loginStateData, 1, false);
        // Passing this.uid as the default means a missing tag 2 leaves uid as it was instead of
        // resetting it.
        this.uid = paramJceInputStream.read(this.uid, 2, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends each field with its label in tag order, indented to the level given by paramInt.
        localJceDisplayer.display(this.commonRequestHeader, "commonRequestHeader");
        localJceDisplayer.display(this.loginStateData, "loginStateData");
        localJceDisplayer.display(this.uid, "uid");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace, which differs from the Java package
        // com.duowan.HUYA that holds this class.
        return "HUYAOpenUDB.ThirdLoginBindListReq";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindListReq";
    }
}
