/*
 * Carries a request made of a UserId and an lPid value, and converts it to and from the JCE tagged
 * binary format under tags 0 and 1. Both constructors and readFrom assign fields through the
 * setters, so a setter is the single place a field gets set along those paths. The nested id is
 * decoded through a shared static template, cache_tId.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomGalleryReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lPid = 0L;

    /**
     * Passes each field's own initial value through its setter, so a new request has a null tId
     * and an lPid of 0.
     */
    public GetRoomGalleryReq() {
        setTId(tId);
        setLPid(lPid);
    }

    /**
     * Yields super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRoomGalleryReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        UserId userId = this.tId;
        jceDisplayer.display(userId, "tId");
        long lPid = this.lPid;
        jceDisplayer.display(lPid, "lPid");
    }

    /**
     * Only an object of exactly this class with equal tId and lPid, compared through
     * JceUtil.equals, counts as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomGalleryReq.class != obj.getClass()) {
            return false;
        }
        GetRoomGalleryReq getRoomGalleryReq = (GetRoomGalleryReq) obj;
        if (JceUtil.equals(this.tId, getRoomGalleryReq.tId) && JceUtil.equals(this.lPid, getRoomGalleryReq.lPid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomGalleryReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Reads tag 0 and then tag 1, both optional, in the order writeTo writes them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first read and then shared; it gives the stream the struct type to decode
        // for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        UserId userId = jceInputStream.read(cache_tId, 0, false);
        setTId(userId);
        // The current lPid is passed in as the value for the reader to fall back on when tag 1 is
        // absent.
        long read = jceInputStream.read(this.lPid, 1, false);
        setLPid(read);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null id is left out, so tag 0 is missing from the stream, while lPid is always
        // written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        long lPid = this.lPid;
        jceOutputStream.write(lPid, 1);
    }

    public GetRoomGalleryReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    /**
     * Public static template shared by all instances and used here only when reading tag 0.
     */
    public static UserId cache_tId;
}
