/*
 * Holds two longs, an interaction flag and a favor count, as a Jce struct at tags 0 and 1, with
 * matching writeTo and readFrom, equals and hashCode over both fields, and a clone that copies
 * both values.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardIneraction extends JceStruct implements Cloneable {

    public long lInteractionFlag = 0L;
    public long lFavorCount = 0L;

    /**
     * Both fields start at zero.
     */
    public FetterCardIneraction() {
        setLInteractionFlag(0L);
        setLFavorCount(lFavorCount);
    }

    public FetterCardIneraction(long interactionFlag, long favorCount) {
        setLInteractionFlag(interactionFlag);
        setLFavorCount(favorCount);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lInteractionFlag, 0);
        jceoutputstream.write(lFavorCount, 1);
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(lInteractionFlag, "lInteractionFlag");
        jcedisplayer.display(lFavorCount, "lFavorCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (FetterCardIneraction.class != obj.getClass()) {
            return false;
        }

        FetterCardIneraction other = (FetterCardIneraction) obj;
        return JceUtil.equals(lInteractionFlag, other.lInteractionFlag) && JceUtil.equals(lFavorCount, other.lFavorCount);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lInteractionFlag),
                JceUtil.hashCode(lFavorCount),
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

    public long getLFavorCount() {
        return lFavorCount;
    }

    public long getLInteractionFlag() {
        return lInteractionFlag;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.setLInteractionFlag(jceinputstream.read(lInteractionFlag, 0, false));
        this.setLFavorCount(jceinputstream.read(lFavorCount, 1, false));
    }

    public void setLFavorCount(long l) {
        lFavorCount = l;
    }

    public void setLInteractionFlag(long l) {
        lInteractionFlag = l;
    }

    /**
     * Returns the struct name with the HUYA prefix; fullClassName returns the full Java package
     * path.
     */
    public String className() {
        return "HUYA.FetterCardIneraction";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardIneraction";
    }
}
