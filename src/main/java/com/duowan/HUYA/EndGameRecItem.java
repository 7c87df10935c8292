/*
 * Holds nine channel fields (title, fan count, cover, game id and name, subtitle, view type,
 * action, text) and converts them to and from the Jce wire format and Android Parcels. writeTo
 * emits each field under a fixed tag from 0 to 8, and readFrom reads the same tags back, so the
 * two methods must keep identical tag numbers. writeToParcel encodes through writeTo into one byte
 * array, and CREATOR reverses this by wrapping that array in a JceInputStream and calling readFrom
 * on a fresh instance. equals, hashCode and display all cover the same nine fields.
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
 * 结束赛事时展示的推荐项
 */
public class EndGameRecItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * The byte array must be the one written by writeToParcel, because it is decoded with
     * readFrom's tag layout.
     */
    public static final Creator<EndGameRecItem> CREATOR = new Creator<EndGameRecItem>() {
        @Override
        public EndGameRecItem createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EndGameRecItem data = new EndGameRecItem();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public EndGameRecItem[] newArray(int size) {
            return new EndGameRecItem[size];
        }
    };

    /** 频道标题 */
    @Nullable
    public String sTitle = "";

    /** 粉丝数 */
    public long lFansNum = 0;

    /** 频道封面 */
    @Nullable
    public String sCover = "";

    /** 游戏id */
    public int iGameId = 0;

    /** 游戏名称 */
    @Nullable
    public String sGameName = "";

    /** 副标题 */
    @Nullable
    public String sSubTitle = "";

    /**
     * Written under tag 6; like the other numeric fields, writeTo never skips it.
     */
    public int iViewType = 0;

    /** 频道对应的行为 */
    @Nullable
    public String sAction = "";

    /** 文本描述 */
    @Nullable
    public String sNum = "";

    /**
     * Leaves every field at its declared default; CREATOR builds instances this way before
     * readFrom fills them.
     */
    public EndGameRecItem() {

    }

    /**
     * Delegates to super.clone and returns null instead of throwing if that call raises
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name in declaration order through a JceDisplayer built on sb,
     * passing l through unchanged.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.lFansNum, "lFansNum");
        jceDisplayer.display(this.sCover, "sCover");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.iViewType, "iViewType");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sNum, "sNum");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an
     * EndGameRecItem; fields are then compared pairwise with JceUtil.equals, and the first
     * mismatch ends the check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndGameRecItem.class != o.getClass()) {
            return false;
        }
        EndGameRecItem t = (EndGameRecItem) o;
        return JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.lFansNum, t.lFansNum)
                && JceUtil.equals(this.sCover, t.sCover)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.sSubTitle, t.sSubTitle)
                && JceUtil.equals(this.iViewType, t.iViewType)
                && JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.sNum, t.sNum);
    }

    /**
     * Combines the JceUtil hashes of the same nine fields that equals compares, so equal items
     * give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.lFansNum),
                JceUtil.hashCode(this.sCover),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.sGameName),
                JceUtil.hashCode(this.sSubTitle),
                JceUtil.hashCode(this.iViewType),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.sNum)
        });
    }

    /**
     * Reads tags 0 to 8 in the order writeTo wrote them; for the numeric reads, the current field
     * value is also handed to the stream, for example lFansNum 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.lFansNum = jceInputStream.read(this.lFansNum, 1, false);
        this.sCover = jceInputStream.readString(2, false);
        this.iGameId = jceInputStream.read(this.iGameId, 3, false);
        this.sGameName = jceInputStream.readString(4, false);
        this.sSubTitle = jceInputStream.readString(5, false);
        this.iViewType = jceInputStream.read(this.iViewType, 6, false);
        this.sAction = jceInputStream.readString(7, false);
        this.sNum = jceInputStream.readString(8, false);
    }

    /**
     * Null string fields are skipped, while the three numeric fields are always written; for
     * example, with sCover null the output carries tags 0, 1, 3, 4, 5, 6, 7 and 8 but no tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sTitle) {
            jceOutputStream.write(this.sTitle, 0);
        }
        jceOutputStream.write(this.lFansNum, 1);
        if (null != this.sCover) {
            jceOutputStream.write(this.sCover, 2);
        }
        jceOutputStream.write(this.iGameId, 3);
        if (null != this.sGameName) {
            jceOutputStream.write(this.sGameName, 4);
        }
        if (null != this.sSubTitle) {
            jceOutputStream.write(this.sSubTitle, 5);
        }

        jceOutputStream.write(this.iViewType, 6);

        if (null != this.sAction) {
            jceOutputStream.write(this.sAction, 7);
        }
        if (null != this.sNum) {
            jceOutputStream.write(this.sNum, 8);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole struct as one byte array, so the Parcel holds the Jce encoding rather than
     * separate fields; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Assigns the arguments in tag order 0 to 8 without checks, so null strings are accepted and
     * later left out by writeTo.
     */
    public EndGameRecItem(String sTitle, long lFansNum, String sCover, int iGameId, String sGameName, String sSubTitle, int iViewType, String sAction, String sNum) {
        this.sTitle = sTitle;
        this.lFansNum = lFansNum;
        this.sCover = sCover;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.sSubTitle = sSubTitle;
        this.iViewType = iViewType;
        this.sAction = sAction;
        this.sNum = sNum;
    }

    /**
     * Returns the name without the Java package prefix; fullClassName returns the qualified one.
     */
    public String className() {
        return "HUYA.EndGameRecItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndGameRecItem";
    }
}
