/*
 * Asks for fetter-card draw information, holding the requesting user's UserId under JCE tag 0 and
 * the anchor uid lPid under tag 1. writeTo always writes lPid but writes tId only when it is set.
 * readFrom reads the two tags back in the same order through the setters, and equals and hashCode
 * compare the same two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 抽奖信息
 */
public class GetFetterCardDrawInfoReq extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and created lazily on the first readFrom; the code only uses it to
     * tell the stream which struct type tag 0 holds.
     */
    public static UserId cache_tId;

    public UserId tId = null;/// 获取者Uid;

    public long lPid = 0L;/// 主播Uid;

    /**
     * Reapplies the field defaults through the setters: tId null and lPid 0L.
     */
    public GetFetterCardDrawInfoReq()
    {
        setTId(tId);
        setLPid(lPid);
    }

    public GetFetterCardDrawInfoReq(UserId tId, long lPid)
    {
        setTId(tId);
        setLPid(lPid);
    }

    public String className()
    {
        return "HUYA.GetFetterCardDrawInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardDrawInfoReq";
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public UserId  getTId()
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // A primitive field is written even when it is 0, so tag 1 is always present in the output
        // while tag 0 may be missing.
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPid is passed as the fallback, so when tag 1 is missing a freshly built
        // request keeps 0L.
        this.setLPid(_is.read(lPid , 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same UserId object with the original.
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
        if (GetFetterCardDrawInfoReq.class != _o.getClass()) {
            return false;
        }
        GetFetterCardDrawInfoReq _t = (GetFetterCardDrawInfoReq) _o;
        // Both fields must match; lPid goes through JceUtil.equals, paired with the
        // JceUtil.hashCode used below.
        return (JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lPid, _t.lPid));
    }
  
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPid)
        });
    }
}
