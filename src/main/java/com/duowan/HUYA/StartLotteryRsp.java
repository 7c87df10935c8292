/*
 * Carries a reply made of an integer result, an optional LotteryPanel and an error message, mapped
 * to JCE tags 0, 1 and 2. readFrom decodes these tags in that order and takes the panel type from
 * a static prototype shared across instances. writeTo emits them in the same order and leaves out
 * a null panel or a null message. Parcel transport reuses this encoding through a byte array.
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

public class StartLotteryRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartLotteryRsp> CREATOR = new Parcelable.Creator<StartLotteryRsp>() {
        @Override
        public StartLotteryRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StartLotteryRsp result = new StartLotteryRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public StartLotteryRsp[] newArray(int size) {
            return new StartLotteryRsp[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * Lazily built template for tag 1; readFrom creates it once and reuses it for every later
     * decode on any instance.
     */
    public static LotteryPanel cache_tInfo;
    public int iRet = 0;
    @Nullable
    public LotteryPanel tInfo = null;
    @Nullable
    public String sErrMsg = "";
    public StartLotteryRsp() {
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
        jd.display(this.iRet, "iRet");
        jd.display((JceStruct) this.tInfo, "tInfo");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StartLotteryRsp.class != o.getClass()) {
            return false;
        }
        StartLotteryRsp that = (StartLotteryRsp) o;
        // Equality and hashCode cover exactly these three fields in the same order, which keeps
        // them consistent with each other.
        return JceUtil.equals(this.iRet, that.iRet) &&
        JceUtil.equals(this.tInfo, that.tInfo) && 
        JceUtil.equals(this.sErrMsg, that.sErrMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iRet), 
            JceUtil.hashCode(this.tInfo), 
            JceUtil.hashCode(this.sErrMsg)
        });
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.iRet = jis.read(this.iRet, 0, false);
        // Must run before the read of tag 1, because that read needs the template to know which
        // struct type to build.
        if (cache_tInfo == null) {
            cache_tInfo = new LotteryPanel();
        }
        this.tInfo = jis.read(cache_tInfo, 1, false);
        // The message is overwritten on every read, so the empty default from construction does
        // not survive readFrom.
        this.sErrMsg = jis.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // iRet is a primitive and is always written, even when it is zero, while the two reference
        // fields below are written only when they are non-null.
        jos.write(this.iRet, 0);
        if (null != this.tInfo) {
            jos.write((JceStruct) this.tInfo, 1);
        }
        if (null != this.sErrMsg) {
            jos.write(this.sErrMsg, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores tInfo by reference, so later changes to that panel affect what this reply encodes.
     */
    public StartLotteryRsp(int iRet, LotteryPanel tInfo, String sErrMsg) {
        this.iRet = iRet;
        this.tInfo = tInfo;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.StartLotteryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartLotteryRsp";
    }
}
