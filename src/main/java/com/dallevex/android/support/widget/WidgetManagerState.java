/*
 * Parcelable snapshot of the widget controller, holding the saved state of each added widget as a
 * list of WidgetState.
 */
package com.dallevex.android.support.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An Object represents the state of the {@link app.core.WidgetController}
 *
 */
public final class WidgetManagerState implements Parcelable {

    public static final Creator<WidgetManagerState> CREATOR = new Creator<WidgetManagerState>() {
        @Override
        public WidgetManagerState createFromParcel(Parcel in) {
            return new WidgetManagerState(in);
        }

        @Override
        public WidgetManagerState[] newArray(int size) {
            return new WidgetManagerState[size];
        }
    };

    public ArrayList<WidgetState> mAdded;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written with writeTypedList and read back with WidgetState.CREATOR, so a
        // null mAdded (the no-arg constructor's default) comes back as null rather than empty.
        dest.writeTypedList(this.mAdded);
    }

    public WidgetManagerState() {
    }

    public WidgetManagerState(Parcel in) {
        this.mAdded = in.createTypedArrayList(WidgetState.CREATOR);
    }
}
