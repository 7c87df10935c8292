/*
 * Request for one page of the fetter card book. It carries the caller's id, a pid, a page number
 * and an opaque context byte array as JCE tags 0 to 3. readFrom stores each decoded value through
 * the setters, and writeTo emits the same tags in the same order. Null object fields are left out
 * of the encoding, while lPid and iPage are always written.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 *   竞速图鉴请求
 */
public class GetFetterCardBookReq extends JceStruct implements Cloneable
{

    /**
     * Field initializers have already run before this body, so each setter call stores the value
     * the field already holds, and tId ends up null.
     */
    public GetFetterCardBookReq()
    {
        setTId(null);
        setLPid(lPid);
        setIPage(iPage);
        setVContext(vContext);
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
        _ds.display(lPid, "lPid");
        _ds.display(iPage, "iPage");
        _ds.display(vContext, "vContext");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GetFetterCardBookReq.class != other.getClass()) {
            return false;
        }
        GetFetterCardBookReq t = (GetFetterCardBookReq)other;
        return ((JceUtil.equals(tId, t.tId)) && (JceUtil.equals(lPid, t.lPid)) && (JceUtil.equals(iPage, t.iPage)) && (JceUtil.equals(vContext, t.vContext)));
    }

    public int hashCode()
    {
        // Combines the four field hashes in tag order, matching exactly the fields that equals
        // compares.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tId), JceUtil.hashCode(lPid), JceUtil.hashCode(iPage), JceUtil.hashCode(vContext) });
    }

    /** 
     * 自己的UID
     */
    public UserId tId = null;
    /** 
     * 主播pid
     */
    public long lPid = 0L;
    /** 
     * 当前页数
     */
    public int iPage = 0;
    /** 
     * 透传信息
     */
    public byte[] vContext = null;

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLPid()
    {
        return lPid;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public int getIPage()
    {
        return iPage;
    }

    public void setIPage(int iPage)
    {
        this.iPage = iPage;
    }

    public byte[] getVContext()
    {
        return vContext;
    }

    public void setVContext(byte[] vContext)
    {
        this.vContext = vContext;
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_tId is static, so it is created once and then reused by every instance's readFrom
        // as the value passed for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId( _is.read(cache_tId, 0, false));
        setLPid(_is.read(lPid, 1, false));
        setIPage(_is.read(iPage, 2, false));
        // A one-byte array is created once and passed for tag 3; its byte[] type selects the
        // byte-array overload of read.
        if (null == cache_vContext) {
            cache_vContext = (new byte[]{ 0 });
        }
        setVContext(_is.read(cache_vContext, 3, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // tId and vContext are written only when non-null, and the reader treats all four tags as
        // not required.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iPage, 2);
        if (null != vContext) {
            _os.write(vContext, 3);
        }
    }

    /**
     * Assigns through the setters in tag order, storing the given object and array references
     * without copying them.
     */
    public GetFetterCardBookReq(UserId tId, long lPid, int iPage, byte vContext[])
    {
        setTId(tId);
        setLPid(lPid);
        setIPage(iPage);
        setVContext(vContext);
    }

    public String className()
    {
        return "HUYA.GetFetterCardBookReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardBookReq";
    }

    public static UserId cache_tId;
    public static byte[] cache_vContext;
}
