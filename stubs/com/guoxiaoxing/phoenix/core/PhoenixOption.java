// Stand-in for the Phoenix media picker's PhoenixOption (library not served): the picker settings, and the start of the picker page.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

public class PhoenixOption implements Parcelable {

    public static final int THEME_WHITE = 1;

    /** Extra under which the picker page receives its option. */
    public static final String KEY_OPTION = "PHOENIX_OPTION";

    // Settings of the camera, theme and grid that this stand-in has no page for are not kept.
    public int fileType;
    public boolean videoAndImage;
    public int maxPickNumber = 9;
    public boolean enableGif;
    public float maxGifSizeUnitM;
    public int maxVideoSecond;
    public ArrayList<MediaEntity> pickedMediaList = new ArrayList<>();

    public PhoenixOption() {
    }

    protected PhoenixOption(Parcel in) {
        fileType = in.readInt();
        videoAndImage = in.readInt() != 0;
        maxPickNumber = in.readInt();
        enableGif = in.readInt() != 0;
        maxGifSizeUnitM = in.readFloat();
        maxVideoSecond = in.readInt();
        pickedMediaList = in.createTypedArrayList(MediaEntity.CREATOR);
    }

    public PhoenixOption T(int theme) { return this; }
    public PhoenixOption K(int value) { return this; }
    public PhoenixOption Q(int value) { return this; }
    public PhoenixOption L(boolean value) { return this; }
    public PhoenixOption h(boolean value) { return this; }
    public PhoenixOption d(boolean value) { return this; }
    public PhoenixOption c(boolean value) { return this; }
    public PhoenixOption f(boolean value) { return this; }
    public PhoenixOption a(int value) { return this; }
    public PhoenixOption b(int value) { return this; }
    public PhoenixOption e(boolean value) { return this; }
    /** recording length of the camera, in seconds */
    public PhoenixOption M(int videoSecond) { return this; }
    /** size limit of a recorded video, in M */
    public PhoenixOption O(int maxVideoSize) { return this; }
    public PhoenixOption N(boolean limitCameraVideoSize) { return this; }
    public PhoenixOption mediaFilterSize(int size) { return this; }

    /** the type of files the picker lists (MediaFileType) */
    public PhoenixOption i(int fileType) {
        this.fileType = fileType;
        return this;
    }

    /** lists videos and images together */
    public PhoenixOption P(boolean videoAndImage) {
        this.videoAndImage = videoAndImage;
        return this;
    }

    public PhoenixOption I(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMedias) {
        this.pickedMediaList = new ArrayList<>(pickedMedias);
        return this;
    }

    public PhoenixOption g(boolean enableGif) {
        this.enableGif = enableGif;
        return this;
    }

    public PhoenixOption H(float maxGifSizeUnitM) {
        this.maxGifSizeUnitM = maxGifSizeUnitM;
        return this;
    }

    /** longest video that may be picked, in seconds (0: any) */
    public PhoenixOption U(int maxVideoSecond) {
        this.maxVideoSecond = maxVideoSecond;
        return this;
    }

    /** Opens the picker page; the result comes back to activity's onActivityResult under requestCode. */
    public void R(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /** Opens the picker page; the result comes back to fragment's onActivityResult under requestCode. */
    public void S(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, PickerActivity.class).putExtra(KEY_OPTION, this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType);
        dest.writeInt(videoAndImage ? 1 : 0);
        dest.writeInt(maxPickNumber);
        dest.writeInt(enableGif ? 1 : 0);
        dest.writeFloat(maxGifSizeUnitM);
        dest.writeInt(maxVideoSecond);
        dest.writeTypedList(pickedMediaList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoenixOption> CREATOR = new Creator<PhoenixOption>() {
        @Override
        public PhoenixOption createFromParcel(Parcel source) {
            return new PhoenixOption(source);
        }

        @Override
        public PhoenixOption[] newArray(int size) {
            return new PhoenixOption[size];
        }
    };
}
