/*
 * Holds a card-set request keyed by a UserId at tag 0, a long at tag 1 and an int type at tag 2,
 * encoded as a JCE struct. writeTo omits only a null UserId, because the two numeric fields are
 * primitives and are always written. readFrom reads every tag as optional, using the current
 * numeric values as defaults. The static cache_tId is built on the first readFrom and shared by
 * all instances as the template for tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardSetReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; readFrom creates it once so the stream knows which struct to
     * decode at tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;
    public int iType = 0;

    /**
     * The setters reassign the defaults: a null UserId and zero for both numbers.
     */
    public GetFetterCardSetReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIType(this.iType);
    }

    public GetFetterCardSetReq(UserId userId, long pid, int type) {
        setTId(userId);
        setLPid(pid);
        setIType(type);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lPid and iType are always written, so a reader receives 0 rather than an absent tag.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iType, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Passing the current value as the default means a missing tag keeps the existing number,
        // for example 0 on a fresh instance.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardSetReq.class != obj.getClass()) {
            return false;
        }
        GetFetterCardSetReq getFetterCardSetReq = (GetFetterCardSetReq) obj;
        // All three fields must match for two requests to be equal.
        return JceUtil.equals(this.tId, getFetterCardSetReq.tId) && JceUtil.equals(this.lPid, getFetterCardSetReq.lPid) && JceUtil.equals(this.iType, getFetterCardSetReq.iType);
    }

    @Override
    public int hashCode() {
        // Combines the three per-field hashes in tag order, consistent with the fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same UserId object with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * className returns the HUYA module name, and fullClassName returns the Java package name.
     */
    public String className() {
        return "HUYA.GetFetterCardSetReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardSetReq";
    }
}
