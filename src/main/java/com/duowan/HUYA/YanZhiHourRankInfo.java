/*
 * Groups two ranking lists with timing and display settings: a total ranking at tag 0, a location
 * ranking at tag 1, lRemainTime at tag 2 and iShowScoreMode at tag 3. Both rankings are
 * YanZhiHourRankItem structs, so reading or writing this struct recurses into that type's own
 * readFrom and writeTo. The two static prototypes are shared by every instance and are created on
 * the first decode. Parcel transport reuses the JCE bytes, so changing a tag affects both the wire
 * and the Parcel form.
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

public class YanZhiHourRankInfo extends JceStruct implements Cloneable, Parcelable {
    // Prototypes telling JceInputStream which types to decode
    public static YanZhiHourRankItem cache_tLocationRank;
    /**
     * The fields are declared in a different order from their tags, so the tag numbers in readFrom
     * and writeTo, not declaration order, define the encoding.
     */
    public static YanZhiHourRankItem cache_tTotalRank;
    public int iShowScoreMode = 0;

    @Nullable
    public YanZhiHourRankItem tLocationRank = null;

    @Nullable
    public YanZhiHourRankItem tTotalRank = null;
    public long lRemainTime = 0;

    public YanZhiHourRankInfo() {
    }

    public YanZhiHourRankInfo(YanZhiHourRankItem tTotalRank, YanZhiHourRankItem tLocationRank, long lRemainTime, int iShowScoreMode) {
        this.tTotalRank = tTotalRank;
        this.tLocationRank = tLocationRank;
        this.lRemainTime = lRemainTime;
        this.iShowScoreMode = iShowScoreMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || YanZhiHourRankInfo.class != obj.getClass()) {
            return false;
        }
        YanZhiHourRankInfo yanZhiHourRankInfo = (YanZhiHourRankInfo) obj;
        // JceUtil.equals compares the two nested items through their own equals, so equality is
        // deep over the whole ranking tree, and a null item only matches another null.
        return JceUtil.equals(this.tTotalRank, yanZhiHourRankInfo.tTotalRank) && JceUtil.equals(this.tLocationRank, yanZhiHourRankInfo.tLocationRank) && JceUtil.equals(this.lRemainTime, yanZhiHourRankInfo.lRemainTime) && JceUtil.equals(this.iShowScoreMode, yanZhiHourRankInfo.iShowScoreMode);
    }

    @Override
    public int hashCode() {
        // The nested items feed their own hashes into this four-value fold, consistent with the
        // deep equals above.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tTotalRank), JceUtil.hashCode(this.tLocationRank), JceUtil.hashCode(this.lRemainTime), JceUtil.hashCode(this.iShowScoreMode)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototypes are created lazily and kept in static fields, so one instance per type
        // serves every decode.
        if (cache_tTotalRank == null) {
            cache_tTotalRank = new YanZhiHourRankItem();
        }
        // The stream returns a JceStruct, which is cast back because the prototype fixes its
        // concrete type.
        this.tTotalRank = (YanZhiHourRankItem) jceInputStream.read((JceStruct) cache_tTotalRank, 0, false);
        if (cache_tLocationRank == null) {
            cache_tLocationRank = new YanZhiHourRankItem();
        }
        this.tLocationRank = (YanZhiHourRankItem) jceInputStream.read((JceStruct) cache_tLocationRank, 1, false);
        // The long and the int take their current values as fallbacks when their optional tags are
        // read.
        this.lRemainTime = jceInputStream.read(this.lRemainTime, 2, false);
        this.iShowScoreMode = jceInputStream.read(this.iShowScoreMode, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null nested ranking is left out entirely, while the two numbers are always emitted.
        YanZhiHourRankItem totalRank = this.tTotalRank;
        if (totalRank != null) {
            jceOutputStream.write((JceStruct) totalRank, 0);
        }
        YanZhiHourRankItem locationRank = this.tLocationRank;
        if (locationRank != null) {
            jceOutputStream.write((JceStruct) locationRank, 1);
        }
        jceOutputStream.write(this.lRemainTime, 2);
        jceOutputStream.write(this.iShowScoreMode, 3);
    }

    public String className() {
        return "HUYA.YanZhiHourRankInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The casts choose the JceStruct overload, so each nested item is displayed through its
        // own display method at the given level.
        jceDisplayer.display((JceStruct) this.tTotalRank, "tTotalRank");
        jceDisplayer.display((JceStruct) this.tLocationRank, "tLocationRank");
        jceDisplayer.display(this.lRemainTime, "lRemainTime");
        jceDisplayer.display(this.iShowScoreMode, "iShowScoreMode");
    }

    @Override
    public Object clone() {
        try {
            // A null result here means cloning was refused, not that the object is empty.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes the whole tree, including both nested items, into one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<YanZhiHourRankInfo> CREATOR = new Parcelable.Creator<YanZhiHourRankInfo>() {

        @Override
        public YanZhiHourRankInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the bytes before readFrom rebuilds both nested items and the two numbers.
            jceInputStream.warp(createByteArray);
            YanZhiHourRankInfo yanZhiHourRankInfo = new YanZhiHourRankInfo();
            yanZhiHourRankInfo.readFrom(jceInputStream);
            return yanZhiHourRankInfo;
        }

        @Override
        public YanZhiHourRankInfo[] newArray(int size) {
            return new YanZhiHourRankInfo[size];
        }
    };
}
