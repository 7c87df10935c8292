/*
 * Captures what is needed to describe a BaseWidget again later (its runtime class name, who, tag,
 * container id and arguments) as a Parcelable that can go into a saved-state bundle.
 */
package com.dallevex.android.support.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.BaseWidget;

/**
 * An Object represents the state of the widget
 *
 */
@SuppressLint("BanParcelableUsage")
public final class WidgetState implements Parcelable {

    public static final Creator<WidgetState> CREATOR = new Creator<WidgetState>() {
        @Override
        public WidgetState createFromParcel(Parcel in) {
            return new WidgetState(in);
        }

        @Override
        public WidgetState[] newArray(int size) {
            return new WidgetState[size];
        }
    };

    public final String mClassName;
    public final String mWho;
    public final String mTag;
    public final int mContainerId;
    public final Bundle mArguments;

    public WidgetState(BaseWidget widget) {
        this.mClassName = widget.getClass().getName();
        this.mWho = widget.who;
        this.mTag = widget.tag;
        this.mContainerId = widget.containerId;
        // The arguments Bundle is kept by reference, so changes made to the widget's bundle before
        // parceling show up here.
        this.mArguments = widget.arguments;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mClassName);
        dest.writeString(this.mWho);
        dest.writeString(this.mTag);
        dest.writeInt(this.mContainerId);
        dest.writeBundle(this.mArguments);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: three strings, one int,
     * then the bundle; any change to one side must be mirrored in the other.
     */
    public WidgetState(Parcel in) {
        this.mClassName = in.readString();
        this.mWho = in.readString();
        this.mTag = in.readString();
        this.mContainerId = in.readInt();
        this.mArguments = in.readBundle();
    }
}
