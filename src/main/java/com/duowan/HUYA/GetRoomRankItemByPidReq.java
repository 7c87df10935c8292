/*
 * Carries a request made of a UserId, an lPid value, a game id and a list of CornerMark entries,
 * and converts it to and from the JCE tagged binary format under tags 0 to 3. Constructors and
 * readFrom assign every field through its setter. readFrom relies on two static templates shared
 * by all instances: cache_tId for the nested id and cache_vCornerMark for the element type of the
 * list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomRankItemByPidReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lPid = 0L;
    public int iGameId = 0;
    /**
     * A null list is not written, but an empty list is still written as tag 3.
     */
    public ArrayList<CornerMark> vCornerMark = null;

    /**
     * Passes each field's initial value through its setter, leaving the id and list null and both
     * numbers 0.
     */
    public GetRoomRankItemByPidReq() {
        setTId(tId);
        setLPid(lPid);
        setIGameId(iGameId);
        setVCornerMark(vCornerMark);
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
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
        return "HUYA.GetRoomRankItemByPidReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        UserId userId = this.tId;
        jceDisplayer.display(userId, "tId");
        long lPid = this.lPid;
        jceDisplayer.display(lPid, "lPid");
        int iGameId = this.iGameId;
        jceDisplayer.display(iGameId, "iGameId");
        ArrayList<CornerMark> vCornerMark = this.vCornerMark;
        jceDisplayer.display(vCornerMark, "vCornerMark");
    }

    /**
     * Equal only for exactly this class with all four fields matching through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomRankItemByPidReq.class != obj.getClass()) {
            return false;
        }
        GetRoomRankItemByPidReq getRoomRankItemByPidReq = (GetRoomRankItemByPidReq) obj;
        if (JceUtil.equals(this.tId, getRoomRankItemByPidReq.tId) && JceUtil.equals(this.lPid, getRoomRankItemByPidReq.lPid) && JceUtil.equals(this.iGameId, getRoomRankItemByPidReq.iGameId) && JceUtil.equals(this.vCornerMark, getRoomRankItemByPidReq.vCornerMark)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomRankItemByPidReq";
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public ArrayList<CornerMark> getVCornerMark() {
        return this.vCornerMark;
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.vCornerMark)});
    }

    /**
     * Reads tags 0 to 3 in order, each optional, matching the order in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        UserId userId = jceInputStream.read(cache_tId, 0, false);
        setTId(userId);
        // lPid and iGameId pass their current values in as what the reader falls back on when
        // their tags are absent.
        long read = jceInputStream.read(this.lPid, 1, false);
        setLPid(read);
        int read2 = jceInputStream.read(this.iGameId, 2, false);
        setIGameId(read2);
        // The template list is built on the first read with one CornerMark, which tells the reader
        // the element type for tag 3; later reads reuse it.
        if (cache_vCornerMark == null) {
            cache_vCornerMark = new ArrayList<>();
            CornerMark cornerMark = new CornerMark();
            cache_vCornerMark.add(cornerMark);
        }
        // The raw ArrayList cast relies on the template to produce CornerMark elements.
        ArrayList<CornerMark> arrayList = (ArrayList) jceInputStream.read(cache_vCornerMark, 3, false);
        setVCornerMark(arrayList);
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVCornerMark(ArrayList<CornerMark> vCornerMark) {
        this.vCornerMark = vCornerMark;
    }

    /**
     * The id and the list are written only when non-null, while both numbers are always written as
     * tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        long lPid = this.lPid;
        jceOutputStream.write(lPid, 1);
        int iGameId = this.iGameId;
        jceOutputStream.write(iGameId, 2);
        ArrayList<CornerMark> vCornerMark = this.vCornerMark;
        if (vCornerMark != null) {
            jceOutputStream.write(vCornerMark, 3);
        }
    }

    public GetRoomRankItemByPidReq(UserId tId, long lPid, int iGameId, ArrayList<CornerMark> vCornerMark) {
        setTId(tId);
        setLPid(lPid);
        setIGameId(iGameId);
        setVCornerMark(vCornerMark);
    }

    /**
     * Public static templates shared by all instances and threads, used here only by readFrom.
     */
    public static UserId cache_tId;
    public static ArrayList<CornerMark> cache_vCornerMark;
}
