/*
 * Describes one record of ten fields (six strings, two longs and two ints), each bound to a JCE
 * tag from 0 to 9 in declaration order. writeTo, readFrom, display, equals and hashCode all walk
 * the fields in that same order. GetBackflowRcmdLivingRsp places a blank instance of this class in
 * its list template, so the readFrom here decides how each list element is parsed. Parceling wraps
 * the JCE bytes from writeTo in a single byte array, and CREATOR reverses that.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBackflowRcmdLivingInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array that writeToParcel stores: it wraps the array in a new stream
     * and runs readFrom on a fresh instance.
     */
    public static final Creator<GetBackflowRcmdLivingInfo> CREATOR = new Creator<GetBackflowRcmdLivingInfo>() {
        @Override
        public GetBackflowRcmdLivingInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetBackflowRcmdLivingInfo getBackflowRcmdLivingInfo = new GetBackflowRcmdLivingInfo();
            getBackflowRcmdLivingInfo.readFrom(jceInputStream);
            return getBackflowRcmdLivingInfo;
        }

        @Override
        public GetBackflowRcmdLivingInfo[] newArray(int size) {
            return new GetBackflowRcmdLivingInfo[size];
        }
    };

    /**
     * Strings start empty rather than null, so a default-constructed instance writes every tag. A
     * string later set to null is skipped by writeTo.
     */
    public String sTitle = "";

    public String sNickName = "";

    public String sAvatarUrl = "";

    public long lAttendeeCount = 0;

    public String sAction = "";

    public String sReason = "";

    public int iType = 0;

    public long lPid = 0;

    public int iGameId = 0;

    public String sTrace = "";

    public GetBackflowRcmdLivingInfo() {
    }

    /**
     * Stores the arguments exactly as given, nulls included, in the same order as tags 0 to 9.
     */
    public GetBackflowRcmdLivingInfo(String sTitle, String sNickName, String sAvatarUrl, long lAttendeeCount, String sAction, String sReason, int iType, long lPid, int iGameId, String sTrace) {
        this.sTitle = sTitle;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.lAttendeeCount = lAttendeeCount;
        this.sAction = sAction;
        this.sReason = sReason;
        this.iType = iType;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.sTrace = sTrace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the fields at the given indent level, in the same tag order that readFrom and
        // writeTo use.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.lAttendeeCount, "lAttendeeCount");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sReason, "sReason");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sTrace, "sTrace");
    }

    public String className() {
        return "HUYA.GetBackflowRcmdLivingInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBackflowRcmdLivingInfo";
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and drops to false at the first of ten field mismatches. Reference equality
        // returns early, and the exact class check excludes subclasses.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != GetBackflowRcmdLivingInfo.class) {
            return false;
        }
        GetBackflowRcmdLivingInfo getBackflowRcmdLivingInfo = (GetBackflowRcmdLivingInfo) obj;
        if (!JceUtil.equals(this.sTitle, getBackflowRcmdLivingInfo.sTitle) || !JceUtil.equals(this.sNickName, getBackflowRcmdLivingInfo.sNickName) || !JceUtil.equals(this.sAvatarUrl, getBackflowRcmdLivingInfo.sAvatarUrl) || !JceUtil.equals(this.lAttendeeCount, getBackflowRcmdLivingInfo.lAttendeeCount) || !JceUtil.equals(this.sAction, getBackflowRcmdLivingInfo.sAction) || !JceUtil.equals(this.sReason, getBackflowRcmdLivingInfo.sReason) || !JceUtil.equals(this.iType, getBackflowRcmdLivingInfo.iType) || !JceUtil.equals(this.lPid, getBackflowRcmdLivingInfo.lPid) || !JceUtil.equals(this.iGameId, getBackflowRcmdLivingInfo.iGameId) || !JceUtil.equals(this.sTrace, getBackflowRcmdLivingInfo.sTrace)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, so equal objects hash alike. Arrays.hashCode starts
        // from 1 and folds each field hash as 31*running+hash. With first hashes 2 and 3, for
        // example, the running value is 31*(31+2)+3 = 1026 before the other eight are folded in.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lAttendeeCount), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sReason), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sTrace)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 9 in the order that writeTo writes them, and the false argument marks
        // each tag as optional.
        this.sTitle = jceInputStream.readString(0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        // lAttendeeCount sits between the string tags 2 and 4. Adding a field therefore means
        // picking a new tag rather than renumbering, or data already encoded would decode into the
        // wrong fields.
        this.lAttendeeCount = jceInputStream.read(this.lAttendeeCount, 3, false);
        this.sAction = jceInputStream.readString(4, false);
        this.sReason = jceInputStream.readString(5, false);
        this.iType = jceInputStream.read(this.iType, 6, false);
        this.lPid = jceInputStream.read(this.lPid, 7, false);
        this.iGameId = jceInputStream.read(this.iGameId, 8, false);
        this.sTrace = jceInputStream.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        // Numbers are written unconditionally, even at zero. The strings around them are written
        // only when non-null, so a null string field simply has no tag in the output.
        jceOutputStream.write(this.lAttendeeCount, 3);
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 4);
        }
        if (this.sReason != null) {
            jceOutputStream.write(this.sReason, 5);
        }
        jceOutputStream.write(this.iType, 6);
        jceOutputStream.write(this.lPid, 7);
        jceOutputStream.write(this.iGameId, 8);
        if (this.sTrace != null) {
            jceOutputStream.write(this.sTrace, 9);
        }
    }
}
