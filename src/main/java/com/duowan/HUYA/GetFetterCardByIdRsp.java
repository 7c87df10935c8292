/*
 * Response to a card lookup by id, holding the card at JCE tag 0 and a message string at tag 1.
 * readFrom decodes both through the setters, using a static FetterCard as the template for tag 0.
 * writeTo writes each field only when it is non-null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 *   竞速卡片详情返回
 */
public class GetFetterCardByIdRsp extends JceStruct implements Cloneable
{

    /**
     * After the field initializers, this leaves tCard null and sMsg as an empty string.
     */
    public GetFetterCardByIdRsp()
    {
        setTCard(null);
        setSMsg(sMsg);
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
        _ds.display(tCard, "tCard");
        _ds.display(sMsg, "sMsg");
    }

    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GetFetterCardByIdRsp.class != other.getClass()) {
            return false;
        }
        GetFetterCardByIdRsp t = (GetFetterCardByIdRsp)other;
        return ((JceUtil.equals(tCard, t.tCard)) && (JceUtil.equals(sMsg, t.sMsg)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tCard), JceUtil.hashCode(sMsg) });
    }

    /** 
     * 竞速卡片
     */
    public FetterCard tCard = null;
    /** 
     *  提示信息
     */
    public String sMsg = "";

    public FetterCard getTCard()
    {
        return tCard;
    }

    public void setTCard(FetterCard tCard)
    {
        this.tCard = tCard;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_tCard is static, so one FetterCard is created on the first read and shared by
        // every later read of any instance.
        if (null == cache_tCard) {
            cache_tCard = new FetterCard();
        }
        setTCard( _is.read(cache_tCard, 0, false));
        setSMsg(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        // Both fields are optional on write, so an instance whose card and message are both null
        // encodes to no tags at all.
        if (null != tCard) {
            _os.write(tCard, 0);
        }
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    /**
     * Stores the given card reference and message through the setters without copying them.
     */
    public GetFetterCardByIdRsp(FetterCard tCard, String sMsg)
    {
        setTCard(tCard);
        setSMsg(sMsg);
    }

    public String className()
    {
        return "HUYA.GetFetterCardByIdRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardByIdRsp";
    }

    public static FetterCard cache_tCard;
}
