/*
 * Holds a list of group id strings and moves it to and from the Jce binary format under tag 0.
 * writeTo emits the tag only when the list is non-null, and readFrom decodes it as optional.
 * readFrom relies on a lazily built static sample list that all instances share. Equality depends
 * only on the list contents.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WSRegisterGroupReq extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom call and then reused by every instance; its single empty string
     * gives the decoder the element type.
     */
    public static ArrayList<String> cache_vGroupId;

    public ArrayList<String> vGroupId = null;

    public WSRegisterGroupReq() {
        setVGroupId(null);
    }

    public WSRegisterGroupReq(ArrayList<String> vGroupId) {
        setVGroupId(vGroupId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, indent);
        displayer.display(this.vGroupId, "vGroupId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            if (WSRegisterGroupReq.class != obj.getClass()) {
                return false;
            } else {
                WSRegisterGroupReq reqTmp = (WSRegisterGroupReq) obj;
                return JceUtil.equals(this.vGroupId, reqTmp.vGroupId);
            }
        }
    }

    public String className() {
        return "HUYA.WSRegisterGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSRegisterGroupReq";
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so every instance hashes alike and still
            // agrees with equals.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The cached list serves as the element-type template for decoding
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList<>();
            cache_vGroupId.add("");
        }
        // Tag 0 matches writeTo, and false marks the field as not required, because writeTo leaves
        // it out for a null list.
        this.setVGroupId(inputStream.read(cache_vGroupId, 0, false));
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so tag 0 is absent from the output.
        if (null != this.vGroupId) {
            jceOutputStream.write(this.vGroupId, 0);
        }
    }
}
