/*
 * Carries the reply to a third-party login bind request, which holds only a response header at JCE
 * tag 0. Unlike the list reply and the unbind reply, it writes the header only when it is set and
 * reads it as optional, so an empty reply round-trips without error.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ThirdLoginBindResp
        extends JceStruct
        implements Cloneable
{
    /**
     * Tag 0 and the only field of the reply; it starts as null.
     */
    public CommonResponseHeader commonResponseHeader = null;

    public Object clone()
    {
        Object localObject = null;
        try
        {
            ThirdLoginBindResp localThirdLoginBindResp = (ThirdLoginBindResp)super.clone();
            localObject = localThirdLoginBindResp;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert false;
        }
        return localObject;
    }

    public ThirdLoginBindResp()
    {
        // Passes the field's own null default, so the header starts unset.
        setCommonResponseHeader(this.commonResponseHeader);
    }

    public ThirdLoginBindResp(CommonResponseHeader paramCommonResponseHeader)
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
        ThirdLoginBindResp localThirdLoginBindResp = (ThirdLoginBindResp)paramObject;
        // Equality rests on the header alone, compared through JceUtil.
        return JceUtil.equals(this.commonResponseHeader, localThirdLoginBindResp.commonResponseHeader);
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
     * A null header produces empty output, and readFrom's optional flag accepts that empty form
     * back.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.commonResponseHeader != null) {
            paramJceOutputStream.write(this.commonResponseHeader, 0);
        }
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
        // The false flag makes tag 0 optional here, whereas ThirdLoginUnBindResp reads the same
        // tag as required.
        this.commonResponseHeader = paramJceInputStream.read(cache_commonResponseHeader, 0, false);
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
        return "HUYAOpenUDB.ThirdLoginBindResp";
    }

    public String getFullStructName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindResp";
    }
}
