/*
 * Holds a request made of a user id and a long value, encoded as JCE tags 0 and 1. writeTo and
 * readFrom have to agree on these tag numbers. The UserId prototype used for decoding is created
 * on the first readFrom and shared statically. Its fields match the other two request types in
 * this package, but equals checks the exact class.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterRankListReq extends JceStruct implements Cloneable {
    // Prototype handed to the input stream when decoding
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public GetFetterRankListReq() {
        // With the defaults, tId is null and lPid is 0, so the encoded form has only tag 1.
        setTId((UserId) null);
        setLPid(this.lPid);
    }

    public GetFetterRankListReq(UserId userId, long pid) {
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
        // The optional user id is skipped when null, while lPid at tag 1 is always emitted.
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
        if (obj == null || GetFetterRankListReq.class != obj.getClass()) {
            return false;
        }
        GetFetterRankListReq getFetterRankListReq = (GetFetterRankListReq) obj;
        // Equality needs the same class and matching tId and lPid, both compared through JceUtil.
        if (!JceUtil.equals(this.tId, getFetterRankListReq.tId) || !JceUtil.equals(this.lPid, getFetterRankListReq.lPid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is derived from the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created once on the first decode. After that, every readFrom reuses it as the type
        // prototype for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both reads pass false as the required flag, so either tag may be missing from the input.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing, so callers must allow for a null copy.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterRankListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterRankListReq";
    }
}
