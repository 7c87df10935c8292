/*
 * A popup request that pipelines receive and pass on. It holds pipeline id, pop type, priority,
 * business key, payload, timing, flags and an optional server summary. Equality rests on seven of
 * its fields, and the item crosses a Parcel with all twelve fields in one fixed order.
 */
package com.duowan.kiwi.popuppipeline.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.LiveRoomPopupWindowSummary;
import com.duowan.taf.jce.JceUtil;

public class PopupItem implements Parcelable {
    public static final Creator<PopupItem> CREATOR = new Creator<PopupItem>() {
        @Override
        public PopupItem createFromParcel(Parcel parcel) {
            return new PopupItem(parcel);
        }

        @Override
        public PopupItem[] newArray(int size) {
            return new PopupItem[size];
        }
    };
    public String mBusinessKey;
    /**
     * Any object may be stored, but writeToParcel casts it to Parcelable, so it must be null or
     * Parcelable before parceling or a ClassCastException follows.
     */
    public Object mData;
    /**
     * Stored and parceled but left out of equals, like duration, mHasDelayed, mShouldGap and
     * extraData.
     */
    public long mShowTime;
    public boolean mHasDelayed;
    public LiveRoomPopupWindowSummary mSummary;
    /**
     * Holds one of the IPopupPipeline.PipelineId values, 10 to 13, set by the constructors and
     * readers only; there is no setter.
     */
    @IPopupPipeline.PipelineId
    public int mPileLineId;
    public long duration;
    /**
     * Meant to hold a PopupType value, 100, 101 or 102, though setPopType accepts any int.
     */
    @PopupType
    public int mPopType;
    public int mPriority;
    public String mTipId;
    @Nullable
    public String extraData;
    public boolean mShouldGap;

    /**
     * TYPE_VIEW, 100, is the value the two-argument constructor passes.
     */
    public @interface PopupType {
        public static final int TYPE_LIZARD = 102;
        public static final int TYPE_MINIAPP = 101;
        public static final int TYPE_VIEW = 100;
    }

    /**
     * Example: new PopupItem(PIPELINE_P2, "commercial-popup") gives mPileLineId 12, mPopType 100
     * and that business key; mPriority starts at 0, and mData, mTipId and mSummary at null.
     */
    public PopupItem(int pipelineId, String businessKey) {
        this(pipelineId, 100, businessKey);
    }

    public String getBusinessKey() {
        return this.mBusinessKey;
    }

