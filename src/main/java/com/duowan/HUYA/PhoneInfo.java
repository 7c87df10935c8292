/*
 * Carries a phone-mask string and an integer bind state as a JCE struct. writeTo places phoneMask
 * under tag 0 and bindState under tag 1, and readFrom decodes the same tags in the same order, so
 * the tag numbers in the two methods must stay in step.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PhoneInfo extends JceStruct implements Cloneable {
    static int cachedBindState;
    public String phoneMask;
    public int bindState;
    
    /**
     * Starts phoneMask at "" rather than null, so writeTo emits tag 0 for a default instance.
     */
    public PhoneInfo() {
    this.phoneMask = "";
    this.bindState = 0;
    }
    
    public PhoneInfo(String phoneMask, int bindState) {
    this.phoneMask = phoneMask;
    this.bindState = bindState;
    }
    
    public String getPhoneMask() {
    return this.phoneMask;
    }
    public void setPhoneMask(String phoneMask) {
    this.phoneMask = phoneMask;
    }
    
    public int getBindState() {
    return this.bindState;
    }
    public void setBindState(int bindState) {
    this.bindState = bindState;
    }
    

    
    public boolean equals(Object o) {
    if (this == o) return true;
    if (null == o || getClass() != o.getClass()) return false;
    PhoneInfo t = (PhoneInfo) o;
    return (
    JceUtil.equals(this.phoneMask, t.phoneMask) && JceUtil.equals(this.bindState, t.bindState) && true    );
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
    
    public void writeTo(JceOutputStream _os) {
        // Only the string is null-checked; bindState is a primitive and is written every time.
        if (null != this.phoneMask) {
            _os.write(this.phoneMask, 0);
        }
        _os.write(this.bindState, 1);
    }
    
    public void readFrom(JceInputStream _is) {
        this.setPhoneMask(_is.readString(0, false));
        // The current bindState is the fallback, so a stream without tag 1 keeps the existing
        // value.
        this.setBindState(_is.read(this.bindState, 1, false));
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.phoneMask, "phoneMask");
        _ds.display(this.bindState, "bindState");
    }

	public String getJceStructName() {
		return "HUYAOpenUDB.PhoneInfo";
	}

	public String getFullJceStructName() {
		return "com.duowan.HUYAOpenUDB.PhoneInfo";
	}

}
