/*
 * Carries one draw pool entry as a Jce struct of four ints and one long at tags 0 to 4. Every
 * field is a primitive, so writeTo always emits all five tags, and readFrom needs no template
 * caches and keeps a field's current value when its tag is absent. equals and hashCode use the
 * same five fields, and clone gives a fully separate copy because no field holds a reference.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardDrawPool extends JceStruct implements Cloneable {

    public int iPoolType = 0;
    public int iDrawNum = 0;
    public int iRemainNum = 0;
    public int iPropsId = 0;
    public long lGold = 0L;

    /**
     * Sets all five fields to zero through their setters.
     */
    public FetterCardDrawPool() {
        setIPoolType(0);
        setIDrawNum(iDrawNum);
        setIRemainNum(iRemainNum);
        setIPropsId(iPropsId);
        setLGold(lGold);
    }

    /**
     * Assigns the five values in the same order as their tags.
     */
    public FetterCardDrawPool(int poolType, int drawNum, int remainNum, int propsId, long gold) {
        setIPoolType(poolType);
        setIDrawNum(drawNum);
        setIRemainNum(remainNum);
        setIPropsId(propsId);
        setLGold(gold);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iPoolType, 0);
        jceoutputstream.write(iDrawNum, 1);
        jceoutputstream.write(iRemainNum, 2);
        jceoutputstream.write(iPropsId, 3);
        jceoutputstream.write(lGold, 4);
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iPoolType, "iPoolType");
        jcedisplayer.display(iDrawNum, "iDrawNum");
        jcedisplayer.display(iRemainNum, "iRemainNum");
        jcedisplayer.display(iPropsId, "iPropsId");
        jcedisplayer.display(lGold, "lGold");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (FetterCardDrawPool.class != obj.getClass()) {
            return false;
        }

        FetterCardDrawPool other = (FetterCardDrawPool) obj;
        return JceUtil.equals(iPoolType, other.iPoolType) && JceUtil.equals(iDrawNum, other.iDrawNum)
                && JceUtil.equals(iRemainNum, other.iRemainNum) && JceUtil.equals(iPropsId, other.iPropsId)
                && JceUtil.equals(lGold, other.lGold);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iPoolType),
                JceUtil.hashCode(iDrawNum),
                JceUtil.hashCode(iRemainNum),
                JceUtil.hashCode(iPropsId),
                JceUtil.hashCode(lGold),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int getIDrawNum() {
        return iDrawNum;
    }

    public int getIPoolType() {
        return iPoolType;
    }

    public int getIPropsId() {
        return iPropsId;
    }

    public int getIRemainNum() {
        return iRemainNum;
    }

    public long getLGold() {
        return lGold;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.setIPoolType(jceinputstream.read(iPoolType, 0, false));
        this.setIDrawNum(jceinputstream.read(iDrawNum, 1, false));
        this.setIRemainNum(jceinputstream.read(iRemainNum, 2, false));
        this.setIPropsId(jceinputstream.read(iPropsId, 3, false));
        this.setLGold(jceinputstream.read(lGold, 4, false));
    }

    public void setIDrawNum(int i) {
        iDrawNum = i;
    }

    public void setIPoolType(int i) {
        iPoolType = i;
    }

    public void setIPropsId(int i) {
        iPropsId = i;
    }

    public void setIRemainNum(int i) {
        iRemainNum = i;
    }

    public void setLGold(long l) {
        lGold = l;
    }

    /**
     * Returns the struct name with the HUYA prefix; fullClassName returns the full Java package
     * path instead.
     */
    public String className() {
        return "HUYA.FetterCardDrawPool";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardDrawPool";
    }

}
