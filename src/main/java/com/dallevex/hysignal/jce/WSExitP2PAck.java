/*
 * Wraps an optional list of strings, vGroupId, that is written to and read from the JCE stream as
 * field tag 0. A null list is left out when writing. Reading goes through a static template list
 * built on first use and then through setVGroupId. equals, hashCode and display all depend on that
 * list alone.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2PAck extends JceStruct implements Cloneable {
    public ArrayList<String> vGroupId;

    public WSExitP2PAck() {
        this.vGroupId = null;
        setVGroupId(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the original and the clone point at the same list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb,level).display(this.vGroupId,"vGroupId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && WSExitP2PAck.class == obj.getClass()) {
            // JceUtil.equals compares the two lists, which may be null on either side.
            WSExitP2PAck wSExitP2PAck = (WSExitP2PAck) obj;
            return JceUtil.equals(this.vGroupId, wSExitP2PAck.vGroupId);
        }
        return false;
    }

    public String className() {
        return "HUYA.WSExitP2PAck";
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public int hashCode() {
        // With a single element this is 31 plus the list hash; for example, a list hash of 10
        // gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroupId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The list is created once and reused by all later reads. Its one empty string is the
        // sample element passed to read for tag 0.
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList<>();
            cache_vGroupId.add("");
        }
        setVGroupId((ArrayList) jceInputStream.read(cache_vGroupId, 0, false));
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSExitP2PAck";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // When the list is null, tag 0 is not written at all.
        if (this.vGroupId != null) {
            jceOutputStream.write(this.vGroupId,0);
        }
    }

    public WSExitP2PAck(ArrayList<String> vGroupId) {
        this.vGroupId = null;
        setVGroupId(vGroupId);
    }

    public static ArrayList<String> cache_vGroupId;
}
