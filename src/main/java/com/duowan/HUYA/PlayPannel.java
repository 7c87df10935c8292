/*
 * Holds the numeric state of a live-room panel and converts it to and from the JCE tagged binary
 * format and Android Parcels. It covers a grab-the-host round (its stage, target pid, remaining
 * seconds and play type) plus heat score, heat level, spotlight award tier and timing fields.
 * Every field is a primitive, so writeTo emits all fourteen on each call, using tags 0 to 4 and 6
 * to 14; tag 5 is neither read nor written. The Parcel path wraps the same JCE bytes in one byte
 * array, so writeTo, readFrom and the Parcel methods all share one tag map.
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

//直播pannel信息
public class PlayPannel extends JceStruct implements Cloneable,Parcelable {


    /**
     * 抢主播已经抢到了，还是在抢
     * >=1 --> 已抢到，到了后续环节
     */
    public int iStage = 0;


    /**
     * 被抢主播pid
     */
    public long lPid = 0L;


    /**
     * 剩余的抢主播秒数
     */
    public int iLeftSec = 0;


    /**
     * 当前直播间抢主播玩法
     * 0: 没进行过抢主播
     * 1: 普通抢主播
     * 2: 竞价抢主播
     */
    public int iPlayType = 0;


    /**
     * 热度积分
     */
    public int iScore = 0;


    /**
     * 热度等级
     * <1可以抢主播
     */
    public int iHotLevel = 0;


    /**
     * 热度还差多少分可以抢主播
     */
    public int iNeedScore = 0;


    /**
     * 聚光灯奖池状态，0-未达到，1-已经达到，2-已经领取
     */
    public int iAwardStauts = 0;


    /**
     * 当前开播后达到的聚光灯奖励档次，0-无，1-1档，2-2档，3-3档，4-4档
     */
    public int iPartNum = 0;


    /**
     * 距离下一档位的分值，为0时隐藏
     */
    public int iRecommondScore = 0;


    /**
     * 爆灯需要的热度值
     */
    public int iBurstLightScore = 0;


    /**
     * 增加时长
     * 大于0表示有增加时长的配置生效
     * 0表示无增加时长
     */
    public int iAddDura = 0;


    /**
     * 计时状态
     * 0无动画播放；
     * 1有动画播放；
     */
    public int iDrawStatus = 0;


    /**
     * 可以领取的奖励档位
     */
    public int iAwardNum = 0;

    /**
     * Leaves every field at zero. Per the field notes, this means iPlayType 0 (no grab round has
     * run), iAwardStauts 0 (pool not reached), iPartNum 0 (no tier) and iDrawStatus 0 (no
     * animation).
     */
    public PlayPannel() {
    }

    /**
     * Returns the superclass clone, or null if cloning is refused, because the exception is
     * swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.PlayPannel";
    }


    /**
     * Lists the fields in wire order. A new field needs matching entries here, in equals,
     * hashCode, readFrom, writeTo and the full constructor, or these members stop agreeing.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.iStage, "iStage");
        jd.display(this.lPid, "lPid");
        jd.display(this.iLeftSec, "iLeftSec");
        jd.display(this.iPlayType, "iPlayType");
        jd.display(this.iScore, "iScore");
        jd.display(this.iHotLevel, "iHotLevel");
        jd.display(this.iNeedScore, "iNeedScore");
        jd.display(this.iAwardStauts, "iAwardStauts");
        jd.display(this.iPartNum, "iPartNum");
        jd.display(this.iRecommondScore, "iRecommondScore");
        jd.display(this.iBurstLightScore, "iBurstLightScore");
        jd.display(this.iAddDura, "iAddDura");
        jd.display(this.iDrawStatus, "iDrawStatus");
        jd.display(this.iAwardNum, "iAwardNum");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (o == null || PlayPannel.class != o.getClass()) {
            return false;
        }
        PlayPannel other = (PlayPannel) o;
        // All fourteen fields must match. The chain stops at the first difference, checked in wire
        // order.
        return JceUtil.equals(this.iStage, other.iStage) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iLeftSec, other.iLeftSec) && JceUtil.equals(this.iPlayType, other.iPlayType) && JceUtil.equals(this.iScore, other.iScore) && JceUtil.equals(this.iHotLevel, other.iHotLevel) && JceUtil.equals(this.iNeedScore, other.iNeedScore) && JceUtil.equals(this.iAwardStauts, other.iAwardStauts) && JceUtil.equals(this.iPartNum, other.iPartNum) && JceUtil.equals(this.iRecommondScore, other.iRecommondScore) && JceUtil.equals(this.iBurstLightScore, other.iBurstLightScore) && JceUtil.equals(this.iAddDura, other.iAddDura) && JceUtil.equals(this.iDrawStatus, other.iDrawStatus) && JceUtil.equals(this.iAwardNum, other.iAwardNum);
    }


    public int hashCode() {
        // Array order follows the field order. Arrays.hashCode starts at 1 and computes 31 times
        // the result plus each element, so for the first two element hashes a and b it gives 31
        // times (31 + a) plus b, which is 961 + 31a + b, before folding in the rest.
        int[] _aiResult = new int[]{JceUtil.hashCode(this.iStage), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iLeftSec), JceUtil.hashCode(this.iPlayType), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iHotLevel), JceUtil.hashCode(this.iNeedScore), JceUtil.hashCode(this.iAwardStauts), JceUtil.hashCode(this.iPartNum), JceUtil.hashCode(this.iRecommondScore), JceUtil.hashCode(this.iBurstLightScore), JceUtil.hashCode(this.iAddDura), JceUtil.hashCode(this.iDrawStatus), JceUtil.hashCode(this.iAwardNum)};
        return Arrays.hashCode(_aiResult);
    }


    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value with false, which marks the tag optional. The
        // tags here must be identical to those in writeTo.
        this.iStage = _is.read(this.iStage, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iLeftSec = _is.read(this.iLeftSec, 2, false);
        this.iPlayType = _is.read(this.iPlayType, 3, false);
        this.iScore = _is.read(this.iScore, 4, false);
        // iHotLevel sits at tag 6, not 5: the numbering jumps after iScore at tag 4, and writeTo
        // mirrors the same jump.
        this.iHotLevel = _is.read(this.iHotLevel, 6, false);
        this.iNeedScore = _is.read(this.iNeedScore, 7, false);
        this.iAwardStauts = _is.read(this.iAwardStauts, 8, false);
        this.iPartNum = _is.read(this.iPartNum, 9, false);
        this.iRecommondScore = _is.read(this.iRecommondScore, 10, false);
        this.iBurstLightScore = _is.read(this.iBurstLightScore, 11, false);
        // iAddDura greater than zero means an added-duration setting is active; zero means none.
        this.iAddDura = _is.read(this.iAddDura, 12, false);
        this.iDrawStatus = _is.read(this.iDrawStatus, 13, false);
        this.iAwardNum = _is.read(this.iAwardNum, 14, false);
    }


    public void writeTo(JceOutputStream _os) {
        // Primitives are written unconditionally, zeros included, so every tag in the map is
        // present in the output.
        _os.write(this.iStage, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iLeftSec, 2);
        _os.write(this.iPlayType, 3);
        _os.write(this.iScore, 4);
        // Matches the tag 6 that readFrom uses for iHotLevel.
        _os.write(this.iHotLevel, 6);
        _os.write(this.iNeedScore, 7);
        _os.write(this.iAwardStauts, 8);
        _os.write(this.iPartNum, 9);
        _os.write(this.iRecommondScore, 10);
        _os.write(this.iBurstLightScore, 11);
        _os.write(this.iAddDura, 12);
        _os.write(this.iDrawStatus, 13);
        // iAwardNum closes the map at tag 14.
        _os.write(this.iAwardNum, 14);
    }


    /**
     * Parameters follow the wire order. Every one except lPid is an int, so swapped arguments
     * compile without error and land in the wrong field.
     */
    public PlayPannel(int iStage, long lPid, int iLeftSec, int iPlayType, int iScore, int iHotLevel, int iNeedScore, int iAwardStauts, int iPartNum, int iRecommondScore, int iBurstLightScore, int iAddDura, int iDrawStatus, int iAwardNum) {
        this.iStage = iStage;
        this.lPid = lPid;
        this.iLeftSec = iLeftSec;
        this.iPlayType = iPlayType;
        this.iScore = iScore;
        this.iHotLevel = iHotLevel;
        this.iNeedScore = iNeedScore;
        this.iAwardStauts = iAwardStauts;
        this.iPartNum = iPartNum;
        this.iRecommondScore = iRecommondScore;
        this.iBurstLightScore = iBurstLightScore;
        this.iAddDura = iAddDura;
        this.iDrawStatus = iDrawStatus;
        this.iAwardNum = iAwardNum;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PlayPannel";
    }

    /**
     * Zero, because the content is plain bytes with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The Parcel carries the writeTo encoding as one byte array, which createFromParcel reads
        // back with createByteArray.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<PlayPannel> CREATOR = new Creator<PlayPannel>() {
        public PlayPannel createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // The fresh instance starts with all fields at zero before readFrom fills them.
            PlayPannel cache = new PlayPannel();
            cache.readFrom(is);
            return cache;
        }

        public PlayPannel[] newArray(int size) {
            return new PlayPannel[size];
        }
    };
}
