/*
 * A beauty parameter: value holds its key string and effectPath holds an optional path. It is
 * Parcelable, so it can cross Android IPC. writeToParcel writes value then effectPath, and both
 * the Parcel constructor and readFromParcel read them back in that same order, so all three must
 * change together.
 */
package com.dallevex.mint.filter.api.beatuty.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No equals or hashCode override, so two keys with the same value are different entries in a
 * hash-based map.
 */
public class BeautyKey implements Parcelable {
    public String value;
    public String effectPath;

    public BeautyKey() {
    }

    public BeautyKey(String value) {
        this.value = value;
    }

    public BeautyKey(String value, String effectPath) {
        this.value = value;
        this.effectPath = effectPath;
    }

    /**
     * Reads exactly what writeToParcel wrote, value first; a null string written there reads back
     * as null.
     */
    public BeautyKey(Parcel in) {
        value = in.readString();
        effectPath = in.readString();
    }

    public static final Creator<BeautyKey> CREATOR = new Creator<BeautyKey>() {
        @Override
        public BeautyKey createFromParcel(Parcel in) {
            return new BeautyKey(in);
        }

        @Override
        public BeautyKey[] newArray(int size) {
            return new BeautyKey[size];
        }
    };

    /**
     * Same field as getValue; both accessors exist side by side.
     */
    public String value() {
        return this.value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEffectPath() {
        return this.effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public void readFromParcel(Parcel in) {
        value = in.readString();
        effectPath = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(effectPath);
    }
}
