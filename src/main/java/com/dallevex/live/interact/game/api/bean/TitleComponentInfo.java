/*
 * Represents a heading entry among components, carrying a label name, source id and weight. It
 * reports the title type and supplies its weight as the index, so the inherited ordering sorts
 * headings by ascending weight. Only these three label fields are parcelled, and they are written
 * and read in the same order.
 */
package com.dallevex.live.interact.game.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TitleComponentInfo  extends BaseComponentInfo {

    public String sLabelName; // 标签的title内容
    public int iLabelId = 0; // 标签的源ID
    public int iLabelWeight = 0;    //权重

    /**
     * Unlike ComponentInfo, which ranks higher weights first, headings rank lower weights first.
     */
    @Override
    public int getIndex() {
        return iLabelWeight;
    }

    @NonNull
    @Override
    public String toString() {
        return "TitleComponentInfo{" +
                "iLabelWeight=" + iLabelWeight +
                "iLabelId=" + iLabelId +
                ", sLabelName='" + sLabelName + '\'' +
                '}';
    }

    /**
     * Leaves sLabelName null and the id and weight at 0.
     */
    public TitleComponentInfo() {

    }

    public TitleComponentInfo(String sLabelName, int id, int weight) {
        this.sLabelName = sLabelName;
        this.iLabelId = id;
        this.iLabelWeight = weight;
    }

    @Override
    public int getType() {
        return TYPE_TITLE_COMPONENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sLabelName);
        dest.writeInt(this.iLabelId);
        dest.writeInt(this.iLabelWeight);
    }

    /**
     * Example: weights 3 and 10 give -7, so the weight-3 heading sorts first.
     */
    @Override
    public int compareTo(@NonNull BaseComponentInfo object) {
        return super.compareTo(object);
    }

    public TitleComponentInfo(Parcel in) {
        this.sLabelName = in.readString();
        this.iLabelId = in.readInt();
        this.iLabelWeight = in.readInt();
    }

    public static final Parcelable.Creator<TitleComponentInfo> CREATOR = new Parcelable.Creator<TitleComponentInfo>() {
        @Override
        public TitleComponentInfo createFromParcel(Parcel source) {
            return new TitleComponentInfo(source);
        }

        @Override
        public TitleComponentInfo[] newArray(int size) {
            return new TitleComponentInfo[size];
        }
    };
}
