/*
 * Carries a request built from a user identity, two long ids, a game id, an optional list of
 * LotteryAwardItem entries and an integer mode, encoded as JCE tags 0 through 5 in declaration
 * order. readFrom decodes the same tags with the help of two static prototypes, created once and
 * shared by all instances, that tell the reader the struct type and the list element type.
 * Parceling goes through the same byte encoding, so writeTo and readFrom must stay matched tag for
 * tag.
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

public class StartLotteryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartLotteryReq> CREATOR = new Parcelable.Creator<StartLotteryReq>() {
        @Override
        public StartLotteryReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StartLotteryReq result = new StartLotteryReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public StartLotteryReq[] newArray(int size) {
            return new StartLotteryReq[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * Prototype for tag 0; it is built on the first readFrom and reused by every later read of any
     * instance.
     */
    public static UserId cache_tUserId;
    /**
     * Prototype list for tag 4; its single element only shows the reader what type each element
     * has.
     */
    public static ArrayList<LotteryAwardItem> cache_vExtraAward;
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public int iGameId = 0;
    @Nullable
    public ArrayList<LotteryAwardItem> vExtraAward = null;
    public int iExtraAwardMode = 0;
    public StartLotteryReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display((JceStruct) this.tUserId, "tUserId");
        jd.display(this.lTid, "lTid");
        jd.display(this.lSid, "lSid");
        jd.display(this.iGameId, "iGameId");
        jd.display(this.vExtraAward, "vExtraAward");
        jd.display(this.iExtraAwardMode, "iExtraAwardMode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StartLotteryReq.class != o.getClass()) {
            return false;
        }
        StartLotteryReq that = (StartLotteryReq) o;
        // All six fields must match through JceUtil, and hashCode below combines the hashes of the
        // same six fields in the same order, which keeps the two consistent.
        return JceUtil.equals(this.tUserId, that.tUserId) &&
        JceUtil.equals(this.lTid, that.lTid) && 
        JceUtil.equals(this.lSid, that.lSid) && 
        JceUtil.equals(this.iGameId, that.iGameId) && 
        JceUtil.equals(this.vExtraAward, that.vExtraAward) && 
        JceUtil.equals(this.iExtraAwardMode, that.iExtraAwardMode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tUserId), 
            JceUtil.hashCode(this.lTid), 
            JceUtil.hashCode(this.lSid), 
            JceUtil.hashCode(this.iGameId), 
            JceUtil.hashCode(this.vExtraAward), 
            JceUtil.hashCode(this.iExtraAwardMode)
        });
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jis.read(cache_tUserId, 0, false);
        this.lTid = jis.read(this.lTid, 1, false);
        this.lSid = jis.read(this.lSid, 2, false);
        this.iGameId = jis.read(this.iGameId, 3, false);
        // Created only when absent; a list holding one default item is enough for the reader to
        // know how to decode every element of tag 4.
        if (cache_vExtraAward == null) {
            cache_vExtraAward = new ArrayList<>();
            LotteryAwardItem t0 = new LotteryAwardItem();
            cache_vExtraAward.add(t0);
        }
        this.vExtraAward = jis.read(cache_vExtraAward, 4, false);
        // Tag 5 is read after the list, matching the order in which writeTo emits it.
        this.iExtraAwardMode = jis.read(this.iExtraAwardMode, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != this.tUserId) {
            jos.write((JceStruct) this.tUserId, 0);
        }
        jos.write(this.lTid, 1);
        jos.write(this.lSid, 2);
        jos.write(this.iGameId, 3);
        // For example, with vExtraAward null the output holds tags 1, 2, 3 and 5, plus tag 0 if
        // tUserId is set, and tag 4 is left out entirely.
        if (null != this.vExtraAward) {
            jos.write(this.vExtraAward, 4);
        }
        jos.write(this.iExtraAwardMode, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up in this
     * request and in what writeTo encodes.
     */
    public StartLotteryReq(UserId tUserId, long lTid, long lSid, int iGameId, ArrayList<LotteryAwardItem> vExtraAward, int iExtraAwardMode) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iGameId = iGameId;
        this.vExtraAward = vExtraAward;
        this.iExtraAwardMode = iExtraAwardMode;
    }

    public String className() {
        return "HUYA.StartLotteryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartLotteryReq";
    }
}
