/*
 * Carries an eight-field split-screen leave notice and converts it to and from the JCE tagged
 * binary form. readFrom and writeTo walk the fields in the same tag order, 0 through 7, and
 * display, equals and hashCode follow that order too. readFrom stores every decoded value through
 * its setter. Strings and the list are written only when non-null, while the four numeric fields
 * are written every time. The tag numbers are the wire contract with the peer, so renumbering one
 * breaks decoding of existing data.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LeaveSplitScreenNotice extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom with a single Long 0 so the stream knows tag 3 holds longs;
     * every later read, on any instance, reuses this same list.
     */
    public static ArrayList<Long> cache_vLeavePid = null;
    public int iCloseFlag = 0;
    public int iDelay = 0;
    public int iRandomDelay = 0;
    public int iSplitType = 0;
    public long lPid = 0;
    public String sMsg = "";
    public String sSplitScreenId = "";
    public ArrayList<Long> vLeavePid = null;

    /**
     * Passes each field's own initializer back through its setter, so a new notice starts with
     * empty strings, zero numbers and a null list.
     */
    public LeaveSplitScreenNotice() {
        setSSplitScreenId(this.sSplitScreenId);
        setLPid(this.lPid);
        setISplitType(this.iSplitType);
        setVLeavePid(this.vLeavePid);
        setSMsg(this.sMsg);
        setICloseFlag(this.iCloseFlag);
        setIDelay(this.iDelay);
        setIRandomDelay(this.iRandomDelay);
    }

    /**
     * Values go through the setters in tag order with no checks, and the list is kept by reference
     * rather than copied here.
     */
    public LeaveSplitScreenNotice(String sSplitScreenId, long lPid, int iSplitType, ArrayList<Long> vLeavePid, String sMsg, int iCloseFlag, int iDelay, int iRandomDelay) {
        setSSplitScreenId(sSplitScreenId);
        setLPid(lPid);
        setISplitType(iSplitType);
        setVLeavePid(vLeavePid);
        setSMsg(sMsg);
        setICloseFlag(iCloseFlag);
        setIDelay(iDelay);
        setIRandomDelay(iRandomDelay);
    }

    public int getICloseFlag() {
        return this.iCloseFlag;
    }

    public int getIDelay() {
        return this.iDelay;
    }

    public int getIRandomDelay() {
        return this.iRandomDelay;
    }

    public int getISplitType() {
        return this.iSplitType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public String getSSplitScreenId() {
        return this.sSplitScreenId;
    }

    public ArrayList<Long> getVLeavePid() {
        return this.vLeavePid;
    }

    public void setICloseFlag(int iCloseFlag) {
        this.iCloseFlag = iCloseFlag;
    }

    public void setIDelay(int iDelay) {
        this.iDelay = iDelay;
    }

    public void setIRandomDelay(int iRandomDelay) {
        this.iRandomDelay = iRandomDelay;
    }

    public void setISplitType(int iSplitType) {
        this.iSplitType = iSplitType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSSplitScreenId(String sSplitScreenId) {
        this.sSplitScreenId = sSplitScreenId;
    }

    public void setVLeavePid(ArrayList<Long> vLeavePid) {
        this.vLeavePid = vLeavePid;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSplitScreenId, "sSplitScreenId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iSplitType, "iSplitType");
        jceDisplayer.display(this.vLeavePid, "vLeavePid");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iCloseFlag, "iCloseFlag");
        jceDisplayer.display(this.iDelay, "iDelay");
        jceDisplayer.display(this.iRandomDelay, "iRandomDelay");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LeaveSplitScreenNotice.class != obj.getClass()) {
            return false;
        }
        LeaveSplitScreenNotice leaveSplitScreenNotice = (LeaveSplitScreenNotice) obj;
        // All eight fields must match, and because of the exact-class test above a subclass
        // instance is never equal.
        return JceUtil.equals(this.sSplitScreenId, leaveSplitScreenNotice.sSplitScreenId) && JceUtil.equals(this.lPid, leaveSplitScreenNotice.lPid) && JceUtil.equals(this.iSplitType, leaveSplitScreenNotice.iSplitType) && JceUtil.equals(this.vLeavePid, leaveSplitScreenNotice.vLeavePid) && JceUtil.equals(this.sMsg, leaveSplitScreenNotice.sMsg) && JceUtil.equals(this.iCloseFlag, leaveSplitScreenNotice.iCloseFlag) && JceUtil.equals(this.iDelay, leaveSplitScreenNotice.iDelay) && JceUtil.equals(this.iRandomDelay, leaveSplitScreenNotice.iRandomDelay);
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as 31 times the running value plus the
        // entry, so earlier fields carry higher powers of 31 and reordering this array changes
        // every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSplitScreenId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSplitType), JceUtil.hashCode(this.vLeavePid), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iCloseFlag), JceUtil.hashCode(this.iDelay), JceUtil.hashCode(this.iRandomDelay)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSSplitScreenId(jceInputStream.readString(0, false));
        // Each numeric read passes the field's current value, which the stream returns when that
        // tag is missing, so an absent number keeps what the object already held.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setISplitType(jceInputStream.read(this.iSplitType, 2, false));
        if (cache_vLeavePid == null) {
            cache_vLeavePid = new ArrayList<>();
            cache_vLeavePid.add(0L);
        }
        // The raw ArrayList cast is unchecked; the element type comes from the template entry, so
        // the list holds Long values.
        setVLeavePid((ArrayList) jceInputStream.read(cache_vLeavePid, 3, false));
        setSMsg(jceInputStream.readString(4, false));
        setICloseFlag(jceInputStream.read(this.iCloseFlag, 5, false));
        setIDelay(jceInputStream.read(this.iDelay, 6, false));
        setIRandomDelay(jceInputStream.read(this.iRandomDelay, 7, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string or list is left out of the stream rather than written, and the optional
        // reads in readFrom accept the missing tag.
        if (this.sSplitScreenId != null) {
            jceOutputStream.write(this.sSplitScreenId, 0);
        }
        // Numbers have no null state, so they are always written, zero included.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iSplitType, 2);
        if (this.vLeavePid != null) {
            jceOutputStream.write(this.vLeavePid, 3);
        }
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 4);
        }
        jceOutputStream.write(this.iCloseFlag, 5);
        jceOutputStream.write(this.iDelay, 6);
        jceOutputStream.write(this.iRandomDelay, 7);
    }

    public String className() {
        return "HUYA.LeaveSplitScreenNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeaveSplitScreenNotice";
    }
}
