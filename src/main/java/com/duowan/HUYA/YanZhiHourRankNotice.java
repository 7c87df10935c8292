/*
 * Top-level notice that pairs a YanZhiHourRankInfo at tag 0 with a YanZhiActivityLevelItem at tag
 * 1. Decoding follows a chain: this struct reads the info, the info reads two YanZhiHourRankItem
 * structs, and each item reads its YanZhiHourRankBase entries. Writing walks the same chain
 * through each type's writeTo. Both static prototypes are created on the first readFrom and shared
 * by all instances. Parcel transport carries the JCE bytes of the whole tree.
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

public class YanZhiHourRankNotice extends JceStruct implements Cloneable, Parcelable {
    // Prototypes telling JceInputStream which types to decode
    public static YanZhiActivityLevelItem cache_tLevelItem;
    public static YanZhiHourRankInfo cache_tRankInfo;
    @Nullable
    public YanZhiActivityLevelItem tLevelItem = null;
    @Nullable
    public YanZhiHourRankInfo tRankInfo = null;

    public YanZhiHourRankNotice() {
    }

    /**
     * The constructor takes the info first and the level item second, the same order as their tags
     * 0 and 1.
     */
    public YanZhiHourRankNotice(YanZhiHourRankInfo yanZhiHourRankInfo, YanZhiActivityLevelItem yanZhiActivityLevelItem) {
        this.tRankInfo = yanZhiHourRankInfo;
        this.tLevelItem = yanZhiActivityLevelItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || YanZhiHourRankNotice.class != obj.getClass()) {
            return false;
        }
        YanZhiHourRankNotice yanZhiHourRankNotice = (YanZhiHourRankNotice) obj;
        // Equality is deep, because JceUtil.equals delegates to each nested struct's own equals.
        return JceUtil.equals(this.tRankInfo, yanZhiHourRankNotice.tRankInfo) && JceUtil.equals(this.tLevelItem, yanZhiHourRankNotice.tLevelItem);
    }

    @Override
    public int hashCode() {
        // With two field hashes a and b, the result is (31+a)*31+b, using int overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRankInfo), JceUtil.hashCode(this.tLevelItem)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype is created at most once and then reused, and it only fixes the type that
        // the stream decodes.
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new YanZhiHourRankInfo();
        }
        this.tRankInfo = (YanZhiHourRankInfo) jceInputStream.read((JceStruct) cache_tRankInfo, 0, false);
        if (cache_tLevelItem == null) {
            cache_tLevelItem = new YanZhiActivityLevelItem();
        }
        // The level item is read after the info, as the optional tag 1.
        this.tLevelItem = (YanZhiActivityLevelItem) jceInputStream.read((JceStruct) cache_tLevelItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null child is omitted, so an empty notice encodes to no fields at all.
        YanZhiHourRankInfo yanZhiHourRankInfo = this.tRankInfo;
        if (yanZhiHourRankInfo != null) {
            jceOutputStream.write((JceStruct) yanZhiHourRankInfo, 0);
        }
        YanZhiActivityLevelItem yanZhiActivityLevelItem = this.tLevelItem;
        if (yanZhiActivityLevelItem != null) {
            jceOutputStream.write((JceStruct) yanZhiActivityLevelItem, 1);
        }
    }

    public String className() {
        return "HUYA.YanZhiHourRankNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Each child is displayed through its own display method at the given level.
        jceDisplayer.display((JceStruct) this.tRankInfo, "tRankInfo");
        jceDisplayer.display((JceStruct) this.tLevelItem, "tLevelItem");
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the notice and every nested struct into one byte array for the parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<YanZhiHourRankNotice> CREATOR = new Parcelable.Creator<YanZhiHourRankNotice>() {

        @Override
        public YanZhiHourRankNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the bytes, and readFrom then decodes the full chain starting at tag 0.
            jceInputStream.warp(createByteArray);
            YanZhiHourRankNotice yanZhiHourRankNotice = new YanZhiHourRankNotice();
            yanZhiHourRankNotice.readFrom(jceInputStream);
            return yanZhiHourRankNotice;
        }

        @Override
        public YanZhiHourRankNotice[] newArray(int size) {
            return new YanZhiHourRankNotice[size];
        }
    };
}
