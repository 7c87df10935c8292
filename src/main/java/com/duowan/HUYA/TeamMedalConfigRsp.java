/*
 * Carries a match id with its medal configuration: a list of TeamMedalInfo, two Integer-keyed maps
 * of rank and level info, an Integer-to-Integer map, and a URL string. readFrom and writeTo map
 * these six fields to tags 0 through 5 in declaration order, and every assignment in the
 * constructors and in readFrom goes through the setters. writeToParcel and CREATOR carry the same
 * JCE encoding through a Parcel as a byte array. Four static cache fields, built on the first
 * decode and shared by all instances, act as type templates for the collection tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TeamMedalConfigRsp extends JceStruct implements Cloneable, Parcelable {

    public long lMatchId = 0;  // 赛事ID

    public ArrayList<TeamMedalInfo> vTeamMedalInfo = null;  // 赛事对应勋章信息

    public Map<Integer, TeamMedalRankInfo> mTeamMedalRankInfo = null;  // 名次对应勋章信息

    public Map<Integer, TeamMedalLevelInfo> mTeamMedalLevelInfo = null;  // 赛事对应等级信息
    /**
     * Integer keys map to Integer values. Like the other collections, it starts as null and is
     * written only once it has been set.
     */
    public Map<Integer, Integer> mColourLevelInfo = null;  // 彩色勋章样式的等级分界

    public String sActUrl = "";  // 入口URL

    /**
     * Reassigns each field its own initializer through the setters, which leaves the collections
     * null, lMatchId at 0 and sActUrl empty.
     */
    public TeamMedalConfigRsp() {
        this.setLMatchId(lMatchId);
        this.setVTeamMedalInfo(vTeamMedalInfo);
        this.setMTeamMedalRankInfo(mTeamMedalRankInfo);
        this.setMTeamMedalLevelInfo(mTeamMedalLevelInfo);
        this.setMColourLevelInfo(mColourLevelInfo);
        this.setSActUrl(sActUrl);
    }

    /**
     * The setters store the passed collections by reference without copying them, so later changes
     * made by the caller show up in this instance.
     */
    public TeamMedalConfigRsp(long lMatchId, ArrayList<TeamMedalInfo> vTeamMedalInfo,
                              Map<Integer, TeamMedalRankInfo> mTeamMedalRankInfo,
                              Map<Integer, TeamMedalLevelInfo> mTeamMedalLevelInfo,
                              Map<Integer, Integer> mColourLevelInfo,
                              String sActUrl) {
        this.setLMatchId(lMatchId);
        this.setVTeamMedalInfo(vTeamMedalInfo);
        this.setMTeamMedalRankInfo(mTeamMedalRankInfo);
        this.setMTeamMedalLevelInfo(mTeamMedalLevelInfo);
        this.setMColourLevelInfo(mColourLevelInfo);
        this.setSActUrl(sActUrl);
    }

    public String className() {
        return "HUYA.TeamMedalConfigRsp";
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lMatchId, "lMatchId");
        jceDisplayer.display(this.vTeamMedalInfo, "vTeamMedalInfo");
        jceDisplayer.display(this.mTeamMedalRankInfo, "mTeamMedalRankInfo");
        jceDisplayer.display(this.mTeamMedalLevelInfo, "mTeamMedalLevelInfo");
        jceDisplayer.display(this.mColourLevelInfo, "mColourLevelInfo");
        jceDisplayer.display(this.sActUrl, "sActUrl");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || TeamMedalConfigRsp.class != o.getClass()) return false;
        TeamMedalConfigRsp t = (TeamMedalConfigRsp) o;
        // Compares the fields with JceUtil.equals in tag order; the first mismatch ends the chain.
        return (JceUtil.equals(this.lMatchId, t.lMatchId))
                && (JceUtil.equals(this.vTeamMedalInfo, t.vTeamMedalInfo))
                && (JceUtil.equals(this.mTeamMedalRankInfo, t.mTeamMedalRankInfo))
                && (JceUtil.equals(this.mTeamMedalLevelInfo, t.mTeamMedalLevelInfo))
                && (JceUtil.equals(this.mColourLevelInfo, t.mColourLevelInfo))
                && (JceUtil.equals(this.sActUrl, t.sActUrl));
    }

    public int hashCode() {
        // Puts the per-field hashes into an int array and returns Arrays.hashCode of it, so the
        // order of the fields here affects the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lMatchId),
                JceUtil.hashCode(this.vTeamMedalInfo),
                JceUtil.hashCode(this.mTeamMedalRankInfo),
                JceUtil.hashCode(this.mTeamMedalLevelInfo),
                JceUtil.hashCode(this.mColourLevelInfo),
                JceUtil.hashCode(this.sActUrl)});
    }

    /**
     * Static templates shared by all instances. Each holds one blank entry so the stream knows
     * which element, key and value types to build for tags 1 to 4.
     */
    public static ArrayList<TeamMedalInfo> cache_vTeamMedalInfo;
    public static Map<Integer, TeamMedalRankInfo> cache_mTeamMedalRankInfo;
    public static Map<Integer, TeamMedalLevelInfo> cache_mTeamMedalLevelInfo;
    public static Map<Integer, Integer> cache_mColourLevelInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setLMatchId(jceInputStream.read(this.lMatchId, 0, false));
        // Each template is built lazily the first time any instance decodes and is reused by every
        // later read.
        if (null == cache_vTeamMedalInfo) {
            cache_vTeamMedalInfo = new ArrayList<>();
            final TeamMedalInfo tmp_cache_vTeamMedalInfo = new TeamMedalInfo();
            cache_vTeamMedalInfo.add(tmp_cache_vTeamMedalInfo);
        }
        this.setVTeamMedalInfo(jceInputStream.read(cache_vTeamMedalInfo, 1, false));
        if (null == cache_mTeamMedalRankInfo) {
            cache_mTeamMedalRankInfo = new HashMap<>();
            final TeamMedalRankInfo tmp_cache_mTeamMedalRankInfo0 = new TeamMedalRankInfo();
            // Key 0 gives the template map an Integer key to pair with its blank value.
            final int keylv_0 = 0;
            cache_mTeamMedalRankInfo.put(keylv_0, tmp_cache_mTeamMedalRankInfo0);
        }
        this.setMTeamMedalRankInfo(jceInputStream.read(cache_mTeamMedalRankInfo, 2, false));
        if (null == cache_mTeamMedalLevelInfo) {
            cache_mTeamMedalLevelInfo = new HashMap<>();
            final TeamMedalLevelInfo tmp_cache_mTeamMedalLevelInfo0 = new TeamMedalLevelInfo();
            final int keylv_0 = 0;
            cache_mTeamMedalLevelInfo.put(keylv_0, tmp_cache_mTeamMedalLevelInfo0);
        }
        this.setMTeamMedalLevelInfo(jceInputStream.read(cache_mTeamMedalLevelInfo, 3, false));
        if (null == cache_mColourLevelInfo) {
            cache_mColourLevelInfo = new HashMap<>();
            // Both the key and the value are int 0, which marks this template as an
            // Integer-to-Integer map for the reader.
            final int tmp_cache_mColourLevelInfo0 = 0;
            final int keylv_0 = 0;
            cache_mColourLevelInfo.put(keylv_0, tmp_cache_mColourLevelInfo0);
        }
        this.setMColourLevelInfo(jceInputStream.read(cache_mColourLevelInfo, 4, false));
        // Tag 5 here must match the tag that writeTo uses for sActUrl, or the URL does not survive
        // the round trip.
        this.setSActUrl(jceInputStream.readString(5, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lMatchId is written even when it is 0; every other field is written only when non-null.
        jceOutputStream.write(this.lMatchId, 0);
        if (null != this.vTeamMedalInfo) {
            jceOutputStream.write(this.vTeamMedalInfo, 1);
        }
        if (null != this.mTeamMedalRankInfo) {
            jceOutputStream.write(this.mTeamMedalRankInfo, 2);
        }
        if (null != this.mTeamMedalLevelInfo) {
            jceOutputStream.write(this.mTeamMedalLevelInfo, 3);
        }
        if (null != this.mColourLevelInfo) {
            jceOutputStream.write(this.mColourLevelInfo, 4);
        }
        if (null != this.sActUrl) {
            jceOutputStream.write(this.sActUrl, 5);
        }
    }


    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(final long lMatchId) {
        this.lMatchId = lMatchId;
    }

    /**
     * The getters return the stored collections themselves, so changes made through them alter
     * this instance.
     */
    public ArrayList<TeamMedalInfo> getVTeamMedalInfo() {
        return this.vTeamMedalInfo;
    }

    public void setVTeamMedalInfo(final ArrayList<TeamMedalInfo> vTeamMedalInfo) {
        this.vTeamMedalInfo = vTeamMedalInfo;
    }

    public Map<Integer, TeamMedalRankInfo> getMTeamMedalRankInfo() {
        return this.mTeamMedalRankInfo;
    }

    public void setMTeamMedalRankInfo(final Map<Integer, TeamMedalRankInfo> mTeamMedalRankInfo) {
        this.mTeamMedalRankInfo = mTeamMedalRankInfo;
    }

    public Map<Integer, TeamMedalLevelInfo> getMTeamMedalLevelInfo() {
        return this.mTeamMedalLevelInfo;
    }

    public void setMTeamMedalLevelInfo(final Map<Integer, TeamMedalLevelInfo> mTeamMedalLevelInfo) {
        this.mTeamMedalLevelInfo = mTeamMedalLevelInfo;
    }

    public Map<Integer, Integer> getMColourLevelInfo() {
        return this.mColourLevelInfo;
    }

    public void setMColourLevelInfo(final Map<Integer, Integer> mColourLevelInfo) {
        this.mColourLevelInfo = mColourLevelInfo;
    }

    public String getSActUrl() {
        return this.sActUrl;
    }

    public void setSActUrl(final String sActUrl) {
        this.sActUrl = sActUrl;
    }

    public static final Creator<TeamMedalConfigRsp> CREATOR = new Creator<TeamMedalConfigRsp>() {
        public TeamMedalConfigRsp createFromParcel(final Parcel source) {
            // Starts from the no-argument constructor's state, and then readFrom sets all six
            // fields from the bytes through the setters.
            final TeamMedalConfigRsp proto = new TeamMedalConfigRsp();
            final byte[] data = source.createByteArray();
            final JceInputStream jceInput = new JceInputStream();
            jceInput.warp(data);
            proto.readFrom(jceInput);
            return proto;
        }

        public TeamMedalConfigRsp[] newArray(final int size) {
            return new TeamMedalConfigRsp[size];
        }
    };

    /**
     * Returns 0 because the Parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TeamMedalConfigRsp";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        // Encoding goes through writeTo, so the Parcel carries the same bytes, and null
        // collections are simply absent from them.
        final JceOutputStream jceOutput = new JceOutputStream();
        this.writeTo(jceOutput);
        dest.writeByteArray(jceOutput.toByteArray());

    }
}
