/*
 * Encodes six nullable strings as a JCE struct, each under its own tag from 0 to 5 in declaration
 * order, and decodes them from the same tags. writeTo skips any null string, readFrom reads every
 * tag as optional, and the Parcelable path carries exactly those bytes as one parcel byte array.
 * MatchRaffleResultNotice nests this struct at its tag 4, so tag changes here alter that notice's
 * encoding too.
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

/**
 * 抽奖结果 banner 信息
 */
public class MatchRaffleBanner extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Every field starts as an empty string, so a default-constructed banner writes all six tags
     * and only fields set to null are left out.
     */
    @Nullable
    public String sPcBanner = "";
    @Nullable
    public String sH5Banner = "";
    @Nullable
    public String sFlashBanner = "";
    @Nullable
    public String sAdrBanner = "";
    @Nullable
    public String sIosBanner = "";
    @Nullable
    public String sPadBanner = "";

    /**
     * Keeps all six initializer values.
     */
    public MatchRaffleBanner() {
    }

    /**
     * Arguments are stored as given, nulls included, which drops those tags on the next writeTo.
     */
    public MatchRaffleBanner(String sPcBanner, String sH5Banner,
                             String sFlashBanner, String sAdrBanner, String sIosBanner,
                             String sPadBanner) {
        this.sPcBanner = sPcBanner;
        this.sH5Banner = sH5Banner;
        this.sFlashBanner = sFlashBanner;
        this.sAdrBanner = sAdrBanner;
        this.sIosBanner = sIosBanner;
        this.sPadBanner = sPadBanner;
    }

    public String className() {
        return "HUYA.MatchRaffleBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRaffleBanner";
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass never compares equal.
        if (null == o || MatchRaffleBanner.class != o.getClass()) {
            return false;
        }

        MatchRaffleBanner t = (MatchRaffleBanner) o;
        return (JceUtil.equals(sPcBanner, t.sPcBanner)
                && JceUtil.equals(sH5Banner, t.sH5Banner)
                && JceUtil.equals(sFlashBanner, t.sFlashBanner)
                && JceUtil.equals(sAdrBanner, t.sAdrBanner)
                && JceUtil.equals(sIosBanner, t.sIosBanner) && JceUtil.equals(
                sPadBanner, t.sPadBanner));
    }

    public int hashCode() {
        // Combines the per-field hashes in the same order as equals through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sPcBanner), JceUtil.hashCode(sH5Banner),
                JceUtil.hashCode(sFlashBanner), JceUtil.hashCode(sAdrBanner), JceUtil.hashCode(sIosBanner),
                JceUtil.hashCode(sPadBanner)});
    }

    /**
     * Fields are read in tag order straight into the fields; each tag must equal the one writeTo
     * uses for that field.
     */
    public void readFrom(JceInputStream jceinputstream) {
        sPcBanner = jceinputstream.readString(0, false);
        sH5Banner = jceinputstream.readString(1, false);
        sFlashBanner = jceinputstream.readString(2, false);
        sAdrBanner = jceinputstream.readString(3, false);
        sIosBanner = jceinputstream.readString(4, false);
        sPadBanner = jceinputstream.readString(5, false);
    }

    /**
     * Each field is checked on its own; for example, with only sFlashBanner null the output holds
     * tags 0, 1, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (sPcBanner != null) {
            jceoutputstream.write(sPcBanner, 0);
        }
        if (sH5Banner != null) {
            jceoutputstream.write(sH5Banner, 1);
        }
        if (sFlashBanner != null) {
            jceoutputstream.write(sFlashBanner, 2);
        }
        if (sAdrBanner != null) {
            jceoutputstream.write(sAdrBanner, 3);
        }
        if (sIosBanner != null) {
            jceoutputstream.write(sIosBanner, 4);
        }
        if (sPadBanner != null) {
            jceoutputstream.write(sPadBanner, 5);
        }
    }

    public void display(StringBuilder stringBuilder, int paramInt) {
        // Appends each field, labeled with its name, through a JceDisplayer built on the given
        // builder and int, in tag order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringBuilder, paramInt);

        jcedisplayer.display(sPcBanner, "sPcBanner");
        jcedisplayer.display(sH5Banner, "sH5Banner");
        jcedisplayer.display(sFlashBanner, "sFlashBanner");
        jcedisplayer.display(sAdrBanner, "sAdrBanner");
        jcedisplayer.display(sIosBanner, "sIosBanner");
        jcedisplayer.display(sPadBanner, "sPadBanner");
    }
    /**
     * Implement Parcelable interface
     */
    public static final Parcelable.Creator<MatchRaffleBanner> CREATOR = new Parcelable.Creator<MatchRaffleBanner>() {
        @Override
        public MatchRaffleBanner createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new banner through readFrom.
            byte[] mRequestByte = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mRequestByte);
            MatchRaffleBanner response = new MatchRaffleBanner();
            response.readFrom(_is);
            return response;
        }

        @Override
        public MatchRaffleBanner[] newArray(int size) {
            return new MatchRaffleBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one array for CREATOR to read back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte b[] = os.toByteArray();
        dest.writeByteArray(b);
    }
}
