/*
 * Holds one banner record of eight fields and converts it to and from the JCE tagged binary form:
 * two longs, three ints, two strings and a nested NobleLevelInfo. writeTo and readFrom give each
 * field a fixed tag from 0 to 7. The Parcelable path reuses them: writeToParcel packs the writeTo
 * bytes into the parcel, and CREATOR unpacks them through readFrom into a fresh instance. equals,
 * hashCode and display walk the same eight fields in tag order.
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

public class WeekRankChangeBanner extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, so it works only
     * while writeTo and readFrom agree on every tag.
     */
    public static final Creator<WeekRankChangeBanner> CREATOR = new Creator<WeekRankChangeBanner>() {
        public final WeekRankChangeBanner createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WeekRankChangeBanner weekRankChangeBanner = new WeekRankChangeBanner();
            weekRankChangeBanner.readFrom(jceInputStream);
            return weekRankChangeBanner;
        }

        public final WeekRankChangeBanner[] newArray(int size) {
            return new WeekRankChangeBanner[size];
        }
    };
    /**
     * Shared by every instance: it is created on the first readFrom and then handed to the stream
     * as the template for decoding tag 7.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public int iEnterTopN;
    public int iNobleLevel;
    public int iRank;
    public long lPid;
    public long lUid;
    @Nullable
    public String sLogoURL;
    @Nullable
    public String sNickName;
    @Nullable
    public NobleLevelInfo tNobleLevel;

    /**
     * The strings start empty rather than null, so writeTo emits tags 3 and 4 by default;
     * tNobleLevel stays null, so a default instance writes tags 0 to 6 only.
     */
    public WeekRankChangeBanner() {
        this.lPid = 0;
        this.lUid = 0;
        this.iRank = 0;
        this.sNickName = "";
        this.sLogoURL = "";
        this.iNobleLevel = 0;
        this.iEnterTopN = 0;
        this.tNobleLevel = null;
    }

    /**
     * The arguments are stored as given, with no null checks or copies; a null string or null
     * level object just drops its tag from the writeTo output.
     */
    public WeekRankChangeBanner(long lPid, long lUid, int iRank, String sNickName, String sLogoURL, int iNobleLevel, int iEnterTopN, NobleLevelInfo tNobleLevel) {
        this.lPid = 0;
        this.lUid = 0;
        this.iRank = 0;
        this.sNickName = "";
        this.sLogoURL = "";
        this.iNobleLevel = 0;
        this.iEnterTopN = 0;
        this.tNobleLevel = null;
        this.lPid = lPid;
        this.lUid = lUid;
        this.iRank = iRank;
        this.sNickName = sNickName;
        this.sLogoURL = sLogoURL;
        this.iNobleLevel = iNobleLevel;
        this.iEnterTopN = iEnterTopN;
        this.tNobleLevel = tNobleLevel;
    }

    public String className() {
        return "HUYA.WeekRankChangeBanner";
    }

    /**
     * A CloneNotSupportedException from the superclass turns into a null return, so callers get
     * either a copy or null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogoURL, "sLogoURL");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iEnterTopN, "iEnterTopN");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
    }

    /**
     * Requires exactly the same class, so a subclass instance never compares equal, and then
     * compares all eight fields through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekRankChangeBanner.class != obj.getClass()) {
            return false;
        }
        WeekRankChangeBanner weekRankChangeBanner = (WeekRankChangeBanner) obj;
        if (JceUtil.equals(this.lPid, weekRankChangeBanner.lPid) && JceUtil.equals(this.lUid, weekRankChangeBanner.lUid) && JceUtil.equals(this.iRank, weekRankChangeBanner.iRank) && JceUtil.equals(this.sNickName, weekRankChangeBanner.sNickName) && JceUtil.equals(this.sLogoURL, weekRankChangeBanner.sLogoURL) && JceUtil.equals(this.iNobleLevel, weekRankChangeBanner.iNobleLevel) && JceUtil.equals(this.iEnterTopN, weekRankChangeBanner.iEnterTopN) && JceUtil.equals(this.tNobleLevel, weekRankChangeBanner.tNobleLevel)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankChangeBanner";
    }

    /**
     * Hashes the fields in the same order equals compares them, so equal banners always give equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iEnterTopN), JceUtil.hashCode(this.tNobleLevel)});
    }

    /**
     * Every read passes false for not-required, and the primitive reads receive the current field
     * value as their fallback; reading a stream that lacks tag 2 into a new banner therefore
     * leaves iRank at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.iRank = jceInputStream.read(this.iRank, 2, false);
        this.sNickName = jceInputStream.readString(3, false);
        this.sLogoURL = jceInputStream.readString(4, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 5, false);
        this.iEnterTopN = jceInputStream.read(this.iEnterTopN, 6, false);
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = jceInputStream.read(cache_tNobleLevel, 7, false);
    }

    /**
     * The primitives are always written, even when 0, while a null string or null tNobleLevel
     * leaves its tag out of the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iRank, 2);
        String str = this.sNickName;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        str = this.sLogoURL;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        jceOutputStream.write(this.iNobleLevel, 5);
        jceOutputStream.write(this.iEnterTopN, 6);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 7);
        }
    }

    /**
     * Ignores flags; the parcel receives one byte array that holds the whole encoded struct.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
