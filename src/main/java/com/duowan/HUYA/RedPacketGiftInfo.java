/*
 * Pairs an integer item type with a list of integer counts as a JCE struct. writeTo sends the type
 * under tag 0 and the list under tag 1. readFrom reads them back and uses a shared static list as
 * the decoding sample for tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RedPacketGiftInfo extends JceStruct implements Cloneable {
    public int iItemType;
    public ArrayList<Integer> vItemCount;
    
    public RedPacketGiftInfo() {
    this.iItemType = 0;
    // The list starts null, so a default instance writes only tag 0.
    this.vItemCount = null;
    }
    
    public RedPacketGiftInfo(int iItemType, ArrayList<Integer> vItemCount) {
    this.iItemType = iItemType;
    this.vItemCount = vItemCount;
    }
    
    public int getIItemType() {
    return this.iItemType;
    }
    public void setIItemType(int iItemType) {
    this.iItemType = iItemType;
    }
    
    public ArrayList<Integer> getVItemCount() {
    return this.vItemCount;
    }
    public void setVItemCount(ArrayList<Integer> vItemCount) {
    this.vItemCount = vItemCount;
    }
    

    
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    RedPacketGiftInfo t = (RedPacketGiftInfo) o;
    return (
    JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.vItemCount, t.vItemCount) && true    );
    }
    
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }
    
    /**
     * For example, type 2 with counts [1, 5] writes 2 under tag 0 and the two-element list under
     * tag 1; with a null list only tag 0 is written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        if (null != this.vItemCount) {
            _os.write(this.vItemCount, 1);
        }
    }
    
     /**
      * Shared by every instance and created lazily on the first readFrom; it holds a single 0 and
      * is passed to the reader as the sample for tag 1.
      */
     static ArrayList<Integer> defaultItemCounts;
    
    public void readFrom(JceInputStream _is) {
        // The current type is the fallback when tag 0 is missing.
        this.setIItemType(_is.read(this.iItemType, 0, false));
        if (defaultItemCounts  == null) {
            defaultItemCounts = new ArrayList<Integer>();
                        defaultItemCounts.add(0);
        }
        this.setVItemCount(_is.read(defaultItemCounts, 1, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.vItemCount, "vItemCount");
    }

	public String getJceStructName() {
		return "HUYA.RedPacketGiftInfo";
	}

	public String getFullJceStructName() {
		return "com.duowan.HUYA.RedPacketGiftInfo";
	}

}
