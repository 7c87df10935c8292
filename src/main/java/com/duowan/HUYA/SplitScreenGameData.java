/*
 * Groups an int, a string, another int and a nested GameRankInfo struct under JCE tags 0 to 3, and
 * converts them between JCE streams, Android parcels and debug text. Decoding goes through
 * readFrom, which relies on a lazily built static GameRankInfo template for tag 3. Encoding goes
 * through writeTo, which leaves out null reference fields. The parcel form is just the JCE bytes
 * from writeTo, which CREATOR decodes back. equals and hashCode use all four fields.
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

public class SplitScreenGameData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances; it stays null until the first readFrom builds it.
     */
    public static GameRankInfo cache_tRankInfo;
    public int iIsAlly = 0;
    @Nullable
    public String sHeroName = "";
    public int iTeamId = 0;
    /**
     * Null by default, and writeTo omits tag 3 while it is null, so a round trip of a fresh
     * instance carries no rank data.
     */
    @Nullable
    public GameRankInfo tRankInfo = null;

    public SplitScreenGameData() {
    }

    public SplitScreenGameData(int iIsAlly, String sHeroName, int iTeamId, GameRankInfo tRankInfo) {
        this.iIsAlly = iIsAlly;
        this.sHeroName = sHeroName;
        this.iTeamId = iTeamId;
        this.tRankInfo = tRankInfo;
    }

    public String className() {
        return "HUYA.SplitScreenGameData";
    }

    /**
     * Falls back to null if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.iIsAlly, "iIsAlly");
        jd.display(this.sHeroName, "sHeroName");
        jd.display(this.iTeamId, "iTeamId");
        jd.display(this.tRankInfo, "tRankInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SplitScreenGameData.class != o.getClass()) {
            return false;
        }
        SplitScreenGameData oSplitScreenGameData = (SplitScreenGameData) o;
        if (!JceUtil.equals(this.iIsAlly, oSplitScreenGameData.iIsAlly)) {
            return false;
        }
        if (!JceUtil.equals(this.sHeroName, oSplitScreenGameData.sHeroName)) {
            return false;
        }
        if (!JceUtil.equals(this.iTeamId, oSplitScreenGameData.iTeamId)) {
            return false;
        }
        // The last field decides the result, and the four checks together mirror the fields hashed
        // below.
        if (JceUtil.equals(this.tRankInfo, oSplitScreenGameData.tRankInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iIsAlly);
        hashes[1] = JceUtil.hashCode(this.sHeroName);
        hashes[2] = JceUtil.hashCode(this.iTeamId);
        hashes[3] = JceUtil.hashCode(this.tRankInfo);
        return Arrays.hashCode(hashes);
    }

    /**
     * All fields are optional. The int reads keep the current value when their tag is missing,
     * while the string read takes no fallback and replaces sHeroName with whatever readString
     * yields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iIsAlly = jceInputStream.read(this.iIsAlly, 0, false);
        this.sHeroName = jceInputStream.readString(1, false);
        this.iTeamId = jceInputStream.read(this.iTeamId, 2, false);
        // shared template instance telling the stream which struct type to decode
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new GameRankInfo();
        }
        this.tRankInfo = jceInputStream.read(cache_tRankInfo, 3, false);
    }

    /**
     * Writes tags 0 to 3 in order. For example, iIsAlly = 1, sHeroName = null, iTeamId = 2 and
     * tRankInfo = null produce only tags 0 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iIsAlly, 0);
        String heroName = this.sHeroName;
        if (heroName != null) {
            jceOutputStream.write(heroName, 1);
        }
        jceOutputStream.write(this.iTeamId, 2);
        GameRankInfo gameRankInfo = this.tRankInfo;
        if (gameRankInfo != null) {
            jceOutputStream.write(gameRankInfo, 3);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SplitScreenGameData";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SplitScreenGameData> CREATOR = new Creator<SplitScreenGameData>() {
        // Expects the byte array written by writeToParcel; the bytes are wrapped into a JCE input
        // stream and decoded into a new instance.
        public SplitScreenGameData createFromParcel(Parcel creatorIn) {
            byte[] buff = creatorIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            SplitScreenGameData rst = new SplitScreenGameData();
            rst.readFrom(jceInputStream);
            return rst;
        }

        public SplitScreenGameData[] newArray(int size) {
            return new SplitScreenGameData[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
