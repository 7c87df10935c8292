/*
 * Carries the reply to an unbind request, which holds only a response header encoded at JCE tag 0.
 * The header is written with no null check and is read as required, so a reply must have its
 * header set before writeTo runs, and decoding fails when tag 0 is absent.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginUnBindResp
        extends JceStruct
        implements Cloneable
{
    /**
     * Tag 0 and the only field; it stays null until it is set or decoded.
     */
    public CommonResponseHeader commonResponseHeader = null;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginUnBindResp localThirdLoginUnBindResp = (ThirdLoginUnBindResp)super.clone();
            localObject = localThirdLoginUnBindResp;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    public ThirdLoginUnBindResp()
    {
        // Passes the field's own null default, so the header starts unset.
        setCommonResponseHeader(this.commonResponseHeader);
    }

    public ThirdLoginUnBindResp(CommonResponseHeader paramCommonResponseHeader)
    {
        setCommonResponseHeader(paramCommonResponseHeader);
    }

    public void setCommonResponseHeader(CommonResponseHeader paramCommonResponseHeader)
    {
        this.commonResponseHeader = paramCommonResponseHeader;
    }

    public CommonResponseHeader getCommonResponseHeader()
    {
        return this.commonResponseHeader;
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
        ThirdLoginUnBindResp localThirdLoginUnBindResp = (ThirdLoginUnBindResp)paramObject;
        // Equality rests on the header alone, compared through JceUtil.
        return JceUtil.equals(this.commonResponseHeader, localThirdLoginUnBindResp.commonResponseHeader);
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
        // The header is written unconditionally, unlike in ThirdLoginBindResp, which matches the
        // required read in readFrom.
        paramJceOutputStream.write(this.commonResponseHeader, 0);
    }

    /**
     * A shared prototype, built on the first readFrom, that tells the stream to decode tag 0 as a
     * CommonResponseHeader.
     */
    static CommonResponseHeader cache_commonResponseHeader;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_commonResponseHeader == null) {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // The true flag makes tag 0 required, so a message without a header fails to decode.
        this.commonResponseHeader = paramJceInputStream.read(cache_commonResponseHeader, 0, true);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Appends the header with its label.
        localJceDisplayer.display(this.commonResponseHeader, "commonResponseHeader");
    }

    public String getStructName()
    {
        // Names the struct in the HUYAOpenUDB namespace rather than the Java package.
        return "HUYAOpenUDB.ThirdLoginUnBindResp";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginUnBindResp";
    }
}
