/*
 * Packs two long values, an int rank, two strings, an int level and a NobleLevelInfo object into a
 * JCE struct under tags 0 to 6 in declaration order. The same bytes travel through an Android
 * Parcel as one byte array. readFrom decodes by tag, so writeTo's numbering must stay in step with
 * it. display, equals and hashCode each cover all seven fields.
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

public class ContributionRankChangeBanner extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for tag 6. The first readFrom creates it, and every instance then reuses it.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public static final Parcelable.Creator<ContributionRankChangeBanner> CREATOR = new Parcelable.Creator<ContributionRankChangeBanner>() {
        public ContributionRankChangeBanner createFromParcel(Parcel _platformDataIn) {
            byte[] bytes = _platformDataIn.createByteArray();
            JceInputStream inStream = new JceInputStream();
            // warp loads the bytes from writeToParcel into the stream, and readFrom then decodes
            // them into a new default instance.
            inStream.warp(bytes);
            ContributionRankChangeBanner o = new ContributionRankChangeBanner();
            o.readFrom(inStream);
            return o;
        }

        public ContributionRankChangeBanner[] newArray(int size) {
            return new ContributionRankChangeBanner[size];
        }
    };
    public long lUid = 0;
    public long lPid = 0;
    public int iRank = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogoURL = "";
    public int iNobleLevel = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;

    public ContributionRankChangeBanner() {
    }

    public ContributionRankChangeBanner(long lUid, long lPid, int iRank, String sNickName, String sLogoURL, int iNobleLevel, NobleLevelInfo tNobleLevel) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iRank = iRank;
        this.sNickName = sNickName;
        this.sLogoURL = sLogoURL;
        this.iNobleLevel = iNobleLevel;
        this.tNobleLevel = tNobleLevel;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the strings and tNobleLevel are shared by reference with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ContributionRankChangeBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionRankChangeBanner";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogoURL, "sLogoURL");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means subclass instances never compare equal.
        if (o == null || ContributionRankChangeBanner.class != o.getClass()) {
            return false;
        }
        ContributionRankChangeBanner t = (ContributionRankChangeBanner) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iRank, t.iRank) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sLogoURL, t.sLogoURL) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.tNobleLevel, t.tNobleLevel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tNobleLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iRank = _is.read(this.iRank, 2, false);
        // Strings use readString rather than the default-passing read used for the numbers, and
        // tags 3 and 4 are optional.
        this.sNickName = _is.readString(3, false);
        this.sLogoURL = _is.readString(4, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 5, false);
        // The template is built once, after tags 0 to 5 are read, and only then is tag 6 decoded
        // with it.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = _is.read(cache_tNobleLevel, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iRank, 2);
        // Null strings are skipped, but an empty string is still written. For example, sNickName
        // null and sLogoURL "" emit tag 4 but no tag 3.
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 3);
        }
        String logoUrl = this.sLogoURL;
        if (logoUrl != null) {
            _os.write(logoUrl, 4);
        }
        // iNobleLevel is written unconditionally under tag 5, including when it is 0, while a null
        // tNobleLevel omits tag 6.
        _os.write(this.iNobleLevel, 5);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            _os.write(nobleLevelInfo, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _platformData, int flags) {
        // The Parcel receives only the JCE encoding, so CREATOR needs nothing beyond that byte
        // array to rebuild the object. flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _platformData.writeByteArray(_os.toByteArray());
    }
}
