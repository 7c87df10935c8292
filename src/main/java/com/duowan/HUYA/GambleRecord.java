/*
 * Holds thirteen fields (two strings, one short, one long and nine ints) mapped to JCE tags 0
 * through 12 in declaration order. writeTo and readFrom walk the fields in that same tag order.
 * The Parcelable methods reuse them by carrying the JCE bytes as one parcel byte array. Only the
 * two strings can be left out of the stream, when they are null, and every numeric field is always
 * written. equals, hashCode and display each cover all thirteen fields in tag order.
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

public class GambleRecord extends JceStruct implements Cloneable, Parcelable {

    /**
     * Every numeric field starts at zero and both strings start empty, so a fresh instance writes
     * every tag from 0 to 12.
     */
    public GambleRecord() {
        this.iGameId = 0;
        this.iGameUnitId = 0;
        this.sGameName = "";
        this.sGameUnitName = "";
        this.iGameStatus = 0;
        this.iOperType = 0;
        this.iBetOdds = 0;
        this.iExchangeAmount = 0;
        this.iRate = 0;
        this.iGain = 0;
        this.iGuessType = 0;
        this.lTime = 0L;
        this.iGambleResult = 0;
    }

    public int iGameId;
    public int iGameUnitId;

    @Nullable
    public String sGameName;

    @Nullable
    public String sGameUnitName;

    public int iGameStatus;
    /**
     * Declared short, so writeTo and readFrom pick the short overloads for tag 5, and changing its
     * type changes which overload is chosen.
     */
    public short iOperType;
    public int iBetOdds;
    public int iExchangeAmount;
    public int iRate;
    public int iGain;
    public int iGuessType;
    /**
     * The only long field, encoded at tag 11.
     */
    public long lTime;
    public int iGambleResult;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Arguments follow tag order: the argument at position n, counting from 0, is written at tag
     * n.
     */
    public GambleRecord(int iGameId, int iGameUnitId, String sGameName, String sGameUnitName, int iGameStatus, short iOperType, int iBetOdds, int iExchangeAmount, int iRate, int iGain, int iGuessType, long lTime, int iGambleResult) {
        this.iGameId = iGameId;
        this.iGameUnitId = iGameUnitId;
        this.sGameName = sGameName;
        this.sGameUnitName = sGameUnitName;
        this.iGameStatus = iGameStatus;
        this.iOperType = iOperType;
        this.iBetOdds = iBetOdds;
        this.iExchangeAmount = iExchangeAmount;
        this.iRate = iRate;
        this.iGain = iGain;
        this.iGuessType = iGuessType;
        this.lTime = lTime;
        this.iGambleResult = iGambleResult;
    }

    public String className() {
        return "HUYA.GambleRecord";
    }

    /**
     * Example: with sGameName null and everything else set, the stream carries twelve tags (0, 1
     * and 3 to 12) and no tag 2.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iGameId, 0);
        stream.write(this.iGameUnitId, 1);
        // Only the two string fields are null-checked; the primitives cannot be null and are
        // written every time.
        if (this.sGameName != null) {
            stream.write(this.sGameName, 2);
        }

        if (this.sGameUnitName != null) {
            stream.write(this.sGameUnitName, 3);
        }

        stream.write(this.iGameStatus, 4);
        stream.write(this.iOperType, 5);
        stream.write(this.iBetOdds, 6);
        stream.write(this.iExchangeAmount, 7);
        stream.write(this.iRate, 8);
        stream.write(this.iGain, 9);
        stream.write(this.iGuessType, 10);
        stream.write(this.lTime, 11);
        stream.write(this.iGambleResult, 12);
    }

    public static int cache_iGambleResult = 0;

    /**
     * Each read uses the same tag as writeTo and passes the current value as its fallback, so a
     * missing optional tag leaves the value the field already had.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.iGameId = stream.read(this.iGameId, 0, false);
        this.iGameUnitId = stream.read(this.iGameUnitId, 1, false);
        // The strings are read without a fallback argument, unlike the numeric fields.
        this.sGameName = stream.readString(2, false);
        this.sGameUnitName = stream.readString(3, false);
        this.iGameStatus = stream.read(this.iGameStatus, 4, false);
        // Tag 5 is read through the short overload to match the short written by writeTo.
        this.iOperType = stream.read(this.iOperType, 5, false);
        this.iBetOdds = stream.read(this.iBetOdds, 6, false);
        this.iExchangeAmount = stream.read(this.iExchangeAmount, 7, false);
        this.iRate = stream.read(this.iRate, 8, false);
        this.iGain = stream.read(this.iGain, 9, false);
        this.iGuessType = stream.read(this.iGuessType, 10, false);
        this.lTime = stream.read(this.lTime, 11, false);
        this.iGambleResult = stream.read(this.iGambleResult, 12, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer;
        (displayer = new JceDisplayer(builder, level)).display(this.iGameId, "iGameId");
        displayer.display(this.iGameUnitId, "iGameUnitId");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.sGameUnitName, "sGameUnitName");
        displayer.display(this.iGameStatus, "iGameStatus");
        displayer.display(this.iOperType, "iOperType");
        displayer.display(this.iBetOdds, "iBetOdds");
        displayer.display(this.iExchangeAmount, "iExchangeAmount");
        displayer.display(this.iRate, "iRate");
        displayer.display(this.iGain, "iGain");
        displayer.display(this.iGuessType, "iGuessType");
        displayer.display(this.lTime, "lTime");
        displayer.display(this.iGambleResult, "iGambleResult");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (GambleRecord.class != other.getClass()) {
            return false;
        } else {
            GambleRecord that = (GambleRecord) other;
            // Compares all thirteen fields, so a difference in any one of them, lTime included,
            // makes two records unequal.
            return JceUtil.equals(this.iGameId, that.iGameId) && JceUtil.equals(this.iGameUnitId, that.iGameUnitId) && JceUtil.equals(this.sGameName, that.sGameName) && JceUtil.equals(this.sGameUnitName, that.sGameUnitName) && JceUtil.equals(this.iGameStatus, that.iGameStatus) && JceUtil.equals(this.iOperType, that.iOperType) && JceUtil.equals(this.iBetOdds, that.iBetOdds) && JceUtil.equals(this.iExchangeAmount, that.iExchangeAmount) && JceUtil.equals(this.iRate, that.iRate) && JceUtil.equals(this.iGain, that.iGain) && JceUtil.equals(this.iGuessType, that.iGuessType) && JceUtil.equals(this.lTime, that.lTime) && JceUtil.equals(this.iGambleResult, that.iGambleResult);
        }
    }

    @Override
    public int hashCode() {
        // Builds one hash per field in the same order as equals and folds them with
        // Arrays.hashCode, so equal records hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iGameUnitId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sGameUnitName), JceUtil.hashCode(this.iGameStatus), JceUtil.hashCode(this.iOperType), JceUtil.hashCode(this.iBetOdds), JceUtil.hashCode(this.iExchangeAmount), JceUtil.hashCode(this.iRate), JceUtil.hashCode(this.iGain), JceUtil.hashCode(this.iGuessType), JceUtil.hashCode(this.lTime), JceUtil.hashCode(this.iGambleResult)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the record crosses the parcel as a single JCE byte array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GambleRecord> CREATOR = new Parcelable.Creator<GambleRecord>() {
        @Override
        public GambleRecord createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the stored byte array into a new record through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream;
            (stream = new JceInputStream()).warp(bytes);
            GambleRecord result;
            (result = new GambleRecord()).readFrom(stream);
            return result;
        }

        @Override
        public GambleRecord[] newArray(int size) {
            return new GambleRecord[size];
        }
    };

    /**
     * Fully qualified counterpart to className, which drops the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GambleRecord";
    }
}
