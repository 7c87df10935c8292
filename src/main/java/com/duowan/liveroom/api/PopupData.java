/*
 * Carries a popup's title, content text and button list, built from a PresenterPopData, from
 * explicit values, or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order: title, content, then the button list. Changing one without the other scrambles the
 * fields.
 */
package com.duowan.liveroom.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.PopupButtonInfo;
import com.duowan.HUYA.PresenterPopData;

import java.util.ArrayList;

public class PopupData implements Parcelable {

    public static final Creator<PopupData> CREATOR = new Creator<PopupData>() {
        @Override
        public PopupData createFromParcel(Parcel in) {
            return new PopupData(in);
        }

        @Override
        public PopupData[] newArray(int size) {
            return new PopupData[size];
        }
    };

    /**
     * 弹窗标题
     */
    public String sTitle = "";
    /**
     * 弹窗内容
     */
    public String sContent = "";

    /**
     * 按钮
     */
    public ArrayList<PopupButtonInfo> vButtonInfo = null;

    public PopupData() {
    }

    /**
     * Copies the three references from data, sharing its button list rather than copying the
     * elements. A null data throws NullPointerException.
     */
    public PopupData(PresenterPopData data) {
        setSTitle(data.sTitle);
        setSContent(data.sContent);
        setVButtonInfo(data.vButtonInfo);
    }

    public PopupData(String sTitle, String sContent, ArrayList<PopupButtonInfo> arrayList) {
        setSTitle(sTitle);
        setSContent(sContent);
        setVButtonInfo(arrayList);
    }

    public PopupData(Parcel in) {
        sTitle = in.readString();
        sContent = in.readString();
        // readArrayList returns null when a null list was written, so vButtonInfo can come back
        // null. The PopupButtonInfo class loader lets the elements be recreated.
        vButtonInfo = in.readArrayList(PopupButtonInfo.class.getClassLoader());
    }

    public String getSContent() {
        return sContent;
    }

    public String getSTitle() {
        return sTitle;
    }

    public ArrayList<PopupButtonInfo> getVButtonInfo() {
        return vButtonInfo;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setVButtonInfo(ArrayList<PopupButtonInfo> vButtonInfo) {
        this.vButtonInfo = vButtonInfo;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sTitle);
        dest.writeString(sContent);
        dest.writeList(vButtonInfo);
    }
}
