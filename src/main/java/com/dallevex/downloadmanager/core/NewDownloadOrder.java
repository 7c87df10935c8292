/*
 * A parcelable command for the download core: an action string plus a Bundle of extras, written to
 * a Parcel and read back in that order. Typed put and get helpers wrap the Bundle, and
 * getDownloadInfo pulls the download info stored under the download_info key. Only action and
 * extra cross a Parcel, so failCount and retryOrder come back as 0 and false on the receiving
 * side.
 */
package com.dallevex.downloadmanager.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.downloadmanager.NewDownloadInfo;

public class NewDownloadOrder implements Parcelable {

    public String action = "";
    public Bundle extra = new Bundle();

    public int failCount = 0;
    public boolean retryOrder = false;

    public NewDownloadOrder() {
    }

    /**
     * Returns null for a null order, or when no parcelable is stored under download_info.
     */
    public static NewDownloadInfo getDownloadInfo(NewDownloadOrder order) {
        if (order == null) {
            return null;
        }
        return order.extra.getParcelable("download_info");
    }

    public String getAction() {
        return action;
    }

    public long getLongExtra(String key, long defaultValue) {
        return extra.getLong(key, defaultValue);
    }

    public String getStringExtra(String key) {
        return extra.getString(key);
    }


    public void putLongExtra(String key, long value) {
        extra.putLong(key, value);
    }

    public void putParcelableExtra(String key, Parcelable parcelable) {
        extra.putParcelable(key, parcelable);
    }

    public void putStringExtra(String key, String value) {
        extra.putString(key, value);
    }

    public <T extends Parcelable> T getParcelableExtra(String key) {
        return extra.getParcelable(key);
    }


    public void setAction(String action) {
        this.action = action;
    }


    /**
     * Parcelable相关
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeBundle(extra);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them, and passes this class's loader so
     * parcelables inside the Bundle, such as the download info, can be rebuilt.
     */
    public NewDownloadOrder(Parcel in) {
        this.action = in.readString();
        this.extra = in.readBundle(NewDownloadOrder.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewDownloadOrder> CREATOR = new Parcelable.Creator<NewDownloadOrder>() {
        @Override
        public NewDownloadOrder createFromParcel(Parcel source) {
            return new NewDownloadOrder(source);
        }

        @Override
        public NewDownloadOrder[] newArray(int size) {
            return new NewDownloadOrder[size];
        }
    };
}
