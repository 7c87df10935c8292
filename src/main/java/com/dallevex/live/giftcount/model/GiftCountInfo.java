/*
 * One gift-count goal: a gift item type, a display title, a target count, bit-flag save status and
 * a uuid that identifies the entry. It travels both as Gson JSON under its SerializedName keys and
 * as an Android Parcel, where writeToParcel and the Parcel constructor must handle the fields in
 * the same order. compareTo orders goals by target count, then item type, and GiftCountHelper
 * relies on that when it sorts goals before saving.
 */
package com.dallevex.live.giftcount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

public class GiftCountInfo implements Parcelable, NoProguard, Comparable<GiftCountInfo> {

    /**
     * These are bit flags combined in saveStatus, and both can be set at once; for example, 3
     * means saved and deleted.
     */
    public static final int STATUS_SAVED = 0x01;

    public static final int STATUS_DELETED = 0x02;


    @SerializedName("itemType")
    public int itemType;

    @SerializedName("title")
    public String title;

    @SerializedName("targetCount")
    public int targetCount;

    @SerializedName("saveStatus")
    public int saveStatus = 0;

    @SerializedName("uuid")
    public String uuid;

    /**
     * Each new info gets a random uuid, while the copy and Parcel constructors take the uuid from
     * their source instead, so a copy shares it.
     */
    public GiftCountInfo() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * 复制item
     */
    public void copyFrom(GiftCountInfo giftCountInfo) {
        if (giftCountInfo == null) {
            return;
        }

        this.itemType = giftCountInfo.itemType;
        this.title = giftCountInfo.title;
        this.targetCount = giftCountInfo.targetCount;
        this.saveStatus = giftCountInfo.saveStatus;
        this.uuid = giftCountInfo.uuid;
    }

    /**
     * Does not chain to the no-arg constructor, so a null source leaves uuid and title null and
     * the ints at 0.
     */
    public GiftCountInfo(GiftCountInfo giftCountInfo) {
        copyFrom(giftCountInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || GiftCountInfo.class != o.getClass()) {
            return false;
        }

        GiftCountInfo info = (GiftCountInfo) o;

        // Two infos are equal only when all five fields match, so a copy stops being equal once
        // its flags change.
        return !(itemType != info.itemType
                || !Objects.equals(title, info.title)
                || !Objects.equals(targetCount, info.targetCount)
                || saveStatus != info.saveStatus
                || !Objects.equals(uuid, info.uuid));
    }

    public boolean isStatusDelete() {
        return (saveStatus & STATUS_DELETED) == STATUS_DELETED;
    }

    public boolean isStatusSaved() {
        return (saveStatus & STATUS_SAVED) == STATUS_SAVED;
    }

    /**
     * Sets or clears only the deleted bit and keeps the saved bit; for example, status 3 with
     * false becomes 1.
     */
    public void setStatusDeleted(boolean deleteStatus) {
        if (deleteStatus) {
            saveStatus |= STATUS_DELETED;
        } else {
            saveStatus &= ~STATUS_DELETED;
        }
    }

    public void setStatusSave(boolean saveStatus) {
        if (saveStatus) {
            this.saveStatus |= STATUS_SAVED;
        } else {
            this.saveStatus &= ~STATUS_SAVED;
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GiftCountInfo[");
        sb.append("itemType:").append(itemType).append(",");
        sb.append("title:").append(title).append(",");
        sb.append("targetCount:").append(targetCount).append(",");
        sb.append("saveStatus:").append(saveStatus).append(",");
        sb.append("uuid:").append(uuid);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeInt(targetCount);
        dest.writeInt(saveStatus);
        dest.writeString(uuid);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public GiftCountInfo(Parcel in) {
        this.itemType = in.readInt();
        this.title = in.readString();
        this.targetCount = in.readInt();
        this.saveStatus = in.readInt();
        this.uuid = in.readString();
    }

    public static final Parcelable.Creator<GiftCountInfo> CREATOR = new Parcelable.Creator<GiftCountInfo>() {
        @Override
        public GiftCountInfo createFromParcel(Parcel source) {
            return new GiftCountInfo(source);
        }

        @Override
        public GiftCountInfo[] newArray(int size) {
            return new GiftCountInfo[size];
        }
    };

    @Override
    public int compareTo(GiftCountInfo o) {
        // A lower target sorts first; for example, targets 5 and 10 give -5. Equal targets fall
        // back to item type.
        if (o.targetCount != targetCount) {
            return targetCount - o.targetCount;
        }
        return itemType - o.itemType;
    }
}
