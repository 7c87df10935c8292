/*
 * Holds two nullable strings, sTitle and sContent, as Jce tags 0 and 1. It converts them between
 * objects, the Jce binary form and an Android Parcel. writeTo and readFrom define the tags, and
 * writeToParcel and CREATOR wrap that encoding in a byte array. equals, hashCode and display all
 * use both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 常用通知文本结构
 */
public class MsgNotificationField extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both strings start empty. readFrom overwrites them from tags 0 and 1, and writeTo leaves out
     * any that are null.
     */
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sContent = "";

    /**
     * Object.clone gives a shallow copy that shares both strings with the original, and it returns
     * null if cloning is refused.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sContent, "sContent");
    }

    /**
     * Equal only to another object of exactly this class whose sTitle and sContent both match
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MsgNotificationField.class != o.getClass()) {
            return false;
        } else {
            MsgNotificationField t = (MsgNotificationField)o;
            return JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sContent, t.sContent);
        }
    }

    /**
     * Combines the hashes of sTitle and sContent, matching the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent)});
    }


    /**
     * Both tags are optional and no default is passed. Each field therefore takes readString's
     * result even when its tag is absent, replacing the empty default.
     */
    public void readFrom(JceInputStream _is) {
        this.sTitle = _is.readString(0, false);
        this.sContent = _is.readString(1, false);
    }

    /**
     * Each string is written only when non-null. With sTitle null and sContent set, only tag 1 is
     * written, and reading that back restores sContent while sTitle gets readString's result for
     * the missing tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }

        if (null != this.sContent) {
            _os.write(this.sContent, 1);
        }

    }

    public MsgNotificationField() {
    }

    /**
     * Stores both strings as given, null included.
     */
    public MsgNotificationField(String sTitle, String sContent) {
        this.sTitle = sTitle;
        this.sContent = sContent;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one parcel array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new default object.
     */
    public static final Creator<MsgNotificationField> CREATOR = new Creator<MsgNotificationField>() {
        public MsgNotificationField createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MsgNotificationField result = new MsgNotificationField();
            result.readFrom(_is);
            return result;
        }

        public MsgNotificationField[] newArray(int size) {
            return new MsgNotificationField[size];
        }
    };

    public String className() {
        return "HUYA.MsgNotificationField";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgNotificationField";
    }
}
