/*
 * Request for the details of one fetter card, carrying the caller's tId plus sId, iType and
 * sSearchId as JCE tags 0 to 3. readFrom fills the fields through the setters, and writeTo writes
 * them back under the same tags. Only tId needs a static template: the two strings use readString,
 * and iType is read as an int.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 *   竞速卡片详情请求
 */
public class GetFetterCardByIdReq extends JceStruct implements Cloneable
{

    /**
     * Field initializers have already run, so the setters keep sId and sSearchId as empty strings
     * and iType as 0, and tId is set to null.
     */
    public GetFetterCardByIdReq()
    {
        setTId(null);
        setSId(sId);
        setIType(iType);
        setSSearchId(sSearchId);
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
        _ds.display(sId, "sId");
        _ds.display(iType, "iType");
        _ds.display(sSearchId, "sSearchId");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GetFetterCardByIdReq.class != other.getClass()) {
            return false;
        }
        GetFetterCardByIdReq t = (GetFetterCardByIdReq)other;
        return ((JceUtil.equals(tId, t.tId)) && (JceUtil.equals(sId, t.sId)) && (JceUtil.equals(iType, t.iType)) && (JceUtil.equals(sSearchId, t.sSearchId)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tId), JceUtil.hashCode(sId), JceUtil.hashCode(iType), JceUtil.hashCode(sSearchId) });
    }

    /** 
     *  自己的id
     */
    public UserId tId = null;
    /** 
     *  导入的是对方的id
     */
    public String sId = "";
    /** 
     *  1:vid 2:虎牙号
     */
    public int iType = 0;
    /** 
     *  如果搜索vid,在前端输入后，得到对应的id
     */
    public String sSearchId = "";

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSId()
    {
        return sId;
    }

    public void setSId(String sId)
    {
        this.sId = sId;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSSearchId()
    {
        return sSearchId;
    }

    public void setSSearchId(String sSearchId)
    {
        this.sSearchId = sSearchId;
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_tId is static and created lazily, so every instance's readFrom reuses the same
        // UserId as the value passed for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId( _is.read(cache_tId, 0, false));
        // Both strings are read from tags 1 and 3 as not required.
        setSId(_is.readString(1, false));
        setIType(_is.read(iType, 2, false));
        setSSearchId(_is.readString(3, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // A null string is skipped, so a value cleared with setSId(null) is not written, while
        // iType is always written even when it is 0.
        if (null != sId) {
            _os.write(sId, 1);
        }
        _os.write(iType, 2);
        if (null != sSearchId) {
            _os.write(sSearchId, 3);
        }
    }

    /**
     * Assigns the arguments through the setters in tag order, keeping the given UserId reference
     * as is.
     */
    public GetFetterCardByIdReq(UserId tId, String sId, int iType, String sSearchId)
    {
        setTId(tId);
        setSId(sId);
        setIType(iType);
        setSSearchId(sSearchId);
    }

    public String className()
    {
        return "HUYA.GetFetterCardByIdReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardByIdReq";
    }

    public static UserId cache_tId;
}
