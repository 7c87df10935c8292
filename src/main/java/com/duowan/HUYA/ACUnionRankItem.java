/*
 * Describes one guild row of a ranking, with its id, name, logo, score and position, tagged 0 to 4
 * in that order. writeTo emits the fields in tag order, and readFrom reads them back by the same
 * tags. writeToParcel and CREATOR carry those JCE bytes through an Android Parcel as one byte
 * array. It holds no nested struct, so readFrom needs no static prototype.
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
 * 公会榜单元素
 */
public class ACUnionRankItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACUnionRankItem> CREATOR = new Creator<ACUnionRankItem>() {
        public ACUnionRankItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream wrapperInput = new JceInputStream();
            wrapperInput.warp(bytes);
            ACUnionRankItem t = new ACUnionRankItem();
            t.readFrom(wrapperInput);
            return t;
        }

        public ACUnionRankItem[] newArray(int size) {
            return new ACUnionRankItem[size];
        }
    };
    /**
     * 公会id
     */
    public long lGuildId = 0L;
    /**
     * 公会名称
     */
    @Nullable
    public String sName = "";
    /**
     * 公会logo
     */
    @Nullable
    public String sLogo = "";
    /**
     * 分数
     */
    public long lScore = 0L;
    /**
     * 当前排行榜排序
     */
    public long lRank = 0L;

    public ACUnionRankItem() {
    }

    public ACUnionRankItem(long lGuildId, String sName, String sLogo, long lScore, long lRank) {
        this.lGuildId = lGuildId;
        this.sName = sName;
        this.sLogo = sLogo;
        this.lScore = lScore;
        this.lRank = lRank;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The long fields have no null check and are always written, so tags 0, 3 and 4 are
        // present even when they hold 0; only a null name or logo drops tag 1 or 2.
        _os.write(lGuildId, 0);

        if (null != sName) {
            _os.write(sName, 1);
        }

        if (null != sLogo) {
            _os.write(sLogo, 2);
        }

        _os.write(lScore, 3);

        _os.write(lRank, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lGuildId, "lGuildId");
        _ds.display(sName, "sName");
        _ds.display(sLogo, "sLogo");
        _ds.display(lScore, "lScore");
        _ds.display(lRank, "lRank");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ACUnionRankItem.class != o.getClass()) {
            return false;
        }

        ACUnionRankItem other = (ACUnionRankItem) o;

        // The longs are compared by value through JceUtil; all five fields, including lRank, must
        // match for two items to be equal.
        return JceUtil.equals(this.lGuildId, other.lGuildId)
                && JceUtil.equals(this.sName, other.sName)
                && JceUtil.equals(this.sLogo, other.sLogo)
                && JceUtil.equals(this.lScore, other.lScore)
                && JceUtil.equals(this.lRank, other.lRank);
    }

    public int hashCode() {
        // Builds an int array of the five field hashes and hashes it; for example, two items equal
        // in every field produce identical arrays and so the same result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lGuildId), JceUtil.hashCode(sName), JceUtil.hashCode(sLogo),
                JceUtil.hashCode(lScore), JceUtil.hashCode(lRank)});
    }

    public void readFrom(JceInputStream _is) {
        // Each long is read by tag with its current value passed in and false marking the tag
        // optional, so the read order mirrors writeTo: 0, 1, 2, 3, 4.
        this.lGuildId = _is.read(this.lGuildId, 0, false);
        this.sName = _is.readString(1, false);
        this.sLogo = _is.readString(2, false);
        this.lScore = _is.read(this.lScore, 3, false);
        this.lRank = _is.read(this.lRank, 4, false);
    }

    public String className() {
        return "HUYA.ACUnionRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUnionRankItem";
    }
}
