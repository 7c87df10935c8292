/*
 * A Filter over Integer whose identity is only its tag string. equals, hashCode and toString all
 * derive from mTag. The Parcelable write and the Parcel constructor carry just that one string, so
 * a parcelled copy equals its source.
 */
package com.duowan.kiwi.filter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;

import java.util.Objects;

public class RangeFilter implements Filter<Integer>, Parcelable, NoProguard {

    public final String mTag;

    public RangeFilter(@NonNull String tag) {
        mTag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain RangeFilter, even with the same tag.
        if (o == null || getClass() != o.getClass()) return false;
        RangeFilter that = (RangeFilter) o;
        return Objects.equals(mTag, that.mTag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTag);
    }

    @Override
    public String toString() {
        return "RangeFilter{" +
                "mTag='" + mTag + '\'' +
                '}';
    }

    @Override
    public boolean accept(Integer value) {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads the same single string back.
        dest.writeString(mTag);
    }

    public RangeFilter(Parcel in) {
        this.mTag = in.readString();
    }

    /**
     * Android's parcel machinery looks up this static CREATOR field by name to rebuild instances
     * and arrays.
     */
    public static final Parcelable.Creator<RangeFilter> CREATOR = new Parcelable.Creator<RangeFilter>() {
        @Override
        public RangeFilter createFromParcel(Parcel source) {
            return new RangeFilter(source);
        }

        @Override
        public RangeFilter[] newArray(int size) {
            return new RangeFilter[size];
        }
    };
}
