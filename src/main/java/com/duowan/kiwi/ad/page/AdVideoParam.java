/*
 * Carries an ad video's title and url, built through AdVideoParamBuilder or rebuilt from a Parcel.
 * writeToParcel writes title then url, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.duowan.kiwi.ad.page;

import android.os.Parcel;
import android.os.Parcelable;

public class AdVideoParam implements Parcelable {
    /**
     * Android's Parcelable machinery uses this to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<AdVideoParam> CREATOR = new Creator<AdVideoParam>() {
        @Override
        public AdVideoParam createFromParcel(Parcel parcel) {
            return new AdVideoParam(parcel);
        }

        @Override
        public AdVideoParam[] newArray(int size) {
            return new AdVideoParam[size];
        }
    };

    public String title;
    public String url;

    /**
     * The builder starts both fields as empty strings, so build() with no setters gives "" rather
     * than null.
     */
    private AdVideoParam(AdVideoParamBuilder builder) {
        this.title = builder.title;
        this.url = builder.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    /**
     * Unlike build(), this constructor leaves both fields null.
     */
    public AdVideoParam() {
    }

    protected AdVideoParam(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    public static class AdVideoParamBuilder {
        private String title = "";
        private String url = "";

        public AdVideoParamBuilder() {
        }

        public AdVideoParamBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AdVideoParamBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public AdVideoParam build() {
            return new AdVideoParam(this);
        }

    }
}