    public Object getData() {
        return this.mData;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getPileLineId() {
        return this.mPileLineId;
    }

    public int getPopType() {
        return this.mPopType;
    }

    public int getPriority() {
        return this.mPriority;
    }

    public long getShowTime() {
        return this.mShowTime;
    }

    public String getTipId() {
        return this.mTipId;
    }

    public boolean isHasDelayed() {
        return this.mHasDelayed;
    }

    public boolean isShouldGap() {
        return this.mShouldGap;
    }

    public void setBusinessKey(String businessKey) {
        this.mBusinessKey = businessKey;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHasDelayed(boolean hasDelayed) {
        this.mHasDelayed = hasDelayed;
    }

    public void setPopType(int popType) {
        this.mPopType = popType;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    public void setShouldGap(boolean shouldGap) {
        this.mShouldGap = shouldGap;
    }

    public void setShowTime(long showTime) {
        this.mShowTime = showTime;
    }

    public void setTipId(String tipId) {
        this.mTipId = tipId;
    }

    /**
     * Prints all twelve fields; mData and mSummary appear through their own toString, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "PopupItem{mPriority=" + this.mPriority + ", mData=" + this.mData + ", mPileLineId=" + this.mPileLineId + ", duration=" + this.duration + ", mShowTime=" + this.mShowTime + ", mBusinessKey='" + this.mBusinessKey + '\'' + ", mPopType=" + this.mPopType + ", mHasDelayed=" + this.mHasDelayed + ", mShouldGap=" + this.mShouldGap + ", mTipId='" + this.mTipId + '\'' + ", mSummary='" + this.mSummary + '\'' + ", extraData='" + this.extraData + '\'' + '}';
    }

    /**
     * Sets only pipeline id, pop type and business key; every other field keeps its default until
     * a setter runs.
     */
    public PopupItem(@IPopupPipeline.PipelineId int pipelineId, @PopupType int popType, String businessKey) {
        this.mPileLineId = pipelineId;
        this.mBusinessKey = businessKey;
        this.mPopType = popType;
    }

    public LiveRoomPopupWindowSummary getSummary() {
        return this.mSummary;
    }

    public void setSummary(LiveRoomPopupWindowSummary liveRoomPopupWindowSummary) {
        this.mSummary = liveRoomPopupWindowSummary;
    }

    @Nullable
    public String getExtraData() {
        return this.extraData;
    }

    public void setExtraData(@Nullable String extraData) {
        this.extraData = extraData;
    }

    /**
     * A non-PopupItem, null included, goes to Object.equals, which returns false here. Two
     * PopupItems are compared on pipeline id, pop type, priority, business key, tip id, data and
     * summary through JceUtil.equals. Example: two items alike in those seven but with mShowTime
     * 1000 and 2000 are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PopupItem)) {
            return super.equals(obj);
        }
        PopupItem popupItem = (PopupItem) obj;
        return JceUtil.equals(this.mPileLineId, popupItem.mPileLineId) && JceUtil.equals(this.mPopType, popupItem.mPopType) && JceUtil.equals(this.mPriority, popupItem.mPriority) && JceUtil.equals(this.mBusinessKey, popupItem.mBusinessKey) && JceUtil.equals(popupItem.mTipId, this.mTipId) && JceUtil.equals(popupItem.mData, this.mData) && JceUtil.equals(popupItem.mSummary, this.mSummary);
    }

    /**
     * Same reads in the same order as the Parcel constructor, refilling this object; both must
     * follow writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.mPriority = parcel.readInt();
        this.mData = parcel.readParcelable(PopupItem.class.getClassLoader());
        this.mPileLineId = parcel.readInt();
        this.duration = parcel.readLong();
        this.mShowTime = parcel.readLong();
        this.mBusinessKey = parcel.readString();
        this.mPopType = parcel.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.mHasDelayed = parcel.readByte() != 0;
        this.mShouldGap = parcel.readByte() != 0;
        this.mTipId = parcel.readString();
        // Reads back what writeToParcel wrote for mSummary; writeParcelable accepting that field
        // shows LiveRoomPopupWindowSummary is Parcelable.
        this.mSummary = (LiveRoomPopupWindowSummary) parcel.readParcelable(LiveRoomPopupWindowSummary.class.getClassLoader());
        this.extraData = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: priority, data, pipeline id, duration, show time, business key, pop type, the
     * two flags, tip id, summary, extra data; both readers depend on it exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mPriority);
        // A null mData passes the cast unchanged.
        parcel.writeParcelable((Parcelable) this.mData, flags);
        parcel.writeInt(this.mPileLineId);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.mShowTime);
        parcel.writeString(this.mBusinessKey);
        parcel.writeInt(this.mPopType);
        parcel.writeByte(this.mHasDelayed ? (byte) 1 : 0);
        parcel.writeByte(this.mShouldGap ? (byte) 1 : 0);
        parcel.writeString(this.mTipId);
        parcel.writeParcelable(this.mSummary, flags);
        parcel.writeString(this.extraData);
    }

    public PopupItem(Parcel parcel) {
        this.mPriority = parcel.readInt();
        // mData is read with this class's loader, so its runtime class must be loadable from it.
        this.mData = parcel.readParcelable(PopupItem.class.getClassLoader());
        this.mPileLineId = parcel.readInt();
        this.duration = parcel.readLong();
        this.mShowTime = parcel.readLong();
        this.mBusinessKey = parcel.readString();
        this.mPopType = parcel.readInt();
        this.mHasDelayed = parcel.readByte() != 0;
        this.mShouldGap = parcel.readByte() != 0;
        this.mTipId = parcel.readString();
        this.mSummary = (LiveRoomPopupWindowSummary) parcel.readParcelable(LiveRoomPopupWindowSummary.class.getClassLoader());
        this.extraData = parcel.readString();
    }
}
