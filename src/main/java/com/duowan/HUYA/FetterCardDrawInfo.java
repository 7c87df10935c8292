/*
 * Describes a draw setup as a Jce struct: a title, two int counters, a description, a list of
 * FetterCardDrawPool and one nested FetterCardDrawBanner, at tags 0 to 5. writeTo always emits the
 * two ints and each of the four reference fields only when it is non-null; readFrom reads the same
 * tags back in the same order. Two static caches, shared by every instance, act as decoding
 * templates for the pool list and for the nested banner.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FetterCardDrawInfo extends JceStruct implements Cloneable {

    public String sTitle = "";
    public int iCombo = 0;
    public int iComboLimit = 0;
    public String sDesc = "";
    public ArrayList<FetterCardDrawPool> vDrawPool = null;
    public FetterCardDrawBanner tBanner = null;

    /**
     * Both caches are created lazily in readFrom: cache_vDrawPool holds one empty pool so the
     * stream knows the element type, and cache_tBanner is an empty banner used as the template for
     * tag 5.
     */
    public static ArrayList<FetterCardDrawPool> cache_vDrawPool;
    public static FetterCardDrawBanner cache_tBanner;

    /**
     * Leaves every field at its declared default: empty strings, zero counters, a null pool list
     * and a null banner.
     */
    public FetterCardDrawInfo() {
        setSTitle("");
        setICombo(iCombo);
        setIComboLimit(iComboLimit);
        setSDesc(sDesc);
        setVDrawPool(vDrawPool);
        setTBanner(tBanner);
    }

    /**
     * For example, an info built with the no-argument constructor writes tags 0 to 3 only, because
     * vDrawPool and tBanner are null.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (sTitle != null) {
            jceoutputstream.write(sTitle, 0);
        }
        jceoutputstream.write(iCombo, 1);
        jceoutputstream.write(iComboLimit, 2);
        if (sDesc != null) {
            jceoutputstream.write(sDesc, 3);
        }
        if (vDrawPool != null) {
            jceoutputstream.write(vDrawPool, 4);
        }
        if (tBanner != null) {
            jceoutputstream.write(tBanner, 5);
        }
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sTitle, "sTitle");
        jcedisplayer.display(iCombo, "iCombo");
        jcedisplayer.display(iComboLimit, "iComboLimit");
        jcedisplayer.display(sDesc, "sDesc");
        jcedisplayer.display(vDrawPool, "vDrawPool");
        jcedisplayer.display(tBanner, "tBanner");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (FetterCardDrawInfo.class != obj.getClass()) {
            return false;
        }

        FetterCardDrawInfo other = (FetterCardDrawInfo) obj;
        return JceUtil.equals(sTitle, other.sTitle) && JceUtil.equals(iCombo, other.iCombo)
                && JceUtil.equals(iComboLimit, other.iComboLimit) && JceUtil.equals(sDesc, other.sDesc)
                && JceUtil.equals(vDrawPool, other.vDrawPool) && JceUtil.equals(tBanner, other.tBanner);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(iCombo),
                JceUtil.hashCode(iComboLimit),
                JceUtil.hashCode(sDesc),
                JceUtil.hashCode(vDrawPool),
                JceUtil.hashCode(tBanner),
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

    public int getICombo() {
        return iCombo;
    }

    public int getIComboLimit() {
        return iComboLimit;
    }

    public String getSDesc() {
        return sDesc;
    }

    public String getSTitle() {
        return sTitle;
    }

    public FetterCardDrawBanner getTBanner() {
        return tBanner;
    }

    public ArrayList<FetterCardDrawPool> getVDrawPool() {
        return vDrawPool;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.setSTitle(jceinputstream.readString(0, false));
        this.setICombo(jceinputstream.read(iCombo, 1, false));
        this.setIComboLimit(jceinputstream.read(iComboLimit, 2, false));
        this.setSDesc(jceinputstream.readString(3, false));
        if (cache_vDrawPool == null) {
            cache_vDrawPool = new ArrayList<>();
            cache_vDrawPool.add(new FetterCardDrawPool());
        }
        this.setVDrawPool(jceinputstream.read(cache_vDrawPool, 4, false));
        if (cache_tBanner == null) {
            cache_tBanner = new FetterCardDrawBanner();
        }
        this.setTBanner(jceinputstream.read(cache_tBanner, 5, false));
    }

    public void setICombo(int i) {
        iCombo = i;
    }

    public void setIComboLimit(int i) {
        iComboLimit = i;
    }

    public void setSDesc(String s) {
        sDesc = s;
    }

    public void setSTitle(String s) {
        sTitle = s;
    }

    public void setTBanner(FetterCardDrawBanner tbanner) {
        tBanner = tbanner;
    }

    public void setVDrawPool(ArrayList<FetterCardDrawPool> arrayList) {
        vDrawPool = arrayList;
    }

    /**
     * Stores the pool list and the banner by reference rather than copying them.
     */
    public FetterCardDrawInfo(String title, int combo, int comboLimit, String desc, ArrayList<FetterCardDrawPool> drawPools,
            FetterCardDrawBanner banner) {
        setSTitle(title);
        setICombo(combo);
        setIComboLimit(comboLimit);
        setSDesc(desc);
        setVDrawPool(drawPools);
        setTBanner(banner);
    }

    public String className() {
        return "HUYA.FetterCardDrawInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FetterCardDrawInfo";
    }
}
