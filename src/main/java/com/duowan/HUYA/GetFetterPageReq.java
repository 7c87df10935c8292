/*
 * Carries a request made of a user id and a long value as JCE tags 0 and 1. readFrom reads them
 * back in the same order that writeTo writes them. The layout matches GetFetterInfoByPidReq, but
 * the exact-class test in equals keeps the two types from ever comparing equal.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterPageReq extends JceStruct implements Cloneable {
    // Prototype handed to the input stream when decoding
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public GetFetterPageReq() {
        // The default instance has a null tId and lPid 0, so its encoding holds tag 1 alone.
        setTId((UserId) null);
        setLPid(this.lPid);
    }

    public GetFetterPageReq(UserId userId, long pid) {
        setTId(userId);
        setLPid(pid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out, but lPid is always written, including when it is 0.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterPageReq.class != obj.getClass()) {
            return false;
        }
        GetFetterPageReq getFetterPageReq = (GetFetterPageReq) obj;
        // Compares both fields with JceUtil.equals. The class check above means an object of
        // another type, even one with the same fields, returns false.
        if (!JceUtil.equals(this.tId, getFetterPageReq.tId) || !JceUtil.equals(this.lPid, getFetterPageReq.lPid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The shared UserId prototype is created on the first decode and reused afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of propagating the exception.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterPageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterPageReq";
    }
}
