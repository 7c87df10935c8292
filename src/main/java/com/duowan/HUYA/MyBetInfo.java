/*
 * Holds one bet record in eleven fields and converts it to and from two formats. writeTo and
 * readFrom encode and decode it as a JCE struct under tags 0 to 10. The Android Parcel path
 * carries that same JCE byte form, so writeToParcel and CREATOR.createFromParcel both go through
 * writeTo and readFrom. display, equals and hashCode walk the same eleven fields in the same
 * order. A new field needs a tag in both stream methods and an entry in each of those three walks
 * to keep them in step.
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

public class MyBetInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts every number at zero and every string at empty, so a fresh instance has no null
     * string and writeTo emits all eleven tags.
     */
    public MyBetInfo() {
        this.iBetId = 0;
        this.sBankerName = "";
        this.iOperationType = 0;
        this.iBetType = 0;
        this.iBetAmount = 0;
        this.iBetExchangeAmount = 0;
        this.iBetOdds = 0;
        this.lBetTime = 0L;
        this.sBetWinnerName = "";
        this.sGameName = "";
        this.lBetExchangeAmount = 0L;
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone copies each field value into a new instance, so both objects share the same
        // String references. If CloneNotSupportedException were thrown, null is returned.
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iBetId, "iBetId");
        displayer.display(this.sBankerName, "sBankerName");
        displayer.display(this.iOperationType, "iOperationType");
        displayer.display(this.iBetType, "iBetType");
        displayer.display(this.iBetAmount, "iBetAmount");
        displayer.display(this.iBetExchangeAmount, "iBetExchangeAmount");
        displayer.display(this.iBetOdds, "iBetOdds");
        displayer.display(this.lBetTime, "lBetTime");
        displayer.display(this.sBetWinnerName, "sBetWinnerName");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.lBetExchangeAmount, "lBetExchangeAmount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals a MyBetInfo even
        // when its fields match. A null argument gives false.
        if (null == o || MyBetInfo.class != o.getClass()) return false;
        MyBetInfo myBetInfo = (MyBetInfo) o;
        return  JceUtil.equals(this.iBetId, myBetInfo.iBetId) &&
                JceUtil.equals(this.sBankerName, myBetInfo.sBankerName) &&
                JceUtil.equals(this.iOperationType, myBetInfo.iOperationType) &&
                JceUtil.equals(this.iBetType, myBetInfo.iBetType) &&
                JceUtil.equals(this.iBetAmount, myBetInfo.iBetAmount) &&
                JceUtil.equals(this.iBetExchangeAmount, myBetInfo.iBetExchangeAmount) &&
                JceUtil.equals(this.iBetOdds, myBetInfo.iBetOdds) &&
                JceUtil.equals(this.lBetTime, myBetInfo.lBetTime) &&
                JceUtil.equals(this.sBetWinnerName, myBetInfo.sBetWinnerName) &&
                JceUtil.equals(this.sGameName, myBetInfo.sGameName) &&
                JceUtil.equals(this.lBetExchangeAmount, myBetInfo.lBetExchangeAmount);
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes with Arrays.hashCode, which starts at 1 and takes 31 times
        // the running result plus each element. It reads exactly the fields that equals compares,
        // so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iBetId),
                JceUtil.hashCode(this.sBankerName),
                JceUtil.hashCode(this.iOperationType),
                JceUtil.hashCode(this.iBetType),
                JceUtil.hashCode(this.iBetAmount),
                JceUtil.hashCode(this.iBetExchangeAmount),
                JceUtil.hashCode(this.iBetOdds),
                JceUtil.hashCode(this.lBetTime),
                JceUtil.hashCode(this.sBetWinnerName),
                JceUtil.hashCode(this.sGameName),
                JceUtil.hashCode(this.lBetExchangeAmount)});
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each numeric read passes the current field value as the fallback for an absent optional
        // tag, so a tag missing from the data keeps the value held before the call. The tag
        // numbers here must match writeTo one for one.
        this.iBetId = input.read(this.iBetId, 0, false);
        // readString is given no fallback, so the field takes whatever readString returns for this
        // tag and does not keep its earlier value.
        this.sBankerName = input.readString(1, false);
        this.iOperationType = input.read(this.iOperationType, 2, false);
        this.iBetType = input.read(this.iBetType, 3, false);
        this.iBetAmount = input.read(this.iBetAmount, 4, false);
        this.iBetExchangeAmount = input.read(this.iBetExchangeAmount, 5, false);
        this.iBetOdds = input.read(this.iBetOdds, 6, false);
        this.lBetTime = input.read(this.lBetTime, 7, false);
        this.sBetWinnerName = input.readString(8, false);
        this.sGameName = input.readString(9, false);
        this.lBetExchangeAmount = input.read(this.lBetExchangeAmount, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iBetId, 0);
        String str;
        // A null string is skipped rather than written, so its tag is absent from the output. For
        // example, sBankerName set to null produces tags 0 and 2 through 10, and readFrom on that
        // data never sees tag 1.
        if ((str = this.sBankerName) != null) output.write(str, 1);
        output.write(this.iOperationType, 2);
        output.write(this.iBetType, 3);
        output.write(this.iBetAmount, 4);
        output.write(this.iBetExchangeAmount, 5);
        output.write(this.iBetOdds, 6);
        output.write(this.lBetTime, 7);
        if ((str = this.sBetWinnerName) != null) output.write(str, 8);
        if ((str = this.sGameName) != null) output.write(str, 9);
        output.write(this.lBetExchangeAmount, 10);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is first flattened to JCE bytes and then stored as one byte array.
        // createFromParcel must read it back with createByteArray.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MyBetInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MyBetInfo";
    }

    public int iBetId;

    @Nullable
    public String sBankerName;

    public int iOperationType;

    public int iBetType;

    public int iBetAmount;
    public int iBetExchangeAmount;
    public int iBetOdds;
    public long lBetTime;

    @Nullable
    public String sBetWinnerName;

    @Nullable
    public String sGameName;

    public long lBetExchangeAmount;

    /**
     * Stores the arguments as given, with no checks, so a null string stays null and writeTo later
     * leaves its tag out.
     */
    public MyBetInfo(int betId, String bankerName, int operationType, int betType, int betAmount, int betExchangeAmount, int betOdds, long betTime, String betWinnerName, String gameName, long lBetExchangeAmount) {
        this.iBetId = betId;
        this.sBankerName = bankerName;
        this.iOperationType = operationType;
        this.iBetType = betType;
        this.iBetAmount = betAmount;
        this.iBetExchangeAmount = betExchangeAmount;
        this.iBetOdds = betOdds;
        this.lBetTime = betTime;
        this.sBetWinnerName = betWinnerName;
        this.sGameName = gameName;
        this.lBetExchangeAmount = lBetExchangeAmount;
    }

    public static final Creator<MyBetInfo> CREATOR = new Creator<MyBetInfo>() {
        @Override
        public MyBetInfo createFromParcel(Parcel source) {
            // Reads the byte array written by writeToParcel, wraps it in a JCE stream and decodes
            // it into a default-constructed instance. A numeric tag missing from the bytes
            // therefore keeps its zero default.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            MyBetInfo betInfo = new MyBetInfo();
            betInfo.readFrom(input);
            return betInfo;
        }

        @Override
        public MyBetInfo[] newArray(int size) {
            return new MyBetInfo[size];
        }
    };
}
