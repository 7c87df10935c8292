/*
 * Bundles a LotteryAggreData aggregate at JCE tag 0 with a list of UserTicketInfo entries at tag
 * 1. Both fields are optional on the wire, since writeTo omits a null one and readFrom reads each
 * with required set to false. Decoding relies on two static templates that the first readFrom
 * creates and every instance shares. The Parcel path stores the JCE bytes as a single array.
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

public class LotteryData extends JceStruct implements Cloneable, Parcelable {
    public static LotteryAggreData cache_tAggreData;
    /**
     * Holds one UserTicketInfo so the stream knows the element type of the list at tag 1.
     */
    public static ArrayList<UserTicketInfo> cache_vInfo;
    /**
     * Restores an instance from the array written by writeToParcel, using readFrom.
     */
    public static final Creator<LotteryData> CREATOR = new Creator<LotteryData>() {
        public LotteryData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LotteryData lotteryData = new LotteryData();
            lotteryData.readFrom(jceInputStream);
            return lotteryData;
        }

        public LotteryData[] newArray(int size) {
            return new LotteryData[size];
        }
    };
    @Nullable
    public LotteryAggreData tAggreData = null;
    @Nullable
    public ArrayList<UserTicketInfo> vInfo = null;

    public LotteryData() {
    }

    /**
     * Stores both arguments by reference, and either may be null.
     */
    public LotteryData(LotteryAggreData tAggreData, ArrayList<UserTicketInfo> vInfo) {
        this.tAggreData = tAggreData;
        this.vInfo = vInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy, so the aggregate and the list are shared with the original.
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
     * The aggregate template must exist before tag 0 is read, and the list template before tag 1,
     * because the stream needs an example of each type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tAggreData == null) {
            cache_tAggreData = new LotteryAggreData();
        }
        this.tAggreData = jceInputStream.read(cache_tAggreData, 0, false);
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new UserTicketInfo());
        }
        // The cast is unchecked. List element types come from the template, not from the erased
        // generic type.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 1, false);
    }

    /**
     * When both fields are null, nothing is written and the encoding is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LotteryAggreData lotteryAggreData = this.tAggreData;
        if (lotteryAggreData != null) {
            jceOutputStream.write(lotteryAggreData, 0);
        }
        ArrayList<UserTicketInfo> vInfo = this.vInfo;
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tAggreData, "tAggreData");
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    /**
     * Requires an exact class match, then compares both fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LotteryData.class != obj.getClass()) {
            return false;
        }
        LotteryData lotteryData = (LotteryData) obj;
        return JceUtil.equals(this.tAggreData, lotteryData.tAggreData) && JceUtil.equals(this.vInfo, lotteryData.vInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAggreData), JceUtil.hashCode(this.vInfo)});
    }

    public String className() {
        return "HUYA.LotteryData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryData";
    }
}
