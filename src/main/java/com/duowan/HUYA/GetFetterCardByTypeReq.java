/*
 * Request to import a card, carrying the caller's id at JCE tag 0 and an int iType at tag 1.
 * readFrom and writeTo use only these two tags, and the static cache_tId is the template for
 * reading tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 *   竞速导入名片
 */
public class GetFetterCardByTypeReq extends JceStruct implements Cloneable
{

    /**
     * Field initializers have already run, so these calls leave tId null and iType at 0.
     */
    public GetFetterCardByTypeReq()
    {
        setTId(null);
        setIType(iType);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) { }
        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tId, "tId");
        _ds.display(iType, "iType");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GetFetterCardByTypeReq.class != other.getClass()) {
            return false;
        }
        GetFetterCardByTypeReq t = (GetFetterCardByTypeReq)other;
        return ((JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iType, t.iType)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tId), JceUtil.hashCode(iType) });
    }

    /** 
     * 自己的UID
     */
    public UserId tId = null;
    /** 
     *  如何得到导入的信息：1:两个UID的二维码
     */
    public int iType = 0;

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void readFrom(JceInputStream _is)
    {
        // The static cache_tId is created once and then reused by every instance's readFrom.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId( _is.read(cache_tId, 0, false));
        setIType(_is.read(iType, 1, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // tId is omitted when null, but iType is always written, so even a default request encodes
        // tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iType, 1);
    }

    /**
     * Assigns both arguments through the setters, keeping the given UserId reference as is.
     */
    public GetFetterCardByTypeReq(UserId tId, int iType)
    {
        setTId(tId);
        setIType(iType);
    }

    public String className()
    {
        return "HUYA.GetFetterCardByTypeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardByTypeReq";
    }

    public static UserId cache_tId;
}
