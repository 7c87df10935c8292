/*
 * Describes a component entry built inside the app: its title, local icon resource, command id,
 * red-point value and sort index. getType() returns 1, and ComponentAdapter relies on that value
 * to cast rows to this class. The class can be written to and rebuilt from a Parcel.
 */
package com.duowan.live.live.living.component;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;

public class LocalComponentInfo extends BaseComponentInfo {
    //2-语音连麦
    public static final int CMD_ID_AUDIO_LINK_MIC = 2;
    //3-多人pk
    public static final int CMD_ID_MULTI_PK = 3;
    // 4-主播连麦
    public static final int CMD_ID_ANCHOR_LINK_MIC = 4;
    // 5-礼物投票
    public static final int CMD_ID_GIFT_VOTE = 5;
    // 6-投票入口
    public static final int CMD_ID_VOTE = 6;
    // 7-竞猜
    public static final int CMD_ID_GUESS = 7;
    public static final int CMD_ID_STAR_SHOW_TEXT_WIDGET = 8;
    // 9-明星秀PK
    public static final int CMD_ID_STAR_SHOW_PK = 9;
    // 10-hy外链
    public static final int CMD_ID_HYEXT = 10;
    //1-观众连麦
    public static final int CMD_ID_AUDIENCE_LINK_MIC = 1;

    public String title;
    public int iconResId;
    public int cmdId;
    public int showRedPoint;
    public int index;

    /**
     * Only index is set here; title stays null and iconResId, cmdId and showRedPoint stay 0 until
     * assigned.
     */
    public LocalComponentInfo(int index) {
        this.index = index;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "LocalComponentInfo{" +
                "index=" + index +
                ", title='" + title + '\'' +
                ", iconResId='" + iconResId + '\'' +
                ", cmdId=" + cmdId +
                ", showRedPoint=" + showRedPoint +
                '}';
    }

    /**
     * Writes title, iconResId, cmdId, showRedPoint and index in that order. The Parcel constructor
     * reads them back in the same order, so adding or moving a field needs the same change in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(iconResId);
        dest.writeInt(cmdId);
        dest.writeInt(showRedPoint);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ordering is left entirely to BaseComponentInfo.
     */
    @Override
    public int compareTo(@NonNull BaseComponentInfo o) {
        return super.compareTo(o);
    }

    public LocalComponentInfo(Parcel in) {
        title = in.readString();
        iconResId = in.readInt();
        cmdId = in.readInt();
        showRedPoint = in.readInt();
        index = in.readInt();
    }

    /**
     * The CREATOR builds LocalComponentInfo from the parcel.
     */
    public static final Parcelable.Creator<LocalComponentInfo> CREATOR = new Parcelable.Creator<LocalComponentInfo>() {
        @Override
        public LocalComponentInfo createFromParcel(Parcel source) {
            return new LocalComponentInfo(source);
        }

        @Override
        public LocalComponentInfo[] newArray(int size) {
            return new LocalComponentInfo[size];
        }
    };
}
