/*
 * Holds the reply to a card-set lookup as a JCE struct: the card set at tag 0 and a message string
 * at tag 1. writeTo skips whichever field is null. readFrom reads both as optional tags, so either
 * one may come back absent. The static cache_tCardSet is created on the first readFrom and reused
 * by all instances as the decode template for tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardSetByIdRsp extends JceStruct implements Cloneable {
    /**
     * Shared type template for tag 0, created lazily and never replaced once set.
     */
    public static FetterCardSet cache_tCardSet;
    public FetterCardSet tCardSet = null;
    public String sMsg = "";

    /**
     * Keeps the defaults: no card set and an empty message.
     */
    public GetFetterCardSetByIdRsp() {
        setTCardSet(this.tCardSet);
        setSMsg(this.sMsg);
    }

    public GetFetterCardSetByIdRsp(FetterCardSet fetterCardSet, String msg) {
        setTCardSet(fetterCardSet);
        setSMsg(msg);
    }

    public FetterCardSet getTCardSet() {
        return this.tCardSet;
    }

    public void setTCardSet(FetterCardSet fetterCardSet) {
        this.tCardSet = fetterCardSet;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String msg) {
        this.sMsg = msg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        FetterCardSet fetterCardSet = this.tCardSet;
        // A null card set is omitted, so a reader finds no tag 0 at all.
        if (fetterCardSet != null) {
            jceOutputStream.write(fetterCardSet, 0);
        }
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only on the first decode; every later readFrom on any instance
        // reuses it.
        if (cache_tCardSet == null) {
            cache_tCardSet = new FetterCardSet();
        }
        setTCardSet(jceInputStream.read(cache_tCardSet, 0, false));
        // An absent tag 1 gives whatever readString returns for a missing optional field, which is
        // then stored through setSMsg.
        setSMsg(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tCardSet, "tCardSet");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardSetByIdRsp.class != obj.getClass()) {
            return false;
        }
        GetFetterCardSetByIdRsp getFetterCardSetByIdRsp = (GetFetterCardSetByIdRsp) obj;
        // Two replies are equal only when both the card set and the message match.
        return JceUtil.equals(this.tCardSet, getFetterCardSetByIdRsp.tCardSet) && JceUtil.equals(this.sMsg, getFetterCardSetByIdRsp.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCardSet), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public Object clone() {
        try {
            // Object's clone copies the fields one by one, so the clone and the original share the
            // same FetterCardSet.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterCardSetByIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardSetByIdRsp";
    }
}
