/*
 * Describes one ranked entry as JCE tags 1 to 10: score, rank, user id, three strings, a user
 * level and three nested structs. Tag 0 is not used, so writeTo and readFrom must keep numbering
 * from 1 with the same field-to-tag mapping. The three static cache fields are created lazily on
 * the first readFrom and then shared by every instance as templates for the nested structs. Parcel
 * transfer goes through the same JCE encoding, stored as one byte array.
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

public class ACRankItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACRankItem> CREATOR = new Parcelable.Creator<ACRankItem>() {
        @Override // android.os.Parcelable.Creator
        public ACRankItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACRankItem aCRankItem = new ACRankItem();
            aCRankItem.readFrom(jceInputStream);
            return aCRankItem;
        }

        @Override // android.os.Parcelable.Creator
        public ACRankItem[] newArray(int size) {
            return new ACRankItem[size];
        }
    };
    /**
     * Lazily created templates shared by all instances and passed to the stream when decoding tags
     * 8, 9 and 10; they are never assigned to an item's own fields.
     */
    public static NobleLevelInfo cache_tLevel;
    public static PresenterChannelInfo cache_tLive;
    public static AccompanyVipLevelBase cache_tVipLevel;
    /**
     * The numeric fields default to 0 and are always written, unlike the strings and nested
     * structs, which are written only when non-null.
     */
    public long lScore = 0;
    public long lRank = 0;
    public long lUid = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    @Nullable
    public String sJump = "";
    public int iUserLevel = 0;

    @Nullable
    public NobleLevelInfo tLevel = null;

    @Nullable
    public PresenterChannelInfo tLive = null;

    @Nullable
    public AccompanyVipLevelBase tVipLevel = null;

    public ACRankItem() {
    }

    /**
     * Argument order follows tag order 1 to 10, starting with lScore at tag 1.
     */
    public ACRankItem(long lScore, long lRank, long lUid, String sNick, String sAvatarUrl, String sJump, int iUserLevel, NobleLevelInfo tLevel, PresenterChannelInfo tLive, AccompanyVipLevelBase tVipLevel) {
        this.lScore = lScore;
        this.lRank = lRank;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sJump = sJump;
        this.iUserLevel = iUserLevel;
        this.tLevel = tLevel;
        this.tLive = tLive;
        this.tVipLevel = tVipLevel;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares tLevel, tLive and tVipLevel with the original.
            return (ACRankItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACRankItem.class != obj.getClass()) {
            return false;
        }
        ACRankItem aCRankItem = (ACRankItem) obj;
        // All ten fields take part, so a difference in any one of them, including a nested struct,
        // makes the items unequal; hashCode covers the same ten fields.
        return JceUtil.equals(this.lScore, aCRankItem.lScore) && JceUtil.equals(this.lRank, aCRankItem.lRank) && JceUtil.equals(this.lUid, aCRankItem.lUid) && JceUtil.equals(this.sNick, aCRankItem.sNick) && JceUtil.equals(this.sAvatarUrl, aCRankItem.sAvatarUrl) && JceUtil.equals(this.sJump, aCRankItem.sJump) && JceUtil.equals(this.iUserLevel, aCRankItem.iUserLevel) && JceUtil.equals(this.tLevel, aCRankItem.tLevel) && JceUtil.equals(this.tLive, aCRankItem.tLive) && JceUtil.equals(this.tVipLevel, aCRankItem.tVipLevel);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACRankItem";
    }

    public String className() {
        return "HUYA.ACRankItem";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the ten hashes with Arrays.hashCode, where each step multiplies the running value
        // by 31 and adds the next hash, so swapping the values of two fields usually changes the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.lRank), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sJump), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.tLevel), JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.tVipLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives are written unconditionally, so tags 1, 2, 3 and 7 appear in every encoding.
        jceOutputStream.write(this.lScore, 1);
        jceOutputStream.write(this.lRank, 2);
        jceOutputStream.write(this.lUid, 3);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 4);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 5);
        }
        String jump = this.sJump;
        if (jump != null) {
            jceOutputStream.write(jump, 6);
        }
        jceOutputStream.write(this.iUserLevel, 7);
        // Each nested struct is skipped when null, which leaves its tag out of the stream.
        NobleLevelInfo nobleLevelInfo = this.tLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write((JceStruct) nobleLevelInfo, 8);
        }
        PresenterChannelInfo presenterChannelInfo = this.tLive;
        if (presenterChannelInfo != null) {
            jceOutputStream.write((JceStruct) presenterChannelInfo, 9);
        }
        AccompanyVipLevelBase accompanyVipLevelBase = this.tVipLevel;
        if (accompanyVipLevelBase != null) {
            jceOutputStream.write((JceStruct) accompanyVipLevelBase, 10);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in the same tag order that writeTo uses, and every tag is optional.
        this.lScore = jceInputStream.read(this.lScore, 1, false);
        this.lRank = jceInputStream.read(this.lRank, 2, false);
        this.lUid = jceInputStream.read(this.lUid, 3, false);
        this.sNick = jceInputStream.readString(4, false);
        this.sAvatarUrl = jceInputStream.readString(5, false);
        this.sJump = jceInputStream.readString(6, false);
        this.iUserLevel = jceInputStream.read(this.iUserLevel, 7, false);
        // Each template is created only while it is still null, so the first decode allocates it
        // and later decodes on any instance reuse it.
        if (cache_tLevel == null) {
            cache_tLevel = new NobleLevelInfo();
        }
        this.tLevel = (NobleLevelInfo) jceInputStream.read((JceStruct) cache_tLevel, 8, false);
        if (cache_tLive == null) {
            cache_tLive = new PresenterChannelInfo();
        }
        this.tLive = (PresenterChannelInfo) jceInputStream.read((JceStruct) cache_tLive, 9, false);
        if (cache_tVipLevel == null) {
            cache_tVipLevel = new AccompanyVipLevelBase();
        }
        this.tVipLevel = (AccompanyVipLevelBase) jceInputStream.read((JceStruct) cache_tVipLevel, 10, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.lRank, "lRank");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sJump, "sJump");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
        jceDisplayer.display((JceStruct) this.tLevel, "tLevel");
        jceDisplayer.display((JceStruct) this.tLive, "tLive");
        jceDisplayer.display((JceStruct) this.tVipLevel, "tVipLevel");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as a single array, which createFromParcel
        // reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
