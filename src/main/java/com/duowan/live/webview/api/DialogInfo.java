/*
 * Holds four strings (mTitle, mMsg, mConfirmMsg, mCancelMsg) and makes them Parcelable, so a
 * WebViewInfo can carry them inside its own parcel. writeToParcel and the Parcel constructor use
 * the same order, so changing one without the other shifts every later value. Null strings
 * round-trip as null.
 */
package com.duowan.live.webview.api;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogInfo implements Parcelable {
    public String mTitle;
    public String mMsg;
    public String mConfirmMsg;
    public String mCancelMsg;

    public DialogInfo() {

    }

    public static final Creator<DialogInfo> CREATOR = new Creator<DialogInfo>() {
        @Override
        public DialogInfo createFromParcel(Parcel in) {
            return new DialogInfo(in);
        }

        @Override
        public DialogInfo[] newArray(int size) {
            return new DialogInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mMsg);
        dest.writeString(mConfirmMsg);
        dest.writeString(mCancelMsg);
    }

    public DialogInfo(Parcel in) {
        mTitle = in.readString();
        mMsg = in.readString();
        mConfirmMsg = in.readString();
        mCancelMsg = in.readString();
    }
}
