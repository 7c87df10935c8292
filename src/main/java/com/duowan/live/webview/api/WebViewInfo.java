/*
 * Carries every option for opening a web page activity. It is Parcelable so it can travel in an
 * Intent, and it is filled either field by field or through the nested Builder. writeToParcel and
 * the Parcel constructor must keep the same field order, with each boolean as a single byte and
 * the nested DialogInfo read back with its class loader; reordering one side alone corrupts every
 * later field. mOpenId and mRightUrl start as "" while the other strings start as null.
 */
package com.duowan.live.webview.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewInfo implements Parcelable {
    public String mUrl;
    public String mTitle;
    public String mJumpUrl;
    public String mRightTitle;
    public int mRightType;
    public boolean isBindLogin;
    public boolean isBusiurlBindLogin;
    public boolean isDynamicTitle;
    public DialogInfo mDialogInfo;
    public boolean supportFaceVerify;
    /**
     * These "" defaults apply only to new objects; if a caller stores null, readString brings null
     * back after a parcel round trip.
     */
    public String mOpenId = "";
    public String mRightUrl = "";//点击按钮要去的url

    public WebViewInfo() {

    }

    public static final Creator<WebViewInfo> CREATOR = new Creator<WebViewInfo>() {
        @Override
        public WebViewInfo createFromParcel(Parcel in) {
            return new WebViewInfo(in);
        }

        @Override
        public WebViewInfo[] newArray(int size) {
            return new WebViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mTitle);
        dest.writeString(mJumpUrl);
        dest.writeString(mRightTitle);
        dest.writeInt(mRightType);
        // Each boolean is written as one byte and read back as true for any non-zero value.
        dest.writeByte(isBindLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(isBusiurlBindLogin ? (byte) 1 : (byte) 0);
        // The nested DialogInfo sits between the two login flags and isDynamicTitle. A null
        // mDialogInfo is written as null and read back as null by readParcelable.
        dest.writeParcelable(mDialogInfo, flags);
        dest.writeByte(isDynamicTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(supportFaceVerify ? (byte) 1 : (byte) 0);
        dest.writeString(mOpenId);
        dest.writeString(mRightUrl);
    }

    public WebViewInfo(Parcel in) {
        mUrl = in.readString();
        mTitle = in.readString();
        mJumpUrl = in.readString();
        mRightTitle = in.readString();
        mRightType = in.readInt();
        isBindLogin = in.readByte() != 0;
        isBusiurlBindLogin = in.readByte() != 0;
        // DialogInfo's class loader lets readParcelable resolve its CREATOR when the object is
        // rebuilt, including in another process.
        mDialogInfo = in.readParcelable(DialogInfo.class.getClassLoader());
        isDynamicTitle = in.readByte() != 0;
        supportFaceVerify = in.readByte() != 0;
        mOpenId = in.readString();
        mRightUrl = in.readString();
    }

    /**
     * Builder has a field and setter for each WebViewInfo option except mJumpUrl, so every built
     * info has a null mJumpUrl.
     */
    public static class Builder {
        public boolean isBindLogin;
        public boolean isBusiurlBindLogin;
        public DialogInfo mDialogInfo;
        public boolean isDynamicTitle;
        public boolean supportFaceVerify;
        public String mOpenId = "";
        public String mRightTitle;
        public String mRightUrl = ""; //点击按钮要去的url
        public int mRightType;
        public String mTitle;
        public String mUrl;


        public Builder setBindLogin(boolean bindLogin) {
            isBindLogin = bindLogin;
            return this;
        }

        public Builder setBusiurlBindLogin(boolean busiurlBindLogin) {
            isBusiurlBindLogin = busiurlBindLogin;
            return this;
        }

        public Builder setDialogInfo(DialogInfo dialogInfo) {
            mDialogInfo = dialogInfo;
            return this;
        }

        public Builder setDynamicTitle(boolean dynamicTitle) {
            isDynamicTitle = dynamicTitle;
            return this;
        }

        public Builder setSupportFaceVerify(boolean supportFaceVerify) {
            this.supportFaceVerify = supportFaceVerify;
            return this;
        }

        public Builder setOpenId(String openId) {
            mOpenId = openId;
            return this;
        }

        public Builder setRightTitle(String rightTitle) {
            mRightTitle = rightTitle;
            return this;
        }

        public Builder setRightType(int rightType) {
            mRightType = rightType;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRightUrl(String rightUrl) {
            mRightUrl = rightUrl;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        /**
         * Copies the builder's fields into a new WebViewInfo. Reusing a builder produces further
         * infos that share the same DialogInfo reference.
         */
        public WebViewInfo build() {
            WebViewInfo info = new WebViewInfo();
            info.isBindLogin = isBindLogin;
            info.isBusiurlBindLogin = isBusiurlBindLogin;
            info.isDynamicTitle = isDynamicTitle;

            info.mOpenId = mOpenId;
            info.mDialogInfo = mDialogInfo;
            info.mRightTitle = mRightTitle;
            info.mRightType = mRightType;
            info.mUrl = mUrl;
            info.supportFaceVerify = supportFaceVerify;
            info.mTitle = mTitle;
            info.mRightUrl = mRightUrl;

            return info;
        }

    }

}
