/*
 * Holds one record of ids, times, a stage, two strings, a list of MomentInfo and a list of
 * MatchTeamDec, and maps it to and from JCE tags 0 to 9. readFrom and writeTo must use the same
 * tag for each field, because the tag alone identifies a field in the encoded bytes. writeToParcel
 * and CREATOR reuse that encoding, so an Android Parcel carries the record as a single byte array.
 * The two static cache lists are shared by every instance and only guide decoding. equals,
 * hashCode and display walk the same ten fields in tag order.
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

public class MatchScheduleVideoInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored and decodes it with
     * readFrom. The two sides must stay in step, because the parcel holds nothing else for this
     * object.
     */
    public static final Creator<MatchScheduleVideoInfo> CREATOR =
            new Creator<MatchScheduleVideoInfo>() {
                public MatchScheduleVideoInfo createFromParcel(Parcel source) {
                    byte[] buffer = source.createByteArray();
                    JceInputStream bai = new JceInputStream();
                    bai.warp(buffer);
                    MatchScheduleVideoInfo result = new MatchScheduleVideoInfo();
                    result.readFrom(bai);
                    return result;
                }

                public MatchScheduleVideoInfo[] newArray(int size) {
                    return new MatchScheduleVideoInfo[size];
                }
            };
    /**
     * A prototype list holding one MatchTeamDec. It is created lazily in readFrom and shared by
     * all instances, and the stream uses it to learn the element type of tag 9.
     */
    public static ArrayList<MatchTeamDec> cache_tMatchTeamInfo;
    /**
     * The same kind of one-element prototype, here for the MomentInfo items of tag 7.
     */
    public static ArrayList<MomentInfo> cache_vVideos;
    public long Id = 0;
    public long lMatchId = 0;
    @Nullable
    public String sTitle = "";
    public long lStartTime = 0;
    public long lEndTime = 0;
    public int iStage = 0;
    @Nullable
    public String sBattleForm = "";
    @Nullable
    public ArrayList<MomentInfo> vVideos = null;
    public int iTeamNum = 0;
    /**
     * 组队信息
     */
    @Nullable
    public ArrayList<MatchTeamDec> tMatchTeamInfo = null;

    public MatchScheduleVideoInfo() {
    }

    /**
     * Each argument is assigned as given, so both lists are the caller's own list objects and
     * later changes to them show through here.
     */
    public MatchScheduleVideoInfo(long Id, long lMatchId, String sTitle, long lStartTime,
                                  long lEndTime, int iStage, String sBattleForm,
                                  ArrayList<MomentInfo> vVideos, int iTeamNum,
                                  ArrayList<MatchTeamDec> tMatchTeamInfo) {
        this.Id = Id;
        this.lMatchId = lMatchId;
        this.sTitle = sTitle;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.iStage = iStage;
        this.sBattleForm = sBattleForm;
        this.vVideos = vVideos;
        this.iTeamNum = iTeamNum;
        this.tMatchTeamInfo = tMatchTeamInfo;
    }

    public String className() {
        return "HUYA.MatchScheduleVideoInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchScheduleVideoInfo";
    }

    /**
     * Delegates to super.clone and returns null instead of throwing when
     * CloneNotSupportedException is raised, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero means the parcel content holds no file descriptors; everything travels as plain bytes.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.Id, "Id");
        _os.display(this.lMatchId, "lMatchId");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.lStartTime, "lStartTime");
        _os.display(this.lEndTime, "lEndTime");
        _os.display(this.iStage, "iStage");
        _os.display(this.sBattleForm, "sBattleForm");
        _os.display(this.vVideos, "vVideos");
        _os.display(this.iTeamNum, "iTeamNum");
        _os.display(this.tMatchTeamInfo, "tMatchTeamInfo");
    }

    /**
     * Requires exactly this runtime class, so no subclass instance is ever equal, then compares
     * all ten fields in tag order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (MatchScheduleVideoInfo.class != other.getClass()) {
                return false;
            }
            MatchScheduleVideoInfo matchscheduleVideoinfo = (MatchScheduleVideoInfo) other;
            return JceUtil.equals(this.Id, matchscheduleVideoinfo.Id) &&
                    JceUtil.equals(this.lMatchId, matchscheduleVideoinfo.lMatchId) &&
                    JceUtil.equals(this.sTitle, matchscheduleVideoinfo.sTitle) &&
                    JceUtil.equals(this.lStartTime, matchscheduleVideoinfo.lStartTime) &&
                    JceUtil.equals(this.lEndTime, matchscheduleVideoinfo.lEndTime) &&
                    JceUtil.equals(this.iStage, matchscheduleVideoinfo.iStage) &&
                    JceUtil.equals(this.sBattleForm, matchscheduleVideoinfo.sBattleForm) &&
                    JceUtil.equals(this.vVideos, matchscheduleVideoinfo.vVideos) &&
                    JceUtil.equals(this.iTeamNum, matchscheduleVideoinfo.iTeamNum) &&
                    JceUtil.equals(this.tMatchTeamInfo, matchscheduleVideoinfo.tMatchTeamInfo);
        }
        return false;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes; a field
     * added to one method must be added to the other.
     */
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.Id), JceUtil.hashCode(this.lMatchId),
                        JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lStartTime),
                        JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iStage),
                        JceUtil.hashCode(this.sBattleForm), JceUtil.hashCode(this.vVideos),
                        JceUtil.hashCode(this.iTeamNum), JceUtil.hashCode(this.tMatchTeamInfo)});
    }

    /**
     * Every tag is read as optional (false). The numeric fields pass their current value as the
     * fallback, so a stream that skipped null fields still decodes.
     */
    public void readFrom(JceInputStream _is) {
        this.Id = _is.read(this.Id, 0, false);
        this.lMatchId = _is.read(this.lMatchId, 1, false);
        this.sTitle = _is.readString(2, false);
        this.lStartTime = _is.read(this.lStartTime, 3, false);
        this.lEndTime = _is.read(this.lEndTime, 4, false);
        this.iStage = _is.read(this.iStage, 5, false);
        this.sBattleForm = _is.readString(6, false);
        // The prototype is built only on first use. Its single element tells the stream which type
        // the items of tag 7 are decoded as.
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            MomentInfo video = new MomentInfo();
            cache_vVideos.add(video);
        }
        this.vVideos = (ArrayList) _is.read(cache_vVideos, 7, false);
        this.iTeamNum = _is.read(this.iTeamNum, 8, false);
        if (cache_tMatchTeamInfo == null) {
            cache_tMatchTeamInfo = new ArrayList<>();
            MatchTeamDec team = new MatchTeamDec();
            cache_tMatchTeamInfo.add(team);
        }
        this.tMatchTeamInfo = (ArrayList) _is.read(cache_tMatchTeamInfo, 9, false);
    }

    /**
     * Numeric tags are always written, while strings and lists are written only when non-null.
     * Example: with sTitle, sBattleForm, vVideos and tMatchTeamInfo all null, only tags 0, 1, 3,
     * 4, 5 and 8 reach the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.Id, 0);
        _os.write(this.lMatchId, 1);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }
        _os.write(this.lStartTime, 3);
        _os.write(this.lEndTime, 4);
        _os.write(this.iStage, 5);
        if (this.sBattleForm != null) {
            _os.write(this.sBattleForm, 6);
        }
        if (this.vVideos != null) {
            _os.write(this.vVideos, 7);
        }
        _os.write(this.iTeamNum, 8);
        if (this.tMatchTeamInfo != null) {
            _os.write(this.tMatchTeamInfo, 9);
        }
    }

    /**
     * Encodes the whole record with writeTo into a fresh JceOutputStream and stores it as one byte
     * array, which CREATOR reads back. flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
