/*
 * Response carrying one page of the fetter card book: the book, a more-pages flag, a message and a
 * context byte array as JCE tags 0 to 3. readFrom decodes each tag into the fields through the
 * setters. writeTo emits the same tags and skips any field that holds null. Static cache objects
 * supply the type templates for the struct tag and the byte-array tag.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 *   竞速图鉴返回
 */
public class GetFetterCardBookRsp extends JceStruct implements Cloneable
{

    /**
     * Runs after the field initializers, so sMsg stays an empty string and tCardBook stays null.
     */
    public GetFetterCardBookRsp()
    {
        setTCardBook(null);
        setIHasMore(iHasMore);
        setSMsg(sMsg);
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
        _ds.display(tCardBook, "tCardBook");
        _ds.display(iHasMore, "iHasMore");
        _ds.display(sMsg, "sMsg");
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
        if (GetFetterCardBookRsp.class != other.getClass()) {
            return false;
        }
        GetFetterCardBookRsp t = (GetFetterCardBookRsp)other;
        return ((JceUtil.equals(tCardBook, t.tCardBook)) && (JceUtil.equals(iHasMore, t.iHasMore)) && (JceUtil.equals(sMsg, t.sMsg)) && (JceUtil.equals(vContext, t.vContext)));
    }

    public int hashCode()
    {
        // Arrays.hashCode mixes the four field hashes in tag order, so reordering them changes the
        // resulting value.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(tCardBook), JceUtil.hashCode(iHasMore), JceUtil.hashCode(sMsg), JceUtil.hashCode(vContext) });
    }

    /** 
     * 竞速图鉴
     */
    public FetterCardBook tCardBook = null;
    /** 
     * 是否有更多
     */
    public int iHasMore = 0;
    /** 
     *  提示信息
     */
    public String sMsg = "";
    /** 
     *  透传信息
     */
    public byte[] vContext = null;

    public FetterCardBook getTCardBook()
    {
        return tCardBook;
    }

    public void setTCardBook(FetterCardBook tCardBook)
    {
        this.tCardBook = tCardBook;
    }

    public int getIHasMore()
    {
        return iHasMore;
    }

    public void setIHasMore(int iHasMore)
    {
        this.iHasMore = iHasMore;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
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
        // The static cache_tCardBook is created on the first read and reused by every instance
        // afterwards as the tag 0 template.
        if (null == cache_tCardBook) {
            cache_tCardBook = new FetterCardBook();
        }
        setTCardBook( _is.read(cache_tCardBook, 0, false));
        setIHasMore(_is.read(iHasMore, 1, false));
        // Strings are read with readString instead of a template, so sMsg needs no cache field.
        setSMsg(_is.readString(2, false));
        if (null == cache_vContext) {
            // This one-byte array is created once and passed for tag 3 so that the byte-array
            // overload of read is chosen.
            cache_vContext = (new byte[]{ 0 });
        }
        setVContext(_is.read(cache_vContext, 3, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tCardBook) {
            _os.write(tCardBook, 0);
        }
        _os.write(iHasMore, 1);
        // sMsg starts as an empty string but can be set to null through setSMsg, in which case tag
        // 2 is omitted.
        if (null != sMsg) {
            _os.write(sMsg, 2);
        }
        if (null != vContext) {
            _os.write(vContext, 3);
        }
    }

    /**
     * Stores all four arguments through the setters as given, without copying the book or the byte
     * array.
     */
    public GetFetterCardBookRsp(FetterCardBook tCardBook, int iHasMore, String sMsg, byte vContext[])
    {
        setTCardBook(tCardBook);
        setIHasMore(iHasMore);
        setSMsg(sMsg);
        setVContext(vContext);
    }

    public String className()
    {
        return "HUYA.GetFetterCardBookRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetFetterCardBookRsp";
    }

    public static FetterCardBook cache_tCardBook;
    public static byte[] cache_vContext;
}
