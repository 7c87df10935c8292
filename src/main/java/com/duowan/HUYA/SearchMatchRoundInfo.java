/*
 * Carries one match round for search results: timing numbers, an action string, a state, an event
 * id, the teams, a focus number, a title, a list of moments and a discussion id. writeTo encodes
 * these as JCE fields tagged 0 to 10 in declaration order, and readFrom reads the same tags, so
 * any tag change must be made on both sides. Two static prototype lists, one for teams and one for
 * moments, are built lazily on the first decode and shared by all instances. Parcel transport
 * stores the whole JCE encoding as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchMatchRoundInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for tag 9, holding one empty MomentInfo so the stream knows the element type of
     * the moment list; it is created once and shared.
     */
    public static ArrayList<MomentInfo> cache_vMomentInfo;
    public static final Creator<SearchMatchRoundInfo> CREATOR = new Creator<SearchMatchRoundInfo>() {
        public SearchMatchRoundInfo[] newArray(int size) {
            return new SearchMatchRoundInfo[size];
        }

        public SearchMatchRoundInfo createFromParcel(Parcel parcel) {
            byte[] raw = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw);
            SearchMatchRoundInfo result = new SearchMatchRoundInfo();
            result.readFrom(is);
            return result;
        }
    };
    /**
     * Prototype for tag 6, holding one empty SSMatchTeamInfo, used the same way for the team list.
     */
    public static ArrayList<SSMatchTeamInfo> cache_vTeam;
    public int iRoundId = 0;
    public int iStartTime = 0;
    public int iEndTime = 0;
    @Nullable
    public String sAction = "";
    public int iRoundState = 0;
    public long lEventId = 0;
    @Nullable
    public ArrayList<SSMatchTeamInfo> vTeam = null;
    public int iFocus = 0;
    @Nullable
    public String sRoundTitle = "";
    @Nullable
    public ArrayList<MomentInfo> vMomentInfo = null;
    public long lDiscussId = 0;

    public SearchMatchRoundInfo() {
    }

    public String className() {
        return "HUYA.SearchMatchRoundInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchMatchRoundInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iRoundId, "iRoundId");
        jd.display(this.iStartTime, "iStartTime");
        jd.display(this.iEndTime, "iEndTime");
        jd.display(this.sAction, "sAction");
        jd.display(this.iRoundState, "iRoundState");
        jd.display(this.lEventId, "lEventId");
        jd.display(this.vTeam, "vTeam");
        jd.display(this.iFocus, "iFocus");
        jd.display(this.sRoundTitle, "sRoundTitle");
        jd.display(this.vMomentInfo, "vMomentInfo");
        jd.display(this.lDiscussId, "lDiscussId");
    }

    /**
     * Hashes the same eleven fields that equals compares, keeping the two consistent; any field
     * added to one must be added to the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRoundId), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iRoundState), JceUtil.hashCode(this.lEventId), JceUtil.hashCode(this.vTeam), JceUtil.hashCode(this.iFocus), JceUtil.hashCode(this.sRoundTitle), JceUtil.hashCode(this.vMomentInfo), JceUtil.hashCode(this.lDiscussId)});
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || SearchMatchRoundInfo.class != myObj.getClass()) {
            return false;
        }
        SearchMatchRoundInfo other = (SearchMatchRoundInfo) myObj;
        if (JceUtil.equals(this.iRoundId, other.iRoundId) && JceUtil.equals(this.iStartTime, other.iStartTime) && JceUtil.equals(this.iEndTime, other.iEndTime) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.iRoundState, other.iRoundState) && JceUtil.equals(this.lEventId, other.lEventId) && JceUtil.equals(this.vTeam, other.vTeam) && JceUtil.equals(this.iFocus, other.iFocus) && JceUtil.equals(this.sRoundTitle, other.sRoundTitle) && JceUtil.equals(this.vMomentInfo, other.vMomentInfo) && JceUtil.equals(this.lDiscussId, other.lDiscussId)) {
            return true;
        }
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback for an absent
        // optional tag, so a default-constructed object keeps 0 for any number not present.
        this.iRoundId = jceInputStream.read(this.iRoundId, 0, false);
        this.iStartTime = jceInputStream.read(this.iStartTime, 1, false);
        this.iEndTime = jceInputStream.read(this.iEndTime, 2, false);
        this.sAction = jceInputStream.readString(3, false);
        this.iRoundState = jceInputStream.read(this.iRoundState, 4, false);
        this.lEventId = jceInputStream.read(this.lEventId, 5, false);
        // The prototype must exist before the list read below, since the stream decodes each
        // element from it.
        if (cache_vTeam == null) {
            cache_vTeam = new ArrayList<>();
            cache_vTeam.add(new SSMatchTeamInfo());
        }
        this.vTeam = (ArrayList) jceInputStream.read(cache_vTeam, 6, false);
        this.iFocus = jceInputStream.read(this.iFocus, 7, false);
        this.sRoundTitle = jceInputStream.readString(8, false);
        if (cache_vMomentInfo == null) {
            cache_vMomentInfo = new ArrayList<>();
            cache_vMomentInfo.add(new MomentInfo());
        }
        // Tag 9 holds the moment list, decoded through its own prototype the same way as the
        // teams.
        this.vMomentInfo = (ArrayList) jceInputStream.read(cache_vMomentInfo, 9, false);
        this.lDiscussId = jceInputStream.read(this.lDiscussId, 10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRoundId, 0);
        jceOutputStream.write(this.iStartTime, 1);
        jceOutputStream.write(this.iEndTime, 2);
        // Strings and lists are written only when non-null, so a null value reaches the reader as
        // an absent tag; numeric fields are always written.
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 3);
        }
        jceOutputStream.write(this.iRoundState, 4);
        jceOutputStream.write(this.lEventId, 5);
        if (this.vTeam != null) {
            jceOutputStream.write(this.vTeam, 6);
        }
        jceOutputStream.write(this.iFocus, 7);
        if (this.sRoundTitle != null) {
            jceOutputStream.write(this.sRoundTitle, 8);
        }
        if (this.vMomentInfo != null) {
            jceOutputStream.write(this.vMomentInfo, 9);
        }
        jceOutputStream.write(this.lDiscussId, 10);
    }

    /**
     * Serialises through writeTo and places the resulting bytes in the Parcel; the flags argument
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }

    /**
     * Assigns all eleven fields directly. List arguments are kept by reference, so later changes
     * to the caller's list show up here.
     */
    public SearchMatchRoundInfo(int iRoundId, int iStartTime, int iEndTime, String sAction, int iRoundState, long lEventId, ArrayList<SSMatchTeamInfo> vTeam, int iFocus, String sRoundTitle, ArrayList<MomentInfo> vMomentInfo, long lDiscussId) {
        this.iRoundId = iRoundId;
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.sAction = sAction;
        this.iRoundState = iRoundState;
        this.lEventId = lEventId;
        this.vTeam = vTeam;
        this.iFocus = iFocus;
        this.sRoundTitle = sRoundTitle;
        this.vMomentInfo = vMomentInfo;
        this.lDiscussId = lDiscussId;
    }
}
