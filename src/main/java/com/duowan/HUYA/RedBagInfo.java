/*
 * Holds the full state of one red bag and converts it to and from the JCE tagged binary form under
 * tags 0 to 16. That state covers two user records, timing, counters and two award lists. readFrom
 * depends on four static template objects that it creates on first use. writeTo skips null object,
 * string and list fields, so those tags may be absent from the encoded data. writeToParcel and
 * CREATOR carry the JCE bytes through an Android Parcel, and equals, hashCode and display all walk
 * the same seventeen fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.CfgRedBag.AwardItem;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 红包信息
 */
public class RedBagInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 红包id
     */
    public long lRedBagId = 0L;

    /**
     * Encoded under tag 1 only when non-null; readFrom decodes it by passing cache_tPlayer to the
     * read call.
     */
    @Nullable
    public RedBagUsr tPlayer = null;

    /**
     * 红包发送者
     */
    @Nullable
    public RedBagUsr tSender = null;

    /**
     * 入口开始时间, 红包生效开始时间
     */
    public long lStartTime = 0L;

    /**
     * 入口结束时间, 红包生效结束时间
     */
    public long lEndTime = 0L;

    /**
     * 结果出来时间, 红包结果出来的时间
     */
    public long lAwardShowTime = 0L;

    /**
     * 红包当前状态
     */
    public int iState = 0;

    /**
     * Written under tag 7, between iState and iJoinMode, and compared in equals and hashCode like
     * every other field.
     */
    public int iPartic = 0;

    /**
     * 参与模式
     */
    public int iJoinMode = 0;

    /**
     * 期数
     */
    @Nullable
    public String sTerm = "";

    /**
     * 参与用户所需虎牙币数
     */
    public int iHuyaBNum = 0;

    /**
     * 中奖用户数
     */
    public int iAwardUsrNum = 0;

    /**
     * 奖励列表
     */
    @Nullable
    public ArrayList<AwardItem> vAwards = null;

    /**
     * banner点击量
     */
    public long lNumBanner = 0L;

    /**
     * 展示量
     */
    public long lNumView = 0L;

    /**
     * 参与人数
     */
    public long lNumJoin = 0L;

    /**
     * 奖励信息
     */
    @Nullable
    public ArrayList<RedBagAward> vAwardInfo = null;

    /**
     * Object and list fields start null, and sTerm starts as an empty string; writeTo omits the
     * null ones.
     */
    public RedBagInfo() {

    }

    /**
     * Returns super.clone's result, or null if cloning throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Lists all seventeen fields by name in tag order. Nested users and lists are handed to
     * JceDisplayer as they are, including when null.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.lRedBagId, "lRedBagId");
        _os_.display(this.tPlayer, "tPlayer");
        _os_.display(this.tSender, "tSender");
        _os_.display(this.lStartTime, "lStartTime");
        _os_.display(this.lEndTime, "lEndTime");
        _os_.display(this.lAwardShowTime, "lAwardShowTime");
        _os_.display(this.iState, "iState");
        _os_.display(this.iPartic, "iPartic");
        _os_.display(this.iJoinMode, "iJoinMode");
        _os_.display(this.sTerm, "sTerm");
        _os_.display(this.iHuyaBNum, "iHuyaBNum");
        _os_.display(this.iAwardUsrNum, "iAwardUsrNum");
        _os_.display(this.vAwards, "vAwards");
        _os_.display(this.lNumBanner, "lNumBanner");
        _os_.display(this.lNumView, "lNumView");
        _os_.display(this.lNumJoin, "lNumJoin");
        _os_.display(this.vAwardInfo, "vAwardInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Requires an exact class match, so subclasses never compare equal.
        if (null == o || o.getClass() != RedBagInfo.class)
            return false;
        RedBagInfo t = (RedBagInfo) o;
        // Object and list fields go through JceUtil.equals alongside the primitives. Two bags with
        // different award lists are therefore unequal even if every number matches.
        return (JceUtil.equals(this.lRedBagId, t.lRedBagId))
                && (JceUtil.equals(this.tPlayer, t.tPlayer))
                && (JceUtil.equals(this.tSender, t.tSender))
                && (JceUtil.equals(this.lStartTime, t.lStartTime))
                && (JceUtil.equals(this.lEndTime, t.lEndTime))
                && (JceUtil.equals(this.lAwardShowTime, t.lAwardShowTime))
                && (JceUtil.equals(this.iState, t.iState))
                && (JceUtil.equals(this.iPartic, t.iPartic))
                && (JceUtil.equals(this.iJoinMode, t.iJoinMode))
                && (JceUtil.equals(this.sTerm, t.sTerm))
                && (JceUtil.equals(this.iHuyaBNum, t.iHuyaBNum))
                && (JceUtil.equals(this.iAwardUsrNum, t.iAwardUsrNum))
                && (JceUtil.equals(this.vAwards, t.vAwards))
                && (JceUtil.equals(this.lNumBanner, t.lNumBanner))
                && (JceUtil.equals(this.lNumView, t.lNumView))
                && (JceUtil.equals(this.lNumJoin, t.lNumJoin))
                && (JceUtil.equals(this.vAwardInfo, t.vAwardInfo));
    }

    @Override
    public int hashCode() {
        // Covers the same seventeen fields as equals, keeping hashCode consistent with it.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lRedBagId),
                JceUtil.hashCode(this.tPlayer),
                JceUtil.hashCode(this.tSender),
                JceUtil.hashCode(this.lStartTime),
                JceUtil.hashCode(this.lEndTime),
                JceUtil.hashCode(this.lAwardShowTime),
                JceUtil.hashCode(this.iState),
                JceUtil.hashCode(this.iPartic),
                JceUtil.hashCode(this.iJoinMode),
                JceUtil.hashCode(this.sTerm),
                JceUtil.hashCode(this.iHuyaBNum),
                JceUtil.hashCode(this.iAwardUsrNum),
                JceUtil.hashCode(this.vAwards),
                JceUtil.hashCode(this.lNumBanner),
                JceUtil.hashCode(this.lNumView),
                JceUtil.hashCode(this.lNumJoin),
                JceUtil.hashCode(this.vAwardInfo)});
    }

    public void readFrom(JceInputStream _is) {
        this.lRedBagId = _is.read(lRedBagId, 0, false);
        // The static template is created once and reused by every later readFrom call on any
        // instance. The read for tag 1 takes an object of the target type rather than a class.
        if (null == cache_tPlayer) {
            cache_tPlayer = new RedBagUsr();
        }
        this.tPlayer = _is.read(cache_tPlayer, 1, false);
        if (null == cache_tSender) {
            cache_tSender = new RedBagUsr();
        }
        this.tSender = _is.read(cache_tSender, 2, false);
        this.lStartTime = _is.read(lStartTime, 3, false);
        this.lEndTime = _is.read(lEndTime, 4, false);
        this.lAwardShowTime = _is.read(lAwardShowTime, 5, false);
        this.iState = _is.read(iState, 6, false);
        this.iPartic = _is.read(iPartic, 7, false);
        this.iJoinMode = _is.read(iJoinMode, 8, false);
        // Strings need no template argument; readString takes only the tag and the optional flag.
        this.sTerm = _is.readString(9, false);
        this.iHuyaBNum = _is.read(iHuyaBNum, 10, false);
        this.iAwardUsrNum = _is.read(iAwardUsrNum, 11, false);
        // A list template holds one sample element so the read can tell which element type to
        // decode; an empty list would carry no such type.
        if (null == cache_vAwards) {
            cache_vAwards = new ArrayList<AwardItem>();
            cache_vAwards.add(new AwardItem());
        }
        this.vAwards = _is.read(cache_vAwards, 12,
                false);
        this.lNumBanner = _is.read(lNumBanner, 13, false);
        this.lNumView = _is.read(lNumView, 14, false);
        this.lNumJoin = _is.read(lNumJoin, 15, false);
        // Uses the same single-element pattern for tag 16, with RedBagAward as the element type.
        if (null == cache_vAwardInfo) {
            cache_vAwardInfo = new ArrayList<RedBagAward>();
            cache_vAwardInfo.add(new RedBagAward());
        }
        this.vAwardInfo = _is.read(cache_vAwardInfo,
                16, false);
    }

    /**
     * Primitives are always written; tPlayer, tSender, sTerm, vAwards and vAwardInfo are skipped
     * when null. A default instance therefore writes no tags 1, 2, 12 or 16, but it does write tag
     * 9 with the empty sTerm.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRedBagId, 0);
        if (null != tPlayer) {
            _os.write(tPlayer, 1);
        }
        if (null != tSender) {
            _os.write(tSender, 2);
        }
        _os.write(lStartTime, 3);
        _os.write(lEndTime, 4);
        _os.write(lAwardShowTime, 5);
        _os.write(iState, 6);
        _os.write(iPartic, 7);
        _os.write(iJoinMode, 8);
        if (null != sTerm) {
            _os.write(sTerm, 9);
        }
        _os.write(iHuyaBNum, 10);
        _os.write(iAwardUsrNum, 11);
        if (null != vAwards) {
            _os.write(vAwards, 12);
        }
        _os.write(lNumBanner, 13);
        _os.write(lNumView, 14);
        _os.write(lNumJoin, 15);
        if (null != vAwardInfo) {
            _os.write(vAwardInfo, 16);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and puts the result into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<RedBagInfo> CREATOR = new android.os.Parcelable.Creator<RedBagInfo>() {
        // Decodes the array with readFrom into a new instance, so it goes through readFrom's
        // shared static templates.
        public RedBagInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            RedBagInfo result = new RedBagInfo();
            result.readFrom(_is);
            return result;
        }

        public RedBagInfo[] newArray(int size) {
            return new RedBagInfo[size];
        }
    };

    /**
     * Static templates used only by readFrom. All RedBagInfo instances share them, and they are
     * never written, displayed or compared.
     */
    public static RedBagUsr cache_tPlayer;

    public static RedBagUsr cache_tSender;

    public static ArrayList<AwardItem> cache_vAwards;

    public static ArrayList<RedBagAward> cache_vAwardInfo;

    /**
     * Stores the arguments as given, including nulls, which writeTo later treats as absent tags.
     */
    public RedBagInfo(long lRedBagId, RedBagUsr tPlayer, RedBagUsr tSender,
                      long lStartTime, long lEndTime, long lAwardShowTime,
                      int iState, int iPartic, int iJoinMode, String sTerm,
                      int iHuyaBNum, int iAwardUsrNum,
                      ArrayList<AwardItem> vAwards, long lNumBanner,
                      long lNumView, long lNumJoin,
                      ArrayList<RedBagAward> vAwardInfo) {
        this.lRedBagId = lRedBagId;
        this.tPlayer = tPlayer;
        this.tSender = tSender;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.lAwardShowTime = lAwardShowTime;
        this.iState = iState;
        this.iPartic = iPartic;
        this.iJoinMode = iJoinMode;
        this.sTerm = sTerm;
        this.iHuyaBNum = iHuyaBNum;
        this.iAwardUsrNum = iAwardUsrNum;
        this.vAwards = vAwards;
        this.lNumBanner = lNumBanner;
        this.lNumView = lNumView;
        this.lNumJoin = lNumJoin;
        this.vAwardInfo = vAwardInfo;
    }

    /**
     * Short JCE name, without the package prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.RedBagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedBagInfo";
    }
}
