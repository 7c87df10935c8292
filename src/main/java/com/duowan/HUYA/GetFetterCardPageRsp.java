/*
 * Carries the reply for a fetter-card page: an owned-card flag (tag 0), the card book (tag 1), the
 * draw info (tag 2), the wish info (tag 3), a prompt message (tag 4), the next paging cursor (tag
 * 5) and a flag for more card books (tag 6). writeTo always writes the two int fields but writes
 * the object fields and the cursor only when they are non-null. readFrom reads tags 0 through 6 in
 * the same order, creating each shared cache instance on first use. equals, hashCode and display
 * all cover the same seven fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardPageRsp extends JceStruct implements Cloneable
{
    /**
     * The four static caches are shared by every instance and created lazily inside readFrom; the
     * code only hands each one to the stream as the type to read for its tag.
     */
    public static FetterCardBook cache_tCardBook;
    public static FetterCardDrawInfo cache_tDrawInfo;
    public static FetterCardWish cache_tWish;
    public static byte[] cache_vContext;

    /**
     * Kept as a plain int; the code does not limit it to 0 or 1.
     */
    public int iHasCard = 0;/// 是否已拥有卡片;

    public FetterCardBook tCardBook = null;/// 卡匣作品;

    public FetterCardDrawInfo tDrawInfo = null; /// 抽卡信息;

    public FetterCardWish tWish = null;/// 心愿信息;

    public String sMsg = "";/// 提示;

    /**
     * Opaque cursor bytes, never inspected by this class; null means tag 5 is left out when
     * writing.
     */
    public byte[] vContext = null; /// 分页游标;

    /**
     * Also a plain int that is always written, even when it is 0.
     */
    public int iBookHasMore = 0; /// 是否有更多的卡作品;

    /**
     * Reapplies every default through the setters: both ints 0, the three structs and the cursor
     * null, and the message empty.
     */
    public GetFetterCardPageRsp()
    {
        setIHasCard(iHasCard);
        setTCardBook(tCardBook);
        setTDrawInfo(tDrawInfo);
        setTWish(tWish);
        setSMsg(sMsg);
        setVContext(vContext);
        setIBookHasMore(iBookHasMore);
    }

    /**
     * Parameters follow tag order, and each setter only assigns, so the objects and the byte array
     * passed in are stored as given, without copying.
     */
    public GetFetterCardPageRsp(int iHasCard, FetterCardBook tCardBook, FetterCardDrawInfo tDrawInfo,
            FetterCardWish tWish, String sMsg, byte[] vContext, int iBookHasMore)
    {
        setIHasCard(iHasCard);
        setTCardBook(tCardBook);
        setTDrawInfo(tDrawInfo);
        setTWish(tWish);
        setSMsg(sMsg);
        setVContext(vContext);
        setIBookHasMore(iBookHasMore);
    }

    public String className()
    {
        return "HUYA.GetFetterCardPageRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardPageRsp";
    }

    public void setIHasCard(int iHasCard)
    {
        this.iHasCard = iHasCard;
    }

    public int getIHasCard()
    {
        return this.iHasCard;
    }

    public void setTCardBook(FetterCardBook tCardBook)
    {
        this.tCardBook = tCardBook;
    }

    public FetterCardBook getTCardBook()
    {
        return this.tCardBook;
    }

    public void setTDrawInfo(FetterCardDrawInfo tDrawInfo)
    {
        this.tDrawInfo = tDrawInfo;
    }

    public FetterCardDrawInfo getTDrawInfo()
    {
        return this.tDrawInfo;
    }

    public void setTWish(FetterCardWish tWish)
    {
        this.tWish = tWish;
    }

    public FetterCardWish getTWish()
    {
        return this.tWish;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    public String getSMsg()
    {
        return this.sMsg;
    }

    public void setVContext(byte[] vContext)
    {
        this.vContext = vContext;
    }

    public byte[] getVContext()
    {
        return this.vContext;
    }

    public void setIBookHasMore(int iBookHasMore)
    {
        this.iBookHasMore = iBookHasMore;
    }

    public int getIBookHasMore()
    {
        return this.iBookHasMore;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // For example, with tWish and vContext null the output holds tags 0, 1, 2, 4 and 6, and a
        // reader finds tags 3 and 5 absent.
        _os.write(iHasCard, 0);
        if (null != tCardBook) {
            _os.write(tCardBook, 1);
        }
        if (null != tDrawInfo) {
            _os.write(tDrawInfo, 2);
        }
        if (null != tWish) {
            _os.write(tWish, 3);
        }
        if (null != sMsg) {
            _os.write(sMsg, 4);
        }
        if (null != vContext) {
            _os.write(vContext, 5);
        }
        _os.write(iBookHasMore, 6);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current iHasCard is the fallback when tag 0 is missing, which is 0 on a new
        // instance.
        this.setIHasCard(_is.read(iHasCard, 0, false));
        if (null == cache_tCardBook) {
            cache_tCardBook = new FetterCardBook();
        }
        this.setTCardBook(_is.read(cache_tCardBook, 1, false));
        if (null == cache_tDrawInfo) {
            cache_tDrawInfo = new FetterCardDrawInfo();
        }
        this.setTDrawInfo(_is.read(cache_tDrawInfo, 2, false));
        if (null == cache_tWish) {
            cache_tWish = new FetterCardWish();
        }
        this.setTWish(_is.read(cache_tWish, 3, false));
        // The message uses readString rather than a cached template, since a String needs no type
        // hint.
        this.setSMsg(_is.readString(4, false));
        if (null == cache_vContext) {
            // The single zero element is never read here; the array only serves as the byte-array
            // type for tag 5.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.setVContext(_is.read(cache_vContext, 5, false));
        // Same fallback as tag 0: a missing tag 6 keeps the current iBookHasMore.
        this.setIBookHasMore(_is.read(iBookHasMore, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasCard, "iHasCard");
        _ds.display(this.tCardBook, "tCardBook");
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.tWish, "tWish");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.iBookHasMore, "iBookHasMore");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Shallow copy: the clone shares tCardBook, tDrawInfo, tWish and the vContext array
            // with the original, so in-place changes to any of them show through both.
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
        if (GetFetterCardPageRsp.class != _o.getClass()) {
            return false;
        }
        GetFetterCardPageRsp _t = (GetFetterCardPageRsp) _o;
        // All seven fields must match, compared in tag order.
        return (JceUtil.equals(this.iHasCard, _t.iHasCard) && JceUtil.equals(this.tCardBook, _t.tCardBook)
                && JceUtil.equals(this.tDrawInfo, _t.tDrawInfo) && JceUtil.equals(this.tWish, _t.tWish)
                && JceUtil.equals(this.sMsg, _t.sMsg) && JceUtil.equals(this.vContext, _t.vContext) && JceUtil.equals(
                this.iBookHasMore,
                _t.iBookHasMore));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven fields that equals compares, so equal replies give equal hash
        // codes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iHasCard),
                JceUtil.hashCode(this.tCardBook),
                JceUtil.hashCode(this.tDrawInfo),
                JceUtil.hashCode(this.tWish),
                JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.vContext),
                JceUtil.hashCode(this.iBookHasMore) });
    }
}
