/*
 * Carries one optional list of strings, vGroupId, and converts it to and from the JCE binary form
 * as field tag 0. writeTo emits the list only when it is not null. readFrom reads tag 0 as
 * optional, passing a static template list, and stores the result through setVGroupId. equals,
 * hashCode and display all look only at that one field.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSEnterP2PAck extends JceStruct implements Cloneable {
    /**
     * Null means absent, and writeTo then writes nothing for tag 0.
     */
    public ArrayList<String> vGroupId;

    public WSEnterP2PAck() {
        this.vGroupId = null;
        setVGroupId(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same list instance with
            // this object; the catch is not expected to run because the class implements
            // Cloneable.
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
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (obj != null && WSEnterP2PAck.class == obj.getClass()) {
            WSEnterP2PAck wSEnterP2PAck = (WSEnterP2PAck) obj;
            return JceUtil.equals(this.vGroupId, wSEnterP2PAck.vGroupId);
        }
        return false;
    }

    public String className() {
        return "HUYA.WSEnterP2PAck";
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public int hashCode() {
        // Arrays.hashCode over a single element gives 31 plus the list hash; for example, a list
        // hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroupId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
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
        return "com.duowan.HUYA.WSEnterP2PAck";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vGroupId != null) {
            jceOutputStream.write(this.vGroupId,0);
        }
    }

    public WSEnterP2PAck(ArrayList<String> vGroupId) {
        this.vGroupId = null;
        setVGroupId(vGroupId);
    }

    public static ArrayList<String> cache_vGroupId;
}
