/*
 * Describes one entry of a ranking: an id lPid, a nickname, a logo URL, a rank number and three
 * scores. It converts that entry to and from JCE bytes and Android Parcels. The tags run lPid 0,
 * sNickName 1, sLogoUrl 2, iRank 3, lTotalScore 4, lMiniScore 5 and lAppScore 6. writeTo skips
 * only null strings, while every numeric field is always written. No field is computed from
 * another here: lTotalScore is stored as given, not summed from lMiniScore and lAppScore.
 * writeToParcel and CREATOR move the JCE output through a Parcel as one byte array.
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

public class JYDaiyanRankRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the Parcel's byte array into a default-constructed entry through readFrom.
     */
    public static final Creator<JYDaiyanRankRankItem> CREATOR = new Creator<JYDaiyanRankRankItem>() {
        public JYDaiyanRankRankItem createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            JYDaiyanRankRankItem result = new JYDaiyanRankRankItem();
            result.readFrom(jis);
            return result;
        }

        public JYDaiyanRankRankItem[] newArray(int size) {
            return new JYDaiyanRankRankItem[size];
        }
    };
    /**
     * Fields are declared in a different order from their tags. The wire layout comes only from
     * the tag numbers in readFrom and writeTo, so reordering these declarations changes nothing on
     * the wire.
     */
    public long lAppScore = 0;
    public long lMiniScore = 0;
    public long lPid = 0;
    public long lTotalScore = 0;
    public int iRank = 0;
    public String sLogoUrl = "";
    public String sNickName = "";

    public String className() {
        return "HUYA.JYDaiyanRankRankItem";
    }

    /**
     * Starts with all numbers at 0 and both strings empty.
     */
    public JYDaiyanRankRankItem() {
        setLPid(this.lPid);
        setSNickName(this.sNickName);
        setSLogoUrl(this.sLogoUrl);
        setIRank(this.iRank);
        setLTotalScore(this.lTotalScore);
        setLMiniScore(this.lMiniScore);
        setLAppScore(this.lAppScore);
    }

    /**
     * The parameters follow tag order 0 to 6, with iRank the only int among the numeric values.
     */
    public JYDaiyanRankRankItem(long lPid, String sNickName, String sLogoUrl, int iRank, long lTotalScore, long lMiniScore, long lAppScore) {
        setLPid(lPid);
        setSNickName(sNickName);
        setSLogoUrl(sLogoUrl);
        setIRank(iRank);
        setLTotalScore(lTotalScore);
        setLMiniScore(lMiniScore);
        setLAppScore(lAppScore);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != JYDaiyanRankRankItem.class) {
            return false;
        }
        JYDaiyanRankRankItem that = (JYDaiyanRankRankItem) o;
        // All seven fields must match. The check stops at the first mismatch, working in tag
        // order.
        if (!(JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sLogoUrl, that.sLogoUrl) && JceUtil.equals(this.iRank, that.iRank) && JceUtil.equals(this.lTotalScore, that.lTotalScore) && JceUtil.equals(this.lMiniScore, that.lMiniScore) && JceUtil.equals(this.lAppScore, that.lAppScore))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankRankItem";
    }

    /**
     * The whole entry is written as one JCE byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each numeric read passes the field's current value along with its tag. The two readString
     * calls take no fallback, and their results replace the strings directly.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLPid(jceInputStream.read(this.lPid, 0, false));
        // Tags 1 and 2 are both strings, so swapping them would not fail while decoding; it would
        // silently exchange the nickname and the logo URL.
        setSNickName(jceInputStream.readString(1, false));
        setSLogoUrl(jceInputStream.readString(2, false));
        setIRank(jceInputStream.read(this.iRank, 3, false));
        setLTotalScore(jceInputStream.read(this.lTotalScore, 4, false));
        setLMiniScore(jceInputStream.read(this.lMiniScore, 5, false));
        setLAppScore(jceInputStream.read(this.lAppScore, 6, false));
    }

    public void writeTo(JceOutputStream jos) {
        // lPid, iRank and the three scores are written every time, even when zero.
        jos.write(this.lPid, 0);
        // A null nickname or logo URL omits its tag, and the matching optional read in readFrom
        // tolerates the gap.
        if (this.sNickName != null) {
            jos.write(this.sNickName, 1);
        }
        if (this.sLogoUrl != null) {
            jos.write(this.sLogoUrl, 2);
        }
        jos.write(this.iRank, 3);
        jos.write(this.lTotalScore, 4);
        jos.write(this.lMiniScore, 5);
        jos.write(this.lAppScore, 6);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lPid, "lPid");
        jd.display(this.sNickName, "sNickName");
        jd.display(this.sLogoUrl, "sLogoUrl");
        jd.display(this.iRank, "iRank");
        jd.display(this.lTotalScore, "lTotalScore");
        jd.display(this.lMiniScore, "lMiniScore");
        jd.display(this.lAppScore, "lAppScore");
    }

    /**
     * Object.clone makes a shallow copy, but every field is a primitive or an immutable String, so
     * the copy shares no mutable state.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each of the seven hashes in as result = 31*result
        // + h, in the same field order that equals uses. Reordering the array therefore changes
        // the hash values but keeps them consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lTotalScore), JceUtil.hashCode(this.lMiniScore), JceUtil.hashCode(this.lAppScore)});
    }

    public void setLPid(long mLPid) {
        this.lPid = mLPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setSNickName(String mSNickName) {
        this.sNickName = mSNickName;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSLogoUrl(String mSLogoUrl) {
        this.sLogoUrl = mSLogoUrl;
    }

    public String getSLogoUrl() {
        return this.sLogoUrl;
    }

    public void setIRank(int mIRank) {
        this.iRank = mIRank;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setLTotalScore(long mLTotalScore) {
        this.lTotalScore = mLTotalScore;
    }

    public long getLTotalScore() {
        return this.lTotalScore;
    }

    public void setLMiniScore(long mLMiniScore) {
        this.lMiniScore = mLMiniScore;
    }

    public long getLMiniScore() {
        return this.lMiniScore;
    }

    public void setLAppScore(long mLAppScore) {
        this.lAppScore = mLAppScore;
    }

    public long getLAppScore() {
        return this.lAppScore;
    }
}
