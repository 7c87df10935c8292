/*
 * Describes a level-and-experience state: the level, the experience total, experience figures for
 * the current and next level, a maximum level, and a map of IntimacyGrowInfo entries keyed by
 * Integer. writeTo emits the six fields under JCE tags 0 to 5, skipping the map when it is null,
 * and readFrom reads the same tags back in order. The map is decoded against the static
 * cache_mpGrowInfo sample, which is built on first use and shared by every instance. FetterInfo
 * nests this struct under its tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FetterIntimacy extends JceStruct implements Cloneable {

	public FetterIntimacy()
    {
		// Feeds each field's default back through its setter. Numbers start at zero and the
		// grow-info map starts null.
		setILevel(this.iLevel);
		setLExp(this.lExp);
		setLCurrLevelExp(this.lCurrLevelExp);
		setLNextLevelExp(this.lNextLevelExp);
		setILevelMax(this.iLevelMax);
		setMpGrowInfo(this.mpGrowInfo);
    }

    public FetterIntimacy(int iLevel, long lExp, long lCurrLevelExp, long lNextLevelExp, int iLevelMax, Map<Integer, IntimacyGrowInfo> mpGrowInfo)
    {
    	setILevel(iLevel);
		setLExp(lExp);
		setLCurrLevelExp(lCurrLevelExp);
		setLNextLevelExp(lNextLevelExp);
		setILevelMax(iLevelMax);
		// The map is stored by reference as passed, so later changes made by the caller show
		// through this object.
		setMpGrowInfo(mpGrowInfo);
    }


    public String className()
    {
        return "HUYA.FetterIntimacy";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterIntimacy";
    }

    /**
     * 等级
     */
    public int iLevel = 0;
    public int getILevel() {
        return iLevel;
    }
    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    /**
     * 亲密经验值
     */
    public long lExp = 0;
    public long getLExp() {
        return lExp;
    }
    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    /**
     * 此级别亲密经验值
     */
    public long lCurrLevelExp = 0;
    public long getLCurrLevelExp() {
        return lCurrLevelExp;
    }
    public void setLCurrLevelExp(long lCurrLevelExp) {
        this.lCurrLevelExp = lCurrLevelExp;
    }

    /**
     * 下个级别亲密经验值
     */
    public long lNextLevelExp = 0;
    public long getLNextLevelExp() {
        return lNextLevelExp;
    }
    public void setLNextLevelExp(long lNextLevelExp) {
        this.lNextLevelExp = lNextLevelExp;
    }

    /**
     * 最大等级
     */
    public int iLevelMax = 0;
    public int getILevelMax() {
        return iLevelMax;
    }
    public void setILevelMax(int iLevelMax) {
        this.iLevelMax = iLevelMax;
    }

    public Map<Integer, IntimacyGrowInfo> mpGrowInfo = null;
    public Map<Integer, IntimacyGrowInfo> getMpGrowInfo() {
        return mpGrowInfo;
    }
    public void setMpGrowInfo(Map<Integer, IntimacyGrowInfo> mpGrowInfo) {
        this.mpGrowInfo = mpGrowInfo;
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
        // Fields go out in ascending tag order 0 to 5, the same order readFrom consumes them.
        _os.write(this.iLevel, 0);
        _os.write(this.lExp, 1);
        _os.write(this.lCurrLevelExp, 2);
        _os.write(this.lNextLevelExp, 3);
        _os.write(this.iLevelMax, 4);
        // A null map is omitted, while an empty but non-null map is still written under tag 5.
        if (null != this.mpGrowInfo) {
            _os.write(this.mpGrowInfo, 5);
        }
    }

    /**
     * A real entry in the sample is required because generic type arguments are erased at runtime,
     * so an empty map could not convey the key and value types.
     */
    public static Map<Integer, IntimacyGrowInfo> cache_mpGrowInfo;
    public void readFrom(JceInputStream _is)
    {
        this.setILevel(_is.read(this.iLevel, 0, false));
        this.setLExp(_is.read(this.lExp, 1, false));
        this.setLCurrLevelExp(_is.read(this.lCurrLevelExp, 2, false));
        this.setLNextLevelExp(_is.read(this.lNextLevelExp, 3, false));
        this.setILevelMax(_is.read(this.iLevelMax, 4, false));
        if (null == cache_mpGrowInfo) {
            // prototype entry telling the stream the map's key and value types
            cache_mpGrowInfo = new HashMap<Integer, IntimacyGrowInfo>();
            // Autoboxes 0 to Integer. The sample needs a key of the right type, not any particular
            // value.
            Integer key = 0;
            IntimacyGrowInfo growInfo = new IntimacyGrowInfo();
            cache_mpGrowInfo.put(key, growInfo);
        }
        // The raw Map cast bypasses the generic check, so the entries are not verified against
        // Integer and IntimacyGrowInfo at this point.
        this.setMpGrowInfo((Map)_is.read(cache_mpGrowInfo, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.lExp, "lExp");
        _ds.display(this.lCurrLevelExp, "lCurrLevelExp");
        _ds.display(this.lNextLevelExp, "lNextLevelExp");
        _ds.display(this.iLevelMax, "iLevelMax");
        _ds.display(this.mpGrowInfo, "mpGrowInfo");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        if (null != __o && FetterIntimacy.class == __o.getClass()) {
            FetterIntimacy other = (FetterIntimacy)__o;
            // Compares all six fields, including the whole map, so two states that differ in a
            // single grow entry are unequal.
            return JceUtil.equals(this.iLevel, other.iLevel) && 
            JceUtil.equals(this.lExp, other.lExp) && 
            JceUtil.equals(this.lCurrLevelExp, other.lCurrLevelExp) && 
            JceUtil.equals(this.lNextLevelExp, other.lNextLevelExp) && 
            JceUtil.equals(this.iLevelMax, other.iLevelMax) && 
            JceUtil.equals(this.mpGrowInfo, other.mpGrowInfo);
        }
        return false;
    }

    public int hashCode()
    {
        // Six hashes fold from an initial 1, multiplying by 31 and adding each in turn. All zeros
        // give 31^6 = 887503681.
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.iLevel);
        hashes[1] = JceUtil.hashCode(this.lExp);
        hashes[2] = JceUtil.hashCode(this.lCurrLevelExp);
        hashes[3] = JceUtil.hashCode(this.lNextLevelExp);
        hashes[4] = JceUtil.hashCode(this.iLevelMax);
        hashes[5] = JceUtil.hashCode(this.mpGrowInfo);
        return Arrays.hashCode(hashes);
    }
}
