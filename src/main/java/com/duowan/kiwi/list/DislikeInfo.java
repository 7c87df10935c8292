/*
 * Carries the details of one disliked list item: its ids, nickname, game, video channel and
 * category, and its position and row in the list. It can pass between Android components as a
 * Parcel, or go through Java serialization. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, and CREATOR joins them so the platform can rebuild instances.
 * needReport and viewObject are left out of the Parcel.
 */
package com.duowan.kiwi.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DislikeInfo implements Parcelable, Serializable {

    public String id;
    public long pid;
    public long videoPid;
    public String nickName;

    public int gameId;
    public String gameName;
    public long vid;

    // extra info for video
    public String videoChannel;
    public String videoCategory;

    public int position;
    public int rowInList;

    /**
     * Defaults to true. It is not parcelled, so a copy read back from a Parcel is true again
     * whatever the sender held.
     */
    public boolean needReport = true;
    public Parcelable viewObject;

    public DislikeInfo() {
    }

    @Override
    public String toString() {
        return ("id=" + id + ",pid=" + pid
                + ",nickname=" + nickName
                + ",gameId=" + gameId
                + ",gameName" + gameName
                + ",videoPid=" + videoPid
                + ",vid=" + vid
                + ",videoChannel=" + videoChannel
                + ",videoCategory=" + videoCategory
                + ",position=" + position
                + ",rowInList=" + rowInList);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing or adding a field on one side only
     * moves every later read onto the wrong value. viewObject stays null here.
     */
    public DislikeInfo(Parcel in) {
        id = in.readString();
        pid = in.readLong();
        videoPid = in.readLong();
        nickName = in.readString();

        gameId = in.readInt();
        gameName = in.readString();
        vid = in.readLong();

        videoChannel = in.readString();
        videoCategory = in.readString();

        position = in.readInt();
        rowInList = in.readInt();
    }

    public static final Creator<DislikeInfo> CREATOR = new Creator<DislikeInfo>() {
        @Override
        public DislikeInfo createFromParcel(Parcel in) {
            return new DislikeInfo(in);
        }

        @Override
        public DislikeInfo[] newArray(int size) {
            return new DislikeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(pid);
        dest.writeLong(videoPid);
        dest.writeString(nickName);

        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeLong(vid);

        dest.writeString(videoChannel);
        dest.writeString(videoCategory);

        dest.writeInt(position);
        dest.writeInt(rowInList);
    }
}
