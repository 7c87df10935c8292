/*
 * Describes a popup with two integer type codes, an action URL and an optional nested MessageBox,
 * and converts it to and from JCE bytes and Android parcels. writeTo and readFrom map the fields
 * to tags 0 to 3 in declaration order, and the nested box is encoded as a nested struct and
 * decoded through a shared static template. writeToParcel and CREATOR wrap the whole JCE encoding,
 * nested box included, as one byte array.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PopupWindow extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both integer fields default to 0 and are always written, so they survive a round trip even
     * when 0.
     */
    public int iBizType = 0;
    public int iPopupWindowType = 0;
    @Nullable
    public String sActionURL = "";
    @Nullable
    public MessageBox tMessageBox = null;

    public PopupWindow() {
    }

    public PopupWindow(int iBizType, int iPopupWindowType, String sActionURL, MessageBox tMessageBox) {
        this.iBizType = iBizType;
        this.iPopupWindowType = iPopupWindowType;
        this.sActionURL = sActionURL;
        this.tMessageBox = tMessageBox;
    }

    /**
     * Shared across all instances; readFrom creates it on first decode and passes it as the type
     * template for tag 3.
     */
    public static MessageBox cache_tMessageBox;

    public static final Creator<PopupWindow> CREATOR = new Creator<PopupWindow>() {
        @Override
        public PopupWindow createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PopupWindow popupWindow = new PopupWindow();
            popupWindow.readFrom(jceInputStream);
            return popupWindow;
        }

        public PopupWindow[] newArray(int size) {
            return new PopupWindow[size];
        }
    };

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBizType, "iBizType");
        jceDisplayer.display(this.iPopupWindowType, "iPopupWindowType");
        jceDisplayer.display(this.sActionURL, "sActionURL");
        jceDisplayer.display(this.tMessageBox, "tMessageBox");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PopupWindow.class != obj.getClass()) {
            return false;
        }
        PopupWindow popupWindow = (PopupWindow) obj;
        if (!JceUtil.equals(this.iBizType, popupWindow.iBizType) || !JceUtil.equals(this.iPopupWindowType, popupWindow.iPopupWindowType) || !JceUtil.equals(this.sActionURL, popupWindow.sActionURL) || !JceUtil.equals(this.tMessageBox, popupWindow.tMessageBox)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.PopupWindow";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iBizType), JceUtil.hashCode(this.iPopupWindowType), JceUtil.hashCode(this.sActionURL), JceUtil.hashCode(this.tMessageBox)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed in and, with the tag optional, is what the stream
        // falls back to when the tag is missing; the tag numbers follow the same order writeTo
        // uses.
        this.iBizType = jceInputStream.read(this.iBizType, 0, false);
        this.iPopupWindowType = jceInputStream.read(this.iPopupWindowType, 1, false);
        this.sActionURL = jceInputStream.readString(2, false);
        if (cache_tMessageBox == null) {
            cache_tMessageBox = new MessageBox();
        }
        this.tMessageBox = jceInputStream.read(cache_tMessageBox, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBizType, 0);
        jceOutputStream.write(this.iPopupWindowType, 1);
        String actionUrl = this.sActionURL;
        if (actionUrl != null) {
            jceOutputStream.write(actionUrl, 2);
        }
        // A null box leaves tag 3 out; for example iBizType 2, iPopupWindowType 1, sActionURL "u"
        // and no box emits tags 0, 1 and 2.
        MessageBox messageBox = this.tMessageBox;
        if (messageBox != null) {
            jceOutputStream.write(messageBox, 3);
        }
    }

    public String className() {
        return "HUYAUDB.PopupWindow";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the parcel receives the JCE bytes of this window, including
     * any nested MessageBox.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
