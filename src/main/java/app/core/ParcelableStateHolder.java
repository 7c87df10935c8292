/*
 * Contract for a component that writes its state to a Parcelable and later restores it from one.
 */
package app.core;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ParcelableStateHolder {

    void restoreState(@NonNull Parcelable parcelable);

    @NonNull
    Parcelable saveState();
}
