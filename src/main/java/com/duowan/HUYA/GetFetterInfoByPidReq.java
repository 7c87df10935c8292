/*
 * Carries a request made of a user id struct and a long value, and serializes them as JCE tags 0
 * and 1. writeTo and readFrom must keep the same tag numbers, or a receiver decodes the fields
 * into the wrong slots. The static UserId prototype is made on the first readFrom and shared by
 * all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterInfoByPidReq extends JceStruct implements Cloneable {
    // Prototype handed to the input stream when decoding
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public GetFetterInfoByPidReq() {
        // Leaves tId null and lPid at 0. Encoding such an instance writes only tag 1.
        setTId((UserId) null);
        setLPid(this.lPid);
    }

    public GetFetterInfoByPidReq(UserId userId, long pid) {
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
        // tId is optional and is dropped when null. lPid is always written: for example, tId null
        // and lPid 5 encodes only tag 1 with the value 5.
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
        if (obj == null || GetFetterInfoByPidReq.class != obj.getClass()) {
            return false;
        }
        GetFetterInfoByPidReq getFetterInfoByPidReq = (GetFetterInfoByPidReq) obj;
        // Both fields are compared with JceUtil.equals, and the exact-class check above rules out
        // subclasses.
        if (!JceUtil.equals(this.tId, getFetterInfoByPidReq.tId) || !JceUtil.equals(this.lPid, getFetterInfoByPidReq.lPid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash from the same two fields that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype only tells the stream which struct type to decode at tag 0. It is built
        // once and shared.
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
            // Returns null if cloning fails, so callers must allow for a null result.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterInfoByPidReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterInfoByPidReq";
    }
}
