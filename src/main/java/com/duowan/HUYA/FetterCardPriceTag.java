/*
 * Holds one long and two int values as a JCE struct that can be written to and read from a tagged
 * JCE stream, compared, hashed and printed. writeTo and readFrom share the tag numbers 0, 1 and 2,
 * so a value written by one is read back by the other into the same field. equals and hashCode
 * cover the same three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardPriceTag extends JceStruct implements Cloneable {
    public long lGold = 0;
    public int iPropsId = 0;
    public int iPropsNum = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance keeps lGold, iPropsId
     * and iPropsNum at 0.
     */
    public FetterCardPriceTag() {
        setLGold(this.lGold);
        setIPropsId(this.iPropsId);
        setIPropsNum(this.iPropsNum);
    }

    @Override
    public Object clone() {
        try {
            // Returns null rather than throwing if the copy is refused, so callers should check
            // the result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lGold, "lGold");
        jceDisplayer.display(this.iPropsId, "iPropsId");
        jceDisplayer.display(this.iPropsNum, "iPropsNum");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means an instance of a subclass never equals a
        // FetterCardPriceTag, even with the same three values.
        if (obj == null || FetterCardPriceTag.class != obj.getClass()) {
            return false;
        }
        FetterCardPriceTag fetterCardPriceTag = (FetterCardPriceTag) obj;
        return JceUtil.equals(this.lGold, fetterCardPriceTag.lGold) && JceUtil.equals(this.iPropsId, fetterCardPriceTag.iPropsId) && JceUtil.equals(this.iPropsNum, fetterCardPriceTag.iPropsNum);
    }

    public int getIPropsId() {
        return this.iPropsId;
    }

    public int getIPropsNum() {
        return this.iPropsNum;
    }

    public long getLGold() {
        return this.lGold;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares, so equal tags hash
        // alike; Arrays.hashCode starts at 1 and folds in each value as 31 times the running
        // result plus that value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lGold), JceUtil.hashCode(this.iPropsId), JceUtil.hashCode(this.iPropsNum)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for an optional tag, so a
        // reused instance keeps its old value for any tag the stream lacks.
        setLGold(jceInputStream.read(this.lGold, 0, false));
        setIPropsId(jceInputStream.read(this.iPropsId, 1, false));
        setIPropsNum(jceInputStream.read(this.iPropsNum, 2, false));
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public void setIPropsNum(int iPropsNum) {
        this.iPropsNum = iPropsNum;
    }

    public void setLGold(long lGold) {
        this.lGold = lGold;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers identify each value on the wire and must match readFrom; all three
        // fields are primitives, so every call writes all three tags.
        jceOutputStream.write(this.lGold, 0);
        jceOutputStream.write(this.iPropsId, 1);
        jceOutputStream.write(this.iPropsNum, 2);
    }

    public FetterCardPriceTag(long lGold, int iPropsId, int iPropsNum) {
        setLGold(lGold);
        setIPropsId(iPropsId);
        setIPropsNum(iPropsNum);
    }

    /**
     * Returns the type name without the com.duowan prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.FetterCardPriceTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardPriceTag";
    }
}
