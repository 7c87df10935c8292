/*
 * Describes a shared-element transition for a screen jump: a type (none, image or video), an image
 * source string and a transition name, sent through a Parcel. The no-arg constructor gives type
 * none with both strings null. writeToParcel and the Parcel constructor keep the order int,
 * string, string.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitionJumpParam implements Parcelable {
    public static final int TRANSITION_NONE_TYPE = 0;
    public static final int TRANSITION_IMAGE_TYPE = 1;
    public static final int TRANSITION_VIDEO_TYPE = 2;

    /**
     * Holds one of the three TRANSITION_* constants; nothing here checks the value, so any int
     * written is read back unchanged.
     */
    public int isTransitionType = TRANSITION_NONE_TYPE;
    public String imageSource;
    public String transitionName;

    public TransitionJumpParam() {
    }

    public TransitionJumpParam(int isTransitionType, String imageSource, String transitionName) {
        this.isTransitionType = isTransitionType;
        this.imageSource = imageSource;
        this.transitionName = transitionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isTransitionType);
        dest.writeString(this.imageSource);
        dest.writeString(this.transitionName);
    }

    /**
     * Reads in the order writeToParcel writes; null strings come back as null.
     */
    public TransitionJumpParam(Parcel in) {
        this.isTransitionType = in.readInt();
        this.imageSource = in.readString();
        this.transitionName = in.readString();
    }

    public static final Creator<TransitionJumpParam> CREATOR = new Creator<TransitionJumpParam>() {
        @Override
        public TransitionJumpParam createFromParcel(Parcel source) {
            return new TransitionJumpParam(source);
        }

        @Override
        public TransitionJumpParam[] newArray(int size) {
            return new TransitionJumpParam[size];
        }
    };
}
