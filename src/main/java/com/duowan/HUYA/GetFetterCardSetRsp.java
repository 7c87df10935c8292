/*
 * Holds the reply to a card-set request as a JCE struct, with a card set at tag 0 and a message
 * string at tag 1. writeTo writes only the non-null fields. readFrom treats both tags as optional.
 * The static cache_tCardSet is created on the first readFrom and then reused by every instance to
 * tell the stream what to decode at tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardSetRsp extends JceStruct implements Cloneable {
    /**
     * Shared decode template for tag 0, set up once and kept for the life of the class.
     */
    public static FetterCardSet cache_tCardSet;
    public FetterCardSet tCardSet = null;
    public String sMsg = "";

    /**
     * Leaves tCardSet null and sMsg as the empty string.
     */
    public GetFetterCardSetRsp() {
        setTCardSet(this.tCardSet);
        setSMsg(this.sMsg);
    }

    public GetFetterCardSetRsp(FetterCardSet fetterCardSet, String msg) {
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
        // Skipping null here means a reply with no card set is encoded with only tag 1.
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
        // Only the first decode allocates the template; later reads on any instance share it.
        if (cache_tCardSet == null) {
            cache_tCardSet = new FetterCardSet();
        }
        setTCardSet(jceInputStream.read(cache_tCardSet, 0, false));
        // Tag 1 is optional, so a reply without a message still decodes.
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
        if (obj == null || GetFetterCardSetRsp.class != obj.getClass()) {
            return false;
        }
        GetFetterCardSetRsp getFetterCardSetRsp = (GetFetterCardSetRsp) obj;
        // The card set and the message must both match for two replies to be equal.
        return JceUtil.equals(this.tCardSet, getFetterCardSetRsp.tCardSet) && JceUtil.equals(this.sMsg, getFetterCardSetRsp.sMsg);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCardSet), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public Object clone() {
        try {
            // With Cloneable declared, Object's clone makes a field copy in which the card set
            // object is shared, not duplicated.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterCardSetRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardSetRsp";
    }
}
