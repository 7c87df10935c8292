/*
 * Holds one card's payload as up to five optional lists of nested items plus an integer type code,
 * and moves it between JCE binary form and Android parcels. readFrom and writeTo pair each field
 * with a fixed tag (0, 1, 2, 3, 7, 8), and writeToParcel and CREATOR reuse those two methods, so a
 * tag changed in one must be changed in both. The static cache lists are shared by every instance
 * and give readFrom a sample element for each list type.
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

public class KiwiCommonCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype lists shared by all instances: readFrom builds each once with a single blank
     * element, which shows the input stream what element type to decode. Decoded data is never
     * stored in them.
     */
    public static ArrayList<GameTalkItem> cache_vGameTalkItem;
    public static ArrayList<LiveCardInfoItem> cache_vLiveCardItem;
    public static ArrayList<MomentListItem> cache_vMomentLitItem;
    public static ArrayList<CommunityGameRankItem> cache_vRankGames;
    public static ArrayList<SearchFlowRcmdModule> cache_vSearchRcmdModule;
    /**
     * Type code, written under tag 0 on every writeTo, even when it is still 0.
     */
    public int iDataType = 0;
    @Nullable
    public ArrayList<MomentListItem> vMomentLitItem = null;
    @Nullable
    public ArrayList<LiveCardInfoItem> vLiveCardItem = null;
    @Nullable
    public ArrayList<GameTalkItem> vGameTalkItem = null;
    @Nullable
    public ArrayList<CommunityGameRankItem> vRankGames = null;
    @Nullable
    public ArrayList<SearchFlowRcmdModule> vSearchRcmdModule = null;

    public KiwiCommonCard() {
    }

    /**
     * Keeps the given lists by reference without copying, so later changes the caller makes to
     * them show through this card.
     */
    public KiwiCommonCard(int iDataType, ArrayList<MomentListItem> vMomentLitItem, ArrayList<LiveCardInfoItem> vLiveCardItem, ArrayList<GameTalkItem> vGameTalkItem, ArrayList<CommunityGameRankItem> vRankGames, ArrayList<SearchFlowRcmdModule> vSearchRcmdModule) {
        this.iDataType = iDataType;
        this.vMomentLitItem = vMomentLitItem;
        this.vLiveCardItem = vLiveCardItem;
        this.vGameTalkItem = vGameTalkItem;
        this.vRankGames = vRankGames;
        this.vSearchRcmdModule = vSearchRcmdModule;
    }

    /**
     * Object.clone makes a shallow copy: the new card shares the same five list objects, so
     * editing a list through one card is visible through the other. The catch runs only if the
     * class stops implementing Cloneable.
     */
    public Object clone() {
        try {
            return (KiwiCommonCard) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.KiwiCommonCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.KiwiCommonCard";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.vMomentLitItem, "vMomentLitItem");
        jceDisplayer.display(this.vLiveCardItem, "vLiveCardItem");
        jceDisplayer.display(this.vGameTalkItem, "vGameTalkItem");
        jceDisplayer.display(this.vRankGames, "vRankGames");
        jceDisplayer.display(this.vSearchRcmdModule, "vSearchRcmdModule");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a KiwiCommonCard;
        // after that all six fields must match.
        if (obj != null && KiwiCommonCard.class == obj.getClass()) {
            KiwiCommonCard kiwiCommonCard = (KiwiCommonCard) obj;
            if (JceUtil.equals(this.iDataType, kiwiCommonCard.iDataType) && JceUtil.equals(this.vMomentLitItem, kiwiCommonCard.vMomentLitItem) && JceUtil.equals(this.vLiveCardItem, kiwiCommonCard.vLiveCardItem) && JceUtil.equals(this.vGameTalkItem, kiwiCommonCard.vGameTalkItem) && JceUtil.equals(this.vRankGames, kiwiCommonCard.vRankGames) && JceUtil.equals(this.vSearchRcmdModule, kiwiCommonCard.vSearchRcmdModule)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Passes the six per-field hashes, in field order, to Arrays.hashCode, which folds them as
        // 31 * acc + h starting from 1; with two hashes h0 and h1 the result would be 31 * (31 +
        // h0) + h1. It uses the same fields as equals, so equal cards hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.vMomentLitItem), JceUtil.hashCode(this.vLiveCardItem), JceUtil.hashCode(this.vGameTalkItem), JceUtil.hashCode(this.vRankGames), JceUtil.hashCode(this.vSearchRcmdModule)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, so a missing tag 0 leaves iDataType as it
        // was (0 on a new card).
        this.iDataType = jceInputStream.read(this.iDataType, 0, false);
        // Built on the first read only; every later read, by any instance, reuses the same
        // one-element list.
        if (cache_vMomentLitItem == null) {
            cache_vMomentLitItem = new ArrayList<>();
            cache_vMomentLitItem.add(new MomentListItem());
        }
        this.vMomentLitItem = (ArrayList) jceInputStream.read(cache_vMomentLitItem, 1, false);
        if (cache_vLiveCardItem == null) {
            cache_vLiveCardItem = new ArrayList<>();
            cache_vLiveCardItem.add(new LiveCardInfoItem());
        }
        this.vLiveCardItem = (ArrayList) jceInputStream.read(cache_vLiveCardItem, 2, false);
        if (cache_vGameTalkItem == null) {
            cache_vGameTalkItem = new ArrayList<>();
            cache_vGameTalkItem.add(new GameTalkItem());
        }
        this.vGameTalkItem = (ArrayList) jceInputStream.read(cache_vGameTalkItem, 3, false);
        if (cache_vRankGames == null) {
            cache_vRankGames = new ArrayList<>();
            cache_vRankGames.add(new CommunityGameRankItem());
        }
        // Tags jump from 3 to 7: this struct neither reads nor writes 4, 5 or 6.
        this.vRankGames = (ArrayList) jceInputStream.read(cache_vRankGames, 7, false);
        if (cache_vSearchRcmdModule == null) {
            cache_vSearchRcmdModule = new ArrayList<>();
            cache_vSearchRcmdModule.add(new SearchFlowRcmdModule());
        }
        this.vSearchRcmdModule = (ArrayList) jceInputStream.read(cache_vSearchRcmdModule, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDataType, 0);
        // A null list is left out of the output entirely rather than written as empty.
        if (this.vMomentLitItem != null) {
            jceOutputStream.write(this.vMomentLitItem, 1);
        }
        if (this.vLiveCardItem != null) {
            jceOutputStream.write(this.vLiveCardItem, 2);
        }
        if (this.vGameTalkItem != null) {
            jceOutputStream.write(this.vGameTalkItem, 3);
        }
        if (this.vRankGames != null) {
            jceOutputStream.write(this.vRankGames, 7);
        }
        if (this.vSearchRcmdModule != null) {
            jceOutputStream.write(this.vSearchRcmdModule, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, so the parcel holds the JCE
     * form rather than separate fields; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<KiwiCommonCard> CREATOR = new Creator<KiwiCommonCard>() {
        public KiwiCommonCard createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the byte array back, wraps it in a stream and fills a
            // new card with readFrom, so both sides depend on the same tag layout.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            KiwiCommonCard kiwiCommonCard = new KiwiCommonCard();
            kiwiCommonCard.readFrom(jceInputStream);
            return kiwiCommonCard;
        }

        public KiwiCommonCard[] newArray(int size) {
            return new KiwiCommonCard[size];
        }
    };
}
