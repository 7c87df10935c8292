/*
 * Pairs two long identifiers, lUid and lPid, with a nested FetterIntimacy struct and encodes them
 * under JCE tags 0, 1 and 2. readFrom decodes the nested struct using the static cache_tIntimacy
 * instance as its type sample, which is created lazily on the first read. equals and hashCode pass
 * the nested struct through JceUtil just as they pass the two ids.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterInfo extends JceStruct implements Cloneable {

	public FetterInfo()
    {
		// The nested intimacy starts null, so a freshly built FetterInfo writes only its two ids.
		setLUid(this.lUid);
		setLPid(this.lPid);
		setTIntimacy(this.tIntimacy);
    }

    public FetterInfo(long lUid, long lPid, FetterIntimacy tIntimacy)
    {
    	setLUid(lUid);
		setLPid(lPid);
		setTIntimacy(tIntimacy);
    }


    public String className()
    {
        return "HUYA.FetterInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterInfo";
    }

    public long lUid = 0;
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lPid = 0;
    public long getLPid() {
        return lPid;
    }
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public FetterIntimacy tIntimacy = null;
    public FetterIntimacy getTIntimacy() {
        return tIntimacy;
    }
    public void setTIntimacy(FetterIntimacy tIntimacy) {
        this.tIntimacy = tIntimacy;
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
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        // When tIntimacy is null, tag 2 is omitted and the peer sees the field as absent.
        if (null != this.tIntimacy) {
            _os.write(this.tIntimacy, 2);
        }
    }

    /**
     * Shared across all FetterInfo instances, and assigned here only while it is still null.
     */
    public static FetterIntimacy cache_tIntimacy;
    public void readFrom(JceInputStream _is)
    {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
        if (null == cache_tIntimacy) {
            cache_tIntimacy = new FetterIntimacy();
        }
        // Tag 2 is read as optional, so a stream without intimacy data still decodes its ids.
        this.setTIntimacy(_is.read(cache_tIntimacy, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tIntimacy, "tIntimacy");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        if (null != __o && FetterInfo.class == __o.getClass()) {
            FetterInfo other = (FetterInfo)__o;
            return JceUtil.equals(this.lUid, other.lUid) && 
            JceUtil.equals(this.lPid, other.lPid) && 
            JceUtil.equals(this.tIntimacy, other.tIntimacy);
        }
        return false;
    }

    public int hashCode()
    {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.lPid);
        hashes[2] = JceUtil.hashCode(this.tIntimacy);
        // Hashing exactly the three fields that equals compares keeps equal objects on equal hash
        // codes.
        return Arrays.hashCode(hashes);
    }
}
