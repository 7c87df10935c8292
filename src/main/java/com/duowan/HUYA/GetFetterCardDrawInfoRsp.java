/*
 * Carries the reply with fetter-card draw information: a FetterCardDrawInfo under JCE tag 0 and a
 * prompt message under tag 1. writeTo emits each field only when it is non-null, and readFrom
 * reads tags 0 and 1 back in that order, filling the fields through the setters. For example, a
 * reply whose tDrawInfo is null and whose sMsg is set writes only tag 1. equals, hashCode and
 * display cover the same two fields.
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
public class GetFetterCardDrawInfoRsp extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and created lazily on the first readFrom; the code only hands it to
     * the stream as the type to read for tag 0.
     */
    public static FetterCardDrawInfo cache_tDrawInfo;

    public FetterCardDrawInfo tDrawInfo = null;

    public String sMsg = "";

    /**
     * Reapplies the field defaults through the setters, so a new reply has no draw information and
     * an empty message.
     */
    public GetFetterCardDrawInfoRsp()
    {
        setTDrawInfo(tDrawInfo);
        setSMsg(sMsg);
    }

    public GetFetterCardDrawInfoRsp(FetterCardDrawInfo tDrawInfo, String sMsg)
    {
        setTDrawInfo(tDrawInfo);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "HUYA.GetFetterCardDrawInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardDrawInfoRsp";
    }

    public void setTDrawInfo(FetterCardDrawInfo tDrawInfo)
    {
        this.tDrawInfo = tDrawInfo;
    }

    public FetterCardDrawInfo getTDrawInfo()
    {
        return this.tDrawInfo;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public String getSMsg()
    {
        return this.sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != tDrawInfo) {
            _os.write(tDrawInfo, 0);
        }

        // An empty message is still written because only null is skipped; a message set to null
        // through setSMsg leaves tag 1 out.
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tDrawInfo) {
            cache_tDrawInfo = new FetterCardDrawInfo();
        }
        // The read order 0 then 1 mirrors writeTo, and the false flag lets either tag be absent.
        this.setTDrawInfo(_is.read(cache_tDrawInfo, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same FetterCardDrawInfo object with the original.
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
        if (GetFetterCardDrawInfoRsp.class != _o.getClass()) {
            return false;
        }
        GetFetterCardDrawInfoRsp _t = (GetFetterCardDrawInfoRsp) _o;
        return (JceUtil.equals(this.tDrawInfo, _t.tDrawInfo) && JceUtil.equals(this.sMsg, _t.sMsg));
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields that equals compares, so equal replies give equal hash
        // codes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tDrawInfo), 
            JceUtil.hashCode(this.sMsg)
        });
    }
}
