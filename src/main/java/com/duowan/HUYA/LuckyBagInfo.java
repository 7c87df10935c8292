/*
 * Holds one lucky-bag record and converts it to and from the tagged JCE binary form. writeTo emits
 * each field under a fixed tag from 0 to 17, and readFrom reads the same tags back, so both
 * methods and any peer that encodes this struct must agree on every tag and type. Parcel support
 * reuses that encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds a new instance by running readFrom over them. The static cache_vAwardInfo is shared by
 * all instances and is built on the first readFrom. equals, hashCode and display all walk the same
 * eighteen fields in tag order.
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

public class LuckyBagInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template list handed to the reader for tag 15. It holds one empty LuckyBagAward so
     * the element type is available at run time despite generic erasure. It is shared by every
     * instance, and writeTo never uses it.
     */
    public static ArrayList<LuckyBagAward> cache_vAwardInfo;

    public long lLuckyBagId = 0L;

    public long lPid = 0L;

    public long lStartTime = 0L;

    public long lEndTime = 0L;

    public int iState = 0;

    public int iPartic = 0;

    public int iJoinMode = 0;

    /**
     * Starts empty rather than null, so a fresh instance writes tag 7. readFrom replaces it with
     * whatever readString returns.
     */
    @Nullable
    public String sTerm = "";

    public int iHuyaBNum = 0;

    public int iAwardUsrNum = 0;

    /**
     * Starts empty like sTerm, so tag 10 is written unless the field is set to null.
     */
    @Nullable
    public String sOrder = "";

    public long lPayUid = 0L;

    public long lNumBanner = 0L;

    public long lNumView = 0L;

    public long lNumJoin = 0L;

    /**
     * Null by default, unlike the two strings. While it is null, writeTo omits tag 15 entirely.
     */
    @Nullable
    public ArrayList<LuckyBagAward> vAwardInfo = null;

    public int iSecret = 0;

    public int iBannerTaskId = 0;

    public LuckyBagInfo() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must handle a null result.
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
     * Stores each argument as given and keeps the caller's list reference rather than copying it,
     * so later changes to that list show through. Passing null for sTerm, sOrder or vAwardInfo
     * makes writeTo skip that tag.
     */
    public LuckyBagInfo(long lLuckyBagId, long lPid, long lStartTime, long lEndTime, int iState, int iPartic, int iJoinMode, String sTerm, int iHuyaBNum, int iAwardUsrNum, String sOrder, long lPayUid, long lNumBanner, long lNumView, long lNumJoin, ArrayList<LuckyBagAward> vAwardInfo, int iSecret, int iBannerTaskId) {
        this.lLuckyBagId = lLuckyBagId;
        this.lPid = lPid;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.iState = iState;
        this.iPartic = iPartic;
        this.iJoinMode = iJoinMode;
        this.sTerm = sTerm;
        this.iHuyaBNum = iHuyaBNum;
        this.iAwardUsrNum = iAwardUsrNum;
        this.sOrder = sOrder;
        this.lPayUid = lPayUid;
        this.lNumBanner = lNumBanner;
        this.lNumView = lNumView;
        this.lNumJoin = lNumJoin;
        this.vAwardInfo = vAwardInfo;
        this.iSecret = iSecret;
        this.iBannerTaskId = iBannerTaskId;
    }

    public String className() {
        return "HUYA.LuckyBagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LuckyBagInfo";
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lLuckyBagId, "lLuckyBagId");
        _os.display(this.lPid, "lPid");
        _os.display(this.lStartTime, "lStartTime");
        _os.display(this.lEndTime, "lEndTime");
        _os.display(this.iState, "iState");
        _os.display(this.iPartic, "iPartic");
        _os.display(this.iJoinMode, "iJoinMode");
        _os.display(this.sTerm, "sTerm");
        _os.display(this.iHuyaBNum, "iHuyaBNum");
        _os.display(this.iAwardUsrNum, "iAwardUsrNum");
        _os.display(this.sOrder, "sOrder");
        _os.display(this.lPayUid, "lPayUid");
        _os.display(this.lNumBanner, "lNumBanner");
        _os.display(this.lNumView, "lNumView");
        _os.display(this.lNumJoin, "lNumJoin");
        _os.display(this.vAwardInfo, "vAwardInfo");
        _os.display(this.iSecret, "iSecret");
        _os.display(this.iBannerTaskId, "iBannerTaskId");
    }

    /**
     * Requires the exact class, so an instance of a subclass never equals a LuckyBagInfo. After
     * that it compares all eighteen fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (LuckyBagInfo.class != o.getClass()) {
            return false;
        }
        LuckyBagInfo other = (LuckyBagInfo) o;
        return JceUtil.equals(this.lLuckyBagId, other.lLuckyBagId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.lStartTime, other.lStartTime) && JceUtil.equals(this.lEndTime, other.lEndTime) && JceUtil.equals(this.iState, other.iState) && JceUtil.equals(this.iPartic, other.iPartic) && JceUtil.equals(this.iJoinMode, other.iJoinMode) && JceUtil.equals(this.sTerm, other.sTerm) && JceUtil.equals(this.iHuyaBNum, other.iHuyaBNum) && JceUtil.equals(this.iAwardUsrNum, other.iAwardUsrNum) && JceUtil.equals(this.sOrder, other.sOrder) && JceUtil.equals(this.lPayUid, other.lPayUid) && JceUtil.equals(this.lNumBanner, other.lNumBanner) && JceUtil.equals(this.lNumView, other.lNumView) && JceUtil.equals(this.lNumJoin, other.lNumJoin) && JceUtil.equals(this.vAwardInfo, other.vAwardInfo) && JceUtil.equals(this.iSecret, other.iSecret) && JceUtil.equals(this.iBannerTaskId, other.iBannerTaskId);
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, which starts at 1 and computes 31 * result
     * + h for each value, so field order matters. It uses the same fields as equals, which keeps
     * the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lLuckyBagId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iPartic), JceUtil.hashCode(this.iJoinMode), JceUtil.hashCode(this.sTerm), JceUtil.hashCode(this.iHuyaBNum), JceUtil.hashCode(this.iAwardUsrNum), JceUtil.hashCode(this.sOrder), JceUtil.hashCode(this.lPayUid), JceUtil.hashCode(this.lNumBanner), JceUtil.hashCode(this.lNumView), JceUtil.hashCode(this.lNumJoin), JceUtil.hashCode(this.vAwardInfo), JceUtil.hashCode(this.iSecret), JceUtil.hashCode(this.iBannerTaskId)});
    }

    /**
     * Reads tags 0 to 17 as optional. Each numeric read passes the field's current value as its
     * default, so a missing tag leaves that field unchanged. For example, a stream without tag 4
     * leaves iState at 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.lLuckyBagId = _is.read(this.lLuckyBagId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lStartTime = _is.read(this.lStartTime, 2, false);
        this.lEndTime = _is.read(this.lEndTime, 3, false);
        this.iState = _is.read(this.iState, 4, false);
        this.iPartic = _is.read(this.iPartic, 5, false);
        this.iJoinMode = _is.read(this.iJoinMode, 6, false);
        this.sTerm = _is.readString(7, false);
        this.iHuyaBNum = _is.read(this.iHuyaBNum, 8, false);
        this.iAwardUsrNum = _is.read(this.iAwardUsrNum, 9, false);
        this.sOrder = _is.readString(10, false);
        this.lPayUid = _is.read(this.lPayUid, 11, false);
        this.lNumBanner = _is.read(this.lNumBanner, 12, false);
        this.lNumView = _is.read(this.lNumView, 13, false);
        this.lNumJoin = _is.read(this.lNumJoin, 14, false);
        // Builds the shared template once, on the first read by any instance.
        if (cache_vAwardInfo == null) {
            cache_vAwardInfo = new ArrayList<>();
            LuckyBagAward vAwardInfo_item = new LuckyBagAward();
            cache_vAwardInfo.add(vAwardInfo_item);
        }
        // The read returns a raw ArrayList, hence the unchecked cast to the field's type.
        this.vAwardInfo = (ArrayList) _is.read(cache_vAwardInfo, 15, false);
        this.iSecret = _is.read(this.iSecret, 16, false);
        this.iBannerTaskId = _is.read(this.iBannerTaskId, 17, false);
    }

    /**
     * Tag numbers must stay identical to those in readFrom. Null strings and a null list are left
     * out instead of written, so a reader sees those tags as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLuckyBagId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.lStartTime, 2);
        _os.write(this.lEndTime, 3);
        _os.write(this.iState, 4);
        _os.write(this.iPartic, 5);
        _os.write(this.iJoinMode, 6);
        String sTerm = this.sTerm;
        if (sTerm != null) {
            _os.write(sTerm, 7);
        }
        _os.write(this.iHuyaBNum, 8);
        _os.write(this.iAwardUsrNum, 9);
        String sOrder = this.sOrder;
        if (sOrder != null) {
            _os.write(sOrder, 10);
        }
        _os.write(this.lPayUid, 11);
        _os.write(this.lNumBanner, 12);
        _os.write(this.lNumView, 13);
        _os.write(this.lNumJoin, 14);
        ArrayList<LuckyBagAward> vAwardInfo = this.vAwardInfo;
        if (vAwardInfo != null) {
            _os.write(vAwardInfo, 15);
        }
        _os.write(this.iSecret, 16);
        _os.write(this.iBannerTaskId, 17);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags. The whole struct travels as the single byte array produced by writeTo, which
     * createFromParcel reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Rebuilds the struct from a parcel by wrapping the stored bytes in a JceInputStream and
     * calling readFrom on a new instance. Any tag missing from the bytes keeps that field's
     * declared default.
     */
    public static final Creator<LuckyBagInfo> CREATOR = new Creator<LuckyBagInfo>() {
        @Override
        public LuckyBagInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LuckyBagInfo jceStruct = new LuckyBagInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public LuckyBagInfo[] newArray(int size) {
            return new LuckyBagInfo[size];
        }
    };
}
