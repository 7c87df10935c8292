/*
 * Declares two ways to launch a photo picker with a PhoenixOption, from an Activity or from a
 * Fragment.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.PhoenixOption;

public interface PhotoPickerLauncher
{
    void start(final Activity p0, final PhoenixOption p1, final int p2, final int p3);
    
    void start(final Fragment p0, final PhoenixOption p1, final int p2, final int p3);
}
