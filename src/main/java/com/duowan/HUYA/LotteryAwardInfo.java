/*
 * Carries one lottery's award result: lottery and pid ids, a settle state, a timestamp, the count
 * of awarded users, a list of per-user LotteryUserAwardInfo entries and the LotteryAwardClassInfo
 * of the current tier. readFrom and writeTo map these to JCE tags 0 to 6. Parcel transport reuses
 * that encoding as a single byte array. Decoding the nested list and struct depends on the static
 * cache_ templates, which the first readFrom creates and all instances share.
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

public class LotteryAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public static LotteryAwardClassInfo cache_tCurClassInfo;
    /**
     * This template list holds one element, and that single LotteryUserAwardInfo tells the stream
     * which element type to decode for tag 5.
     */
    public static ArrayList<LotteryUserAwardInfo> cache_vInfo;
    /**
     * Pairs with writeToParcel, since both sides use the JCE encoding rather than individual
     * Parcel field writes.
     */
    public static final Creator<LotteryAwardInfo> CREATOR = new Creator<LotteryAwardInfo>() {
        public LotteryAwardInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LotteryAwardInfo lotteryAwardInfo = new LotteryAwardInfo();
            lotteryAwardInfo.readFrom(jceInputStream);
            return lotteryAwardInfo;
        }

        public LotteryAwardInfo[] newArray(int size) {
            return new LotteryAwardInfo[size];
        }
    };
    /**
     * Numbers start at 0 and are always encoded. The long fields use tags 0, 1 and 3, and the int
     * fields use tags 2 and 4.
     */
    public int iAwardUserNum = 0;
    public int iSettleState = 0;
    public long lLotteryId = 0;
    public long lPid = 0;
    public long lTimestamp = 0;
    @Nullable
    public LotteryAwardClassInfo tCurClassInfo = null;
    /**
     * Null unless set or decoded from tag 5. writeTo omits the list when it is null but writes an
     * empty list, so the two encode differently.
     */
    @Nullable
    public ArrayList<LotteryUserAwardInfo> vInfo = null;

    public LotteryAwardInfo() {
    }

    /**
     * Parameter order matches tags 0 to 6. The list and the class info are kept by reference.
     */
    public LotteryAwardInfo(long lLotteryId, long lPid, int iSettleState, long lTimestamp, int iAwardUserNum, ArrayList<LotteryUserAwardInfo> vInfo, LotteryAwardClassInfo tCurClassInfo) {
        this.lLotteryId = lLotteryId;
        this.lPid = lPid;
        this.iSettleState = iSettleState;
        this.lTimestamp = lTimestamp;
        this.iAwardUserNum = iAwardUserNum;
        this.vInfo = vInfo;
        this.tCurClassInfo = tCurClassInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy, so the vInfo list and tCurClassInfo are shared with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Every read is optional, and the primitive reads fall back to the current field value. On a
     * fresh object, a missing tag 3 leaves lTimestamp at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lLotteryId = jceInputStream.read(this.lLotteryId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iSettleState = jceInputStream.read(this.iSettleState, 2, false);
        this.lTimestamp = jceInputStream.read(this.lTimestamp, 3, false);
        this.iAwardUserNum = jceInputStream.read(this.iAwardUserNum, 4, false);
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new LotteryUserAwardInfo());
        }
        // The cast is unchecked. Element types come from the template list rather than the generic
        // type, which is erased at run time.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 5, false);
        if (cache_tCurClassInfo == null) {
            cache_tCurClassInfo = new LotteryAwardClassInfo();
        }
        // The nested tier inside tag 6 is decoded with the LotteryAwardClassInfo layout, tags 0 to
        // 10.
        this.tCurClassInfo = (LotteryAwardClassInfo) jceInputStream.read(cache_tCurClassInfo, 6, false);
    }

    /**
     * Writes tags in ascending order and skips the list and the nested struct when they are null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lLotteryId, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iSettleState, 2);
        jceOutputStream.write(this.lTimestamp, 3);
        jceOutputStream.write(this.iAwardUserNum, 4);
        ArrayList<LotteryUserAwardInfo> vInfo = this.vInfo;
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 5);
        }
        LotteryAwardClassInfo lotteryAwardClassInfo = this.tCurClassInfo;
        if (lotteryAwardClassInfo != null) {
            jceOutputStream.write(lotteryAwardClassInfo, 6);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lLotteryId, "lLotteryId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iSettleState, "iSettleState");
        jceDisplayer.display(this.lTimestamp, "lTimestamp");
        jceDisplayer.display(this.iAwardUserNum, "iAwardUserNum");
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.tCurClassInfo, "tCurClassInfo");
    }

    /**
     * Checks for the exact class first, then compares all seven fields in tag order. vInfo is
     * compared through JceUtil as a whole list.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LotteryAwardInfo.class != obj.getClass()) {
            return false;
        }
        LotteryAwardInfo lotteryAwardInfo = (LotteryAwardInfo) obj;
        return JceUtil.equals(this.lLotteryId, lotteryAwardInfo.lLotteryId) && JceUtil.equals(this.lPid, lotteryAwardInfo.lPid) && JceUtil.equals(this.iSettleState, lotteryAwardInfo.iSettleState) && JceUtil.equals(this.lTimestamp, lotteryAwardInfo.lTimestamp) && JceUtil.equals(this.iAwardUserNum, lotteryAwardInfo.iAwardUserNum) && JceUtil.equals(this.vInfo, lotteryAwardInfo.vInfo) && JceUtil.equals(this.tCurClassInfo, lotteryAwardInfo.tCurClassInfo);
    }

    /**
     * Hashes the same seven fields that equals uses, which keeps the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lLotteryId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSettleState), JceUtil.hashCode(this.lTimestamp), JceUtil.hashCode(this.iAwardUserNum), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.tCurClassInfo)});
    }

    public String className() {
        return "HUYA.LotteryAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryAwardInfo";
    }
}
