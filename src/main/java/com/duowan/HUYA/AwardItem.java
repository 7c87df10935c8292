/*
 * Holds an award type and count as a serializable record. writeTo encodes both fields under tags 0
 * and 1, and readFrom decodes them back through the setters under the same tags. display prints
 * each field by name. equals compares both fields, and an instance is a plain mutable holder with
 * no shared state.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AwardItem extends JceStruct implements Cloneable {
    public int iAwardType;
    public long lAwardCnt;

    /**
     * Both fields are already zero, so passing them through the setters leaves their values
     * unchanged.
     */
    public AwardItem() {
        this.iAwardType = 0;
        this.lAwardCnt = 0;
        setIAwardType(this.iAwardType);
        setLAwardCnt(this.lAwardCnt);
    }

    public AwardItem(int iAwardType, long lAwardCnt) {
        this.iAwardType = 0;
        this.lAwardCnt = 0;
        setIAwardType(iAwardType);
        setLAwardCnt(lAwardCnt);
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardCnt() {
        return this.lAwardCnt;
    }

    public void setLAwardCnt(long lAwardCnt) {
        this.lAwardCnt = lAwardCnt;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AwardItem t = (AwardItem) o;
        // Both fields are compared, and a difference in either one makes the result false.
        if (!JceUtil.equals(this.iAwardType, t.iAwardType) || !JceUtil.equals(this.lAwardCnt, t.lAwardCnt)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here and returns a shallow
     * field copy; the catch branch exists only because the exception is checked.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAwardType, 0);
        _os.write(this.lAwardCnt, 1);
    }

    /**
     * The tags must stay aligned with writeTo. Each read receives the field's current value and a
     * false flag, and its result replaces the field through the setter.
     */
    public void readFrom(JceInputStream _is) {
        setIAwardType(_is.read(this.iAwardType, 0, false));
        setLAwardCnt(_is.read(this.lAwardCnt, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.lAwardCnt, "lAwardCnt");
    }

    public String getShortName() {
        return "HUYA.AwardItem";
    }

    public String getFullName() {
        return "com.duowan.HUYA.AwardItem";
    }
}
