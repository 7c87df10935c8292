/*
 * Holds one entry of the card stream (a user, a card and two strings) and moves it between the JCE
 * tagged binary encoding and Android parcels. writeTo emits each non-null field under tags 0 to 3,
 * and readFrom reads the same tags back in the same order, so the two must always change together.
 * Parceling reuses that encoding: writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR unwraps them into a fresh instance through readFrom. The static cache templates are
 * shared by all instances and are created on the first read.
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
 * 卡片流列表item
 */
public class ACFlippedCardListItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ACFlippedUserBase tUser = null;
    @Nullable
    public ACFlippedCard tCard = null;
    /**
     * 协议参数
     */
    @Nullable
    public String sAction = "";
    /**
     * 请求对应的traceid
     */
    @Nullable
    public String sTrace = "";

    public ACFlippedCardListItem() {
    }

    public ACFlippedCardListItem(ACFlippedUserBase tUser, ACFlippedCard tCard, String sAction, String sTrace) {
        this.tUser = tUser;
        this.tCard = tCard;
        this.sAction = sAction;
        this.sTrace = sTrace;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tUser and tCard objects with
     * the original, and a change to a nested struct through one is seen through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // 已实现 Cloneable，不会发生
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedCardListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedCardListItem";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.tCard, "tCard");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sTrace, "sTrace");
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals an ACFlippedCardListItem,
        // even when every field matches.
        if (a == null || a.getClass() != ACFlippedCardListItem.class) {
            return false;
        }
        ACFlippedCardListItem other = (ACFlippedCardListItem) a;
        return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.tCard, other.tCard) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.sTrace, other.sTrace);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in the same order that equals compares them, so equal
        // items hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.tCard), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTrace)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with the JCE writer rather than with field-by-field Parcel calls, so the parcel
        // payload is exactly the tag stream that writeTo produces.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template only tells the stream which struct type to decode at tag 0; it is built
        // once and reused by every later read in any instance.
        if (cache_tUser == null) {
            cache_tUser = new ACFlippedUserBase();
        }
        // The false flag reads each tag as optional, which matches writeTo leaving null fields out
        // of the stream entirely.
        this.tUser = jceInputStream.read(cache_tUser, 0, false);
        if (cache_tCard == null) {
            cache_tCard = new ACFlippedCard();
        }
        this.tCard = jceInputStream.read(cache_tCard, 1, false);
        this.sAction = jceInputStream.readString(2, false);
        this.sTrace = jceInputStream.readString(3, false);
    }

    // 读取时用作类型模板
    public static ACFlippedCard cache_tCard;
    public static ACFlippedUserBase cache_tUser;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ACFlippedUserBase user = this.tUser;
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        ACFlippedCard card = this.tCard;
        if (card != null) {
            jceOutputStream.write(card, 1);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 2);
        }
        String trace = this.sTrace;
        if (trace != null) {
            jceOutputStream.write(trace, 3);
        }
    }

    public static final Creator<ACFlippedCardListItem> CREATOR = new Creator<ACFlippedCardListItem>() {
        @Override
        public ACFlippedCardListItem createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so the parcel must be
            // positioned at that array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedCardListItem item = new ACFlippedCardListItem();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public ACFlippedCardListItem[] newArray(int size) {
            return new ACFlippedCardListItem[size];
        }
    };
}
