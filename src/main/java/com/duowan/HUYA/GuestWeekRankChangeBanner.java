/*
 * Holds one banner record of two longs, three ints, two strings and a nested NobleLevelInfo, and
 * moves it through the JCE tagged binary format. readFrom and writeTo pair each field with a fixed
 * tag from 0 to 7. writeToParcel and CREATOR reuse those two methods, so an Android Parcel carries
 * only the JCE bytes. equals, hashCode and display all walk the same eight fields in the same
 * order. A static NobleLevelInfo, created on the first read, is shared by every instance as the
 * decoding template for tag 7.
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

public class GuestWeekRankChangeBanner extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0;
    public long lUid = 0;
    public int iRank = 0;
    /**
     * Starts as an empty string but may be set to null, in which case writeTo leaves tag 3 out of
     * the stream.
     */
    @Nullable
    public String sNickName = "";
    /**
     * Same null rule as sNickName, applied to tag 4.
     */
    @Nullable
    public String sLogoURL = "";
    public int iNobleLevel = 0;
    public int iEnterTopN = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;

    public GuestWeekRankChangeBanner() {
    }

    /**
     * Stores each argument as given, so the caller's NobleLevelInfo reference is kept rather than
     * copied.
     */
    public GuestWeekRankChangeBanner(long lPid, long lUid, int iRank, String sNickName, String sLogoURL, int iNobleLevel, int iEnterTopN, NobleLevelInfo tNobleLevel) {
        this.lPid = lPid;
        this.lUid = lUid;
        this.iRank = iRank;
        this.sNickName = sNickName;
        this.sLogoURL = sLogoURL;
        this.iNobleLevel = iNobleLevel;
        this.iEnterTopN = iEnterTopN;
        this.tNobleLevel = tNobleLevel;
    }

    /**
     * Returns the JCE type name without the Java package prefix; fullClassName below returns the
     * Java name.
     */
    public String className() {
        return "HUYA.GuestWeekRankChangeBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuestWeekRankChangeBanner";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(iRank, "iRank");
        jceDisplayer.display(sNickName, "sNickName");
        jceDisplayer.display(sLogoURL, "sLogoURL");
        jceDisplayer.display(iNobleLevel, "iNobleLevel");
        jceDisplayer.display(iEnterTopN, "iEnterTopN");
        jceDisplayer.display(tNobleLevel, "tNobleLevel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuestWeekRankChangeBanner.class != o.getClass()) {
            return false;
        }
        GuestWeekRankChangeBanner guestWeekRankChangeBanner = (GuestWeekRankChangeBanner) o;
        if (JceUtil.equals(lPid, guestWeekRankChangeBanner.lPid) && JceUtil.equals(lUid, guestWeekRankChangeBanner.lUid) && JceUtil.equals(iRank, guestWeekRankChangeBanner.iRank) && JceUtil.equals(sNickName, guestWeekRankChangeBanner.sNickName) && JceUtil.equals(sLogoURL, guestWeekRankChangeBanner.sLogoURL) && JceUtil.equals(iNobleLevel, guestWeekRankChangeBanner.iNobleLevel) && JceUtil.equals(iEnterTopN, guestWeekRankChangeBanner.iEnterTopN) && JceUtil.equals(tNobleLevel, guestWeekRankChangeBanner.tNobleLevel)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iRank),
                JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sLogoURL),
                JceUtil.hashCode(iNobleLevel),
                JceUtil.hashCode(iEnterTopN),
                JceUtil.hashCode(tNobleLevel)
            }
        );
    }

    /**
     * Tags here must match writeTo one for one. Each primitive read passes the field's current
     * value as its default, so a missing optional tag leaves it unchanged, for example 0 on a
     * freshly constructed object.
     */
    public void readFrom(JceInputStream jceInputStream) {
        lPid = jceInputStream.read(lPid, 0, false);
        lUid = jceInputStream.read(lUid, 1, false);
        iRank = jceInputStream.read(iRank, 2, false);
        sNickName = jceInputStream.readString(3, false);
        sLogoURL = jceInputStream.readString(4, false);
        iNobleLevel = jceInputStream.read(iNobleLevel, 5, false);
        iEnterTopN = jceInputStream.read(iEnterTopN, 6, false);
        // The shared prototype is created only once and tells the stream which struct type to
        // decode at tag 7.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        tNobleLevel = jceInputStream.read(cache_tNobleLevel, 7, false);
    }

    /**
     * Primitives are written unconditionally; null references are skipped, so their tags are
     * simply absent for the reader.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lPid, 0);
        jceOutputStream.write(lUid, 1);
        jceOutputStream.write(iRank, 2);
        String nickName = sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 3);
        }
        String logoUrl = sLogoURL;
        if (logoUrl != null) {
            jceOutputStream.write(logoUrl, 4);
        }
        jceOutputStream.write(iNobleLevel, 5);
        jceOutputStream.write(iEnterTopN, 6);
        NobleLevelInfo nobleLevelInfo = tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 7);
        }
    }

    /**
     * Static and lazily filled by readFrom, so every instance decodes through the same template
     * object.
     */
    public static NobleLevelInfo cache_tNobleLevel = null;
    public static final Creator<GuestWeekRankChangeBanner> CREATOR = new Creator<GuestWeekRankChangeBanner>() {
        // Reverses writeToParcel: it takes the single byte array, wraps it in a JceInputStream and
        // decodes it into a new banner.
        public GuestWeekRankChangeBanner createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuestWeekRankChangeBanner guestWeekRankChangeBanner = new GuestWeekRankChangeBanner();
            guestWeekRankChangeBanner.readFrom(jceInputStream);
            return guestWeekRankChangeBanner;
        }

        public GuestWeekRankChangeBanner[] newArray(int n) {
            return new GuestWeekRankChangeBanner[n];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the result as one byte array, the exact shape
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] toByteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(toByteArray);
    }
}
