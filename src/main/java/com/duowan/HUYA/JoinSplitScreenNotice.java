/*
 * Describes a split-screen join notice, encoded as a JCE struct with six tagged fields, from
 * sSplitScreenId at tag 0 to sMsg at tag 5, including a list of Long ids at tag 3. Unlike the
 * other structs here it is not Parcelable and offers only writeTo and readFrom, plus equals,
 * hashCode and display over the same six fields. Reading the list needs a static prototype list,
 * which readFrom builds on first use and then reuses for every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class JoinSplitScreenNotice extends JceStruct implements Cloneable {
    /**
     * Static prototype shared by all instances; it is used only to tell the stream that tag 3
     * holds a list of Long.
     */
    public static volatile ArrayList<Long> cache_vJoinPid;
    public int iRandomDelay = 0;
    public int iSplitType = 0;
    public long lPid = 0;
    public String sMsg = "";
    public String sSplitScreenId = "";
    /**
     * Starts as null, unlike the string fields; writeTo skips tag 3 while it stays null.
     */
    public ArrayList<Long> vJoinPid = null;

    public JoinSplitScreenNotice() {
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through in this object.
     */
    public JoinSplitScreenNotice(String sSplitScreenId, long lPid, int iSplitType, ArrayList<Long> vJoinPid, int iRandomDelay, String sMsg) {
        this.sSplitScreenId = sSplitScreenId;
        this.lPid = lPid;
        this.iSplitType = iSplitType;
        this.vJoinPid = vJoinPid;
        this.iRandomDelay = iRandomDelay;
        this.sMsg = sMsg;
    }

    /**
     * Shallow copy: the clone and the original share the same vJoinPid list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sSplitScreenId = this.sSplitScreenId;
        if (sSplitScreenId != null) {
            jceOutputStream.write(sSplitScreenId, 0);
        }
        // lPid, iSplitType and iRandomDelay are primitives and are written unconditionally, even
        // when zero.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iSplitType, 2);
        ArrayList<Long> vJoinPid = this.vJoinPid;
        if (vJoinPid != null) {
            jceOutputStream.write(vJoinPid, 3);
        }
        jceOutputStream.write(this.iRandomDelay, 4);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sSplitScreenId = jceInputStream.readString(0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iSplitType = jceInputStream.read(this.iSplitType, 2, false);
        // Built lazily on the first read, and the single element 0L only marks the element type as
        // Long. The list is filled before it is assigned to the volatile field, so other threads
        // only ever see the completed list.
        if (cache_vJoinPid == null) {
            ArrayList<Long> prototype = new ArrayList<>();
            prototype.add(0L);
            cache_vJoinPid = prototype;
        }
        // The stream returns an untyped list, hence the unchecked cast to ArrayList.
        this.vJoinPid = (ArrayList) jceInputStream.read(cache_vJoinPid, 3, false);
        this.iRandomDelay = jceInputStream.read(this.iRandomDelay, 4, false);
        this.sMsg = jceInputStream.readString(5, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinSplitScreenNotice.class != obj.getClass()) {
            return false;
        }
        JoinSplitScreenNotice joinSplitScreenNotice = (JoinSplitScreenNotice) obj;
        // Compares the list through JceUtil.equals alongside the five scalar fields; hashCode
        // mixes the same six fields in the same order.
        if (JceUtil.equals(this.sSplitScreenId, joinSplitScreenNotice.sSplitScreenId) && JceUtil.equals(this.lPid, joinSplitScreenNotice.lPid) && JceUtil.equals(this.iSplitType, joinSplitScreenNotice.iSplitType) && JceUtil.equals(this.vJoinPid, joinSplitScreenNotice.vJoinPid) && JceUtil.equals(this.iRandomDelay, joinSplitScreenNotice.iRandomDelay) && JceUtil.equals(this.sMsg, joinSplitScreenNotice.sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSplitScreenId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSplitType), JceUtil.hashCode(this.vJoinPid), JceUtil.hashCode(this.iRandomDelay), JceUtil.hashCode(this.sMsg)});
    }

    public String className() {
        return "HUYA.JoinSplitScreenNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JoinSplitScreenNotice";
    }

    public void display(StringBuilder sb, int level) {
        // Prints all six fields in tag order, the list included.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSplitScreenId, "sSplitScreenId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iSplitType, "iSplitType");
        jceDisplayer.display(this.vJoinPid, "vJoinPid");
        jceDisplayer.display(this.iRandomDelay, "iRandomDelay");
        jceDisplayer.display(this.sMsg, "sMsg");
    }
}
