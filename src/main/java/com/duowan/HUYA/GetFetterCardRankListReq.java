/*
 * Asks for the fetter-card rank list, holding the requesting user's UserId under JCE tag 0 and the
 * value lPid under tag 1. writeTo always writes lPid but writes tId only when it is set, and
 * readFrom reads both tags back in the same order through the setters. equals and hashCode compare
 * the same two fields, and clone gives a shallow copy.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 卡片排行榜
 */
public class GetFetterCardRankListReq extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and created lazily on the first readFrom; the code only hands it to
     * the stream as the UserId type for tag 0.
     */
    public static UserId cache_tId;

    public UserId tId = null;/// 获取者Uid;

    public long lPid = 0L;

    /**
     * Reapplies the defaults through the setters: tId null and lPid 0L.
     */
    public GetFetterCardRankListReq()
    {
        setTId(tId);
        setLPid(lPid);
    }

    public GetFetterCardRankListReq(UserId tId, long lPid)
    {
        setTId(tId);
        setLPid(lPid);
    }

    public String className()
    {
        return "HUYA.GetFetterCardRankListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardRankListReq";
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
            _os.write(this.tId, 0);
        }
        // Written unconditionally, so tag 1 appears even when lPid is 0.
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPid is the fallback when tag 1 is missing, so a new instance keeps 0L.
        this.setLPid(_is.read(lPid, 1, false));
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
        // Exact class comparison, so an instance of a subclass is never equal to one of this
        // class.
        if (GetFetterCardRankListReq.class != _o.getClass()) {
            return false;
        }
        GetFetterCardRankListReq _t = (GetFetterCardRankListReq) _o;
        return (JceUtil.equals(this.tId, _t.tId) && JceUtil.equals(this.lPid, _t.lPid));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lPid)
        });
    }
}
