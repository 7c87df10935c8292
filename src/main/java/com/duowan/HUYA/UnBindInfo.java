/*
 * Holds the fields that name a third-party login binding to remove: a numeric uid, a union id, an
 * open-type code and an open id, encoded under JCE tags 0 to 3. It contains no nested structs, so
 * readFrom needs no prototypes and reads each value directly. Numbers are always written, and
 * strings are written only when non-null. ThirdLoginUnBindReq carries this struct at its tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UnBindInfo
        extends JceStruct
        implements Cloneable
{
    static int cache_openType;

    /**
     * Tag 0; it is always written, and readFrom keeps its current value when the tag is absent.
     */
    public long uid = 0L;

    /**
     * Tag 1; it starts as an empty string rather than null, so a default instance still writes it.
     */
    public String unionId = "";

    /**
     * Tag 2; it is written even when 0.
     */
    public int openType = 0;

    /**
     * Tag 3; like unionId, it starts as an empty string and is written unless set to null.
     */
    public String openId = "";

    public Object clone()
    {
        Object localObject = null;
        try
        {
            UnBindInfo localUnBindInfo = (UnBindInfo)super.clone();
            localObject = localUnBindInfo;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    /**
     * Passes each field its own default, leaving uid and openType at 0 and both strings empty.
     */
    public UnBindInfo()
    {
        setUid(this.uid);
        setUnionId(this.unionId);
        setOpenType(this.openType);
        setOpenId(this.openId);
    }

    public UnBindInfo(long paramLong, String paramString1, int paramInt, String paramString2)
    {
        setUid(paramLong);
        setUnionId(paramString1);
        setOpenType(paramInt);
        setOpenId(paramString2);
    }

    public void setUid(long paramLong)
    {
        this.uid = paramLong;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setUnionId(String paramString)
    {
        this.unionId = paramString;
    }

    public String getUnionId()
    {
        return this.unionId;
    }

    public void setOpenType(int paramInt)
    {
        this.openType = paramInt;
    }

    public int getOpenType()
    {
        return this.openType;
    }

    public void setOpenId(String paramString)
    {
        this.openId = paramString;
    }

    public String getOpenId()
    {
        return this.openId;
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
        UnBindInfo localUnBindInfo = (UnBindInfo)paramObject;
        // All four fields must match; JceUtil compares the primitives by value and the strings
        // through their own equality.
        return (JceUtil.equals(this.uid, localUnBindInfo.uid)) && (JceUtil.equals(this.unionId, localUnBindInfo.unionId)) && (JceUtil.equals(this.openType, localUnBindInfo.openType)) && (JceUtil.equals(this.openId, localUnBindInfo.openId));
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
        // uid and openType are primitives and are always written, while the string tags 1 and 3
        // are skipped only when they are set to null.
        paramJceOutputStream.write(this.uid, 0);
        if (this.unionId != null) {
            paramJceOutputStream.write(this.unionId, 1);
        }
        paramJceOutputStream.write(this.openType, 2);
        if (this.openId != null) {
            paramJceOutputStream.write(this.openId, 3);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Passing the current value as the default keeps uid unchanged when tag 0 is absent;
        // openType at tag 2 is read the same way.
        this.uid = paramJceInputStream.read(this.uid, 0, false);
        // Strings are read by tag with the required flag off, in the same order writeTo emits
        // them.
        this.unionId = paramJceInputStream.readString(1, false);
        this.openType = paramJceInputStream.read(this.openType, 2, false);
        this.openId = paramJceInputStream.readString(3, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends the four fields with their labels, in tag order.
        localJceDisplayer.display(this.uid, "uid");
        localJceDisplayer.display(this.unionId, "unionId");
        localJceDisplayer.display(this.openType, "openType");
        localJceDisplayer.display(this.openId, "openId");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace rather than the Java package.
        return "HUYAOpenUDB.UnBindInfo";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.UnBindInfo";
    }
}
