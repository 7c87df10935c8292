/*
 * Holds two integers, a type and a color, as a JCE struct that can be encoded to and decoded from
 * the tagged binary stream. writeTo emits iTVType under tag 0 and iTVColor under tag 1, and
 * readFrom reads the same tags back, so the tag numbers in the two methods must stay matched.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnTVBarrageType extends JceStruct implements Cloneable {
    public int iTVType;
    public int iTVColor;
    
    public OnTVBarrageType() {
    this.iTVType = 0;
    this.iTVColor = 0;
    }
    
    public OnTVBarrageType(int iTVType, int iTVColor) {
    this.iTVType = iTVType;
    this.iTVColor = iTVColor;
    }
    
    public int getITVType() {
    return this.iTVType;
    }
    public void setITVType(int iTVType) {
    this.iTVType = iTVType;
    }
    
    public int getITVColor() {
    return this.iTVColor;
    }
    public void setITVColor(int iTVColor) {
    this.iTVColor = iTVColor;
    }
    

    
    /**
     * Checks class identity first, then compares both integers in field order.
     */
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    OnTVBarrageType t = (OnTVBarrageType) o;
    return (
    JceUtil.equals(this.iTVType, t.iTVType) && JceUtil.equals(this.iTVColor, t.iTVColor) && true    );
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
     * For example, new OnTVBarrageType(3, 5) writes 3 under tag 0 and 5 under tag 1; both fields
     * are primitives, so both tags are written every time.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTVType, 0);
        _os.write(this.iTVColor, 1);
    }
    
    /**
     * Each read passes the current field value as the default with required set to false, so a
     * stream lacking a tag leaves that field unchanged, for example 0 after the no-argument
     * constructor.
     */
    public void readFrom(JceInputStream _is) {
        this.setITVType(_is.read(this.iTVType, 0, false));
        this.setITVColor(_is.read(this.iTVColor, 1, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTVType, "iTVType");
        _ds.display(this.iTVColor, "iTVColor");
    }

	public String getJceStructName() {
		return "HUYA.OnTVBarrageType";
	}

	public String getFullJceStructName() {
		return "com.duowan.HUYA.OnTVBarrageType";
	}

}
