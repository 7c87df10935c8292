/*
 * Encodes four nullable strings and a nested MatchRaffleBanner as a JCE struct under tags 0 to 4,
 * with the banner's own tags nested inside tag 4. readFrom fills the strings directly and decodes
 * the banner against a shared sample instance, while writeTo leaves out any null field. The
 * Parcelable methods move the whole struct as one JCE-encoded byte array, and equals and hashCode
 * cover the banner through JceUtil alongside the four strings.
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
 * 比赛获取抽奖结果广播
 */
public class MatchRaffleResultNotice extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Shared sample banner used when decoding tag 4, created once on the first readFrom.
     */
    public static MatchRaffleBanner cache_tBanner;
    @Nullable
    public String sPrizeName = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sShowDoc = "";
    @Nullable
    public String sIcon = "";
    /**
     * Null by default, so a default-constructed notice writes tags 0 to 3 only.
     */
    @Nullable
    public MatchRaffleBanner tBanner = null;

    public MatchRaffleResultNotice() {
    }

    /**
     * Stores the arguments as given; the banner is kept by reference.
     */
    public MatchRaffleResultNotice(String sPrizeName, String sUrl,
                                   String sShowDoc, String sIcon,
                                   com.duowan.HUYA.MatchRaffleBanner tBanner) {
        this.sPrizeName = sPrizeName;
        this.sUrl = sUrl;
        this.sShowDoc = sShowDoc;
        this.sIcon = sIcon;
        this.tBanner = tBanner;
    }

    public String className() {
        return "HUYA.MatchRaffleResultNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchRaffleResultNotice";
    }

    /**
     * A CloneNotSupportedException from super.clone() makes this return null.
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
        // Only the exact same class can compare equal.
        if (null == o || MatchRaffleResultNotice.class != o.getClass()) {
            return false;
        }

        MatchRaffleResultNotice t = (MatchRaffleResultNotice) o;
        return (JceUtil.equals(sPrizeName, t.sPrizeName)
                && JceUtil.equals(sUrl, t.sUrl)
                && JceUtil.equals(sShowDoc, t.sShowDoc)
                && JceUtil.equals(sIcon, t.sIcon) && JceUtil.equals(tBanner,
                t.tBanner));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sPrizeName), JceUtil.hashCode(sUrl),
                JceUtil.hashCode(sShowDoc), JceUtil.hashCode(sIcon), JceUtil.hashCode(tBanner)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Reads the strings at tags 0 to 3 before the banner at tag 4, matching the tags writeTo
        // uses.
        sPrizeName = jceinputstream.readString(0, false);
        sUrl = jceinputstream.readString(1, false);
        sShowDoc = jceinputstream.readString(2, false);
        sIcon = jceinputstream.readString(3, false);
        // Builds the sample only once; the decoded banner is what gets assigned to tBanner.
        if (cache_tBanner == null) {
            cache_tBanner = new MatchRaffleBanner();
        }
        tBanner = jceinputstream.read(cache_tBanner, 4,
                false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (sPrizeName != null) {
            jceoutputstream.write(sPrizeName, 0);
        }
        if (sUrl != null) {
            jceoutputstream.write(sUrl, 1);
        }
        if (sShowDoc != null) {
            jceoutputstream.write(sShowDoc, 2);
        }
        if (sIcon != null) {
            jceoutputstream.write(sIcon, 3);
        }
        // The banner is written only when present and is encoded as a nested struct under tag 4.
        if (tBanner != null) {
            jceoutputstream.write(tBanner, 4);
        }
    }

    public void display(StringBuilder stringBuilder, int paramInt) {
        // Appends each field with its name as label, in tag order, including the nested banner.
        JceDisplayer jcedisplayer = new JceDisplayer(stringBuilder, paramInt);

        jcedisplayer.display(sPrizeName, "sPrizeName");
        jcedisplayer.display(sUrl, "sUrl");
        jcedisplayer.display(sShowDoc, "sShowDoc");
        jcedisplayer.display(sIcon, "sIcon");
        jcedisplayer.display(tBanner, "tBanner");
    }
    /**
     * Implement Parcelable interface
     */
    public static final Parcelable.Creator<MatchRaffleResultNotice> CREATOR = new Parcelable.Creator<MatchRaffleResultNotice>() {
        @Override
        public MatchRaffleResultNotice createFromParcel(Parcel source) {
            // Rebuilds the notice from the array written by writeToParcel by calling readFrom on a
            // new instance.
            byte[] mRequestByte = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mRequestByte);

            MatchRaffleResultNotice response = new MatchRaffleResultNotice();
            response.readFrom(_is);
            return response;
        }

        @Override
        public MatchRaffleResultNotice[] newArray(int size) {
            return new MatchRaffleResultNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo so the parcel carries the same bytes CREATOR decodes.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte b[] = os.toByteArray();
        dest.writeByteArray(b);
    }
}
