/*
 * Holds one ranking entry: a user id, an avatar URL, a rank position, a level, an int iExp and a
 * nickname, serialized under JCE tags 0 and 2 to 6. writeTo and readFrom must agree on these tags.
 * Neither method uses tag 1, so the existing numbers must stay as they are and not be packed
 * together. display, equals and hashCode cover the same six fields in declaration order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterRankItem extends JceStruct implements Cloneable {

	public FetterRankItem()
    {
		// Passes the defaults through the setters, which leaves both strings empty rather than
		// null.
		setLUid(this.lUid);
		setSAvatarUrl(this.sAvatarUrl);
		setIRank(this.iRank);
		setILevel(this.iLevel);
		setIExp(this.iExp);
		setSNickName(this.sNickName);
    }

    public FetterRankItem(long lUid, String sAvatarUrl, int iRank, int iLevel, int iExp, String sNickName)
    {
    	setLUid(lUid);
		setSAvatarUrl(sAvatarUrl);
		setIRank(iRank);
		setILevel(iLevel);
		setIExp(iExp);
		setSNickName(sNickName);
    }


    public String className()
    {
        return "HUYA.FetterRankItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterRankItem";
    }

    public long lUid = 0;
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * 头像
     */
    public String sAvatarUrl = "";
    public String getSAvatarUrl() {
        return sAvatarUrl;
    }
    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * 排名第几
     */
    public int iRank = 0;
    public int getIRank() {
        return iRank;
    }
    public void setIRank(int iRank) {
        this.iRank = iRank;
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
     * 亲密度
     */
    public int iExp = 0;
    public int getIExp() {
        return iExp;
    }
    public void setIExp(int iExp) {
        this.iExp = iExp;
    }

    /**
     * 昵称
     */
    public String sNickName = "";
    public String getSNickName() {
        return sNickName;
    }
    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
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
        // Only the two strings are optional on the wire. The long and the ints are written even
        // when zero.
        _os.write(this.lUid, 0);
        // If the avatar has been set to null, tag 2 is dropped from the output.
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.iRank, 3);
        _os.write(this.iLevel, 4);
        _os.write(this.iExp, 5);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 6);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The reads mirror writeTo's tags one for one. Each numeric read keeps the current value
        // as its fallback when its tag is missing.
        this.setLUid(_is.read(this.lUid, 0, false));
        // readString takes no default, so an absent tag does not fall back to this field's current
        // value.
        this.setSAvatarUrl(_is.readString(2, false));
        this.setIRank(_is.read(this.iRank, 3, false));
        this.setILevel(_is.read(this.iLevel, 4, false));
        this.setIExp(_is.read(this.iExp, 5, false));
        this.setSNickName(_is.readString(6, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iExp, "iExp");
        _ds.display(this.sNickName, "sNickName");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        // Requires an exact runtime class match, so an instance of a subclass is never equal to a
        // plain FetterRankItem.
        if (null != __o && FetterRankItem.class == __o.getClass()) {
            FetterRankItem other = (FetterRankItem)__o;
            return JceUtil.equals(this.lUid, other.lUid) && 
            JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && 
            JceUtil.equals(this.iRank, other.iRank) && 
            JceUtil.equals(this.iLevel, other.iLevel) && 
            JceUtil.equals(this.iExp, other.iExp) && 
            JceUtil.equals(this.sNickName, other.sNickName);
        }
        return false;
    }

    public int hashCode()
    {
        // Arrays.hashCode weights earlier fields by higher powers of 31, so swapping the iLevel
        // and iExp values changes the hash. With every other field hash at zero, a level hash of 1
        // contributes 31^2 = 961, while an exp hash of 1 contributes only 31.
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.sAvatarUrl);
        hashes[2] = JceUtil.hashCode(this.iRank);
        hashes[3] = JceUtil.hashCode(this.iLevel);
        hashes[4] = JceUtil.hashCode(this.iExp);
        hashes[5] = JceUtil.hashCode(this.sNickName);
        return Arrays.hashCode(hashes);
    }
}
