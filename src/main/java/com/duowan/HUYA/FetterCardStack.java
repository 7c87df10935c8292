/*
 * Holds one page of FetterCard entries along with a total count and the current and maximum page
 * numbers, and moves them to and from the JCE tagged binary format. writeTo emits the fields under
 * tags 0 to 4, and readFrom reads them back under the same tags, so the two methods must stay in
 * step. display, equals and hashCode walk the same five fields. readFrom depends on the static
 * cache_vCard sample list, which is built on the first read by any instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FetterCardStack extends JceStruct implements Cloneable {

	/**
	 * Passes each field's declared default back through its setter, so the object starts with
	 * zeros and a null card list.
	 */
	public FetterCardStack()
    {
		setIType(this.iType);
		setLTotalSize(this.lTotalSize);
		setVCard(this.vCard);
		setICurrPage(this.iCurrPage);
		setIMaxPage(this.iMaxPage);
    }

    public FetterCardStack(int iType, long lTotalSize, ArrayList<FetterCard> vCard, int iCurrPage, int iMaxPage)
    {
    	setIType(iType);
		setLTotalSize(lTotalSize);
		setVCard(vCard);
		setICurrPage(iCurrPage);
		setIMaxPage(iMaxPage);
    }


    public String className()
    {
        return "HUYA.FetterCardStack";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterCardStack";
    }

    public int iType = 0;
    public int getIType() {
        return iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * 卡片堆总数
     */
    public long lTotalSize = 0;
    public long getLTotalSize() {
        return lTotalSize;
    }
    public void setLTotalSize(long lTotalSize) {
        this.lTotalSize = lTotalSize;
    }

    /**
     * 卡片堆列表
     */
    public ArrayList<FetterCard> vCard = null;
    public ArrayList<FetterCard> getVCard() {
        return vCard;
    }
    public void setVCard(ArrayList<FetterCard> vCard) {
        this.vCard = vCard;
    }

    /**
     * 当前页数
     */
    public int iCurrPage = 0;
    public int getICurrPage() {
        return iCurrPage;
    }
    public void setICurrPage(int iCurrPage) {
        this.iCurrPage = iCurrPage;
    }

    /**
     * 总页数
     */
    public int iMaxPage = 0;
    public int getIMaxPage() {
        return iMaxPage;
    }
    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The tag numbers identify each field on the wire, so changing one breaks decoding by any
        // peer that uses the old numbering.
        _os.write(this.iType, 0);
        _os.write(this.lTotalSize, 1);
        // A null list is left out of the stream entirely rather than written as empty.
        if (null != this.vCard) {
            _os.write(this.vCard, 2);
        }
        _os.write(this.iCurrPage, 3);
        _os.write(this.iMaxPage, 4);
    }

    /**
     * This is static and shared: every instance reads through the same sample list, and nothing
     * here clears it once it is built.
     */
    public static ArrayList<FetterCard> cache_vCard;
    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the current field value as the fallback used when the optional
        // tag is absent, so a missing field keeps its prior value.
        this.setIType(_is.read(this.iType, 0, false));
        this.setLTotalSize(_is.read(this.lTotalSize, 1, false));
        if (null == cache_vCard) {
            // prototype element telling the stream the list's element type
            cache_vCard = new ArrayList<FetterCard>();
            FetterCard card = new FetterCard();
            cache_vCard.add(card);
        }
        // The sample list serves only as a type hint. The list actually stored through setVCard is
        // the one the stream returns.
        this.setVCard((ArrayList)_is.read(cache_vCard, 2, false));
        this.setICurrPage(_is.read(this.iCurrPage, 3, false));
        this.setIMaxPage(_is.read(this.iMaxPage, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lTotalSize, "lTotalSize");
        _ds.display(this.vCard, "vCard");
        _ds.display(this.iCurrPage, "iCurrPage");
        _ds.display(this.iMaxPage, "iMaxPage");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal to a
        // FetterCardStack.
        if (null != __o && FetterCardStack.class == __o.getClass()) {
            FetterCardStack other = (FetterCardStack)__o;
            return JceUtil.equals(this.iType, other.iType) && 
            JceUtil.equals(this.lTotalSize, other.lTotalSize) && 
            JceUtil.equals(this.vCard, other.vCard) && 
            JceUtil.equals(this.iCurrPage, other.iCurrPage) && 
            JceUtil.equals(this.iMaxPage, other.iMaxPage);
        }
        return false;
    }

    public int hashCode()
    {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.iType);
        hashes[1] = JceUtil.hashCode(this.lTotalSize);
        hashes[2] = JceUtil.hashCode(this.vCard);
        hashes[3] = JceUtil.hashCode(this.iCurrPage);
        hashes[4] = JceUtil.hashCode(this.iMaxPage);
        // Arrays.hashCode starts at 1 and, for each element, multiplies the running result by 31
        // and adds it. For example, hashes {1,0,0,0,0} give 31^5 + 31^4 = 29552672.
        return Arrays.hashCode(hashes);
    }
}
