/*
 * Holds one button's label and action URL and converts it to and from JCE bytes and Android
 * parcels. writeTo puts sName at tag 0 and sActionURL at tag 1, readFrom reads the same tags, and
 * writeToParcel and CREATOR wrap that encoding in one byte array. Both fields are strings, so
 * decoding needs no static template.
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

public class MessageButton extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a button from the byte array written by writeToParcel by wrapping it in a
     * JceInputStream and calling readFrom on a fresh default instance.
     */
    public static final Creator<MessageButton> CREATOR = new Creator<MessageButton>() {
        @Override
        public MessageButton createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageButton messageButton = new MessageButton();
            messageButton.readFrom(jceInputStream);
            return messageButton;
        }

        public MessageButton[] newArray(int size) {
            return new MessageButton[size];
        }
    };
    @Nullable
    public String sActionURL = "";
    @Nullable
    public String sName = "";

    public MessageButton() {
    }

    /**
     * Takes the name first and the URL second, matching their tag order 0 and 1 rather than the
     * field declaration order.
     */
    public MessageButton(String sName, String sActionURL) {
        this.sName = sName;
        this.sActionURL = sActionURL;
    }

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
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sActionURL, "sActionURL");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MessageButton.class != obj.getClass()) {
            return false;
        }
        MessageButton messageButton = (MessageButton) obj;
        if (!JceUtil.equals(this.sName, messageButton.sName) || !JceUtil.equals(this.sActionURL, messageButton.sActionURL)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.MessageButton";
    }

    public int hashCode() {
        // Hashes the same two fields equals compares, in the same order, so equal buttons hash
        // alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sActionURL)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional; readFrom overwrites both fields from the stream.
        this.sName = jceInputStream.readString(0, false);
        this.sActionURL = jceInputStream.readString(1, false);
    }

    /**
     * Null strings are skipped; a button with sName "OK" and sActionURL null encodes only tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String actionUrl = this.sActionURL;
        if (actionUrl != null) {
            jceOutputStream.write(actionUrl, 1);
        }
    }

    public String className() {
        return "HUYAUDB.MessageButton";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
