/*
 * Holds a name at Jce tag 0, an int type at tag 1, a long current value at tag 2 and a long limit
 * at tag 3, and reads and writes them through Jce tagged streams. Unlike Parcelable structs, it
 * has no Parcel support and offers plain getters and setters instead. Both constructors and
 * readFrom assign every field through those setters, so any logic later added to a setter also
 * applies during decoding.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IntimacyGrowInfo extends JceStruct implements Cloneable {
    public int iIntimacyGrowType = 0;
    public long lCurrGrowExp = 0;
    public long lGrowLimit = 0;
    public String sName = "";

    /**
     * Passes each numeric field its own initial value (zero), so after construction the object
     * holds an empty name and three zeros, the same as the field initializers.
     */
    public IntimacyGrowInfo() {
        setSName("");
        setIIntimacyGrowType(this.iIntimacyGrowType);
        setLCurrGrowExp(this.lCurrGrowExp);
        setLGrowLimit(this.lGrowLimit);
    }

    /**
     * Arguments follow tag order: sName 0, iIntimacyGrowType 1, lCurrGrowExp 2, lGrowLimit 3.
     */
    public IntimacyGrowInfo(String sName, int iIntimacyGrowType, long lCurrGrowExp, long lGrowLimit) {
        setSName(sName);
        setIIntimacyGrowType(iIntimacyGrowType);
        setLCurrGrowExp(lCurrGrowExp);
        setLGrowLimit(lGrowLimit);
    }

    public String className() {
        return "HUYA.IntimacyGrowInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IntimacyGrowInfo";
    }

    /**
     * Shallow copy; all fields are primitives or a String, so the clone shares no mutable state
     * with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _oDis = new JceDisplayer(sb, iLevel);
        _oDis.display(this.sName, "sName");
        _oDis.display(this.iIntimacyGrowType, "iIntimacyGrowType");
        _oDis.display(this.lCurrGrowExp, "lCurrGrowExp");
        _oDis.display(this.lGrowLimit, "lGrowLimit");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntimacyGrowInfo.class != o.getClass()) {
            return false;
        }
        IntimacyGrowInfo _aIntimacyGrowInfo = (IntimacyGrowInfo) o;
        // All four fields are compared, matching the four values hashed in hashCode.
        if (!JceUtil.equals((Object) this.sName, (Object) _aIntimacyGrowInfo.sName) || !JceUtil.equals(this.iIntimacyGrowType, _aIntimacyGrowInfo.iIntimacyGrowType) || !JceUtil.equals(this.lCurrGrowExp, _aIntimacyGrowInfo.lCurrGrowExp) || !JceUtil.equals(this.lGrowLimit, _aIntimacyGrowInfo.lGrowLimit)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sName), JceUtil.hashCode(this.iIntimacyGrowType), JceUtil.hashCode(this.lCurrGrowExp), JceUtil.hashCode(this.lGrowLimit)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        // Tag 0 is read with readString as optional, and the numeric reads pass the current value
        // along with their tags 1 to 3.
        setSName(_ois.readString(0, false));
        setIIntimacyGrowType(_ois.read(this.iIntimacyGrowType, 1, false));
        setLCurrGrowExp(_ois.read(this.lCurrGrowExp, 2, false));
        setLGrowLimit(_ois.read(this.lGrowLimit, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // A null sName is left out of the output, while the three numbers are always written.
        if (this.sName != null) {
            _oos.write(this.sName, 0);
        }
        _oos.write(this.iIntimacyGrowType, 1);
        _oos.write(this.lCurrGrowExp, 2);
        _oos.write(this.lGrowLimit, 3);
    }

    /**
     * The getter and setter pairs below read and assign a single field each, with no checks; the
     * constructors and readFrom route all their assignments through the setters.
     */
    public int getIIntimacyGrowType() {
        return this.iIntimacyGrowType;
    }

    public void setIIntimacyGrowType(int iIntimacyGrowType) {
        this.iIntimacyGrowType = iIntimacyGrowType;
    }

    public long getLCurrGrowExp() {
        return this.lCurrGrowExp;
    }

    public void setLCurrGrowExp(long lCurrGrowExp) {
        this.lCurrGrowExp = lCurrGrowExp;
    }

    public long getLGrowLimit() {
        return this.lGrowLimit;
    }

    public void setLGrowLimit(long lGrowLimit) {
        this.lGrowLimit = lGrowLimit;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }
}
