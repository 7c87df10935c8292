/*
 * Wraps a LuckyBagInfo together with panel-level numbers and encodes them as a JCE struct under
 * tags 0 to 6. The nested tInfo is written and read as a whole struct at tag 2, so its own writeTo
 * and readFrom run inside this struct's. writeToParcel and CREATOR carry the panel through a
 * parcel as the byte array produced by writeTo and parsed again by readFrom. The static
 * cache_tInfo is shared by all instances and is created on the first readFrom.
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

import java.util.Arrays;

public class LuckyBagPanel extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static empty LuckyBagInfo given to the reader as the template for tag 2. It is created on
     * the first readFrom and shared by all panels.
     */
    public static LuckyBagInfo cache_tInfo;

    public long lPid = 0L;

    public long lSrvTime = 0L;

    /**
     * Null until it is set or read. While it is null, writeTo leaves out tag 2.
     */
    @Nullable
    public LuckyBagInfo tInfo = null;

    public int iJoinNum = 0;

    public int iParticState = 0;

    public int iTermState = 0;

    public int iAwardShowTime = 0;

    public LuckyBagPanel() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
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

    /**
     * Keeps the given tInfo reference as is, so the panel and the caller share one LuckyBagInfo
     * object.
     */
    public LuckyBagPanel(long lPid, long lSrvTime, LuckyBagInfo tInfo, int iJoinNum, int iParticState, int iTermState, int iAwardShowTime) {
        this.lPid = lPid;
        this.lSrvTime = lSrvTime;
        this.tInfo = tInfo;
        this.iJoinNum = iJoinNum;
        this.iParticState = iParticState;
        this.iTermState = iTermState;
        this.iAwardShowTime = iAwardShowTime;
    }

    public String className() {
        return "HUYA.LuckyBagPanel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LuckyBagPanel";
    }

    /**
     * Passes the nested tInfo to the displayer along with the six plain fields, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.lSrvTime, "lSrvTime");
        _os.display(this.tInfo, "tInfo");
        _os.display(this.iJoinNum, "iJoinNum");
        _os.display(this.iParticState, "iParticState");
        _os.display(this.iTermState, "iTermState");
        _os.display(this.iAwardShowTime, "iAwardShowTime");
    }

    /**
     * Requires the exact class, then compares all seven fields, tInfo included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (LuckyBagPanel.class != o.getClass()) {
            return false;
        }
        LuckyBagPanel other = (LuckyBagPanel) o;
        return JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lSrvTime, other.lSrvTime) && JceUtil.equals(this.tInfo, other.tInfo) && JceUtil.equals(this.iJoinNum, other.iJoinNum) && JceUtil.equals(this.iParticState, other.iParticState) && JceUtil.equals(this.iTermState, other.iTermState) && JceUtil.equals(this.iAwardShowTime, other.iAwardShowTime);
    }

    /**
     * Hashes the same seven fields as equals, folded in tag order by Arrays.hashCode, so order
     * counts.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lSrvTime), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iJoinNum), JceUtil.hashCode(this.iParticState), JceUtil.hashCode(this.iTermState), JceUtil.hashCode(this.iAwardShowTime)});
    }

    /**
     * Reads every tag as optional, and each numeric read defaults to the field's current value.
     * For example, a stream holding only tags 0 and 1 leaves iJoinNum and the other ints at 0 on a
     * new panel.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lSrvTime = _is.read(this.lSrvTime, 1, false);
        // Makes the template once and reuses it for every later read.
        if (cache_tInfo == null) {
            cache_tInfo = new LuckyBagInfo();
        }
        this.tInfo = _is.read(cache_tInfo, 2, false);
        this.iJoinNum = _is.read(this.iJoinNum, 3, false);
        this.iParticState = _is.read(this.iParticState, 4, false);
        this.iTermState = _is.read(this.iTermState, 5, false);
        this.iAwardShowTime = _is.read(this.iAwardShowTime, 6, false);
    }

    /**
     * Tags must match readFrom. A null tInfo is skipped rather than written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lSrvTime, 1);
        LuckyBagInfo luckyBagInfo = this.tInfo;
        if (luckyBagInfo != null) {
            _os.write(luckyBagInfo, 2);
        }
        _os.write(this.iJoinNum, 3);
        _os.write(this.iParticState, 4);
        _os.write(this.iTermState, 5);
        _os.write(this.iAwardShowTime, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused. The parcel holds one byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Reads the byte array back and feeds it to readFrom on a new panel, which in turn decodes the
     * nested LuckyBagInfo at tag 2.
     */
    public static final Creator<LuckyBagPanel> CREATOR = new Creator<LuckyBagPanel>() {
        @Override
        public LuckyBagPanel createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LuckyBagPanel jceStruct = new LuckyBagPanel();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public LuckyBagPanel[] newArray(int size) {
            return new LuckyBagPanel[size];
        }
    };
}
