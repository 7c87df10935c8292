/*
 * Request struct with a UserId at JCE tag 0 and an int rank type at tag 1, accessed through
 * getters and setters that the constructors and readFrom also use. Unlike the Parcelable structs
 * alongside it, it is final and has no Parcel support; it moves only through writeTo and readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRankListReq extends JceStruct implements Cloneable {
    /**
     * Shared decoding template for tId, created on the first readFrom call.
     */
    public static UserId cache_tId;
    public int iRankType = 0;
    public UserId tId = null;

    public String className() {
        return "HUYA.GetRankListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRankListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iRankType, "iRankType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRankListReq.class != obj.getClass()) {
            return false;
        }
        GetRankListReq getRankListReq = (GetRankListReq) obj;
        // Both tId and iRankType must match for the objects to be equal.
        return JceUtil.equals(this.tId, getRankListReq.tId) && JceUtil.equals(this.iRankType, getRankListReq.iRankType);
    }

    public int getIRankType() {
        return this.iRankType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current iRankType is passed as the fallback, so if tag 1 is absent the field keeps
        // its value, which is 0 on a fresh object.
        setIRankType(jceInputStream.read(this.iRankType, 1, false));
    }

    public void setIRankType(int iRankType) {
        this.iRankType = iRankType;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The int is written unconditionally, so even a rank type of 0 is emitted at tag 1.
        jceOutputStream.write(this.iRankType, 1);
    }

    public GetRankListReq() {
        // Routes the field defaults through the setters, leaving tId null and iRankType 0.
        setTId(this.tId);
        setIRankType(this.iRankType);
    }

    public GetRankListReq(UserId userId, int iRankType) {
        setTId(userId);
        setIRankType(iRankType);
    }
}
