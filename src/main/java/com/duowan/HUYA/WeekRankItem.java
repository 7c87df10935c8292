/*
 * Describes one ranked entry of twelve fields and converts it to and from JCE tags 0 to 11; the
 * fields include a nested NobleLevelInfo and a list of WeekRankItemDecoration. readFrom and
 * writeTo must keep the same tag for each field. writeToParcel and CREATOR wrap that byte encoding
 * in a Parcel, and equals, hashCode and display walk the fields in tag order. Two static caches
 * give readFrom the sample objects it needs for the nested struct and for the list.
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

public class WeekRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unpacks the byte array from writeToParcel and fills a fresh instance through readFrom.
     */
    public static final Creator<WeekRankItem> CREATOR = new Creator<WeekRankItem>() {
        public final WeekRankItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WeekRankItem weekRankItem = new WeekRankItem();
            weekRankItem.readFrom(jceInputStream);
            return weekRankItem;
        }

        public final WeekRankItem[] newArray(int size) {
            return new WeekRankItem[size];
        }
    };
    /**
     * Created once on the first readFrom and shared by all instances; it serves only as the
     * decoding template for tag 9.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    /**
     * Filled on first use with a single default WeekRankItemDecoration, which gives the list read
     * at tag 11 a sample of the element type to decode.
     */
    public static ArrayList<WeekRankItemDecoration> cache_vDecoration;
    public int iGuardLevel;
    public int iNobleLevel;
    public int iRank;
    public int iSFFlag;
    public int iScore;
    public int iUserLevel;
    public long lScore;
    public long lUid;
    @Nullable
    public String sLogo;
    @Nullable
    public String sNickName;
    @Nullable
    public NobleLevelInfo tNobleLevel;
    @Nullable
    public ArrayList<WeekRankItemDecoration> vDecoration;

    /**
     * Both strings begin empty and both reference fields begin null, so a default instance writes
     * every tag except 9 and 11.
     */
    public WeekRankItem() {
        this.lUid = 0;
        this.sNickName = "";
        this.iScore = 0;
        this.iGuardLevel = 0;
        this.iNobleLevel = 0;
        this.sLogo = "";
        this.iUserLevel = 0;
        this.iRank = 0;
        this.lScore = 0;
        this.tNobleLevel = null;
        this.iSFFlag = 0;
        this.vDecoration = null;
    }

    /**
     * The parameters are stored as passed, without copying the list and without checking for null.
     */
    public WeekRankItem(long lUid, String sNickName, int iScore, int iGuardLevel, int iNobleLevel, String sLogo, int iUserLevel, int iRank, long lScore, NobleLevelInfo tNobleLevel, int iSFFlag, ArrayList<WeekRankItemDecoration> vDecoration) {
        this.lUid = 0;
        this.sNickName = "";
        this.iScore = 0;
        this.iGuardLevel = 0;
        this.iNobleLevel = 0;
        this.sLogo = "";
        this.iUserLevel = 0;
        this.iRank = 0;
        this.lScore = 0;
        this.tNobleLevel = null;
        this.iSFFlag = 0;
        this.vDecoration = null;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iScore = iScore;
        this.iGuardLevel = iGuardLevel;
        this.iNobleLevel = iNobleLevel;
        this.sLogo = sLogo;
        this.iUserLevel = iUserLevel;
        this.iRank = iRank;
        this.lScore = lScore;
        this.tNobleLevel = tNobleLevel;
        this.iSFFlag = iSFFlag;
        this.vDecoration = vDecoration;
    }

    public String className() {
        return "HUYA.WeekRankItem";
    }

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
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iGuardLevel, "iGuardLevel");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.vDecoration, "vDecoration");
    }

    /**
     * Requires exactly the same class and then compares all twelve fields, the decoration list
     * included, through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekRankItem.class != obj.getClass()) {
            return false;
        }
        WeekRankItem weekRankItem = (WeekRankItem) obj;
        if (JceUtil.equals(this.lUid, weekRankItem.lUid) && JceUtil.equals(this.sNickName, weekRankItem.sNickName) && JceUtil.equals(this.iScore, weekRankItem.iScore) && JceUtil.equals(this.iGuardLevel, weekRankItem.iGuardLevel) && JceUtil.equals(this.iNobleLevel, weekRankItem.iNobleLevel) && JceUtil.equals(this.sLogo, weekRankItem.sLogo) && JceUtil.equals(this.iUserLevel, weekRankItem.iUserLevel) && JceUtil.equals(this.iRank, weekRankItem.iRank) && JceUtil.equals(this.lScore, weekRankItem.lScore) && JceUtil.equals(this.tNobleLevel, weekRankItem.tNobleLevel) && JceUtil.equals(this.iSFFlag, weekRankItem.iSFFlag) && JceUtil.equals(this.vDecoration, weekRankItem.vDecoration)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankItem";
    }

    /**
     * Hashes the twelve fields in the same order as equals, so equal items keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iGuardLevel), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.vDecoration)});
    }

    /**
     * Every field is read as not required, so an absent primitive tag leaves the field's current
     * value in place; reading a stream with only tags 0 and 1 into a new item leaves iScore, iRank
     * and lScore at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.iScore = jceInputStream.read(this.iScore, 2, false);
        this.iGuardLevel = jceInputStream.read(this.iGuardLevel, 3, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 4, false);
        this.sLogo = jceInputStream.readString(5, false);
        this.iUserLevel = jceInputStream.read(this.iUserLevel, 6, false);
        this.iRank = jceInputStream.read(this.iRank, 7, false);
        this.lScore = jceInputStream.read(this.lScore, 8, false);
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = jceInputStream.read(cache_tNobleLevel, 9, false);
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 10, false);
        // The check runs on every call, but the list is built only on the first one, so later
        // reads reuse the same one-element template.
        if (cache_vDecoration == null) {
            cache_vDecoration = new ArrayList();
            cache_vDecoration.add(new WeekRankItemDecoration());
        }
        this.vDecoration = (ArrayList) jceInputStream.read(cache_vDecoration, 11, false);
    }

    /**
     * The primitives at tags 0, 2 to 4, 6 to 8 and 10 are always written; the two strings,
     * tNobleLevel and vDecoration are written only when they are non-null, so readers must treat
     * those tags as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String str = this.sNickName;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iScore, 2);
        jceOutputStream.write(this.iGuardLevel, 3);
        jceOutputStream.write(this.iNobleLevel, 4);
        str = this.sLogo;
        if (str != null) {
            jceOutputStream.write(str, 5);
        }
        jceOutputStream.write(this.iUserLevel, 6);
        jceOutputStream.write(this.iRank, 7);
        jceOutputStream.write(this.lScore, 8);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 9);
        }
        jceOutputStream.write(this.iSFFlag, 10);
        ArrayList vDecoration = this.vDecoration;
        // An empty but non-null list is still passed to write at tag 11; only a null list omits
        // the tag.
        if (vDecoration != null) {
            jceOutputStream.write(vDecoration, 11);
        }
    }

    /**
     * Ignores flags and writes the whole encoded item as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
