/*
 * Carries a title, a long wish count and an int iHasWish, encoded under JCE tags 0, 1 and 2 by
 * writeTo and decoded from the same tags by readFrom. display, equals and hashCode cover the same
 * three fields in the same order, so a new field has to be added to all five methods.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardWish extends JceStruct implements Cloneable {

	public FetterCardWish()
    {
		// Routes the default values through the setters. The title therefore starts as an empty
		// string, not null.
		setSTitle(this.sTitle);
		setLWishNum(this.lWishNum);
		setIHasWish(this.iHasWish);
    }

    public FetterCardWish(String sTitle, long lWishNum, int iHasWish)
    {
    	setSTitle(sTitle);
		setLWishNum(lWishNum);
		setIHasWish(iHasWish);
    }


    public String className()
    {
        return "HUYA.FetterCardWish";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterCardWish";
    }

    public String sTitle = "";
    public String getSTitle() {
        return sTitle;
    }
    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    /**
     * 愿望数量
     */
    public long lWishNum = 0;
    public long getLWishNum() {
        return lWishNum;
    }
    public void setLWishNum(long lWishNum) {
        this.lWishNum = lWishNum;
    }

    public int iHasWish = 0;
    public int getIHasWish() {
        return iHasWish;
    }
    public void setIHasWish(int iHasWish) {
        this.iHasWish = iHasWish;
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
        // The title is the only field that can be skipped. The long and the int are always
        // written, even when zero.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        _os.write(this.lWishNum, 1);
        _os.write(this.iHasWish, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reading in tag order 0, 1, 2 matches the write order. The long and int reads fall back
        // to the current values when their tags are missing.
        this.setSTitle(_is.readString(0, false));
        this.setLWishNum(_is.read(this.lWishNum, 1, false));
        this.setIHasWish(_is.read(this.iHasWish, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.lWishNum, "lWishNum");
        _ds.display(this.iHasWish, "iHasWish");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        // An exact class check, rather than instanceof, keeps equals symmetric when subclasses are
        // involved.
        if (null != __o && FetterCardWish.class == __o.getClass()) {
            FetterCardWish other = (FetterCardWish)__o;
            return JceUtil.equals(this.sTitle, other.sTitle) && 
            JceUtil.equals(this.lWishNum, other.lWishNum) && 
            JceUtil.equals(this.iHasWish, other.iHasWish);
        }
        return false;
    }

    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.sTitle);
        hashes[1] = JceUtil.hashCode(this.lWishNum);
        hashes[2] = JceUtil.hashCode(this.iHasWish);
        // Three field hashes a, b and c fold to ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(hashes);
    }
}
