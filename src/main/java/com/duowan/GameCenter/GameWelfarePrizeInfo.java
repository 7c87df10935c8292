/*
 * Pairs a long prize id with an optional nested TencentWelfarePackage and serializes them as JCE
 * tags 0 and 1. writeTo always emits the id but drops the package when it is null. readFrom reads
 * both tags as optional and uses a static template instance, built on first use, to tell the
 * stream which struct type tag 1 holds. Parceling wraps the same JCE bytes in a byte array, and
 * CREATOR reverses this through readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameWelfarePrizeInfo extends JceStruct implements Cloneable, Parcelable {
    public long lPrizeId;
    @Nullable
    public TencentWelfarePackage tTencent;
    /**
     * Template shared by every readFrom call on this class. It is created once, on first use, and
     * reused for all later reads.
     */
    public static TencentWelfarePackage cache_tTencent;
    public static final Parcelable.Creator<GameWelfarePrizeInfo> CREATOR = new Parcelable.Creator<GameWelfarePrizeInfo>() {
        @Override
        public GameWelfarePrizeInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameWelfarePrizeInfo gameWelfarePrizeInfo = new GameWelfarePrizeInfo();
            gameWelfarePrizeInfo.readFrom(jceInputStream);
            return gameWelfarePrizeInfo;
        }

        @Override
        public GameWelfarePrizeInfo[] newArray(int size) {
            return new GameWelfarePrizeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public GameWelfarePrizeInfo() {
        this.lPrizeId = 0L;
        this.tTencent = null;
    }

    /**
     * The package is stored by reference, not copied. Passing null means tag 1 is omitted when the
     * object is written.
     */
    public GameWelfarePrizeInfo(long lPrizeId, TencentWelfarePackage tTencent) {
        this.lPrizeId = 0L;
        this.tTencent = null;
        this.lPrizeId = lPrizeId;
        this.tTencent = tTencent;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lPrizeId cannot be null, so tag 0 is present in every output, even when the id is 0.
        jceOutputStream.write(this.lPrizeId, 0);
        TencentWelfarePackage tencentWelfarePackage = this.tTencent;
        if (tencentWelfarePackage != null) {
            jceOutputStream.write(tencentWelfarePackage, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPrizeId, "lPrizeId");
        jceDisplayer.display(this.tTencent, "tTencent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameWelfarePrizeInfo.class != obj.getClass()) {
            return false;
        }
        GameWelfarePrizeInfo gameWelfarePrizeInfo = (GameWelfarePrizeInfo) obj;
        // Both the id and the nested package must match. hashCode uses the same two fields.
        return JceUtil.equals(this.lPrizeId, gameWelfarePrizeInfo.lPrizeId) && JceUtil.equals(this.tTencent, gameWelfarePrizeInfo.tTencent);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPrizeId), JceUtil.hashCode(this.tTencent)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lPrizeId = jceInputStream.read(this.lPrizeId, 0, false);
        if (cache_tTencent == null) {
            cache_tTencent = new TencentWelfarePackage();
        }
        // Reading tag 1 as optional is needed because writeTo skips a null package, so streams
        // produced by this class can lack tag 1.
        this.tTencent = jceInputStream.read(cache_tTencent, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Produces the same JCE bytes as writeTo, wrapped in one byte array for the CREATOR above
        // to unwrap.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns the copy from super.clone, or null if cloning is refused.
            return (GameWelfarePrizeInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameWelfarePrizeInfo";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameWelfarePrizeInfo";
    }
}
