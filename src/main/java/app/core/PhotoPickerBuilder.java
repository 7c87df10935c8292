/*
 * Holds the activity and optional fragment that open a photo picker, and choose creates a
 * PhotoPicker bound to this builder for a set of MIME types. Both hosts are held weakly, so
 * getActivity and getFragment return null once a host has been collected.
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.rn.ui.photo.MimeType;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class PhotoPickerBuilder {

    public final WeakReference<FragmentActivity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public static PhotoPickerBuilder forActivity(FragmentActivity activity) {
        return new PhotoPickerBuilder(activity);
    }

    public PhotoPickerBuilder(FragmentActivity activity) {
        this(activity, null);
    }

    public PhotoPickerBuilder(FragmentActivity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Shorthand that passes mediaTypeExclusive as true.
     */
    public PhotoPicker choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    @Nullable
    public FragmentActivity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Fragment getFragment() {
        if (fragmentRef != null) {
            return fragmentRef.get();
        }
        return null;
    }

    /**
     * The activity comes from the fragment, so a fragment not attached to an activity leaves the
     * activity reference empty.
     */
    public PhotoPickerBuilder(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    public PhotoPicker choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new PhotoPicker(PhotoPickerBuilder.this, mimeTypes, mediaTypeExclusive);
    }
}
