/*
 * Asks for one page of fetter-card data: the requesting user's UserId under JCE tag 0, the anchor
 * uid lPid under tag 1 and a paging cursor vContext under tag 2. The cursor is an opaque byte
 * array that the code stores, writes and reads without looking inside it. writeTo writes the tags
 * in ascending order, skipping tId and vContext when they are null, and readFrom reads them back
 * in the same order through the setters.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardPageReq extends JceStruct implements Cloneable
{
    public static UserId cache_tId;
    /**
     * Shared by every instance; both caches are created lazily in readFrom and only tell the
     * stream which type each tag holds.
     */
    public static byte[] cache_vContext;

    public UserId tId = null;/// 获取者Uid;

    public long lPid = 0L;/// 主播Uid;

    /**
     * Null by default, so a request built without a cursor writes no tag 2 at all.
     */
    public byte[] vContext = null; /// 分页游标;

    /**
     * Reapplies the defaults: tId null, lPid 0L and vContext null.
     */
    public GetFetterCardPageReq()
    {
        setTId(tId);
        setLPid(lPid);
        setVContext(vContext);
    }

    public GetFetterCardPageReq(UserId tId, long lPid, byte[] vContext)
    {
        setTId(tId);
        setLPid(lPid);
        setVContext(vContext);
    }

    public String className()
    {
        return "HUYA.GetFetterCardPageReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardPageReq";
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public long getLPid()
    {
        return this.lPid;
    }

    public void setVContext(byte[] vContext)
    {
        this.vContext = vContext;
    }

    public byte[] getVContext()
    {
        return this.vContext;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // Written unconditionally, so tag 1 is present even when lPid is 0.
        _os.write(lPid, 1);
        if (null != vContext) {
            _os.write(vContext, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPid is the fallback when tag 1 is missing, which is 0L on a new instance.
        this.setLPid(_is.read(lPid, 1, false));
        if (null == cache_vContext) {
            // The single zero element is never read by this class; the array only serves as the
            // byte-array type handed to the stream for tag 2.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.setVContext(_is.read(cache_vContext, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vContext, "vContext");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy: the clone shares the UserId and the same cursor byte array, so
            // changing the bytes in place through one changes them for the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object _o)
    {
        if (_o == this) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (GetFetterCardPageReq.class != _o.getClass()) {
            return false;
        }
        GetFetterCardPageReq _t = (GetFetterCardPageReq) _o;
        return (JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lPid, _t.lPid) && JceUtil.equals(
            this.vContext,
            _t.vContext));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, in tag order.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vContext) });
    }
}
