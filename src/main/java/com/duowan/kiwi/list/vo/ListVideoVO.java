/*
 * Carries one video entry for a list, together with the viewer's relation and favour state and
 * whether the subscribe and favour controls should show. Both data constructors set those display
 * flags. writeToParcel and the Parcel constructor move the same seven fields in the same order.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoInfo;
import com.duowan.kiwi.im.api.IRelation;

public class ListVideoVO implements Parcelable {
    public static final Parcelable.Creator<ListVideoVO> CREATOR = new Parcelable.Creator<ListVideoVO>() {
        public ListVideoVO createFromParcel(Parcel in) {
            return new ListVideoVO(in);
        }

        public ListVideoVO[] newArray(int size) {
            return new ListVideoVO[size];
        }
    };

    public VideoInfo mVideo;
    public int mRelation;
    public int mFavor;
    public boolean mShowSubscribe;
    public boolean mShowFavor;
    public boolean mFromDiscovery;
    public String mSectionName;

    /**
     * Leaves mRelation and mFavor at 0 and uses "" rather than null for the section name. Both
     * controls are shown.
     */
    public ListVideoVO(VideoInfo video, boolean fromDiscovery) {
        mVideo = video;
        mFromDiscovery = fromDiscovery;
        mSectionName = "";
        mShowSubscribe = true;
        mShowFavor = true;
    }

    public ListVideoVO(VideoInfo video, int relation, int favor, boolean fromDiscovery, String sectionName) {
        mVideo = video;
        mRelation = relation;
        mFavor = favor;
        // The subscribe control is hidden when the relation counts as subscribed under
        // IRelation.RelationType.isSubscribeTo, and shown otherwise.
        mShowSubscribe = !IRelation.RelationType.isSubscribeTo(relation);
        mShowFavor = true;
        mFromDiscovery = fromDiscovery;
        mSectionName = sectionName;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each boolean comes back as a byte, where
     * any non-zero value means true.
     */
    public ListVideoVO(Parcel in) {
        mVideo = in.readParcelable(VideoInfo.class.getClassLoader());
        this.mRelation = in.readInt();
        this.mFavor = in.readInt();
        this.mShowSubscribe = in.readByte() != 0;
        this.mShowFavor = in.readByte() != 0;
        this.mFromDiscovery = in.readByte() != 0;
        this.mSectionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mVideo, flags);
        dest.writeInt(mRelation);
        dest.writeInt(mFavor);
        dest.writeByte(mShowSubscribe ? (byte) 1 : (byte) 0);
        dest.writeByte(mShowFavor ? (byte) 1 : (byte) 0);
        dest.writeByte(mFromDiscovery ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSectionName);
    }
}
