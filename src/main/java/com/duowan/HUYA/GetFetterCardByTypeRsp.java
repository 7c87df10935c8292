/*
 * Carries the reply to a fetter-card lookup by type: one FetterCard under JCE tag 0 and a prompt
 * message under tag 1. writeTo emits only the fields that are non-null, and readFrom reads the
 * same two tags back in the same order through the setters, with each tag optional. equals,
 * hashCode and display cover exactly these two fields, so a reply that has been written and read
 * back can be compared with the one it came from.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardByTypeRsp extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and created lazily on the first readFrom; the code only hands it to
     * the stream as the FetterCard type to read for tag 0.
     */
    public static FetterCard cache_tCard;

    public FetterCard tCard = null;/// 卡片信息;

    public String sMsg = ""; /// 提示信息;

    /**
     * Calls the setters with the fields' own initial values, so a new reply starts with tCard null
     * and sMsg empty.
     */
    public GetFetterCardByTypeRsp()
    {
        setTCard(tCard);
        setSMsg(sMsg);
    }

    public GetFetterCardByTypeRsp(FetterCard tCard, String sMsg)
    {
        setTCard(tCard);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "HUYA.GetFetterCardByTypeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardByTypeRsp";
    }

    public void setTCard(FetterCard tCard)
    {
        this.tCard = tCard;
    }

    public FetterCard getTCard()
    {
        return this.tCard;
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
        // A null field is left out of the output instead of being written, so the reader sees tag
        // 0 (or tag 1 below) as absent.
        if (null != tCard) {
            _os.write(tCard, 0);
        }
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tCard) {
            cache_tCard = new FetterCard();
        }
        // Tags are read in the order writeTo writes them, and the false flag makes each one
        // optional.
        this.setTCard(_is.read(cache_tCard, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tCard, "tCard");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same FetterCard object
            // as the original.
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
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (GetFetterCardByTypeRsp.class != _o.getClass()) {
            return false;
        }
        GetFetterCardByTypeRsp _t = (GetFetterCardByTypeRsp) _o;
        return (JceUtil.equals(this.tCard, _t.tCard) && JceUtil.equals(this.sMsg, _t.sMsg));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tCard), 
            JceUtil.hashCode(this.sMsg)
        });
    }
}
