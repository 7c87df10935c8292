/*
 * Describes a fan memento card holding two numeric ids (lUid and lPid) and four strings (a number,
 * a nickname, an avatar URL and a card image reference). It converts the card to and from JCE
 * tagged bytes and an Android Parcel. The tags interleave types: lUid 0, sNo 1, lPid 2, sNickName
 * 3, sAvatarUrl 4, sCardIamge 5, and readFrom and writeTo must agree on them. writeToParcel stores
 * writeTo's output as one byte array, and CREATOR decodes that array with readFrom.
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

public class FansMementoCard extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FansMementoCard> CREATOR = new Creator<FansMementoCard>() {
        public FansMementoCard createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansMementoCard fansMementoCard = new FansMementoCard();
            fansMementoCard.readFrom(jceInputStream);
            return fansMementoCard;
        }

        public FansMementoCard[] newArray(int size) {
            return new FansMementoCard[size];
        }
    };
    /**
     * All four strings start as empty strings but can hold null, in which case writeTo omits their
     * tags.
     */
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sCardIamge = "";
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sNo = "";
    /**
     * The two ids are primitives, so they are always encoded, under tags 2 and 0.
     */
    public long lPid = 0;
    public long lUid = 0;

    public int describeContents() {
        return 0;
    }

    public FansMementoCard() {
    }

    /**
     * The parameter order matches the tag order 0 to 5, not the field declaration order above.
     */
    public FansMementoCard(long lUid, String sNo, long lPid, String sNickName, String sAvatarUrl, String sCardIamge) {
        this.lUid = lUid;
        this.sNo = sNo;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.sCardIamge = sCardIamge;
    }

    public String className() {
        return "HUYA.FansMementoCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansMementoCard";
    }

    /**
     * Returns null rather than throwing if the superclass clone fails, so the result needs a null
     * check.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNo, "sNo");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sCardIamge, "sCardIamge");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The classes must be identical and all six fields must match. A single differing
            // string, such as sAvatarUrl, makes two cards unequal.
            if (FansMementoCard.class == obj.getClass()) {
                FansMementoCard fansMementoCard = (FansMementoCard) obj;
                if (JceUtil.equals(this.lUid, fansMementoCard.lUid) && JceUtil.equals(this.sNo, fansMementoCard.sNo) && JceUtil.equals(this.lPid, fansMementoCard.lPid) && JceUtil.equals(this.sNickName, fansMementoCard.sNickName) && JceUtil.equals(this.sAvatarUrl, fansMementoCard.sAvatarUrl) && JceUtil.equals(this.sCardIamge, fansMementoCard.sCardIamge)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes all six fields in the same set equals compares, so equal cards hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sCardIamge)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Numeric tags 0 and 2 pass in their current values, while the four readString calls
        // replace their fields with whatever the reader returns.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNo = jceInputStream.readString(1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.sNickName = jceInputStream.readString(3, false);
        this.sAvatarUrl = jceInputStream.readString(4, false);
        this.sCardIamge = jceInputStream.readString(5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are written unconditionally and strings only when non-null. With sNo null, the
        // stream holds tags 0, 2, 3, 4 and 5, and a later readFrom sees tag 1 as missing.
        jceOutputStream.write(this.lUid, 0);
        if (this.sNo != null) {
            jceOutputStream.write(this.sNo, 1);
        }
        jceOutputStream.write(this.lPid, 2);
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 3);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 4);
        }
        if (this.sCardIamge != null) {
            jceOutputStream.write(this.sCardIamge, 5);
        }
    }

    /**
     * Ignores flags and puts the entire JCE encoding into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
