/*
 * Wraps a single long, lLotteryId, as a one-field JCE struct under tag 0 and passes it through
 * Android parcels as its encoded bytes. writeToParcel and CREATOR convert through writeTo and
 * readFrom, so the parcel form and the JCE form always match.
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

/**
 * 抽奖结束通知信息
 */
public class LotteryEndNotice extends JceStruct implements Cloneable, Parcelable {
    public LotteryEndNotice() {
    }

    /**
     * Always written under tag 0, so an encoded notice is never empty; on read, a missing tag
     * leaves the current value, which is 0 for a new instance.
     */
    public long lLotteryId = 0L;

    /**
     * Delegates to the superclass copy and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.LotteryEndNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryEndNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lLotteryId, "lLotteryId");
    }

    /**
     * Requires the exact same runtime class and an equal lottery id.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && LotteryEndNotice.class == o.getClass()) {
            LotteryEndNotice _that = (LotteryEndNotice) o;
            return JceUtil.equals(this.lLotteryId, _that.lLotteryId);
        } else {
            return false;
        }
    }

    /**
     * Hashes through a one-element array, so the result is 31 plus the id's JceUtil hash; for
     * example, a per-field hash h gives 31 + h. This stays consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lLotteryId)});
    }

    /**
     * Passing the current id as the fallback means a stream without tag 0 leaves the field
     * unchanged instead of failing, because the read is not required.
     */
    public void readFrom(JceInputStream _is) {
        this.lLotteryId = _is.read(this.lLotteryId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lLotteryId, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the one-field encoding from writeTo as a byte array, ignoring flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] byteOut = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteOut);
    }

    /**
     * Rebuilds the notice by wrapping the parcel's byte array with warp and reading tag 0 through
     * readFrom.
     */
    public static final Creator<LotteryEndNotice> CREATOR = new Creator<LotteryEndNotice>() {
        @Override
        public LotteryEndNotice createFromParcel(Parcel source) {
            byte[] byteArr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            LotteryEndNotice jceStruct = new LotteryEndNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public LotteryEndNotice[] newArray(int size) {
            return new LotteryEndNotice[size];
        }
    };

    /**
     * Sets the id directly; any long, including 0 or a negative number, is accepted.
     */
    public LotteryEndNotice(long lLotteryId) {
        this.lLotteryId = lLotteryId;
    }
}
